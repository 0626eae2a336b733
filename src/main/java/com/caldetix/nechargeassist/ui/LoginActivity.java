/*
 * Signs a user in with a mobile number and password, then registers this device for that user
 * before handing the user back to the caller. The login button validates the input and posts it as
 * JSON to the login endpoint. On success the first user in the reply is stored globally and
 * through UserManager, then a device report with the push registration id is posted. Both requests
 * share OkHttpGetCallBack, which routes replies by request id, and the userInfoObject field
 * carries the user from the first step to the second. The back key and back button instead return
 * DONOTING_RESULTCODE with a null user.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.LoginObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.UserReportObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity
{
    private MClearEditText LoginUserEditText;
    private MClearEditText LoginPWDEditText;
    private TextView login_login_btn;
    private TextView registTextView;
    /**
     * User parsed from the login reply; Mine_UserReport reads its user id, and responseReport
     * returns it to the caller, so it must be set before the report request is sent.
     */
    private UserInfoObject userInfoObject;

    /**
     * Request ids passed to OkHttpUtils so the shared callback can tell a login reply from a
     * report reply.
     */
    private final static int OKHTTP_LOGIN_ID = 1;
    private final static int OKHTTP_REPORT_ID = 2;

    /**
     * Handles the device report reply; a reid of 0 or 1 ends the login successfully, and any other
     * value shows the server's redata text and keeps the screen open.
     */
    private void responseReport(String response)
    {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            int reid = jsonObject.getInt("reid");
            String redata = jsonObject.getString("redata");

            // The dialog is dismissed here and again in onAfter, so either path leaves it closed.
            CancelCunstomDialog();
            if(reid == 1 || reid == 0)
            {
                Intent intent = new Intent();
                intent.putExtra("UserInfo", userInfoObject);
                setResult(GlobalValue.LOGIN_OK_RESULTCODE, intent);
                LoginActivity.this.finish();
            }
            else
            {
                AbToastUtil.showToast(LoginActivity.this, redata);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the login reply: reid 1 means success and redata holds a JSON list of users, and any
     * other reid shows redata as the error message.
     */
    private void responseLogin(String response)
    {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            int reid = jsonObject.getInt("reid");
            String redata = jsonObject.getString("redata");

            CancelCunstomDialog();
            if(reid == 1)
            {
                hintKeyBoard();
                List<UserInfoObject> list = JsonUtil.stringToList(redata, UserInfoObject.class);
                // With reid 1 but a null or empty list, nothing further happens: no report is
                // sent, no toast is shown and the screen stays open.
                if(list != null && list.size() > 0)
                {
                    userInfoObject = list.get(0);
                    // The user is published and saved before the report is sent, and the report
                    // reads userInfoObject, so this order must hold.
                    GlobalValue.userInfoObject = userInfoObject;
                    UserManager.getInstance().saveUserInfo(userInfoObject);
                    Mine_UserReport();
                }
            }
            else
            {
                AbToastUtil.showToast(LoginActivity.this, redata);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the focused view, doing nothing when no view has focus or it has
     * no window token.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //启动Activity
    public static void actionStart(Context context) {
        // Started with startActivity, so the result set by setResult in this screen reaches no
        // caller on this path.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested after
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);

        initUI();
    }

    private void initUI()
    {
        LoginUserEditText = (MClearEditText)findViewById(R.id.login_user_edit);
        LoginPWDEditText = (MClearEditText)findViewById(R.id.login_passwd_edit);
        login_login_btn = (TextView) findViewById(R.id.login_login_btn);
        registTextView = (TextView) findViewById(R.id.registTextView);

        // Both watchers are empty and change nothing; they only show where input reactions would
        // go.
        LoginUserEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LoginPWDEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The emptiness checks use the untrimmed text, while the phone check and the values sent use
     * trimmed text; for example, a password of three spaces passes the check and is sent as an
     * empty string.
     */
    public void LoginActivity_LoginButtonClick(View view)
    {
        if(LoginUserEditText.getText().toString().isEmpty())
        {
            AbToastUtil.showToast(LoginActivity.this, "请输入手机号码!");
            return;
        }

        if(LoginPWDEditText.getText().toString().isEmpty())
        {
            AbToastUtil.showToast(LoginActivity.this, "请输入密码!");
            return;
        }

        LoginObject loginObject = new LoginObject();

        String mobileTelephone = LoginUserEditText.getText().toString().trim();
        if (!AppUtil.isMobileNO(mobileTelephone))
        {
            AbToastUtil.showToast(LoginActivity.this, "非法的手机号码!");
            return;
        }
        String passwd = LoginPWDEditText.getText().toString().trim();

        loginObject.setMobileTelephone(mobileTelephone);
        loginObject.setPassWord(passwd);

        // The login call carries no Authorization header, unlike the report call.
        String url = GlobalValue.ServerUrl+"UserLogin";
        String json = JsonUtil.objectToString(loginObject);

        // The dialog stays up until onAfter, onError or a response handler dismisses it.
        ShowCunstomDialog("登录中...");
        // The request is asynchronous; the result comes back through OkHttpGetCallBack with id
        // OKHTTP_LOGIN_ID.
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_LOGIN_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public void LoginActivity_RegistClick(View view)
    {
        RegistActivity.actionStart(this);
    }

    /**
     * Back button: closes the screen and returns DONOTING_RESULTCODE with a null "UserInfo" extra.
     */
    public void LoginActivity_PreClick(View view)
    {
        userInfoObject = null;
        Intent intent = new Intent();
        intent.putExtra("UserInfo", userInfoObject);
        setResult(GlobalValue.DONOTING_RESULTCODE, intent);
        LoginActivity.this.finish();
    }

    public void LoginActivity_ForgetPWDClick(View view)
    {
        ForgetPWDActivity.actionStart(this);
    }

    /**
     * The back key closes the screen with the same null user and DONOTING_RESULTCODE as the back
     * button, and the event is still passed on to the superclass; other keys get only the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userInfoObject = null;
            Intent intent = new Intent();
            intent.putExtra("UserInfo", userInfoObject);
            setResult(GlobalValue.DONOTING_RESULTCODE, intent);
            LoginActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports this device for the logged-in user: the push registration id, the fixed OS type
     * "Android" and the user id are posted as JSON.
     */
    private void Mine_UserReport()
    {
        String device_token = PushAgent.getInstance(this).getRegistrationId();
        String osType = "Android";
        UserReportObject userReportObject = new UserReportObject();
        userReportObject.setOSType(osType);
        userReportObject.setUser_id(userInfoObject.getUser_id());
        userReportObject.setDeviceToken(device_token);
        // This call uses ServerMethod2 as its base URL and sends the Authorization header from
        // GlobalValue.
        String url = GlobalValue.ServerMethod2+"UserReeport";
        String json = JsonUtil.objectToString(userReportObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_REPORT_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Shared callback for both requests; the id passed to each method is the one given to the
     * request builder.
     */
    public class OkHttpGetCallBack extends StringCallback
    {
        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {
            // Runs after each request and dismisses the dialog whatever the outcome.
            CancelCunstomDialog();
        }

        @Override
        public void inProgress(float progress, long total, int id)
        {

        }

        @Override
        public void onError(Call call, Exception e, int id)
        {
            // Both the login and the report request show the same timeout toast on failure, and
            // the screen stays open.
            CancelCunstomDialog();
            AbToastUtil.showToast(LoginActivity.this, "登录超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id)
        {
            // Replies with an unknown id are ignored.
            switch(id){
                case OKHTTP_LOGIN_ID:{
                    LoginActivity.this.responseLogin(response);
                    break;
                }
                case OKHTTP_REPORT_ID:{
                    LoginActivity.this.responseReport(response);
                    break;
                }
                default:
                    break;
            }
        }
    }

    //******************生命周期**********************************
    @Override
    protected void onDestroy() {
        // The lifecycle overrides only call through to the superclass.
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}

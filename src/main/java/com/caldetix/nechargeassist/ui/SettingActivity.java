/*
 * Settings screen that shows the cache size and an image-loading switch saved in Paper under
 * "imgSwitch". Its layout handler methods lead to other screens, the dialer, the app market or the
 * logout request. Logout posts an empty JSON body to the UserOut endpoint. Unless the reply's reid
 * is -1, the inner callback then clears the login state held in UserManager and GlobalValue, sets
 * EXIT_USER_RESULT_CODE as the result and finishes. The logout button's visibility is refreshed in
 * onResume, so it follows login changes made while this screen was in the background.
 */
package com.caldetix.nechargeassist.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.paperdb.Paper;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {
    private TextView CacheTextView;
    private Switch imgSwitch;
    /**
     * Request id passed to OkHttpUtils and handed back to onResponse, where it selects the branch
     * that parses the reply.
     */
    private static final int OKHTTP_USER_OUT = 1;
    private TextView login_out_btn;


    /**
     * Static launcher that adds no extras, so this screen reads everything from Paper and global
     * state.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);
        imgSwitch = (Switch) findViewById(R.id.imgSwitch);
        CacheTextView = (TextView) findViewById(R.id.CacheTextView);
        login_out_btn = (TextView) findViewById(R.id.login_out_btn);

        // Computing the size can throw; a failure is only logged and the label keeps the text from
        // the layout.
        try {
            CacheTextView.setText(AppUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults to true when nothing has been stored yet, so image loading starts enabled.
        imgSwitch.setChecked(Paper.book().read("imgSwitch", true));
        // Each toggle is written straight through, so any reader of the same key sees the new
        // value without a separate save step.
        imgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Paper.book().write("imgSwitch", isChecked);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so returning from a login or
        // logout elsewhere updates the button.
        if (UserManager.getInstance().isLogin()) {
            login_out_btn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            login_out_btn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public methods that take a single View have the form android:onClick in a layout requires;
     * nothing in this class calls them.
     */
    public void SettingActivity_PreClick(View view) {
        finish();
    }

    public void SettingActivity_234GSwitch(View view) {
        Toast.makeText(this, "功能升级中...", Toast.LENGTH_SHORT).show();
    }

    public void SettingActivity_CleanCacheClick(View view) {
        AppUtil.clearAllCache(this);
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
        // The label is set to a fixed "0K" text rather than recomputed from the cache.
        CacheTextView.setText("0K");
    }

    public void SettingActivity_CustomserverClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + getString(R.string.TelService)); //电话号码
        intent.setData(data);
        startActivity(intent);
    }

    public void SettingActivity_ChangePWDClick(View view) {
        // Logged-out users are sent to LoginActivity with an empty LoginName and
        // GlobalValue.LoginRequestCode; logged-in users go straight to ChangePwdActivity.
        if(GlobalValue.bLogin==false){
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("LoginName","");
            startActivityForResult(intent,GlobalValue.LoginRequestCode);
        }
        else {
            ChangePwdActivity.actionStart(this);
        }
    }

    public void SettingActivity_APPAssessClick(View view) {
        // With no app that handles a market URI, startActivity throws ActivityNotFoundException,
        // which is caught below and shown as a toast.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    public void SettingActivity_UsrSuggestClick(View view) {
        UserFeedbackActivity.actionStart(this);
    }

    public void SettingActivity_AboutClick(View view) {
        AboutActivity.actionStart(this);
    }

    public void SettingActivity_ExitClick(View view) {
        // The session ends only in onResponse after the server answers, so a failed request leaves
        // the user logged in and shows the network error toast.
        String url = GlobalValue.ServerMethod2 + "UserOut";
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_USER_OUT)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content("")
                .build()
                .execute(new OkHttpGetCallBack());
    }


    /**
     * Callback for the logout request; only onError and onResponse act, and the other overrides
     * are empty.
     */
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {


        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AbToastUtil.showToast(SettingActivity.this,getString(R.string.network_error));
            e.printStackTrace();

        }


        @Override
        public void onResponse(String response, int id) {
            // Only OKHTTP_USER_OUT is handled; a reply with any other id has no effect.
            switch (id) {
                case OKHTTP_USER_OUT:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing reid or redata key throws JSONException, which is only logged,
                        // so a malformed reply leaves the screen open with no message.
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // reid -1 marks a failure and redata carries the message to show; any
                        // other reid counts as success.
                        if (reid == -1) {
                            AbToastUtil.showToast(SettingActivity.this, redata);
                        } else {
                            UserManager.getInstance().logout();
                            GlobalValue.userInfoObject = null;
                            GlobalValue.authorization = "";
                            Intent intent = new Intent();
                            // userInfoObject was set to null just above, so the UserInfo extra
                            // carries null; the caller learns of the logout from the result code.
                            intent.putExtra("UserInfo", GlobalValue.userInfoObject);
                            SettingActivity.this.setResult(GlobalValue.EXIT_USER_RESULT_CODE, intent);
                            SettingActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onAfter(int id) {

        }
    }

    public void SettingActivity_MsgClick(View view) {
        // When the user is logged out the tap does nothing; otherwise the current user info goes
        // to MsgSettingActivity under MSG_SETTING_REQUSETCODE.
        if(GlobalValue.bLogin) {
            Intent intent = new Intent();
            intent.setClass(this, MsgSettingActivity.class);
            intent.putExtra("UserInfo",GlobalValue.userInfoObject);
            startActivityForResult(intent, GlobalValue.MSG_SETTING_REQUSETCODE);
        }
    }
}

/*
 * Resets a forgotten password in two server calls: the code button posts the phone number to
 * UserSendCode, and the confirm button posts the phone number, the new password and the SMS code
 * to UserForgetPassword. Both requests share one callback class, which tells the replies apart by
 * the id attached to each request. A successful code reply disables the code button and starts a
 * Timer that lowers CodeTime once a second and posts to RefreshUIhandler, which redraws the label
 * on the main thread and re-enables the button once the count drops below zero. A successful
 * confirm reply closes the screen.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.SMSRcvObject;
import com.caldetix.nechargeassist.object.SMSSendObject;
import com.caldetix.nechargeassist.object.UsrForgetPWDObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称 ForgetPWDActivity						<br/>
 * 描述 忘记密码界面									<br/>
 */

public class ForgetPWDActivity extends AppCompatActivity {

    /**
     * Request ids passed to .id() and handed back in onResponse to pick the reply branch; the
     * value 1 is also used as the message code for each countdown tick.
     */
    private final static int OKHTTP_MSG_CODE_ID = 2;
    private final static int OKHTTP_SURE_ID = 1;

    private MClearEditText UsrEditText;
    private MClearEditText CodeEditText;
    private MClearEditText FirstPWDEditText;
    private MClearEditText SecondPWDEditText;

    /**
     * Timer and task are created anew on each successful code reply and are cancelled either by
     * the handler when the count runs out or in onDestroy.
     */
    private Timer codeTimer;
    private TimerTask codeTimerTask;
    private TextView ForgetPWD_msg_code_btn;
    /**
     * Replaced by the parsed redata of each successful code reply; it can become null when that
     * text does not parse.
     */
    private SMSRcvObject smsRcvObject = new SMSRcvObject();
    /**
     * Seconds left before the code button can be used again; the Timer thread writes it and the
     * main-thread handler reads it.
     */
    private int CodeTime = 0;

    /**
     * 描述：启动ForgetPWDActivity.
     */
    public static void actionStart(Context context) {
        // Plain start with no extras and no result expected.
        Intent intent = new Intent(context, ForgetPWDActivity.class);
        context.startActivity(intent);
    }

    /**
     * 描述：创建activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the framework rejects
        // the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forget_pwd);
        // Runs after setContentView because findViewById needs the inflated layout.
        InitUI();
    }

    /**
     * 描述：初始化控件
     */
    private void InitUI() {
        UsrEditText = (MClearEditText) findViewById(R.id.ForgetPWD_user_edit);
        CodeEditText = (MClearEditText) findViewById(R.id.ForgetPWD_msg_code);
        FirstPWDEditText = (MClearEditText) findViewById(R.id.ForgetPWD_passwd_edit);
        SecondPWDEditText = (MClearEditText) findViewById(R.id.ForgetPWD_passwd2_edit);
        ForgetPWD_msg_code_btn = (TextView) findViewById(R.id.ForgetPWD_msg_code_btn);
    }

    /**
     * 描述：确认按钮点击事件
     */
    public void ForgetActivity_SureClick(View view){
        // The empty checks look at untrimmed text, so a phone field holding only spaces passes
        // here, becomes "" after trim and is then refused by isMobileNO.
        if(UsrEditText.getText().toString().isEmpty()){
            Toast.makeText(this,"请输入注册手机号码!",Toast.LENGTH_SHORT).show();
            return;
        }
        if(CodeEditText.getText().toString().isEmpty()){
            Toast.makeText(this,"请输入验证码!",Toast.LENGTH_SHORT).show();
            return;
        }
        if(FirstPWDEditText.getText().toString().isEmpty()){
            Toast.makeText(this,"请输入密码!",Toast.LENGTH_SHORT).show();
            return;
        }
        if(SecondPWDEditText.getText().toString().isEmpty()){
            Toast.makeText(this,"请再次输入密码!",Toast.LENGTH_SHORT).show();
            return;
        }
        final String Telephone = UsrEditText.getText().toString().trim();
        if (!AppUtil.isMobileNO(Telephone)) {
            Toast.makeText(this, "非法的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String pwd = FirstPWDEditText.getText().toString().trim();
        String pwdsecond = SecondPWDEditText.getText().toString().trim();
        final String smsCode = CodeEditText.getText().toString().trim();
        // Both passwords are compared after trimming, so "abc " and "abc" count as the same and
        // "abc" is sent.
        if(!pwd.equals(pwdsecond)){
            Toast.makeText(this,"两次密码不一致!",Toast.LENGTH_SHORT).show();
            return;
        }
        UsrForgetPWDObject usrForgetPWDObject = new UsrForgetPWDObject();
        usrForgetPWDObject.setMobileTelephone(Telephone);
        usrForgetPWDObject.setPassWord(pwd);
        usrForgetPWDObject.setSmsCode(smsCode);
        // GlobalValue.ServerUrl is the shared base, and the method name is appended to it.
        String url = GlobalValue.ServerUrl + "UserForgetPassword";
        String content = JsonUtil.objectToString(usrForgetPWDObject);
        // The reply arrives in OkHttpGetCallBack.onResponse with id 1, which closes the screen on
        // success.
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_SURE_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * 描述：获取验证码按钮点击事件
     */
    public void ForgetActivity_MsgCodeClick(View view){
        if(UsrEditText.getText().toString().isEmpty()){
            Toast.makeText(this,"请输入手机号码!",Toast.LENGTH_SHORT).show();
            return;
        }
        final String Telephone = UsrEditText.getText().toString().trim();
        if (!AppUtil.isMobileNO(Telephone)) {
            Toast.makeText(this, "非法的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The reply arrives with id 2, and on success the 60-second countdown starts.
        String url = GlobalValue.ServerUrl + "UserSendCode";
        SMSSendObject smsSendObject = new SMSSendObject();
        smsSendObject.setMobileTelephone(Telephone);
        String content = JsonUtil.objectToString(smsSendObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_MSG_CODE_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * 描述：返回按钮事件
     */
    public void ForgetPWDActivity_Pre(View view){
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * Handles both requests; only onError and onResponse do any work.
     */
    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Every failure, whatever its cause, shows the same text; the button state and
            // countdown are left unchanged.
            AbToastUtil.showToast(ForgetPWDActivity.this,"连接超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case OKHTTP_SURE_ID:
                    try {
                        // The reply must be a JSON object with an int "reid" and a string
                        // "redata"; if either is missing, a JSONException is thrown, printed and
                        // otherwise ignored, so the screen stays open.
                        final JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        final String redata = jsonObject.getString("redata");
                        // Only -1 counts as a failure: a reply with reid 0, or even -2, closes the
                        // screen.
                        if (reid == -1) {
                            AbToastUtil.showToast(ForgetPWDActivity.this, redata);
                        } else {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_MSG_CODE_ID:
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        final int reid = jsonObject.getInt("reid");
                        final String redata = jsonObject.getString("redata");

                        if (reid == -1) {
                            AbToastUtil.showToast(ForgetPWDActivity.this, redata);
                        } else {
                            // The "sent" toast depends on redata parsing, but the countdown below
                            // starts even when it does not.
                            smsRcvObject = JsonUtil.stringToObject(redata, SMSRcvObject.class);
                            if(smsRcvObject != null)
                                AbToastUtil.showToast(ForgetPWDActivity.this,"发送成功");
                            // The button is greyed and made unclickable until the handler resets
                            // it when CodeTime goes below zero.
                            ForgetPWD_msg_code_btn.setSelected(true);
                            ForgetPWD_msg_code_btn.setClickable(false);
                            ForgetPWD_msg_code_btn.setText("60秒");
                            CodeTime = 60;
                            // A second tap sent before the first reply gives a second success:
                            // its countdown replaces the running one.
                            if (codeTimer != null)
                                codeTimer.cancel();
                            codeTimer = new Timer();
                            codeTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the Timer's own thread, so the UI change is handed
                                    // to RefreshUIhandler instead of being done here.
                                    CodeTime--;
                                    Message message = new Message();
                                    // Code 1 selects the countdown branch in RefreshUIhandler.
                                    message.what = OKHTTP_SURE_ID;
                                    RefreshUIhandler.sendMessage(message);
                                }
                            };
                            // A zero delay makes the first tick fire at once, so the label moves
                            // from "60秒" to "59秒" right away; the 61st tick takes CodeTime to -1
                            // and resets the button, about 60 seconds after the reply.
                            codeTimer.schedule(codeTimerTask, 0, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread building the
     * activity and its handleMessage runs there.
     */
    private Handler RefreshUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case OKHTTP_SURE_ID:
                    // The test is "< 0" rather than "<= 0", so "0秒" stays visible for one second
                    // before the reset.
                    if (CodeTime < 0) {
                        ForgetPWD_msg_code_btn.setText("获取验证码");
                        ForgetPWD_msg_code_btn.setClickable(true);
                        ForgetPWD_msg_code_btn.setSelected(false);
                        // Cancelling the timer stops further ticks, and the nulled fields let
                        // onDestroy and the next successful code reply see that no countdown is
                        // running.
                        codeTimer.cancel();
                        codeTimerTask.cancel();
                        codeTimerTask = null;
                        codeTimer = null;
                    } else {
                        ForgetPWD_msg_code_btn.setText(String.valueOf(CodeTime) + "秒");
                    }
                    break;
                case OKHTTP_MSG_CODE_ID:
                    // Shows msg.obj as text, so a message with code 2 must carry a non-null obj.
                    Toast.makeText(ForgetPWDActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown must not keep ticking into the closed screen.
        if (codeTimer != null)
            codeTimer.cancel();
    }

}

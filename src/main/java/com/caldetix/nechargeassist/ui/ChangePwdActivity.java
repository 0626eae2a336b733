/*
 * Changes the logged-in user's password. It checks the three inputs locally, builds a
 * ChangePassWordObject from the stored user's mobile number and the old and new passwords, and
 * POSTs it as JSON to the UserChagePassword endpoint. OkHttpGetCallBack handles the reply: on the
 * exact success text it logs the user out, opens the login screen and closes this one. Any other
 * reply is shown as a toast. The emptiness checks use the untrimmed text, while the comparisons
 * use trimmed values.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChangePassWordObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */

public class ChangePwdActivity extends AppCompatActivity {

    /**
     * Request id; onResponse ignores replies that carry any other id.
     */
    private static final int OKHTTP_CHANGE_ID = 1;

    private MClearEditText changepwd_oldpasswd_edit,changepwd_newpasswd_edit,changepwd_newpasswd2_edit;


    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_pwd);
        InitUI();
    }

    private void InitUI() {
        changepwd_oldpasswd_edit = (MClearEditText) findViewById(R.id.changepwd_oldpasswd_edit);
        changepwd_newpasswd_edit = (MClearEditText) findViewById(R.id.changepwd_newpasswd_edit);
        changepwd_newpasswd2_edit = (MClearEditText) findViewById(R.id.changepwd_newpasswd2_edit);
    }


    public void ChangePwdActivity_PreClick(View view) {
        ChangePwdActivity.this.finish();
    }


    /**
     * 用户修改密码
     */
    public void ChangePwdActivity_ChangePWDClick(View view) {
        // 输入框输入为空验证
        if (changepwd_oldpasswd_edit.getText().toString().equals(""))
        {
            // The fields are checked in the order old, new, confirm; the first empty one shows a
            // toast and stops.
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (changepwd_newpasswd_edit.getText().toString().equals(""))
        {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (changepwd_newpasswd2_edit.getText().toString().equals(""))
        {
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // 取出用户信息对象
        UserInfoObject userInfoObject =  UserManager.getInstance().getUserInfo();
        // The mobile number comes from the stored user profile, not from input, so a logged-in
        // user is required.
        String mobile=userInfoObject.getMobileTelephone();
        // Trimmed values, so a field holding only spaces passes the emptiness check above but
        // compares as "".
        String Oldpassw=changepwd_oldpasswd_edit.getText().toString().trim();

        String Newpassw=changepwd_newpasswd_edit.getText().toString().trim();

        String confirmPwd=changepwd_newpasswd2_edit.getText().toString().trim();

        // The stored number must pass AppUtil.isMobileNO before anything is sent.
        if (!AppUtil.isMobileNO(mobile)) {
            Toast.makeText(ChangePwdActivity.this,"非法的手机号码!",Toast.LENGTH_SHORT).show();
            return;
        }
        // The same-as-old check runs first. For example, old "a1" and new "a1" are rejected; new
        // "b2" with confirm "b3" is rejected as a mismatch.
        if (Oldpassw.equals(Newpassw)) {
            Toast.makeText(ChangePwdActivity.this,"新旧密码不能一样",Toast.LENGTH_SHORT).show();
            return;
        } else if (!Newpassw.equals(confirmPwd)) {
            Toast.makeText(ChangePwdActivity.this,"新密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }



        // Only the old and new passwords are sent; the confirmation is checked only on the device.
        ChangePassWordObject changePassWordObject =new ChangePassWordObject();
        changePassWordObject.setMobileTelephone(mobile);
        changePassWordObject.setPassWord(Oldpassw);
        changePassWordObject.setNewPassWord(Newpassw);

        // Built on GlobalValue.ServerUrl, a different base from the ServerMethod used for the car
        // list.
        String url = GlobalValue.ServerUrl + "UserChagePassword";
        // The object is serialized to a JSON string and sent as the UTF-8 body.
        String jsonString = JsonUtil.objectToString(changePassWordObject);
        //json方式
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_CHANGE_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonString)
                .build()
                .execute(new ChangePwdActivity.OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Every request failure shows the same timeout toast, whatever the exception.
            AbToastUtil.showToast(ChangePwdActivity.this, "连接超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String jsonData, int id) {
            if (id == OKHTTP_CHANGE_ID) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    int reid = json.getInt("reid");
                    String redata = json.getString("redata");
                    // A reid of -1 is a failure whose redata is the message to show.
                    if (reid == -1) {
                        // 失败
                        AbToastUtil.showToast(ChangePwdActivity.this,redata);
                    } else if (redata.equals("修改成功！")){


                        // Logs out first so the user has to sign in again with the new password.
                        UserManager.getInstance().logout();
                        Intent intent = new Intent(ChangePwdActivity.this, com.caldetix.nechargeassist.ui.LoginActivity.class);
                        startActivity(intent);
                        // Closing this screen keeps the back key on the login screen from
                        // returning here.
                        finish();



                    }else {
                        AbToastUtil.showToast(ChangePwdActivity.this,redata);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }
    }


}

/*
 * Waits for a charging session to start after the user picks a pile, showing an animation and a
 * two-minute progress bar. onCreate reads the pile from the "ChargeStation" extra and the
 * signed-in user, then starts a countdown and a Timer that posts the user id to the server every
 * five seconds. Each reply goes through OkHttpGetCallBack to responseChargeDetail. Once the status
 * shows charging has begun, that method opens ChargeDetailActivity and closes this screen. If the
 * countdown runs out first, a failure toast appears and the screen closes; onDestroy stops both
 * the timer and the countdown.
 */
package com.caldetix.nechargeassist.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.ab.util.AbToastUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargeDataObject;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeStartActivity extends BaseActivity {
    private static final int OKHTTP_CHARGE_DETAIL = 1;

    private ProgressBar progressBar;
    /**
     * Two minutes in milliseconds. The countdown, and so the progress bar, spans this whole window
     * before the start is judged to have failed.
     */
    private static final int TOTAL_TIME = 2 * 60 * 1000;
    private CountDownTimer countDownTimer;
    private LottieAnimationView lottieAnimationView;
    private ChargePileDetailObject chargePileDetailObject;
    private UserInfoObject userInfoObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_start);
        Bundle bundle = this.getIntent().getExtras(); //得到传过来的bundle;
        chargePileDetailObject = (ChargePileDetailObject) bundle.getSerializable("ChargeStation");
        userInfoObject = UserManager.getInstance().getUserInfo();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.animationView);

        lottieAnimationView.setAnimation("lottie_loading.json");
        lottieAnimationView.playAnimation();

        //倒计时工具类
        countDownTimer = new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The isFinishing checks keep a late tick or finish from touching the bar or
                // showing a toast once the screen has begun closing, for example after a
                // successful start.
                if (isFinishing()) {
                    return;
                }
                // Maps elapsed time onto 0 to 100, e.g. 90000 ms left gives (120000 - 90000) /
                // 120000 * 100 = 25.
                progressBar.setProgress((int) ((float) (TOTAL_TIME - millisUntilFinished) / (float) TOTAL_TIME * 100));
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                // Reached only if no poll reported a started status within TOTAL_TIME.
                AbToastUtil.showToast(ChargeStartActivity.this, "充电失败，请重试");
                ChargeStartActivity.this.finish();
            }
        };

        countDownTimer.start();
        // Polls at once and then every 5 s. timer and httpTimerTask are field initialisers, so
        // they already exist when onCreate runs even though they are declared below it.
        timer.schedule(httpTimerTask, 0, 5 * 1000);
    }

    /**
     * Cancelled and cleared in onDestroy; a cancelled Timer accepts no further tasks.
     */
    private Timer timer = new Timer();
    private TimerTask httpTimerTask = new TimerTask() {
        @Override
        public void run() {
            UserIDObject params = new UserIDObject();
            // The user id comes from GlobalValue.userInfoObject, not from the userInfoObject
            // field, and is sent with the authorization header from GlobalValue.
            params.setUser_id(GlobalValue.userInfoObject.getUser_id());

            String strURL = GlobalValue.ServerUrl + "GetServer_IN_ChargeDataUserAccountMSG";
            String strJson = JsonUtil.objectToString(params);
            OkHttpUtils
                    .postString()
                    .url(strURL)
                    .id(OKHTTP_CHARGE_DETAIL)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .addHeader("Authorization", GlobalValue.getAuthorization())
                    .content(strJson)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    };

    /**
     * Routes replies by request id; only OKHTTP_CHARGE_DETAIL is sent from this screen.
     */
    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed poll only shows a toast; the timer keeps firing, so the next poll retries.
            AbToastUtil.showToast(ChargeStartActivity.this, "连接超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_CHARGE_DETAIL:
                    ChargeStartActivity.this.responseChargeDetail(response);
                    break;
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here ends polling however the screen goes away: success, timeout or
        // the back dialog.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void ChargeRecordDetail_PreClick(View view) {
        // Asks before leaving, because leaving abandons the wait. The cancel button only closes
        // the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("当前正在启动充电中，您确定要返回吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        ChargeStartActivity.this.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).show();
    }

    private void responseChargeDetail(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replies are JSON with an integer reid and a string redata; reid 1 means redata holds
            // a ChargeDataObject.
            int reid = jsonObject.getInt("reid");
            String redata = jsonObject.getString("redata");

            if (reid == 1) {
                ChargeDataObject chargeDataObject = JsonUtil.stringToObject(redata, ChargeDataObject.class);
                if (chargeDataObject != null && !TextUtils.isEmpty(chargeDataObject.getStatus())) {
                    int chrStatus = Integer.valueOf(chargeDataObject.getStatus());
                    // Status 1 or 4 counts as started; any other status leaves the screen polling.
                    // Finishing here keeps this screen out of the back stack, and a later reply
                    // from a poll still in flight then starts no second detail screen.
                    if ((chrStatus == 1 || chrStatus == 4) && !isFinishing()) {
                        Intent intent = new Intent();
                        intent.setClass(this, ChargeDetailActivity.class);
                        intent.putExtra("UserInfo", userInfoObject);
                        intent.putExtra("ChargeStation", chargePileDetailObject);
                        startActivity(intent);
                        this.finish();
                    }
                }
            } else {
                // This "no charging information for the user account" reply is expected while the
                // session has not appeared yet, so it passes silently and polling goes on; any
                // other message is shown as a toast.
                if (!TextUtils.isEmpty(redata) && redata.contains("无该用户账户的充电信息！")) {

                } else {
                    AbToastUtil.showToast(this, redata);
                }
            }

        } catch (JSONException e) {
            // A malformed reply is only logged; the next poll tries again.
            e.printStackTrace();
        }
    }
}

/*
 * Shows one charging pile's live details and lets the user start charging or a check on it.
 * onCreate reads the pile passed in the intent and schedules httpTimerTask once per second; each
 * tick posts a detail request whose reply reaches OkHttpGetCallBack under id 1, which fills the
 * text views and enables or disables the two action views by the reported status. The action views
 * post a DeviceOperation request under id 3 or 4, and a successful reply starts a once-per-second
 * countdown thread that updates the progress dialog. When a poll reports the charging status,
 * polling stops and ChargeDetailActivity replaces this screen. The flags bStart, iStartRun and
 * bChargePileStart and the dialog are shared between the poll replies, the buttons and the
 * countdown threads.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.ChargePileDetailWithUsrInfoObject;
import com.caldetix.nechargeassist.object.DeviceOperationObject;
import com.caldetix.nechargeassist.object.GetChargePileDetail;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/*
充电桩详细信息
 */
public class ChargePileDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView preimageView;
    private TextView   registTextView;

    /**
     * Display views filled from each successful poll reply; a field missing from a reply leaves
     * the previous text in place.
     */
    private TextView ChargePileDetailSerialNumTV;
    private TextView ChargePileDetailStatusTV;
    private TextView ChargePileDetailValueTV;
    private TextView ChargePileDetailTimePeriodTV;
    private TextView ChargePileDetailUserAmoutTV;

    /**
     * Action views; each poll reply sets whether they are clickable from the pile status.
     */
    private TextView ChargePileDetailBeginChargeTV;
    private TextView ChargePileDetailBeginCheckTV;

    /**
     * Pile received under the "ChargeStation" extra; it supplies the pile and station ids for
     * every request and is forwarded to ChargeDetailActivity.
     */
    private ChargePileDetailObject        chargePileDetailObject;
    /**
     * Latest detail from polling; null until the first successful reply, so both action views only
     * show a toast until then.
     */
    private ChargePileDetailWithUsrInfoObject chargePileDetailWithUsrInfoObject;

    /**
     * Cancelled and set to null on the switch to the charging screen or in onDestroy; a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer     timer        = new Timer(); // 定时器,用来定时获取充电站信息
    /**
     * Request id that routes poll replies in OkHttpGetCallBack; it differs from 3 and 4 and from
     * the default 2 that DeviceOperation uses for operation "0", and id 2 matches no branch there,
     * so that reply is ignored.
     */
    private final int GET_CHARGE_PILE_DETAIL = 1;

    /**
     * Request ids for the start-charge and start-check replies; the callback tells the two apart
     * only by these values.
     */
    private static final int OKHTTP_DEVICE_OPEN_CHARGE = 3;//开启充电桩
    private static final int OKHTTP_DEVICE_OPEN_CHECK  = 4;//开启检测

    /**
     * Seconds counted by the running countdown; reset to 0 on each successful start reply, and a
     * value above 300 ends the countdown as a timeout.
     */
    private int     iTimer   = 0;
    /**
     * Generation counter: each successful start reply increments it, so any older countdown thread
     * sees a mismatch and leaves its loop.
     */
    private int     iStartRun= 0;//启动计时的轮次
    private boolean bStart   = false;//是否显示启动计时
    /**
     * Makes the switch to the charging screen happen once, even if another poll reply arrives
     * before this screen closes.
     */
    private boolean bCharging= false;//充电标志

    private Timer     refreshTimer = new Timer(); // 定时器,用来定时刷新充电
    private TimerTask refreshTimerTask = new TimerTask() {
        @Override
        public void run() {
        }
    };

    /**
     * Set when a poll reports the starting status; if a later poll reports a status with no branch
     * of its own, the start is treated as failed.
     */
    private boolean bChargePileStart = false;

    /**
     * Built lazily and set to null on close, so the next showProgressDialog builds a new dialog
     * with new text.
     */
    private CustomDialog progressDialog;

    /**
     * Binds the views of the layout set in onCreate, so it must run after setContentView.
     */
    private void initView() {
        toolbar                = (Toolbar)findViewById(R.id.toolbar);
        preimageView           = (ImageView)findViewById(R.id.preimageView);
        registTextView         = (TextView)findViewById(R.id.registTextView);

        ChargePileDetailSerialNumTV    = (TextView)findViewById(R.id.ChargePileDetailSerialNumTV);
        ChargePileDetailStatusTV       = (TextView)findViewById(R.id.ChargePileDetailStatusTV);
        ChargePileDetailValueTV        = (TextView)findViewById(R.id.ChargePileDetailValueTV);
        ChargePileDetailTimePeriodTV   = (TextView)findViewById(R.id.ChargePileDetailTimePeriodTV);
        ChargePileDetailUserAmoutTV    = (TextView)findViewById(R.id.ChargePileDetailUserAmoutTV);
        ChargePileDetailBeginChargeTV  = (TextView)findViewById(R.id.ChargePileDetailBeginChargeTV);
        ChargePileDetailBeginCheckTV   = (TextView)findViewById(R.id.ChargePileDetailBeginCheckTV);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call must stay
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏，默认是有标题栏的
        setContentView(R.layout.activity_charge_pile_detail);
        InitTitleBar();
        GetUserInfoObject();
        // The launching intent must carry a serializable pile under "ChargeStation"; the poll task
        // reads its ids on every tick.
        chargePileDetailObject = (ChargePileDetailObject)this.getIntent().getExtras().getSerializable("ChargeStation");

        initView();

        // Delay 0 and period 1000 ms: the first poll goes out at once, then once per second;
        // httpTimerTask is already set because field initializers run before onCreate.
        timer.schedule(httpTimerTask, 0, 1000);
    }

    /**
     * Closing the screen leads to onDestroy, which stops the polling.
     */
    public void ChargePileDetail_PreClick(View view) {
        finish();
    }

    //充电桩操作
    private void ChargeDetail_DeviceOperation(String strOperation) {
        // Builds the request body: operation "0" sends only the phone number and tag under id 2,
        // "1" adds the pile and station ids under id 3, "2" the same under id 4. Any other non-"0"
        // string adds the ids but stays at id 2. Example: "1" with a pile set posts phone, pile
        // id, station id and tag "1", and the reply goes to the start-charge branch.
        DeviceOperationObject deviceOpenObj = new DeviceOperationObject();

        // The phone number is sent only when global user info exists; otherwise that field stays
        // unset.
        if(GlobalValue.userInfoObject!=null) {
            deviceOpenObj.setMobileTelephone(GlobalValue.userInfoObject.getMobileTelephone());
        }
        int type = 2;
        if(!strOperation.equals("0")) {
            if (chargePileDetailObject != null) {
                deviceOpenObj.setChPile_id(chargePileDetailObject.getChPile_id());
                deviceOpenObj.setChStation_id(chargePileDetailObject.getChStation_id());
                if(strOperation.equals("1")){
                    type = OKHTTP_DEVICE_OPEN_CHARGE;
                }
                else if(strOperation.equals("2")){
                    type = OKHTTP_DEVICE_OPEN_CHECK;
                }
            } else {
                // Without a pile no request is sent, so no reply, countdown or dialog close
                // follows from this call.
                Toast.makeText(this, "\u6ca1\u6709\u76f8\u5e94\u7684\u5145\u7535\u6869\u4fe1\u606f\uff0c\u8bf7\u91cd\u65b0\u626b\u7801\u767b\u5f55!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        deviceOpenObj.setOperationTag(strOperation);

        String req = GlobalValue.ServerUrl + "DeviceOperation";
        String strobj = JsonUtil.objectToString(deviceOpenObj);
        // The id given here is handed back to OkHttpGetCallBack and selects which branch handles
        // the reply.
        OkHttpUtils.postString().url(req).id(type).mediaType(MediaType.parse("application/json;charset=utf-8")).content(strobj).build().execute(new OkHttpGetCallBack());
    }

    //充电
    public void ChargeDetail_BeginCharge(View view) {
        // The status comes from the latest poll and is null before the first one; calling equals
        // on the literal keeps a null status in the toast branch.
        String strStatus = chargePileDetailWithUsrInfoObject != null ? chargePileDetailWithUsrInfoObject.getChPileStatus() : null;
        if ("\u5df2\u63d2\u67aa".equals(strStatus)) {
            // Clearing bStart first lets any running countdown thread leave its loop before the
            // new start reply begins another.
            bStart = false;
            ChargeDetail_DeviceOperation("1"); //启动充电桩
            showProgressDialog("\u5b89\u5168\u542f\u52a8\u4e2d...");
        }
        else{
            ShowToast("\u8bf7\u63d2\u67aa");
        }
    }

    //检测
    public void ChargeDetail_BeginCheck(View view) {
        // Same gate and order as starting a charge, but sends operation "2", so the reply is
        // routed under id 4.
        String strStatus = chargePileDetailWithUsrInfoObject != null ? chargePileDetailWithUsrInfoObject.getChPileStatus() : null;
        if ("\u5df2\u63d2\u67aa".equals(strStatus)) {
            bStart = false;
            ChargeDetail_DeviceOperation("2"); //启动检测
            showProgressDialog("\u5b89\u5168\u542f\u52a8\u4e2d...");
        }
        else{
            ShowToast("\u8bf7\u63d2\u67aa");
        }
    }

    //用户充值
    public void ChargePileDetail_RechargeClick(View view) {
        // Opens RechargeActivity with the user info held by the base activity, using the shared
        // recharge request code.
        Intent intent = new Intent();
        intent.setClass(this, RechargeActivity.class);
        intent.putExtra("UserInfo", userInfoObject);
        startActivityForResult(intent, GlobalValue.ReChargeMoneyRequestCode);
    }

    //显示一个对话框
    private void showProgressDialog(String strContent) {
        // When a dialog is already open it is shown again and the new text is ignored; only a
        // fresh dialog takes strContent.
        if (progressDialog == null) {
            //初始化dialog
            progressDialog = new CustomDialog(this, strContent);
            //设置是否可以取消
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }
    //对话框取消
    private void closeProgressDialog() {
        // Setting the field to null makes the next showProgressDialog build a new dialog, and it
        // makes later setProgressDialog calls do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    //对话框设置信息
    private void setProgressDialog(String strContent) {
        // Does nothing once the dialog is closed, so a countdown tick that lands after a close
        // does not reopen it.
        if (progressDialog != null) {
            progressDialog.SetContent(strContent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // 构造定时任务，定时获取充电站详细信息
    private TimerTask httpTimerTask = new TimerTask() {
        @Override
        public void run() {
            UserIDObject userIDObj = new UserIDObject();
            userIDObj.setUser_id(GlobalValue.userInfoObject.getUser_id());

            // The poll body carries the pile id, station id and the user's phone number taken from
            // the global user info.
            GetChargePileDetail GetChargePileDetailObj = new GetChargePileDetail();
            GetChargePileDetailObj.setChPile_id(chargePileDetailObject.getChPile_id());
            GetChargePileDetailObj.setChStation_id(chargePileDetailObject.getChStation_id());
            GetChargePileDetailObj.setMobileTelephone(GlobalValue.userInfoObject.getMobileTelephone());

            //发送请求
            String req = GlobalValue.ServerUrl+"GetproReturnOnePileMsg";
            String strobj = JsonUtil.objectToString(GetChargePileDetailObj);
            OkHttpUtils.postString().url(req).id(GET_CHARGE_PILE_DETAIL).mediaType(MediaType.parse("application/json;charset=utf-8")).content(strobj).build().execute(new OkHttpGetCallBack());
        }
    };


    /**
     * okhttp 回调函数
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


        /**
         * 请求失败
         * @param call
         * @param e
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed poll is only logged and the next tick retries; a failed start stops the
            // countdown flag, closes the dialog and shows a toast. Id 2 only reaches the log.
            if (id == GET_CHARGE_PILE_DETAIL) {

            } else if (id == OKHTTP_DEVICE_OPEN_CHARGE) {
                bStart = false;
                closeProgressDialog();
                ShowToast("\u542f\u52a8\u8d85\u65f6");
            } else if (id == OKHTTP_DEVICE_OPEN_CHECK) {
                bStart = false;
                closeProgressDialog();
                ShowToast("\u542f\u52a8\u8d85\u65f6");
            }

            e.printStackTrace();
        }


        /**
         * 请求成功返回的数据
         * @param response
         */
        @Override
        public void onResponse(String response, int id) {
            // A reply is JSON with reid and redata: reid -1 means redata is a message shown as a
            // toast, otherwise redata is a JSON list of pile details.
            if(id == GET_CHARGE_PILE_DETAIL){
                try {
                    JSONObject json = new JSONObject(response);
                    int     reid    = json.getInt("reid");
                    String  redata  = json.getString("redata");

                    if(reid==-1){
                        Toast.makeText(ChargePileDetailActivity.this,redata,Toast.LENGTH_SHORT).show();
                    }
                    else{
                        List<ChargePileDetailWithUsrInfoObject> chargePileList = JsonUtil.stringToList(redata, ChargePileDetailWithUsrInfoObject.class);
                        // Only the first element of the list is used.
                        chargePileDetailWithUsrInfoObject = chargePileList.get(0);
                        if(chargePileDetailWithUsrInfoObject!=null) {
                            // The serial joins station code, zeros and pile id: a one-character
                            // pile id gets "000", a longer one "00". Example: code "S1" with pile
                            // "7" gives "S10007", with pile "12" gives "S10012". A null or empty
                            // code leaves the serial view unchanged.
                            if(chargePileDetailWithUsrInfoObject.getChPile_id().length()<2){
                                if(chargePileDetailWithUsrInfoObject.getChStation_Code()!=null && !chargePileDetailWithUsrInfoObject.getChStation_Code().equals("")) {
                                    ChargePileDetailSerialNumTV.setText(chargePileDetailWithUsrInfoObject.getChStation_Code() + "000" + chargePileDetailWithUsrInfoObject.getChPile_id());
                                }
                            }
                            else {
                                if(chargePileDetailWithUsrInfoObject.getChStation_Code()!=null && !chargePileDetailWithUsrInfoObject.getChStation_Code().equals("")) {
                                    ChargePileDetailSerialNumTV.setText(chargePileDetailWithUsrInfoObject.getChStation_Code() + "00" + chargePileDetailWithUsrInfoObject.getChPile_id());
                                }
                            }
                            if(chargePileDetailWithUsrInfoObject.getValuation()!=null) {
                                ChargePileDetailValueTV.setText("\u5145\u7535\u8d39\uff1a" + chargePileDetailWithUsrInfoObject.getValuation() + "\u5143/\u5ea6");
                            }
                            if(chargePileDetailWithUsrInfoObject.getTimePeriod()!=null) {
                                ChargePileDetailTimePeriodTV.setText("\u7ecf\u8425\u65f6\u6bb5\uff1a" + chargePileDetailWithUsrInfoObject.getTimePeriod());
                            }
                            if(chargePileDetailWithUsrInfoObject.getAmount()!=null) {
                                ChargePileDetailUserAmoutTV.setText("\u8d26\u6237\u4f59\u989d\uff1a" + chargePileDetailWithUsrInfoObject.getAmount());
                            }

                            if(chargePileDetailWithUsrInfoObject.getChPileStatus()!=null) {
                                ChargePileDetailStatusTV.setText(chargePileDetailWithUsrInfoObject.getChPileStatus());
                                // For this status and the next one, both action views stop
                                // accepting clicks and the charge view is shown pressed.
                                if(chargePileDetailWithUsrInfoObject.getChPileStatus().equals("\u6545\u969c")){
                                    ChargePileDetailBeginChargeTV.setClickable(false);
                                    ChargePileDetailBeginCheckTV.setClickable(false);
                                    ChargePileDetailBeginChargeTV.setPressed(true);
                                }
                                else if(chargePileDetailWithUsrInfoObject.getChPileStatus().equals("\u672a\u5c31\u7eea")){
                                    ChargePileDetailBeginChargeTV.setClickable(false);
                                    ChargePileDetailBeginCheckTV.setClickable(false);
                                    ChargePileDetailBeginChargeTV.setPressed(true);
                                }
                                else if(chargePileDetailWithUsrInfoObject.getChPileStatus().equals("\u5145\u7535\u4e2d")){
                                    //跳转到充电详情界面
                                    if(!bCharging){
                                        bCharging = true;
                                        bStart = false;
                                        closeProgressDialog();
                                        // Cancelling stops further ticks, but a poll already in
                                        // flight may still reply; bCharging keeps that reply from
                                        // opening the screen again.
                                        if(timer!=null){
                                            timer.cancel();
                                        }

                                        if(httpTimerTask!=null){
                                            httpTimerTask.cancel();
                                        }

                                        // Setting both to null makes the same cleanup in onDestroy
                                        // skip them.
                                        timer = null;
                                        httpTimerTask = null;

                                        Intent intent = new Intent();
                                        intent.setClass(ChargePileDetailActivity.this, ChargeDetailActivity.class);
                                        intent.putExtra("UserInfo", userInfoObject);
                                        intent.putExtra("ChargeStation", chargePileDetailObject);//显示的充电站
                                        startActivityForResult(intent, GlobalValue.ChargeDetailRequestCode);
                                        finish();
                                    }
                                }
                                else if(chargePileDetailWithUsrInfoObject.getChPileStatus().equals("\u542f\u52a8\u4e2d")){
                                    // No view change here; the flag only marks that a start was
                                    // seen, for the failure check below.
                                    bChargePileStart = true;
                                }
                                else{
                                    // Any status without its own branch re-enables both action
                                    // views and clears the pressed look.
                                    ChargePileDetailBeginChargeTV.setClickable(true);
                                    ChargePileDetailBeginCheckTV.setClickable(true);
                                    ChargePileDetailBeginChargeTV.setPressed(false);

                                    // Reaching this branch after the starting status was seen
                                    // means the start did not lead to charging, so the countdown
                                    // and dialog end with a failure toast.
                                    if(bChargePileStart==true) {
                                        bChargePileStart = false;
                                        bStart = false;
                                        closeProgressDialog();
                                        ShowToast("\u542f\u52a8\u5931\u8d25");
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(id==OKHTTP_DEVICE_OPEN_CHARGE){
                try {
                    JSONObject json = new JSONObject(response);
                    int reid = json.getInt("reid");
                    String redata = json.getString("redata");

                    // A refused start closes the dialog opened by the button press and shows the
                    // server's message; no countdown starts.
                    if (reid == -1) {
                        closeProgressDialog();
                        Toast.makeText(ChargePileDetailActivity.this, redata, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The countdown runs while bStart is true. It is cleared by the 300-tick
                        // timeout, by the charging status, by a failed start, by a start-request
                        // error or by a new button press. A later start's countdown ends this one.
                        bStart = true;
                        iTimer = 0;
                        // The thread keeps the generation it was started with; a newer start
                        // increments iStartRun and ends this loop.
                        final int iRun = ++iStartRun;
                        // The thread only sleeps and posts; the counter and the dialog are changed
                        // inside runOnUiThread, on the main thread.
                        new Thread(new Runnable() {
                            public void run() {
                                //耗时操作
                                while (bStart && iRun == iStartRun) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                         public void run() {
                                            //更新UI
                                            iTimer++;
                                            // Ticks 1 to 300 show the count followed by "S" in the
                                            // dialog, e.g. "(1S)"; tick 301 takes this branch,
                                            // clears bStart so the loop ends, and closes the
                                            // dialog.
                                            if (iTimer > 300) {//超时
                                                bStart = false;
                                                closeProgressDialog();
                                                Toast.makeText(ChargePileDetailActivity.this, "\u542f\u52a8\u8d85\u65f6", Toast.LENGTH_SHORT).show();
                                            } else {
                                                setProgressDialog("\u5b89\u5168\u542f\u52a8\u4e2d(" + String.valueOf(iTimer) + "S)");
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(id==OKHTTP_DEVICE_OPEN_CHECK){
                // Handles the check-start reply the same way as the charge-start reply above: a
                // refusal closes the dialog, success starts a new countdown generation.
                try {
                    JSONObject json = new JSONObject(response);
                    int reid = json.getInt("reid");
                    String redata = json.getString("redata");

                    if (reid == -1) {
                        closeProgressDialog();
                        Toast.makeText(ChargePileDetailActivity.this, redata, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        bStart = true;
                        iTimer = 0;
                        // The same generation capture as for the charge start, so a check start
                        // also ends any countdown still running from an earlier start.
                        final int iRun = ++iStartRun;
                        new Thread(new Runnable() {
                            public void run() {
                                //耗时操作
                                while (bStart && iRun == iStartRun) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //更新UI
                                            iTimer++;
                                            if (iTimer > 300) {//超时
                                                bStart = false;
                                                closeProgressDialog();
                                                Toast.makeText(ChargePileDetailActivity.this, "\u542f\u52a8\u8d85\u65f6", Toast.LENGTH_SHORT).show();
                                            } else {
                                                setProgressDialog("\u5b89\u5168\u542f\u52a8\u4e2d(" + String.valueOf(iTimer) + "S)");
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling when the screen goes away; after the switch to the charging screen both
        // fields are already null and the checks skip them.
        super.onDestroy();

        if(timer!=null){
            timer.cancel();
        }

        if(httpTimerTask!=null){
            httpTimerTask.cancel();
        }

        timer = null;
        httpTimerTask = null;
    }

    private void InitUI() {
    }
}

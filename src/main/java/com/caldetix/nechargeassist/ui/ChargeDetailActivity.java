/*
 * Shows the live state of the user's charging session and sends start, check and stop commands to
 * a charging pile. A Timer posts the user id every 5 seconds, and every reply reaches
 * OkHttpGetCallBack, which routes it by request id. The charge-detail handler switches between the
 * loading, empty and charging layouts and calls refreshUI to fill in the readings. Once an ended
 * session is seen, refreshUI asks for the newest charge record, and its reply closes this screen
 * and opens the record detail screen. Flags kept across polls decide layouts and the stop dialog,
 * and a two-minute countdown gives up when no charging or check status has been seen.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeDataObject;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.ChargeRecordObject;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.DeviceOperationObject;
import com.caldetix.nechargeassist.object.GetChargeRecordObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.ValueTranser;
import com.view.CustomDialog;
import com.yangp.ypwaveview.YPWaveView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeDetailActivity extends BaseActivity
{
    /**
     * Request ids that onResponse switches on to pick a handler, so each must stay distinct; the
     * periodic poll and ChargeDetail_GetChargeInfo both use OKHTTP_CHARGE_DETAIL, so both replies
     * are parsed by responseChargeDetail.
     */
    private static final int OKHTTP_CHARGE_DETAIL = 0x01;
    private static final int OKHTTP_DEVICE_OPERATION = 0x02;
    private static final int OKHTTP_DEVICE_OPEN_CHARGE = 0x03;
    private static final int OKHTTP_DEVICE_OPEN_CHECK = 0x04;
    private static final int OKHTTP_DEVICE_STOP = 0x05;
    private static final int OKHTTP_CHARGE_RECORD = 0x06;
    private static final int OKHTTP_GetChargingMsgById = 0x07;

    private TextView UsedMoneyTextView;                     //已用金额
    private TextView ChargeTimeTextView;                    //充电时间
    private TextView ChargedEnergeTextView;                 //已充电量
    private TextView ChargeCurrentTextView;                 //电流A
    private TextView ChargeVoltageTextView;                 //电压V
    private TextView SOCTV;

    private TextView BeginChargeTV;     //开始充电
    private TextView BeginCheckTV;      //开始检测
    private TextView stopTextView;

    /**
     * Latest session data from a successful poll, replaced on every poll that parses; null until
     * then, which makes a stop request refuse with a toast.
     */
    private ChargeDataObject chargeDataObject;
    /**
     * Pile taken from the "ChargeStation" intent extra; start and check requests take their pile
     * and station ids from it, and the stop request does not.
     */
    private ChargePileDetailObject chargePileDetailObject;

    /**
     * Created lazily by showProgressDialog and set back to null on close, so the next show builds
     * a fresh dialog.
     */
    private CustomDialog progressDialog = null;

    private LinearLayout nothingLL;                 //为空时显示的布局
    private RelativeLayout chargeRL;                //充电布局
    private LinearLayout beginLL;                   //开始布局
    private RelativeLayout loadingRL;               //加载布局
    private TextView txvStationName;

    private YPWaveView waveView;

    /**
     * Cancelled and set to null in onDestroy, which is the only place polling stops.
     */
    private Timer timer = new Timer();
    /**
     * Read from the intent in onCreate; when true, the give-up countdown is not started.
     */
    private boolean isFromUserPage = false;

    /**
     * Each refreshUI or reinitUI run appends one voltage, current and energy sample, so these
     * lists grow by one entry per refresh for the life of the screen.
     */
    private List<Double> dVList = new ArrayList<Double>();
    private List<Double> dIList = new ArrayList<Double>();
    private List<Double> dEList = new ArrayList<Double>();
    private List<Double> dTList = new ArrayList<Double>();

    /**
     * IsEnd value seen on the previous poll, starting as true; a poll that reports ended right
     * after one that did not is how the end of a session is detected.
     */
    private boolean PreIsEnd = true;
    /**
     * Set once the server accepts a start or check command; the reply does not change any layout
     * itself, so the next polls show the new state.
     */
    private boolean bBegin = false;
    /**
     * Set when the server accepts a stop; refreshUI clears it and closes the "stopping" dialog
     * once a poll reports the session ended.
     */
    private boolean bStop = false;
    /**
     * Becomes true once any poll shows a running session or a status-only payload; after that, an
     * ended session no longer switches to the empty layout.
     */
    private boolean bCharge = false;
    /**
     * Set when status 1 or 4 is seen; the countdown's onFinish reads it to decide whether to close
     * the screen as failed.
     */
    private boolean hasCharging = false;

    /**
     * Stays null when opened from the user page, which is why onDestroy checks it before
     * cancelling.
     */
    CountDownTimer countDownTimer;

    /**
     * An existing dialog is shown again as it is, so msg only takes effect when a new dialog is
     * built.
     */
    private void showProgressDialog(String msg)
    {
        if (progressDialog == null)
        {
            progressDialog = new CustomDialog(this, msg);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void closeProgressDialog()
    {
        if (null != progressDialog)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Runs on the Timer's background thread and posts only the current user id; the reply comes
     * back under OKHTTP_CHARGE_DETAIL. A TimerTask can be scheduled only once, so onCreate's
     * single schedule call is its only use.
     */
    private TimerTask httpTimerTask = new TimerTask()
    {
        @Override
        public void run()
        {
            UserIDObject userInfo = new UserIDObject();
            userInfo.setUser_id(GlobalValue.userInfoObject.getUser_id());
            String url = GlobalValue.ServerUrl + "GetServer_IN_ChargeDataUserAccountMSG";
            String jsonContent = JsonUtil.objectToString(userInfo);
            OkHttpUtils.postString()//
                    .url(url)//
                    .id(OKHTTP_CHARGE_DETAIL)//
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                    .addHeader("Authorization", GlobalValue.getAuthorization())//
                    .content(jsonContent)//
                    .build()//
                    .execute(new OkHttpGetCallBack());
        }
    };

    /**
     * Request body for GetChargingMsgById; its one field carries the station id being looked up.
     */
    class QueryStation{
        String ChStation_id;
    }

    /**
     * The reply has an integer reid and a string redata, and redata holds a JSON list whose first
     * entry gives the station name. A reid other than 1, an empty list or unparsable JSON leaves
     * the name view as it was.
     */
    private void responseGetChargingMsgById(String response)
    {
        try{
            JSONObject jobj = new JSONObject(response);
            int reid = jobj.getInt("reid");
            String redata = jobj.getString("redata");
            if(reid == 1)
            {
                List<ChargeStationMsgObject> list = JsonUtil.stringToList(redata, ChargeStationMsgObject.class);
                if(list != null && list.size() > 0)
                {
                    txvStationName.setText(list.get(0).getChStationName());
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Decides the layout from IsEnd. Text "false" shows the charging layout, sets bCharge and
     * refreshes. Text "true" with bCharge false shows the empty layout. Text "true" with bCharge
     * true refreshes only when the previous poll was not ended, so the record fetch in refreshUI
     * happens once per finished session. An empty IsEnd is handled by status code alone.
     */
    private void responseChargeDetail(String response)
    {
        try
        {
            JSONObject jobj = new JSONObject(response);
            int reid = jobj.getInt("reid");
            String redata = jobj.getString("redata");

            if (reid == 1)
            {
                chargeDataObject = JsonUtil.stringToObject(redata, ChargeDataObject.class);
                if(chargeDataObject != null)
                {
                        nothingLL.setVisibility(View.GONE);
                        chargeRL.setVisibility(View.VISIBLE);
                        loadingRL.setVisibility(View.GONE);

                    // The station is looked up only while the name view still shows "--", so after
                    // one successful lookup later polls do not repeat it.
                    if("--".equals(txvStationName.getText().toString()))
                        queryStationById(chargeDataObject.getChStation_id());

                    // A null IsEnd stops here, after the layouts have been switched but with every
                    // flag left unchanged.
                    if(chargeDataObject.getIsEnd() == null )
                        return;

                    if(!chargeDataObject.getIsEnd().equals(""))
                    {
                        // Boolean.valueOf treats only "true", in any letter case, as true, so
                        // values such as "1" or "no" count as a session still running.
                        if(!Boolean.valueOf(chargeDataObject.getIsEnd()) )
                        {
                            nothingLL.setVisibility(View.GONE);
                            chargeRL.setVisibility(View.VISIBLE);
                            bCharge = true;
                            refreshUI();
                        }
                        else {
                            if(!bCharge)
                            {
                                nothingLL.setVisibility(View.VISIBLE);
                                chargeRL.setVisibility(View.GONE);
                            }
                            else {
                                if(!PreIsEnd){
                                    nothingLL.setVisibility(View.GONE);
                                    chargeRL.setVisibility(View.VISIBLE);
                                    refreshUI();
                                }
                            }
                        }
                        // Stored after the decision above, so the next poll compares against this
                        // poll's value.
                        PreIsEnd = Boolean.valueOf(chargeDataObject.getIsEnd());
                    }
                    else{
                        bCharge = true;
                        nothingLL.setVisibility(View.GONE);
                        chargeRL.setVisibility(View.VISIBLE);
                        int chargeStatus = Integer.valueOf(chargeDataObject.getStatus());
                        // Statuses 1 and 4 show the stop button and mark hasCharging; 0, 2, 3 and
                        // 5 hide it; any other code leaves the button as it is.
                        switch (chargeStatus)
                        {
                            case 0: //Manual stop
                                if(!bBegin)
                                    stopTextView.setVisibility(View.GONE);
                                else
                                    stopTextView.setVisibility(View.GONE);
                                break;
                            case 1: //Do Charge
                                hasCharging = true;
                                stopTextView.setVisibility(View.VISIBLE);
                                break;
                            case 2: //Charge finished
                            case 3: //Check finished
                                stopTextView.setVisibility(View.GONE);
                                break;
                            case 4://Do check
                                hasCharging = true;
                                stopTextView.setVisibility(View.VISIBLE);
                                break;
                            case 5: //Check finished
                                stopTextView.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
            }
            else
            {
                // A non-1 reply whose text says the account has no charging information shows the
                // empty layout without a toast; any other message is shown as a toast and the
                // layouts are left unchanged.
                if (!TextUtils.isEmpty(redata)) {
                    if (redata.contains("无该用户账户的充电信息！")) {
                        loadingRL.setVisibility(View.GONE);
                        nothingLL.setVisibility(View.VISIBLE);
                        chargeRL.setVisibility(View.GONE);
                        return;
                    }
                }

                AbToastUtil.showToast(this, redata);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here: the layout is set before views are looked up, and the extras are read
     * before the station lookup and the pile commands that need them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_charge_detail);

        GetUserInfoObject();

        Bundle extras = getIntent().getExtras();
        // May be null when the extra is absent; the station lookup below and the start and check
        // commands check for that.
        this.chargePileDetailObject = (ChargePileDetailObject)extras.getSerializable("ChargeStation");

        isFromUserPage = extras.getBoolean("EXTRA_IS_FROM_USER_PAGE", false);

        if(chargePileDetailObject != null){
            String ChStation_id = chargePileDetailObject.getChStation_id();
            if(!TextUtils.isEmpty(ChStation_id))
                queryStationById(ChStation_id);
        }

        InitUI();

        // First poll runs at once, then every 5000 ms until onDestroy cancels the timer; pausing
        // the screen does not stop it.
        timer.schedule(httpTimerTask,0,5000);

        if(!isFromUserPage)
        {
            // Runs for 120000 ms with a tick every 1000 ms, so 120 ticks that only log, then
            // onFinish closes the screen with a failure toast if status 1 or 4 was never seen.
            countDownTimer = new CountDownTimer(120000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips work when the screen is already closing, for example after the record
                    // screen was opened.
                    if(ChargeDetailActivity.this.isFinishing())
                        return;
                    Log.i("倒计时", millisUntilFinished / 1000 + "s后重新发送");
                }

                @Override
                public void onFinish() {
                    if(ChargeDetailActivity.this.isFinishing())
                        return;
                    if(!hasCharging)
                    {
                        AbToastUtil.showToast(ChargeDetailActivity.this, "充电失败，请重试");
                        finish();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Binds every view the response handlers use, so it must run before the first reply is
     * handled; it also starts the wave animation.
     */
    private void InitUI()
    {
        loadingRL = (RelativeLayout)findViewById(R.id.rlLoading);
        waveView = (YPWaveView)findViewById(R.id.waveView2);
        waveView.startAnimation();

        txvStationName = (TextView)findViewById(R.id.txvStationName);
        UsedMoneyTextView = (TextView)findViewById(R.id.UsedMoneyTextView);
        ChargeTimeTextView = (TextView)findViewById(R.id.ChargeTimeTextView);
        ChargedEnergeTextView = (TextView)findViewById(R.id.ChargedEnergeTextView);
        ChargeCurrentTextView = (TextView)findViewById(R.id.ChargeCurrentTextView);
        ChargeVoltageTextView = (TextView)findViewById(R.id.ChargeVoltageTextView);
        beginLL = (LinearLayout) findViewById(R.id.beginLL);
        BeginChargeTV = (TextView)findViewById(R.id.BeginChargeTV);
        BeginCheckTV = (TextView)findViewById(R.id.BeginCheckTV);
        stopTextView = (TextView)findViewById(R.id.stopTextView);
        nothingLL = (LinearLayout)findViewById(R.id.nothingLL);
        chargeRL = (RelativeLayout)findViewById(R.id.chargeRL);

        SOCTV = (TextView)findViewById(R.id.SOCTV);
    }

    //获取用户充电详细信息
    private void ChargeDetail_GetChargeInfo()
    {
        String url = GlobalValue.ServerUrl + "GetServer_DT_ChargeData";

        String jsonContent = JsonUtil.objectToString("");
        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_CHARGE_DETAIL)//
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .addHeader("Authorization", GlobalValue.getAuthorization())//
                .content(jsonContent)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }


    /**
     * Uses GlobalValue.ServerMethod as its base address rather than ServerUrl; the reply goes to
     * responseGetChargingMsgById.
     */
    private void queryStationById(String ChStation_id){
        QueryStation qs = new QueryStation();
        qs.ChStation_id = ChStation_id;
        String url = GlobalValue.ServerMethod + "GetChargingMsgById";
        String content = JsonUtil.objectToString(qs);
        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_GetChargingMsgById)//
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .addHeader("Authorization", GlobalValue.getAuthorization())//
                .content(content)//
                .build()//
                .execute(new OkHttpGetCallBack());

    }

    //界面变化的真正发起
    public void refreshUI()
    {
        // Posted to the UI thread, so it reads chargeDataObject when it runs and shows whatever
        // the latest poll stored. Numeric fields come as text and are parsed with valueOf before
        // formatting.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(chargeDataObject != null)
                {
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                    UsedMoneyTextView.setText(ValueTranser.FloatToString( Float.valueOf(chargeDataObject.getAmountMoney())) + "元");
                    // Shows the server's time text as it is, unlike reinitUI, which treats it as
                    // seconds.
                    ChargeTimeTextView.setText(chargeDataObject.getChargeTimelength());
                    ChargedEnergeTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getChargeSum())) + "度");
                    ChargeCurrentTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getEndA())) + "A");
                    ChargeVoltageTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getEndVolt())) + "V");

                    dVList.add(Double.valueOf(chargeDataObject.getEndVolt()));
                    dIList.add(Double.valueOf(chargeDataObject.getEndA()));
                    dEList.add(Double.valueOf(chargeDataObject.getChargeSum()));

                    // SOC is shown as a float but set on the wave as a truncated int, so 57.8
                    // shows "57.8" and progress 57; a zero SOC leaves the previous progress.
                    float x = Float.valueOf(chargeDataObject.getEndSOC()).floatValue();
                    SOCTV.setText(String.valueOf(x));
                    if(x != 0)
                        waveView.setProgress((int)x);

                    // A null IsEnd parses as false, so it takes the running branch.
                    if(!Boolean.valueOf(chargeDataObject.getIsEnd()))
                    {
                        int chargeStatus = Integer.valueOf(chargeDataObject.getStatus());
                        switch (chargeStatus)
                        {
                            case 0: //Manual stop
                                stopTextView.setVisibility(View.GONE);
                                break;
                            case 1: //Do Charge
                                hasCharging = true;
                                stopTextView.setVisibility(View.VISIBLE);
                                break;
                            case 2: //Charge finished
                            case 3: //Check finished
                                stopTextView.setVisibility(View.GONE);
                                break;
                            case 4://Do check
                                hasCharging = true;
                                stopTextView.setVisibility(View.VISIBLE);
                                break;
                            case 5: //Check finished
                                stopTextView.setVisibility(View.GONE);
                                break;
                        }
                    }
                    else
                    {
                        // Once a poll reports the session ended, any "stopping" dialog opened by
                        // an accepted stop is closed here.
                        if(bStop)
                        {
                            bStop = false;
                            closeProgressDialog();
                        }
                        //停止服务重新获取充电记录
                        GetChargeRecordObject getChargeRecordObject = new GetChargeRecordObject();
                        getChargeRecordObject.setUser_id(userInfoObject.getUser_id());
                        getChargeRecordObject.setCurrentIndex("1");
                        getChargeRecordObject.setPageSize("1");

                        String strBegin = DateUtils.getCurrentMonthFirstDate();
                        String strEnd = DateUtils.getTomorrowDate();
                        getChargeRecordObject.setStartDate(strBegin);
                        getChargeRecordObject.setEndDate(strEnd);

                        String url = GlobalValue.ServerUrl + "GetServer_DT_ChargeData";
                        String jsonContent = JsonUtil.objectToString(getChargeRecordObject);
                        OkHttpUtils.postString()//
                                .url(url)//
                                .id(OKHTTP_CHARGE_RECORD)//
                                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                                .addHeader("Authorization", GlobalValue.getAuthorization())//
                                .content(jsonContent)//
                                .build()//
                                .execute(new OkHttpGetCallBack());
                    }
                }
            }
        });

    }

    //重新初始化界面
    public void reinitUI()
    {
        // Fills the same views as refreshUI but resets SOC and the wave to 0, and formats the
        // charge time as a duration.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(chargeDataObject !=null)
                {
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                    long residueTime = Long.valueOf(chargeDataObject.getResidueTime()).longValue();
                    UsedMoneyTextView.setText(ValueTranser.FloatToString( Float.valueOf(chargeDataObject.getAmountMoney())) + "元");
                    // Seconds are turned into milliseconds and formatted as HH:mm:ss in GMT, so
                    // 3725 s gives 3725000 ms and "01:02:05". A time of 24 hours or more wraps:
                    // 90000 s shows "01:00:00".
                    long chargeMillis = Long.valueOf(chargeDataObject.getChargeTimelength()).longValue();
                    chargeMillis = chargeMillis * 1000;
                    ChargeTimeTextView.setText(mSimpleDateFormat.format(Long.valueOf(chargeMillis)));
                    ChargedEnergeTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getChargeSum())) + "度");
                    ChargeCurrentTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getEndA())) + "A");
                    ChargeVoltageTextView.setText(ValueTranser.DoubleToString(Double.valueOf(chargeDataObject.getEndVolt())) + "V");

                    dVList.add(Double.valueOf(chargeDataObject.getEndVolt()));
                    dIList.add(Double.valueOf(chargeDataObject.getEndA()));
                    dEList.add(Double.valueOf(chargeDataObject.getChargeSum()));


                    float x = Float.valueOf(chargeDataObject.getEndSOC()).floatValue();
                    waveView.setProgress(0);
                    SOCTV.setText(String.valueOf(0));
                }
            }
        });

    }

    /**
     * A new instance is passed to each request; the id given to the request decides which case in
     * onResponse handles the reply.
     */
    public class OkHttpGetCallBack extends StringCallback
    {
        @Override
        public void onBefore(Request request, int id)
        {
        }

        @Override
        public void inProgress(float progress,long total, int id)
        {
        }

        /**
         * Any failed request, including a failed 5-second poll, shows the same timeout toast,
         * whichever id it had.
         */
        @Override
        public void onError(Call call, Exception e, int id)
        {
            AbToastUtil.showToast(ChargeDetailActivity.this, "连接超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id)
        {
            switch (id)
            {
                case OKHTTP_CHARGE_DETAIL:
                    responseChargeDetail(response);
                    break;
                case OKHTTP_DEVICE_OPERATION:
                    try
                    {

                        // Replies for operation tags other than 0, 1 and 2 land here, and redata
                        // is shown as a toast whatever reid is.
                        JSONObject resultObj = new JSONObject(response);
                        int reid = resultObj.getInt("reid");
                        String redata = resultObj.getString("redata");

                        if (reid == -1)
                        {
                            Toast.makeText(ChargeDetailActivity.this, redata, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(ChargeDetailActivity.this, redata, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_DEVICE_OPEN_CHARGE:   //设备操作——打开充电
                    try {
                        JSONObject jsondata = new JSONObject(response);
                        int reid = jsondata.getInt("reid");
                        String redata = jsondata.getString("redata");
                        if (reid == -1)
                        {
                            Toast.makeText(ChargeDetailActivity.this, redata, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // Only the flag changes here; the charging layout appears when a later
                            // poll reports the running session.
                            bBegin = true;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_DEVICE_OPEN_CHECK:     //设备操作——打开检测
                    try {
                        JSONObject jsondata = new JSONObject(response);
                        int reid = jsondata.getInt("reid");
                        String redata = jsondata.getString("redata");
                        if (reid == -1)
                        {
                            ShowToast(redata);
                        }
                        else
                        {
                            bBegin = true;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_DEVICE_STOP:    //设备操作——关闭
                    try {
                        JSONObject jsondata = new JSONObject(response);
                        int reid = jsondata.getInt("reid");
                        String redata = jsondata.getString("redata");
                        if (reid == -1)
                        {
                            ShowToast(redata);
                        }
                        else
                        {
                            // The dialog stays up until refreshUI sees IsEnd true and closes it.
                            showProgressDialog("停止中...");
                            bStop = true;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_CHARGE_RECORD:
                    try{
                        JSONObject rspObj = new JSONObject(response);
                        int reid = rspObj.getInt("reid");
                        String redata = rspObj.getString("redata");
                        if(reid == -1)
                        {
                            ShowToast(redata);
                        }
                        else
                        {
                            // An empty or unparsable list leaves the screen open, and the poll
                            // keeps running.
                            List<ChargeRecordObject> list = JsonUtil.stringToList(redata, ChargeRecordObject.class);
                            if(list == null || list.isEmpty())
                                break;

                            // This screen is closed first, then the first record is passed as
                            // "EXTRA_CHARGE_RECORD" to the record detail screen.
                            finish();
                            ChargeRecordObject record = list.get(0);
                            Intent intent = new Intent();
                            intent.setClass(ChargeDetailActivity.this, ChargeRecordDetailActivity.class);
                            intent.putExtra("EXTRA_CHARGE_RECORD", record);
                            startActivityForResult(intent, GlobalValue.CHARGE_RECORD_DETAIL_REQUESTCODR);

                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_GetChargingMsgById:
                    responseGetChargingMsgById(response);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAfter(int id)
        {
        }
    }

    //设备操作：0 结束，1 打开充电，2 打开检测
    private void ChargeDetail_DeviceOperation(String strOperationTag)
    {
        //构造请求
        DeviceOperationObject devOpr = new DeviceOperationObject();
        // The phone number is added only when global user info is present; without it the request
        // goes out with no phone number set.
        if(GlobalValue.userInfoObject != null)
        {
            devOpr.setMobileTelephone(GlobalValue.userInfoObject.getMobileTelephone());
        }

        // Any tag other than 0, 1 or 2 keeps this id, whose reply is only shown as a toast.
        int OpenType = OKHTTP_DEVICE_OPERATION;
        if(strOperationTag.equals("0"))
        {
            if(chargeDataObject == null)
            {
                Toast.makeText(ChargeDetailActivity.this, "您没有正在充电的订单!", Toast.LENGTH_SHORT).show();
                return;
            }
            if(Boolean.valueOf(chargeDataObject.getIsEnd()))
            {
                Toast.makeText(ChargeDetailActivity.this, "您没有正在充电的订单!", Toast.LENGTH_SHORT).show();
                return;
            }

            devOpr.setChStation_id(chargeDataObject.getChStation_id());
            devOpr.setChPile_id(chargeDataObject.getChPile_id());
            OpenType = OKHTTP_DEVICE_STOP;
        }
        else
        {
            if(chargePileDetailObject == null)
            {
                Toast.makeText(ChargeDetailActivity.this, "没有相应的充电桩信息，请重新扫码登录!", Toast.LENGTH_SHORT).show();
                return;
            }

            devOpr.setChPile_id(chargePileDetailObject.getChPile_id());
            devOpr.setChStation_id(chargePileDetailObject.getChStation_id());

            if(strOperationTag.equals("1"))     //标识打开充电
            {
                OpenType = OKHTTP_DEVICE_OPEN_CHARGE;
            }
            else if(strOperationTag.equals("2"))    //标识打开检测
            {
                OpenType = OKHTTP_DEVICE_OPEN_CHECK;
            }
        }

        devOpr.setOperationTag(strOperationTag);

        String url = GlobalValue.ServerUrl + "DeviceOperation";
        String jsonContent = JsonUtil.objectToString(devOpr);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OpenType)//
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .addHeader("Authorization", GlobalValue.getAuthorization())//
                .content(jsonContent)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    //开始充电按钮
    public void ChargeDetail_BeginCharge(View view)
    {
        // Public with a single View parameter, the form a layout onClick handler needs, as are the
        // handlers below.
        ChargeDetail_DeviceOperation("1");
    }

    public void ChargeDetail_BeginCheck(View view)
    {
        ChargeDetail_DeviceOperation("2");
    }

    public void ChargeDetail_Stop(View view)
    {
        ChargeDetail_DeviceOperation("0");
    }

    /**
     * Closes the screen; onDestroy then stops the polling and the countdown.
     */
    public void ChargeDetail_PreClick(View view)
    {
        finish();
    }

    /**
     * Cancelling the timer stops further polls, and cancelling the countdown keeps onFinish from
     * toasting or calling finish after the screen is gone.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }

        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Only calls the superclass, so polling continues while the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



}

/*
 * Lets the user choose a recharge amount, either a preset or a typed value, and a payment channel,
 * then posts a UserRecharge request and starts the matching payment. The selected preset is kept
 * in the booleans list and copied into the six amount views' selected state. Typing in the edit
 * field clears those states, and the typed text wins at submit. OkHttpGetCallBack handles the
 * server reply in one of two ways. For Alipay it runs payV2 on a worker thread, and the result
 * comes back through mHandler, which opens RechargeResultActivity. For WeChat it builds a payment
 * request from the returned fields.
 */
package com.caldetix.nechargeassist.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.alipay.sdk.app.PayTask;
import com.caldetix.nechargeassist.AliPayUtils.AuthResult;
import com.caldetix.nechargeassist.AliPayUtils.PayResult;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.WXPayUtils.WXPayUtils;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.AliPayResultInfo;
import com.caldetix.nechargeassist.object.RechargeObject;
import com.caldetix.nechargeassist.object.RechargeResultObject;
import com.caldetix.nechargeassist.object.WXPayInfoObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements  CompoundButton.OnCheckedChangeListener{

    private Toolbar  toolbar;
    private ImageView preimageView;
    private TextView textView1;
    private MClearEditText RechargeEditText;
    private TextView textView2;
    private TextView OneHundredTV,TwoHundredTV,ThreeHundredTV,FievHundredTV,EightHundredTV,OneThouthdTV;
    private RadioButton AlipayCheckBox,WXPayCheckBox;
    private TextView RechargeButton;//充值提交按钮

    /**
     * Request id given to OkHttpUtils and checked in onResponse, so the callback acts only on the
     * recharge reply.
     */
    private static final int OKHTTP_USER_RECHARGE_ID=1;//充值

    /**
     * Set on every submit, even when Alipay is chosen, but read only when the server reply leads
     * to the WeChat branch.
     */
    private String curAmount;//当前选择金额，用于微信支付

    /**
     * One result holder reused for every Alipay outcome while this activity lives; it is created
     * in onCreate, so mHandler relies on onCreate having run.
     */
    private   RechargeResultObject rechargeResultObject;


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Keeps the two radio buttons mutually exclusive: whichever button reports a change ends
        // up checked and the other unchecked, whatever the new state b is.
        switch (compoundButton.getId()){
            case R.id.AlipayCheckBox:
                AlipayCheckBox.setChecked(true);
                WXPayCheckBox.setChecked(false);
                break;
            case R.id.WXPayCheckBox:
                AlipayCheckBox.setChecked(false);
                WXPayCheckBox.setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        GetUserInfoObject();
        initView();

        // One flag per preset, index 0 to 5 in the order 100, 200, 300, 500, 800, 1000;
        // Recharge_SwitchMoneyITEM calls set(k, ...), so the list must already hold six entries
        // before any preset is tapped.
        booleans=new ArrayList<>();

        for (int i=0;i<6;i++){
            booleans.add(false);
        }

        // Created after initView, so it exists before any payment result can reach mHandler.
        rechargeResultObject=new RechargeResultObject();
    }

    private void initView() {
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        preimageView= (ImageView) findViewById(R.id.preimageView);
        textView1= (TextView) findViewById(R.id.textView1);
        RechargeEditText= (MClearEditText) findViewById(R.id.RechargeEditText);
        textView2= (TextView) findViewById(R.id.textView2);
        OneHundredTV= (TextView) findViewById(R.id.OneHundredTV);
        TwoHundredTV= (TextView) findViewById(R.id.TwoHundredTV);
        ThreeHundredTV= (TextView) findViewById(R.id.ThreeHundredTV);
        FievHundredTV= (TextView) findViewById(R.id.FievHundredTV);
        EightHundredTV= (TextView) findViewById(R.id.EightHundredTV);
        OneThouthdTV= (TextView) findViewById(R.id.OneThouthdTV);
        AlipayCheckBox= (RadioButton) findViewById(R.id.AlipayCheckBox);
        WXPayCheckBox= (RadioButton) findViewById(R.id.WXPayCheckBox);
        RechargeButton= (TextView) findViewById(R.id.RechargeButton);

        // Alipay is the default channel when the screen opens.
        AlipayCheckBox.setChecked(true);
        WXPayCheckBox.setChecked(false);

        RechargeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, so typing or pasting clears
                // every preset, while deleting (count 0) leaves them; for example, the setText("")
                // in Recharge_SwitchMoneyITEM inserts nothing, count is 0, and the preset just
                // chosen stays selected.
                if(count>0){
                    OneHundredTV.setSelected(false);
                    TwoHundredTV.setSelected(false);
                    ThreeHundredTV.setSelected(false);
                    FievHundredTV.setSelected(false);
                    EightHundredTV.setSelected(false);
                    OneThouthdTV.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Selecting the Alipay row has the same effect as Recharge_AlipayClick.
     */
    public void Recharge_AliPayLLClick(View view) {
        AlipayCheckBox.setChecked(true);
        WXPayCheckBox.setChecked(false);
    }

    /**
     * Selecting the WeChat row has the same effect as Recharge_WXpayClick.
     */
    public void Recharge_WXPayLLClick(View view) {
        AlipayCheckBox.setChecked(false);
        WXPayCheckBox.setChecked(true);
    }

    public void Recharge_PreClick(View view) {
        finish();
    }

    public void Recharge_AlipayClick(View view) {
        AlipayCheckBox.setChecked(true);
        WXPayCheckBox.setChecked(false);
    }

    public void Recharge_WXpayClick(View view) {
        AlipayCheckBox.setChecked(false);
        WXPayCheckBox.setChecked(true);
    }

    /**
     * Backing state for the preset views; only Recharge_SwitchMoneyITEM writes it, and the submit
     * reads the views' selected flags rather than this list.
     */
    private List<Boolean> booleans;

    /**
     * Makes preset i the only selected one: with i = 3 the list becomes false, false, false, true,
     * false, false and only FievHundredTV shows as selected; any i outside 0..5 clears all six.
     */
    private void Recharge_SwitchMoneyITEM(int i){
        for (int k=0;k<6;k++){
            if (k==i){
                booleans.set(k,true);
            }else {
                booleans.set(k,false);
            }
        }
        OneHundredTV.setSelected(booleans.get(0));
        TwoHundredTV.setSelected(booleans.get(1));
        ThreeHundredTV.setSelected(booleans.get(2));
        FievHundredTV.setSelected(booleans.get(3));
        EightHundredTV.setSelected(booleans.get(4));
        OneThouthdTV.setSelected(booleans.get(5));

        // Clears the typed amount so the preset is what gets sent, because non-empty typed text
        // overrides presets at submit.
        RechargeEditText.setText("");

    }

    public void Recharge_1OOClick(View view) {
        Recharge_SwitchMoneyITEM(0);
    }

    public void Recharge_2OOClick(View view) {
        Recharge_SwitchMoneyITEM(1);
    }

    public void Recharge_3OOClick(View view) {
        Recharge_SwitchMoneyITEM(2);
    }

    public void Recharge_5OOClick(View view) {
        Recharge_SwitchMoneyITEM(3);
    }

    public void Recharge_8OOClick(View view) {
        Recharge_SwitchMoneyITEM(4);
    }

    public void Recharge_1O0OClick(View view) {
        Recharge_SwitchMoneyITEM(5);
    }

    /**
     * Resolves the amount from view state and posts it with the account number and channel to the
     * server.
     */
    public void Recharge_RechargeButtonClick(View view) {

        boolean hundredSelected=OneHundredTV.isSelected();
        boolean twoHundredSelected=TwoHundredTV.isSelected();
        boolean threeHundredSelected=ThreeHundredTV.isSelected();
        boolean fiveHundredSelected=FievHundredTV.isSelected();
        boolean eightHundredSelected=EightHundredTV.isSelected();
        boolean thousandSelected=OneThouthdTV.isSelected();
        boolean amountTextEmpty=RechargeEditText.getText().toString().equals("");

        // Shows a prompt and sends nothing when no preset is selected and the field is empty.
        if(!hundredSelected&&!twoHundredSelected&&!threeHundredSelected&&!fiveHundredSelected&&!eightHundredSelected&&!thousandSelected&&amountTextEmpty){
            Toast.makeText(this,"请输入或选择金额",Toast.LENGTH_SHORT).show();
        }else {
            String check_Amount=null;
            // Later checks would overwrite earlier ones, but Recharge_SwitchMoneyITEM leaves at
            // most one preset selected, so at most one of these assigns.
            if(hundredSelected){
                check_Amount="100";
            }

            if(twoHundredSelected){
                check_Amount="200";
            }

            if(threeHundredSelected){
                check_Amount="300";
            }

            if(fiveHundredSelected){
                check_Amount="500";
            }

            if(eightHundredSelected){
                check_Amount="800";
            }

            if(thousandSelected){
                check_Amount="1000";
            }

            // Typed text overrides any preset: with 500 selected and "250" typed, "250" is sent,
            // as typed, with no numeric check here.
            if(!amountTextEmpty){
                check_Amount=RechargeEditText.getText().toString();
            }

            RechargeObject rechargeObject=new RechargeObject();
            // The account number sent is the user's mobile telephone from userInfoObject.
            rechargeObject.setAccountNum(userInfoObject.getMobileTelephone());

            curAmount=check_Amount;

            // The channel is read from the radio state at submit time and sent as the type string
            // 支付宝 or 微信.
            if(AlipayCheckBox.isChecked()){
                rechargeObject.setType("支付宝");
            }else {
                rechargeObject.setType("微信");
            }
            rechargeObject.setAmount(check_Amount);
            String url= GlobalValue.ServerMethod2+"UserRecharge";
            String data=JsonUtil.objectToString(rechargeObject);
            // Asynchronous JSON POST; the reply arrives in OkHttpGetCallBack with id
            // OKHTTP_USER_RECHARGE_ID.
            OkHttpUtils.postString()
                    .url(url)
                    .id(OKHTTP_USER_RECHARGE_ID)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(data)
                    .build()
                    .execute(new OkHttpGetCallBack());

        }
    }

    /**
     * what codes for messages posted to mHandler; onResponse's payment thread sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // resultInfo is parsed as JSON into AliPayResultInfo; its nested
                    // alipay_trade_app_pay_response supplies the amount and trade number on
                    // success.
                    AliPayResultInfo aliPayResultInfo= (AliPayResultInfo) JsonUtil.stringToObject(resultInfo,AliPayResultInfo.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Fills the shared rechargeResultObject and opens RechargeResultActivity
                        // with request code 1032, passing the object under the
                        // ETRA_RECHARGE_RESULT extra.
                        rechargeResultObject.setBresult(true);
                        rechargeResultObject.setResultString("充值成功");
                        rechargeResultObject.setAmount(aliPayResultInfo.getAlipay_trade_app_pay_response().getTotal_amount());
                        rechargeResultObject.setOunt_Trade_No(aliPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        Intent intent=new Intent();
                        intent.setClass(RechargeActivity.this, RechargeResultActivity.class);
                        intent.putExtra("ETRA_RECHARGE_RESULT",rechargeResultObject);
                        startActivityForResult(intent,1032);
                    } else {

                            // Only the flag and message are set here; amount and trade number keep
                            // whatever the object already held.
                            rechargeResultObject.setBresult(false);
                            rechargeResultObject.setResultString("充值失败");

                            Intent intent=new Intent();
                            intent.setClass(RechargeActivity.this, RechargeResultActivity.class);
                            intent.putExtra("ETRA_RECHARGE_RESULT",rechargeResultObject);
                            startActivityForResult(intent,1032);

                    }
                    break;
                }
                // Authorization result: the auth code is shown in a toast whether or not the
                // status is 9000 with result code 200.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;
            }
        };
    };


    /**
     * Handles replies to requests started in Recharge_RechargeButtonClick; onBefore, onAfter and
     * inProgress do nothing.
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
            // A network failure only shows a toast, and no payment starts.
            AbToastUtil.showToast(RechargeActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {

            // The reply is JSON with reid and redata: reid -1 means redata is a message to show,
            // and any other value means redata is the order data for the chosen channel. A missing
            // key or malformed body throws JSONException, which is only printed.
            if(id==OKHTTP_USER_RECHARGE_ID){
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int reid=jsonObject.getInt("reid");
                    final String orderInfo=jsonObject.getString("redata");
                    if (reid==-1){
                        AbToastUtil.showToast(RechargeActivity.this,orderInfo);
                    }else {
                        // The channel is read again here, so the branch follows the radio state
                        // when the reply arrives, not when the request was sent.
                        if(AlipayCheckBox.isChecked()){
                            // payV2 runs on a new thread, and its result map is posted to mHandler
                            // as SDK_PAY_FLAG so that the result screen is opened from the main
                            // thread.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RechargeActivity.this);

                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else {

                            // A fresh RechargeResultObject goes into the static GlobalValue field,
                            // not this activity's rechargeResultObject; it holds the trade number
                            // from the reply and the amount saved in curAmount.
                            GlobalValue.rechargeResultObject=new RechargeResultObject();

                            // On this path redata is parsed as JSON into WXPayInfoObject instead
                            // of being passed on as a string.
                            WXPayInfoObject wxPayInfoObject= (WXPayInfoObject) JsonUtil.stringToObject(orderInfo,WXPayInfoObject.class);

                            GlobalValue.rechargeResultObject.setOunt_Trade_No(wxPayInfoObject.getOut_Trade_No());
                            GlobalValue.rechargeResultObject.setAmount(curAmount);

                            // Each server-returned field, including sign, is copied into the
                            // builder and handed with the app id to toWXPayNotSign; nothing is
                            // signed on this side.
                            WXPayUtils.WXPayBuilder WXBuilder = new WXPayUtils.WXPayBuilder();
                            WXBuilder.setAppId(wxPayInfoObject.getAppid())
                                    .setPartnerId(wxPayInfoObject.getPartnerid())
                                    .setPrepayId(wxPayInfoObject.getPrepayid())
                                    .setPackageValue(wxPayInfoObject.getPackageX())
                                    .setNonceStr(wxPayInfoObject.getNoncestr())
                                    .setTimeStamp(wxPayInfoObject.getTimestamp())
                                    .setSign(wxPayInfoObject.getSign())
                                    .build().toWXPayNotSign(RechargeActivity.this, wxPayInfoObject.getAppid());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}

/*
 * Shows the details of one recharge or order record, identified by the trade number passed in the
 * EXTRA_TRADE_NUM extra. onCreate builds a GetOrderListObject holding that number and the current
 * account, binds the views, and calls RechargeRecordDetail_GetInfo, which posts a GetOrderList
 * request for a single record. OkHttpGetCallBack fills the icon, type label, amount, status, time
 * and trade number from the first record returned. RechargeRecordDetail_GetInfo sets only the
 * remaining filter fields, so the query object from onCreate must exist before it runs.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.GetOrderListObject;
import com.caldetix.nechargeassist.object.OrderListObject;
import com.caldetix.nechargeassist.object.RechargeRecordObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeRecordDetailActivity extends BaseActivity {

    private Toolbar Accountttoolbar;
    private ImageView preimageView;
    private LinearLayout UserInfoViewParrent;

    private ImageView RechargeDetailTypeImageView;
    private TextView RechargeDetailTypeTV;
    private TextView RechargeDetailAmountTV;
    private TextView RechargeDetailStatusTV;
    private TextView RechargeDetailTimeTV;
    private TextView RechargeDetailNumTV;


    /**
     * Request id checked in onResponse so that only the GetOrderList reply is handled.
     */
    private static final int OKHTTP_ACCOUNT_MANAGE=1;

    private RechargeRecordObject rechargeRecordObject;


    private GetOrderListObject getOrderListObject;

    /**
     * Holds the last parsed reply; only its first element is displayed.
     */
    private List<OrderListObject> orderListObjectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recharge_record_detail);

        // getExtras() is read without a check, so the activity must be started with
        // EXTRA_TRADE_NUM present.
        String out_Trade_No= (String) getIntent().getExtras().get("EXTRA_TRADE_NUM");
        getOrderListObject=new GetOrderListObject();
        getOrderListObject.setOut_Trade_No(out_Trade_No);
        // The account number comes from the static GlobalValue.userInfoObject, which must be set
        // before this screen opens.
        getOrderListObject.setAccountNum(GlobalValue.userInfoObject.getAccountNum());

        initView();
        RechargeRecordDetail_GetInfo();
    }

    /**
     * Uses fixed filters: empty start and end times, empty trade class, account range "0" to "0",
     * and page 1 with page size 1. Together with the trade number set in onCreate, these ask for a
     * single record. Calling the method again sends the same request.
     */
    public void RechargeRecordDetail_GetInfo(){

        getOrderListObject.setStartTime("");
        getOrderListObject.setEndTime("");
        getOrderListObject.setPageIndex("1");
        getOrderListObject.setPageSize("1");
        getOrderListObject.setTrade_Class("");
        getOrderListObject.setStartAccount("0");
        getOrderListObject.setEndAccount("0");


        String url= GlobalValue.ServerMethod2+"GetOrderList";
        String json=JsonUtil.objectToString(getOrderListObject);

        // The reply arrives in OkHttpGetCallBack with id OKHTTP_ACCOUNT_MANAGE.
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_ACCOUNT_MANAGE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    private void initView() {
        UserInfoViewParrent= (LinearLayout) findViewById(R.id.UserInfoViewParrent);
        Accountttoolbar= (Toolbar) findViewById(R.id.Accountttoolbar);
        preimageView= (ImageView) findViewById(R.id.preimageView);
        RechargeDetailTypeImageView= (ImageView) findViewById(R.id.RechargeDetailTypeImageView);
        RechargeDetailTypeTV= (TextView) findViewById(R.id.RechargeDetailTypeTV);
        RechargeDetailAmountTV= (TextView) findViewById(R.id.RechargeDetailAmountTV);
        RechargeDetailStatusTV= (TextView) findViewById(R.id.RechargeDetailStatusTV);
        RechargeDetailTimeTV= (TextView) findViewById(R.id.RechargeDetailTimeTV);
        RechargeDetailNumTV= (TextView) findViewById(R.id.RechargeDetailNumTV);
    }

    public void RechargeRecordDetail_PreCkick(View view) {
        finish();
    }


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
            // A failure only shows a toast, and the fields keep their layout values.
            AbToastUtil.showToast(RechargeRecordDetailActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {

            // reid -1 means redata is an error text to show; otherwise redata is parsed as a JSON
            // list of OrderListObject.
            if(id==OKHTTP_ACCOUNT_MANAGE){
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int reid=jsonObject.getInt("reid");
                    String redata=jsonObject.getString("redata");

                    if (reid==-1){
                        AbToastUtil.showToast(RechargeRecordDetailActivity.this,redata);
                    }else {
                        orderListObjectList= JsonUtil.stringToList(redata,OrderListObject.class);
                        // A null or empty list leaves the screen unchanged.
                        if(orderListObjectList!=null&&orderListObjectList.size()!=0){
                            // The trade class picks the icon and label: 账户订单 is shown as 消费订单 and
                            // 后台支付订单 as 其他订单, while the other three keep the server text. A class
                            // that matches none leaves the icon and label as in the layout.
                            if(orderListObjectList.get(0).getTrade_Class().equals("支付宝订单")){
                                RechargeDetailTypeImageView.setBackground(getResources().getDrawable(R.drawable.ic_alipay));
                                RechargeDetailTypeTV.setText("支付宝订单");

                            }else if(orderListObjectList.get(0).getTrade_Class().equals("微信订单")){
                                RechargeDetailTypeImageView.setBackground(getResources().getDrawable(R.drawable.wxpay));
                                RechargeDetailTypeTV.setText("微信订单");
                            }else if(orderListObjectList.get(0).getTrade_Class().equals("账户订单")){
                                RechargeDetailTypeImageView.setBackground(getResources().getDrawable(R.drawable.consume));
                                RechargeDetailTypeTV.setText("消费订单");
                            }else if(orderListObjectList.get(0).getTrade_Class().equals("后台支付订单")){
                                RechargeDetailTypeImageView.setBackground(getResources().getDrawable(R.drawable.other));
                                RechargeDetailTypeTV.setText("其他订单");
                            }else if(orderListObjectList.get(0).getTrade_Class().equals("账户退款订单")){
                                RechargeDetailTypeImageView.setBackground(getResources().getDrawable(R.drawable.refund));
                                RechargeDetailTypeTV.setText("账户退款订单");
                            }



                            RechargeDetailAmountTV.setText(orderListObjectList.get(0).getTradeMoney());

                            // A null or empty status is shown as 交易成功.
                            if(TextUtils.isEmpty(orderListObjectList.get(0).getTrade_Status())){
                                RechargeDetailStatusTV.setText("交易成功");
                            }else {
                                RechargeDetailStatusTV.setText(orderListObjectList.get(0).getTrade_Status());
                            }

                            RechargeDetailTimeTV.setText(orderListObjectList.get(0).getGmt_Create());
                            RechargeDetailNumTV.setText(orderListObjectList.get(0).getOut_Trade_No());


                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, and nothing on screen changes.
                    e.printStackTrace();
                }

            }
        }
    }

}

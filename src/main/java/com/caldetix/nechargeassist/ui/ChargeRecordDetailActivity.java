/*
 * Shows the details of one charge record and offers navigation to its station. onCreate fills the
 * labels from the ChargeRecordObject passed as "EXTRA_CHARGE_RECORD", then posts the station id to
 * the server. The response callback stores the returned station and shows its distance from the
 * current location. The navigation button relies on that stored station, so it does nothing until
 * the query has returned one. Route planning shows a progress dialog that the RoutePlanListener
 * closes on both success and failure.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bumptech.glide.Glide;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeRecordObject;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.ValueTranser;
import com.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeRecordDetailActivity extends BaseActivity {
    private LinearLayout UserInfoViewParrent;
    private Toolbar toolbar;
    private ImageView preimageView, imvStationImage;
    private TextView ChargeRecordDetailStatinNameTV, ChargeRecordDetailStatinAddrTV,
            ChargeRecordDetailAmountTV, ChargeRecordDetailEnergeTV, ChargeRecordDetailTimeTV,
            ChargeRecordDetailTimeLengthTV, ChargeRecordDetailTradeNumTV, ChargeRecordDetailSOCTV,
            ChargeRecordDetailEndSOCTV, txvStationAddress, txvStationLocation; //SOC:state of charge
    private ChargeRecordObject chargeRecordObject;
    /**
     * Created by showProgressDialog when absent and set back to null on close, so each navigation
     * attempt gets a new dialog with its own text.
     */
    private CustomDialog progressDialog;
    /**
     * Tag sent with the request and checked in the callback so only this query's response is
     * parsed.
     */
    private static final int OKHTTP_GetChargingMsgById = 7;
    /**
     * Null until the station query returns at least one station; the navigation click checks it.
     */
    ChargeStationMsgObject station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_record_detail);
        Bundle bundle = this.getIntent().getExtras();
        initView();

        // With no record the screen keeps its layout defaults and no station query is sent.
        chargeRecordObject = (ChargeRecordObject) bundle.getSerializable("EXTRA_CHARGE_RECORD");
        if (chargeRecordObject == null) return;

        String imgUrl = chargeRecordObject.getChStationImgUrl1();
        if (TextUtils.isEmpty(imgUrl)) {
            imvStationImage.setImageResource(R.drawable.ic_msg_image);
        } else {
            // The record holds only a relative image name, which is appended to
            // GlobalValue.stationImageUrl; an empty name shows the placeholder drawable instead.
            Glide.with(this).load(GlobalValue.stationImageUrl + imgUrl).into(imvStationImage);
        }
        txvStationAddress.setText(chargeRecordObject.getAddress());
        ChargeRecordDetailStatinNameTV.setText(chargeRecordObject.getChStationName());
        ChargeRecordDetailStatinAddrTV.setText(chargeRecordObject.getAddress());
        ChargeRecordDetailAmountTV.setText(chargeRecordObject.getAmountMoney() + "元");

        // Energy and duration arrive as strings and are parsed to floats before formatting, so a
        // non-numeric value throws NumberFormatException and ends onCreate there.
        float chargeSum = Float.valueOf(chargeRecordObject.getChargeSum());
        ChargeRecordDetailEnergeTV.setText(ValueTranser.FloatToString(chargeSum) + "度");
        ChargeRecordDetailTimeTV.setText(chargeRecordObject.getStartTime());
        float chargeTimeLength = Float.valueOf(chargeRecordObject.getChargeTimelength());
        ChargeRecordDetailTimeLengthTV.setText(ValueTranser.FloatToString(chargeTimeLength) + "分钟");
        ChargeRecordDetailTradeNumTV.setText(chargeRecordObject.getUserCard());
        float endSOC = Float.valueOf(chargeRecordObject.getEndSOC());
        float startSOC = Float.valueOf(chargeRecordObject.getStartSOC());
        // The state-of-charge labels show the raw strings with a percent sign, not the parsed
        // floats.
        ChargeRecordDetailSOCTV.setText(chargeRecordObject.getStartSOC() + "%");
        ChargeRecordDetailEndSOCTV.setText(chargeRecordObject.getEndSOC() + "%");
        queryStationById(chargeRecordObject.getChStation_id());
    }

    public void ChargeRecordDetail_PreClick(View view) {
        ChargeRecordDetailActivity.this.finish();
    }

    /**
     * An existing dialog is reused without changing its text; only a newly built one takes the
     * given content.
     */
    private void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new CustomDialog(this, content);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Nulling the field after dismiss lets the next showProgressDialog build a new dialog.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    private void initView() {
        txvStationLocation = (TextView) findViewById(R.id.txvStationLocation);
        txvStationAddress = (TextView) findViewById(R.id.txvStationAddress);
        UserInfoViewParrent = (LinearLayout) findViewById(R.id.UserInfoViewParrent);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        preimageView = (ImageView) findViewById(R.id.preimageView);

        imvStationImage = (ImageView) findViewById(R.id.imvStationImage);
        ChargeRecordDetailStatinNameTV = (TextView) findViewById(R.id.ChargeRecordDetailStatinNameTV);
        ChargeRecordDetailStatinAddrTV = (TextView) findViewById(R.id.ChargeRecordDetailStatinAddrTV);
        ChargeRecordDetailAmountTV = (TextView) findViewById(R.id.ChargeRecordDetailAmountTV);
        ChargeRecordDetailEnergeTV = (TextView) findViewById(R.id.ChargeRecordDetailEnergeTV);
        ChargeRecordDetailTimeTV = (TextView) findViewById(R.id.ChargeRecordDetailTimeTV);
        ChargeRecordDetailTimeLengthTV = (TextView) findViewById(R.id.ChargeRecordDetailTimeLengthTV);
        ChargeRecordDetailTradeNumTV = (TextView) findViewById(R.id.ChargeRecordDetailTradeNumTV);
        ChargeRecordDetailSOCTV = (TextView) findViewById(R.id.ChargeRecordDetailStartSOCTV);
        ChargeRecordDetailEndSOCTV = (TextView) findViewById(R.id.ChargeRecordDetailEndSOCTV);

        // The start point is the current location from GlobalValue and the destination the
        // station's coordinates, which are stored as strings and parsed here.
        findViewById(R.id.imvStationNav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station == null) return;
                double slat = GlobalValue.curLocationObject.getLatitude();
                double slng = GlobalValue.curLocationObject.getLongitude();
                double dlat = Double.parseDouble(station.getLatitude());
                double dlng = Double.parseDouble(station.getLongitude());
                startNavigation(slat, slng, dlat, dlng);
            }
        });
    }

    private void startNavigation(double slat, double slng, double dlat, double dlng) {
        // Route planning, and the progress dialog its listener closes, only start once
        // BaiduNaviManager is initialised.
        if (BaiduNaviManager.isNaviInited()) {
            showProgressDialog("导航算路中...");
            routeplanToNavi(slat, slng, dlat, dlng, BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }

    /**
     * Only BD09LL coordinates produce nodes; for any other type both nodes stay null and no
     * navigation is launched.
     */
    private void routeplanToNavi(double slat, double slng, double dlat, double dlng, BNRoutePlanNode.CoordinateType coType) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case BD09LL: {
                // BNRoutePlanNode takes longitude before latitude, so the arguments are reversed
                // relative to this method's latitude-first parameters.
                sNode = new BNRoutePlanNode(slng, slat, "我的地址", null, coType);
                eNode = new BNRoutePlanNode(dlng, dlat, "目的地址", null, coType);
            }
            break;
            default:
                ;
        }
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The start node is also handed to the listener so it can pass it on to the guide
            // screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * Receives the route planning result; both outcomes close the progress dialog opened by
     * startNavigation.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // Passes the start node as "routePlanNode" to BNDemoGuideActivity, then closes the
            // dialog.
            Intent intent = new Intent(ChargeRecordDetailActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            closeProgressDialog();
        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(ChargeRecordDetailActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
            closeProgressDialog();
        }
    }

    /**
     * Sends the station id as a JSON body with the Authorization header from GlobalValue; the
     * answer arrives in OkHttpGetCallBack tagged with OKHTTP_GetChargingMsgById.
     */
    private void queryStationById(String ChStation_id) {
        QueryStation stationobj = new QueryStation();
        stationobj.ChStation_id = ChStation_id;
        String url = GlobalValue.ServerMethod + "GetChargingMsgById";
        String jsonparam = JsonUtil.objectToString(stationobj);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GetChargingMsgById)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .content(jsonparam)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onResponse(String response, int id) {
            // The reply carries a status "reid" and a payload string "redata"; only reid 1 is
            // treated as success, and a missing key throws JSONException, which is only printed.
            if (id == OKHTTP_GetChargingMsgById) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int reid = jsonObject.getInt("reid");
                    String redata = jsonObject.getString("redata");
                    if (reid == 1) {
                        List<ChargeStationMsgObject> stations = JsonUtil.stringToList(redata, ChargeStationMsgObject.class);
                        if (stations != null && stations.size() > 0) {
                            // Only the first station in the list is kept.
                            station = stations.get(0);
                            // startLatLng holds the station and endLatLng the current location;
                            // the distance between them is the same in either order.
                            LatLng startLatLng = new LatLng(Double.valueOf(station.getLatitude()), Double.valueOf(station.getLongitude()));
                            LatLng endLatLng = new LatLng(GlobalValue.curLocationObject.getLatitude(), GlobalValue.curLocationObject.getLongitude());
                            // DistanceUtil.getDistance returns metres, so dividing by 1000 gives
                            // kilometres; 2350 m becomes 2.35 before ValueTranser formats it.
                            double distance = DistanceUtil.getDistance(endLatLng, startLatLng);
                            txvStationLocation.setText(ValueTranser.DoubleToString((distance / 1000.0)) + "公里");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Network failures are ignored: the distance label keeps its text and station stays null,
         * so the navigation button does nothing.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
        }
    }

    /**
     * Holds the station id that JsonUtil.objectToString turns into the request body.
     */
    class QueryStation {
        String ChStation_id;
    }
}

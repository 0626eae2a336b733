/*
 * Shows one charging station, passed in the "ChargeStation" extra together with the user's
 * position in "CUR_LOCATION", and lists its piles. onCreate fills the header (image, name,
 * address, distance, idle/total count) and requests the pile list. The reply builds a
 * ChargePileAdapter whose Callback is this activity, so a pile's button lands in click and opens
 * OrderActivity. The star saves or cancels a favourite, and each success reloads
 * GlobalValue.collectStationObjects, the shared list InitUI reads to set the star when a detail
 * screen opens. Every request carries an id constant, and OkHttpGetCallBack routes each reply by
 * that id.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.ChargePileList;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.GetChargePileListObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserStationObject;
import com.caldetix.nechargeassist.ui.adapters.ChargePileAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.SwitchUtils;
import com.caldetix.nechargeassist.utils.ValueTranser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeStationDetailActivity extends BaseActivity implements ChargePileAdapter.Callback {
    /**
     * Request ids. Each call passes one to .id(), and onResponse switches on it to pick the parser
     * for that reply.
     */
    private static final int OKHTTP_GET_PRO_LINKQY_GET_CHARGING_STATUS = 1;
    private static final int OKHTTP_GET_COLLECT_STATION_ID = 2;
    private static final int OKHTTP_CANCEL_COLLECT = 3;
    private static final int OKHTTP_SAVE_COLLEC = 4;
    private static final int OKHTTP_GET_CHARGEPILE_LIST = 5;

    private ChargeStationMsgObject chargeStationMsgObject;
    private TextView chstationNameTV;
    private TextView chstationAddressTV;
    private TextView chargeStationDetailDistanceTV;
    private TextView chargePileStatusTV;
    private TextView OpenTimeTV;
    private TextView OperationModeTV;
    private TextView TelephoneTV;
    private TextView collectFeesTV;
    private TextView ChargeTypeTV;
    private TextView OpenStatusTV;
    private CheckBox collectStar;
    private ChargePileList chargePileList;
    private ChargePileAdapter chargePileAdapter;

    TextView txvStateStationDetail;
    TextView txvStatePileList;

    View viewStateStationDetailLine;
    View viewStatePileListLine;

    private ListView chpileListView;
    /**
     * Piles from the last status reply, also handed to the adapter.
     */
    private List<ChargePileDetailObject> chargePileDetailObjects;

    /**
     * Decides whether the star sends a cancel or a save request. It is set from the shared
     * favourites list in InitUI and changed only when a save or cancel reply succeeds, with
     * collectStar kept in step.
     */
    private boolean isStationFav = false; // 是否是收藏的电站
    /**
     * Current position from the caller, used only for the distance label.
     */
    private LatLng curLatLng;

    /**
     * Called by ChargePileAdapter when a pile's button is tapped. A tap from a signed-out user is
     * dropped without feedback.
     */
    @Override
    public void click(View v) {
        //监听的btn
        if (!GlobalValue.bLogin) {
            return;
        }
        // The tapped view's tag is read as the pile, so the view passed in must carry its
        // ChargePileDetailObject as tag.
        ChargePileDetailObject chargePileDetailObject = (ChargePileDetailObject) v.getTag();

        Intent orderIntent = new Intent();
        orderIntent.setClass(ChargeStationDetailActivity.this, OrderActivity.class);
        orderIntent.putExtra("EXTRA_CHPILE", chargePileDetailObject);
        // Started for a result under GlobalValue.ORDER_REQUESTCODE, with the pile as EXTRA_CHPILE.
        startActivityForResult(orderIntent, GlobalValue.ORDER_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_charge_station_detail);

        Bundle bundle = this.getIntent().getExtras(); //得到传过来的bundle;
        chargeStationMsgObject = (ChargeStationMsgObject) bundle.getSerializable("ChargeStation");
        curLatLng = (LatLng) bundle.get("CUR_LOCATION");

        // InitUI reads chargeStationMsgObject to match it against the favourites, so the extras
        // must be read before it is called.
        InitUI();
        if (chargeStationMsgObject != null) {
            ImageView imvStationIcon = (ImageView) findViewById(R.id.imvStationIcon);

            // The image path is the station's first image name appended to
            // GlobalValue.stationImageUrl; centerCrop fills the view and crossFade fades the image
            // in.
            Glide
                    .with(this)
                    .load(GlobalValue.stationImageUrl + chargeStationMsgObject.getChStationImgUrl1())
                    .centerCrop()
                    .crossFade()
                    .into(imvStationIcon);

            chstationNameTV.setText(chargeStationMsgObject.getChStationName());
            chstationAddressTV.setText(chargeStationMsgObject.getAddress());

            // Latitude and longitude arrive as strings and are parsed with Double.valueOf.
            LatLng stationLatLng = new LatLng(Double.valueOf(chargeStationMsgObject.getLatitude()),
                    Double.valueOf(chargeStationMsgObject.getLongitude()));
            // DistanceUtil returns metres; dividing by 1000 gives the kilometres the label shows,
            // e.g. 2500 m becomes 2.5 before ValueTranser formats it.
            double distance = DistanceUtil.getDistance(curLatLng, stationLatLng);
            chargeStationDetailDistanceTV.setText(ValueTranser.DoubleToString(distance / 1000.0) + "公里");

            String strChargePileStatus = "快充 " + chargeStationMsgObject.getIdlePileCount() + "/" + chargeStationMsgObject.getTotalPileCount();
            SpannableString ss = new SpannableString(strChargePileStatus);
            // "快充 " is three characters, so the span from 3 up to the "/" colours the whole idle
            // count: "5" in "快充 5/10", "12" in "快充 12/20".
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.skin1)), 3, strChargePileStatus.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置指定位置文字的颜色

            chargePileStatusTV.setText(ss);

            // The pile-status request uses the station id and province id and is sent only when a
            // station was passed in; its reply fills the pile list.
            GetChargePileListObject getChargePileListObject = new GetChargePileListObject();
            getChargePileListObject.setChStation_id(chargeStationMsgObject.getChStation_id());
            getChargePileListObject.setProvinces_id(chargeStationMsgObject.getProvinces_id());

            String strURL = GlobalValue.ServerUrl + "GetproLinkQYGetChargingStatus";
            String strJson = JsonUtil.objectToString(getChargePileListObject);
            OkHttpUtils
                    .postString()
                    .url(strURL)
                    .id(OKHTTP_GET_PRO_LINKQY_GET_CHARGING_STATUS)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(strJson)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * Binds the views. If a favourites list is already loaded, it checks the star when this
     * station's id appears in it and stops at the first match. An empty or absent list leaves the
     * star unchecked and isStationFav false.
     */
    private void InitUI() {
        txvStateStationDetail = (TextView) findViewById(R.id.txvStateStationDetail);
        viewStateStationDetailLine = findViewById(R.id.viewStateStationDetailLine);
        viewStatePileListLine = findViewById(R.id.viewStatePileListLine);
        txvStatePileList = (TextView) findViewById(R.id.txvStatePileList);

        chpileListView = (ListView) findViewById(R.id.chpileListView);

        chstationNameTV = (TextView) findViewById(R.id.chstationNameTV);
        chargeStationDetailDistanceTV = (TextView) findViewById(R.id.chargeStationDetailDistanceTV);
        chargePileStatusTV = (TextView) findViewById(R.id.chargePileStatusTV);

        collectStar = (CheckBox) findViewById(R.id.collectStar);
        chstationAddressTV = (TextView) findViewById(R.id.chstationAddressTV);

        if (GlobalValue.collectStationObjects != null && GlobalValue.collectStationObjects.size() > 0) {
            for (int i = 0; i < GlobalValue.collectStationObjects.size(); i++) {

                if (chargeStationMsgObject.getChStation_id().equals(GlobalValue.collectStationObjects.get(i).getChStation_id())) {
                    isStationFav = true;
                    collectStar.setChecked(true);
                    break;
                }
            }
        }
    }

    public void onClickTelService(View v) {
        SwitchUtils.callPhone(this, getResources().getString(R.string.TelService));
    }

    /**
     * The two tab handlers mirror each other. The chosen tab gets the skin1 colour and underline,
     * the other turns black with a transparent line, and only one of the pile list and the panel
     * linStationDetailAll stays visible.
     */
    public void onClickStateStationDetail(View v) {
        txvStateStationDetail.setTextColor(getResources().getColor(R.color.skin1));
        viewStateStationDetailLine.setBackgroundResource(R.color.skin1);
        txvStatePileList.setTextColor(getResources().getColor(R.color.text_black));
        viewStatePileListLine.setBackgroundResource(android.R.color.transparent);
        chpileListView.setVisibility(View.GONE);
        findViewById(R.id.linStationDetailAll).setVisibility(View.VISIBLE);
    }

    public void onClickStatePileList(View v) {
        txvStatePileList.setTextColor(getResources().getColor(R.color.skin1));
        viewStatePileListLine.setBackgroundResource(R.color.skin1);
        txvStateStationDetail.setTextColor(getResources().getColor(R.color.text_black));
        viewStateStationDetailLine.setBackgroundResource(android.R.color.transparent);
        chpileListView.setVisibility(View.VISIBLE);
        findViewById(R.id.linStationDetailAll).setVisibility(View.GONE);
    }


    public void ChargeStationDetail_PreClick(View view) {
        finish();
    }

    public void ChargeStationDetail_MoveClick(View view) {
        this.finish();
    }

    /**
     * Does nothing for a signed-out user. The request follows isStationFav, not the checkbox, and
     * the flag and star change only when the reply comes back.
     */
    public void ChargeStationDetail_CollectClick(View view) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        if (isStationFav) {
            UserStationObject userStationObject = new UserStationObject();
            userStationObject.setChStation_id(chargeStationMsgObject.getChStation_id());
            userStationObject.setUser_id(GlobalValue.userInfoObject.getUser_id());

            // Cancel goes to GlobalValue.ServerMethod, while save goes to
            // GlobalValue.ServerMethod2.
            String strURL = GlobalValue.ServerMethod + "UserCancelCollection";
            String strJson = JsonUtil.objectToString(userStationObject);
            OkHttpUtils
                    .postString()
                    .url(strURL)
                    .id(OKHTTP_CANCEL_COLLECT)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(strJson)
                    .build()
                    .execute(new OkHttpGetCallBack());

        } else {
            UserStationObject userStationObject = new UserStationObject();
            userStationObject.setUser_id(GlobalValue.userInfoObject.getUser_id());
            userStationObject.setChStation_id(chargeStationMsgObject.getChStation_id());

            String strURL = GlobalValue.ServerMethod2 + "UserSaveCollection";
            String strJson = JsonUtil.objectToString(userStationObject);
            OkHttpUtils
                    .postString()
                    .url(strURL)
                    .id(OKHTTP_SAVE_COLLEC)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(strJson)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * Reloads the user's favourites into GlobalValue.collectStationObjects after a save or cancel,
     * so detail screens opened later see the new state. The same id is set under both userId and
     * user_id.
     */
    private void Mine_GetCollectStation() {
        UserIDObject params = new UserIDObject();
        params.setUserId(GlobalValue.userInfoObject.getUser_id());
        params.setUser_id(GlobalValue.userInfoObject.getUser_id());

        String strURL = GlobalValue.ServerMethod + "UserGetCollectionlist";
        String strJson = JsonUtil.objectToString(params);
        OkHttpUtils
                .postString()
                .url(strURL)
                .id(OKHTTP_GET_COLLECT_STATION_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(strJson)
                .build()
                .execute(new OkHttpGetCallBack());

    }

    /**
     * Hands this station back to the launching activity as the result under
     * CHARGE_STATION_RESULT_CODE, then closes.
     */
    public void ChargeStationDetail_GuideClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("ChargeStation", chargeStationMsgObject);
        setResult(GlobalValue.CHARGE_STATION_RESULT_CODE, intent);
        this.finish();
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
            // Network failures are only logged; no message is shown and the screen keeps its
            // current state.
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GET_PRO_LINKQY_GET_CHARGING_STATUS:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // reid -1 is the error case, with redata as the message; any other reid
                        // means redata is a JSON list of piles.
                        if (reid == -1) {
                            AbToastUtil.showToast(ChargeStationDetailActivity.this, redata);
                        } else {
                            chargePileDetailObjects = JsonUtil.stringToList(redata, ChargePileDetailObject.class);

                            // A null or empty list leaves the ListView without an adapter, so it
                            // shows nothing.
                            if (chargePileDetailObjects != null && chargePileDetailObjects.size() > 0) {
                                chargePileAdapter = new ChargePileAdapter(ChargeStationDetailActivity.this, chargePileDetailObjects, ChargeStationDetailActivity.this, chargeStationMsgObject);
                                // The adapter is built here but attached on the UI thread.
                                ChargeStationDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        chpileListView.setAdapter(chargePileAdapter);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case OKHTTP_GET_COLLECT_STATION_ID:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // Only reid 1 replaces the shared favourites list; anything else is shown
                        // as a toast and the old list stays in place.
                        if (reid == 1) {
                            GlobalValue.collectStationObjects = JsonUtil.stringToList(redata, CollectStationObject.class);
                            if (GlobalValue.collectStationObjects != null && GlobalValue.collectStationObjects.size() > 0) {

                            }
                        } else {
                            AbToastUtil.showToast(ChargeStationDetailActivity.this, redata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_CANCEL_COLLECT:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // Any reid other than -1 counts as success; the star, the flag and the
                        // shared list are then updated together.
                        if (reid == -1) {
                            AbToastUtil.showToast(ChargeStationDetailActivity.this, redata);
                        } else {

                            Toast.makeText(ChargeStationDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            collectStar.setChecked(false);
                            Mine_GetCollectStation();
                            isStationFav = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_SAVE_COLLEC: //收藏
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // A save that returns reid -1 shows nothing and leaves isStationFav
                        // unchanged.
                        if (reid == -1) {
                        } else {
                            Toast.makeText(ChargeStationDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            Mine_GetCollectStation();
                            collectStar.setChecked(true);
                            isStationFav = true;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_GET_CHARGEPILE_LIST: //获取充电桩列表
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(ChargeStationDetailActivity.this, redata);
                        } else {
                            List<ChargePileList> chargePileListList = JsonUtil.stringToList(redata, ChargePileList.class);
                            if (chargePileListList != null) {
                                int size = chargePileListList.size();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }

        @Override
        public void inProgress(float progress, long total, int id) {
        }
    }
}

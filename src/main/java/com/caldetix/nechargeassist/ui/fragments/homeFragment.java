/*
 * Shows charging stations on a Baidu map inside a fragment, and lets the user inspect, collect and
 * navigate to them. A LocationClient delivers fixes. The first fix that carries a city name
 * resolves the city id from global lookup tables and posts a station query, and the station list
 * that comes back is drawn as markers whose stations are kept in showpointlist in marker order.
 * Tapping a marker finds its station by exact coordinates, fetches its details and fills a bottom
 * popup whose buttons collect the station, place a call, open the detail screen or start route
 * planning. Every HTTP reply goes through OkHttpGetCallBack, which dispatches on the request id
 * constant, and several activity results feed back into the same map and navigation paths.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CityObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.CurLocationObject;
import com.caldetix.nechargeassist.object.GetChargingStatusObject;
import com.caldetix.nechargeassist.object.ProvinceIDObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.UserReportObject;
import com.caldetix.nechargeassist.object.UserStationObject;
import com.caldetix.nechargeassist.ui.AllListActivity;
import com.caldetix.nechargeassist.ui.BNDemoGuideActivity;
import com.caldetix.nechargeassist.ui.ChargeStationDetailActivity;
import com.caldetix.nechargeassist.ui.CityStationActivity;
import com.caldetix.nechargeassist.ui.LoginActivity;
import com.caldetix.nechargeassist.ui.SerchStationActivity;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.SwitchUtils;
import com.caldetix.nechargeassist.utils.ValueTranser;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class homeFragment extends BaseLazyFragment implements View.OnClickListener, OnGetDistricSearchResultListener  {

    /**
     * Request ids passed to OkHttpUtils. OkHttpGetCallBack.onResponse switches on them to route
     * each reply, so a new request needs its own id and a matching case there.
     */
    private static final int OKHTTP_GET_CHARGING_STATION_MSG = 1;
    private static final int OKHTTP_GET_CHARGING_STATUS = 2;
    private static final int OKHTTP_SAVE_COLLEC = 3;
    private static final int OKHTTP_REPORT_ID = 4;
    private static final int OKHTTP_GET_COLLECT_STATION_ID = 5;
    private static final int OKHTTP_CANCEL_COLLECT = 6;
    private static final int OKHTTP_GET_CHARGING_STATION_MSG2 = 7;

    private static final int OKHTTP_GET_CHARGING_STATION_MSG3 = 8;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Marker bitmap shared by every station marker that this class draws. It is created in
     * onCreateView before any station list can arrive.
     */
    private BitmapDescriptor idlePileIcon;

    private DistrictSearch districtSearch;
    private PopupWindow mPopupWindow;

    private View viewParent;
    private Context context;

    private ImageButton ReLocatebutton;
    private TextView CityStationTV;
    private TextView serchView;
    private TextView OrderTV;
    private LinearLayout CityStationLL;
    private LinearLayout orderLL;

    private ImageButton reloadImageBtn;

    private CheckBox collectStar;

    /**
     * Set by the relocate button. The next location callback consumes it: it pushes that fix to
     * the map, refreshes the city label and then clears the flag.
     */
    private boolean bRelocate;


    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;

    private LocationClient mLocClient;
    private MyLocationData curlocData;
    /**
     * Latest fix, overwritten on every location callback. Navigation uses it as the route start.
     */
    private double myLat;
    private double myLng;

    /**
     * Destination written on each marker click, whether or not a station matched. GuideButtonClick
     * reads it, so it stays 0,0 until the first tap.
     */
    private double estLat;
    private double estLng;

    /**
     * Latest position as a LatLng. It is null until the first location callback, and DistanceUtil
     * calls in ShowPileOnMap and in the detail popup read it.
     */
    private LatLng myLatLng;

    /**
     * City selection for this fragment. Names come from the location callback; ids come from
     * GetChargeStationInfo or from the city picker result.
     */
    private CurLocationObject curLocationObject;
    private ImageButton  allListImageButton;

    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Full list from the last successful station query, replaced by each reply. It is passed to
     * the search and list screens and used to resolve the popup's station.
     */
    private List<ChargeStationMsgObject> chargeStationMsgObjectList;

    /**
     * Station shown in the popup, chosen in the detail reply. The more button sends it to the
     * detail screen.
     */
    private ChargeStationMsgObject curChargeStationMsg;

    private List<CollectStationObject> collectStationObjectList;

    /**
     * 导航相关
     */
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "SDGUIDE";
    private String authinfo = null;
    /**
     * Static, so it is shared by all instances. DemoRoutePlanListener scans it so that a second
     * guide screen is not opened.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    /**
     * Stations that currently have markers, in the order they were added. GetPointIndex searches
     * it and MarkIndex indexes it, so it is rebuilt whenever the marker set is redrawn.
     */
    private ArrayList<ChargeStationMsgObject> showpointlist = new ArrayList<>();
    private View popupView;
    private ImageView guideButton;

    private LinearLayout moreLL;
    private LinearLayout collectLL;

    /**
     * Index into showpointlist of the last tapped marker, or -1 when no station had those
     * coordinates. CollectButtonClick reads the station at this index.
     */
    private int MarkIndex;
    private int CurrentPointIndex;

    /**
     * One dialog shared by detail loading and route planning.
     */
    private CustomDialog progressDialog;
    /**
     * Stays true until a fix with a non-empty city has centred the map and started the first
     * station query.
     */
    private boolean isFirstLoc = true;

    /**
     * An existing dialog is reused as is, so a new message only takes effect after
     * closeProgressDialog has cleared the field. For example, asking for "加载中..." while the
     * planning dialog is open keeps the planning text.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new CustomDialog(context, message);
            progressDialog.setCanceledOnTouchOutside(false);
        }progressDialog.show();
    }


    /**
     * Clearing the reference after dismissing makes the next showProgressDialog build a new dialog
     * with its own message.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ReLocatebutton:
                // Relocation is deferred: only the flag is set here. The next location callback
                // applies it, at most about one 1000 ms scan period later.
                bRelocate = true;
                break;
            case R.id.allListImageButton:
            {
                showAllPileList();
                break;
            }
            case R.id.serchView:
                Intent intent = new Intent(context, SerchStationActivity.class);
                // The list goes over as a Serializable. It is null if no station query has
                // succeeded yet.
                intent.putExtra("ChargingStationMSG", (java.io.Serializable)chargeStationMsgObjectList);
                startActivityForResult(intent, GlobalValue.SerchRequestCode);
                break;
            case R.id.orderLL: {
                OrderCharge();
                break;
            }
            case R.id.CityStationLL:
                CityStationClick();
                break;
            case R.id.CityStationTV: {
                CityStationClick();
                break;
            }
            case R.id.moreLL: {
                MoreButtonClick();
                break;
            }
            case R.id.markGuide:{
                GuideButtonClick();
                break;

            }
            case R.id.collectLL:{
                CollectButtonClick();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so no layout params are taken from the container.
        View view = inflater.inflate(R.layout.home_fragment, null);

        View statusBarView = view.findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(getActivity(), statusBarView);
        }

        context = getActivity();
        viewParent = view;
        // Created before the location client starts, since every marker built later uses it.
        idlePileIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.idlepile);

        isFirstLoc = true;

        // The popup and its click targets must exist before a detail reply looks up views in
        // popupView or sets collectStar.
        initPopupView(view.getContext());

        mMapView = (MapView) view.findViewById(R.id.bmapView);
        ReLocatebutton = (ImageButton) view.findViewById(R.id.ReLocatebutton);
        serchView = (TextView) view.findViewById(R.id.serchView);

        ReLocatebutton.setOnClickListener(this);
        serchView.setOnClickListener(this);

        // Removes the MapView child at index 2. This relies on the order in which the map SDK
        // builds its child views.
        mMapView.removeViewAt(2);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true); // 定位初始化
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(myListener); // 注册监听函数

        // 定位SDK
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A 1000 ms scan span makes the client report a fix about every second. onReceiveLocation
        // therefore runs repeatedly, and it uses isFirstLoc and bRelocate to act only once per
        // trigger.
        option.setScanSpan(1000);
        // The address is needed: the first-fix branch waits for a non-empty city, and
        // GetChargeStationInfo matches province and city names against the lookup tables.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(
                true);

        // Zoom level 15 is applied before any fix. The first fix then animates to the position at
        // the same zoom.
        MapStatus mapstatus = new MapStatus.Builder().zoom(15)
                .build();

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));
        mLocClient.setLocOption(option);

        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        // FOLLOWING mode. mCurrentMarker is never assigned in this class, so null is passed as the
        // custom icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setOnMarkerClickListener(new MyMarkerClickListener());

        // Starts only after the options are set and the listener is registered, so fixes arrive in
        // bd09ll coordinates, matching the BD09LL nodes built in routeplanToNavi.
        mLocClient.start();

        CityStationTV = (TextView) view.findViewById(R.id.CityStationTV);

        CityStationLL = (LinearLayout) view.findViewById(R.id.CityStationLL);
        CityStationLL.setOnClickListener(this);

        BNOuterLogUtil.setLogSwitcher(false);

        // Results of district searches arrive in onGetDistrictResult, which this fragment
        // implements.
        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(this);

        allListImageButton = (ImageButton) view.findViewById(R.id.allListImageButton);
        allListImageButton.setOnClickListener(this);

        // 初始化导航模块
        if (initDirs()) {
            initNavi();
        }

        curLocationObject = new CurLocationObject();
        // The global copy is filled by the same listener as the fragment's own object, so both
        // describe the latest fix.
        GlobalValue.curLocationObject = new CurLocationObject();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the user's collection list once the view exists, so the popup star can reflect it.
        // The method returns at once when there is no user info.
        Mine_GetCollectStation();
    }

    @Override
    public void onDestroyView() {
        // The client started in onCreateView stops with its view.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        super.onDestroyView();
    }

    private void initPopupView(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.markpopwindown, null);
        // The popup is created focusable, and with a background and outside touch enabled, so taps
        // outside it dismiss it.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        //必须设置 PopupWindow 才能响应触摸事件
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            // The interceptor always returns false, so every touch event continues to the popup's
            // own handling.
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()== MotionEvent.ACTION_OUTSIDE) {
                    if(mPopupWindow.isFocusable()){

                    }
                }return false;
            }
        });
        moreLL = (LinearLayout) popupView.findViewById(R.id.moreLL);
        moreLL.setOnClickListener(this);

        guideButton = (ImageView) popupView.findViewById(R.id.markGuide);
        guideButton.setOnClickListener(this);

        collectLL = (LinearLayout) popupView.findViewById(R.id.collectLL);
        collectLL.setOnClickListener(this);

        OrderTV = (TextView) popupView.findViewById(R.id.orderTV);
        orderLL = (LinearLayout) popupView.findViewById(R.id.orderLL);
        orderLL.setOnClickListener(this);

        // The same checkbox is looked up again and reassigned in the detail reply.
        collectStar = (CheckBox) popupView.findViewById(R.id.collectStar);
    }

    private void OrderCharge() {
        // Dismisses the popup before the dial screen opens.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        SwitchUtils.callPhone(getActivity(), getString(R.string.TelService));
    }

    private void CityStationClick() {

        Intent intent = new Intent();
        intent.setClass(context, CityStationActivity.class);
        // The city picker receives the current location object. Its result comes back in
        // onActivityResult under CityStationRequestCode.
        intent.putExtra("CITY_INFO", curLocationObject);
        startActivityForResult(intent, GlobalValue.CityStationRequestCode);
    }

    private void showAllPileList() {
        Intent intent = new Intent();
        intent.setClass(context, AllListActivity.class);
        // myLatLng is still null if no fix has arrived yet.
        intent.putExtra("CUR_LOCATION", myLatLng);
        intent.putExtra("SHOW_ALL_INFO", (Serializable) chargeStationMsgObjectList                                                              );
        startActivityForResult(intent, GlobalValue.ShowAllRequestCode);
    }

    private void CollectButtonClick() {
        // Without a login it opens the login screen. A successful login refreshes the collection
        // list in onActivityResult, but the collect action itself is not run again.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("LoginName", "");
            startActivityForResult(intent, GlobalValue.LoginRequestCode);
        } else {
            // A checked star means the station is already collected, since the detail reply set it
            // from GlobalValue.collectStationObjects, so the click cancels. An unchecked star
            // saves the station.
            if (collectStar.isChecked()) {
                UserStationObject userStationObject = new UserStationObject();
                // Station at MarkIndex, the last tapped marker, which is the station the popup was
                // opened for.
                userStationObject.setChStation_id(showpointlist.get(MarkIndex).getChStation_id());
                userStationObject.setUser_id(GlobalValue.userInfoObject.getUser_id());

                // Cancelling posts to ServerMethod under id 6, while saving posts to ServerMethod2
                // under id 3. Each reply updates the star and reloads the collection list on
                // success.
                String requeustUrl = GlobalValue.ServerMethod + "UserCancelCollection";
                String jsonstr = JsonUtil.objectToString(userStationObject);

                OkHttpUtils
                        .postString()
                        .url(requeustUrl)
                        .id(OKHTTP_CANCEL_COLLECT)
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))
                        .addHeader("Authorization",
                                GlobalValue.getAuthorization())
                        .content(jsonstr)
                        .build()
                        .execute(new OkHttpGetCallBack());

            } else {
                UserStationObject userStationObject = new UserStationObject();
                userStationObject.setUser_id(GlobalValue.userInfoObject.getUser_id());
                userStationObject.setChStation_id(showpointlist.get(MarkIndex).getChStation_id());

                String requeustUrl = GlobalValue.ServerMethod2 + "UserSaveCollection";
                String jsonstr = JsonUtil.objectToString(userStationObject);

                OkHttpUtils
                        .postString()
                        .url(requeustUrl)
                        .id(OKHTTP_SAVE_COLLEC)
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))
                        .addHeader("Authorization",
                                GlobalValue.getAuthorization())
                        .content(jsonstr)
                        .build()
                        .execute(new OkHttpGetCallBack());
            }
        }
    }

    /**
     * 创建导航SDK所需的SD卡目录
     */
    private boolean initDirs() {
        // Returns false only when storage is not mounted or mkdir throws. The boolean that mkdir
        // returns is not checked.
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void initNavi() {

        // Initialisation runs asynchronously, and initSuccess then applies the settings.
        // ttsHandler and ttsPlayStateListener are field initialisers, so they already exist when
        // this runs.
        BaiduNaviManager.getInstance().init(getActivity(), mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // Status 0 takes the success branch; any other status keeps the SDK's message in
                // authinfo.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
            }

            @Override
            public void initStart() {
            }

            @Override
            public void initSuccess() {
                initSetting();
            }

            @Override
            public void initFailed() {
            }
        }, null, ttsHandler, ttsPlayStateListener);

    }

    private void initSetting() {
        // Runs only from initSuccess, so these settings apply only after a successful init.
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 1: {
                    break;
                }
                default:
                    break;
            }
        }
    };

    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    private String getSdcardDir() {
        // The storage state is compared with MEDIA_MOUNTED ignoring case. Any other state returns
        // null, which makes initDirs return false.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Parses the reid/redata reply to the current-city query. A negative reid shows a connection
     * toast and keeps the previous list. A null list shows the fetch-failed toast, and an empty
     * list draws nothing. A missing reid or redata throws JSONException, which is printed.
     */
    private void GetChargeStation(String response) {
        try {
            JSONObject json_object = new JSONObject(response);

            int resID = json_object.getInt("reid");

            if (resID < 0) {
                Toast.makeText(context, "服务器连接错误!", Toast.LENGTH_SHORT).show();
            } else {
                String stringObject = json_object.getString("redata");
                chargeStationMsgObjectList = JsonUtil.stringToList(stringObject, ChargeStationMsgObject.class);
            }

            // Runs even after a negative reid, so a list from an earlier reply can be drawn again.
            if (chargeStationMsgObjectList != null) {
                if (chargeStationMsgObjectList.size() > 0) {
                    ShowPileOnMap();
                }
            } else {
                Toast.makeText(context, "获取站点失败!", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Same envelope as GetChargeStation, for the query made after a city is picked. It draws
     * through ShowPileOnMap2 and shows no toast when the list is null.
     */
    private void GetChargeStation2(String response) {
        try {
            JSONObject json_object = new JSONObject(response);

            int resID = json_object.getInt("reid");

            if (resID < 0) {
                Toast.makeText(context, "服务器连接错误!", Toast.LENGTH_SHORT).show();
            } else {
                String stringObject = json_object.getString("redata");
                chargeStationMsgObjectList = JsonUtil.stringToList(stringObject, ChargeStationMsgObject.class);

            }
            if (chargeStationMsgObjectList != null) {
                if (chargeStationMsgObjectList.size() > 0) {
                    ShowPileOnMap2();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a marker for each station within range of the current fix, records the same stations
     * in showpointlist, adds the markers to the map and fits the camera to them.
     */
    private void ShowPileOnMap() {

        if (chargeStationMsgObjectList == null) {
            return;
        }

        // An empty list starts a new query for the current city instead of drawing.
        if (chargeStationMsgObjectList.size() <= 0) {
            GetChargeStationInfo();
            return;
        }

        final List<OverlayOptions> showList = new ArrayList<>();
        // Cleared before the loop so that showpointlist holds exactly the stations drawn in this
        // pass, in marker order.
        showpointlist.clear();

        double dis = 0;
        for (int i = 0; i < chargeStationMsgObjectList.size(); i++) {
            ChargeStationMsgObject chargeStationMsgObject = chargeStationMsgObjectList.get(i);

            // Coordinates are strings. Double.valueOf throws NumberFormatException on a
            // non-numeric value, and nothing here catches it.
            double tempLatitude = Double.valueOf(chargeStationMsgObject.getLatitude());
            double tempLongitude = Double.valueOf(chargeStationMsgObject.getLongitude());

            LatLng pa = new LatLng(tempLatitude, tempLongitude);
            // Distance in metres between the current fix and the station, so myLatLng must already
            // be set.
            double distance = DistanceUtil.getDistance(myLatLng, pa);
            if ((dis == 0) || (dis < distance)) {
                dis = distance;
            }

            // Only stations within 100000 metres get markers. For example, a station 42000 m away
            // is drawn and one 120000 m away is skipped.
            if (distance <= 100000) {
                LatLng point = new LatLng(tempLatitude, tempLongitude);

                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(idlePileIcon).zIndex(9).draggable(false);
                ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);

                showList.add(option);
                showpointlist.add(chargeStationMsgObject);
            }
        }

        if (chargeStationMsgObjectList.size() == 0) {
            return;
        }

        // When no station passes the filter, only a toast is shown. showpointlist stays empty, so
        // a later marker tap matches nothing.
        if (showList.size() == 0) {
            Toast.makeText(context, "50公里内没有可用的充电站", Toast.LENGTH_SHORT).show();
            return;
        }

        OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return showList;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }

        };
        // zoomToSpan fits the camera to the markers just added.
        overlayManager.addToMap();
        overlayManager.zoomToSpan();

    }

    /**
     * Same as ShowPileOnMap but every station is drawn, with no distance filter. The camera is not
     * moved, because onGetDistrictResult already fitted it to the district bounds.
     */
    private void ShowPileOnMap2() {
        if (chargeStationMsgObjectList == null) {
            return;
        }

        if (chargeStationMsgObjectList.size() <= 0) {
            GetChargeStationInfo();
            return;
        }

        final List<OverlayOptions> showList = new ArrayList<>();
        showpointlist.clear();

        double dis = 0;
        for (int i = 0; i < chargeStationMsgObjectList.size(); i++) {
            ChargeStationMsgObject cmo = chargeStationMsgObjectList.get(i);

            double tempLatitude = Double.valueOf(cmo.getLatitude());
            double tempLongitude = Double.valueOf(cmo.getLongitude());

            LatLng pa = new LatLng(tempLatitude, tempLongitude);
            double distance = DistanceUtil.getDistance(myLatLng, pa);
            if ((dis == 0) || (dis < distance)) {
                dis = distance;
            }

            {
                LatLng point = new LatLng(tempLatitude, tempLongitude);

                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(idlePileIcon).zIndex(9).draggable(false);
                ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);

                showList.add(option);
                showpointlist.add(cmo);
            }
        }

        if (chargeStationMsgObjectList.size() == 0) {
             return;
        }

        OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return showList;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }

        };
        overlayManager.addToMap();
    }

    /**
     * Only checks curLocationObject, which onCreateView sets. It passes the popup's station and
     * the current position, and the detail screen's result may start navigation in
     * onActivityResult.
     */
    private void MoreButtonClick() {
        if (curLocationObject != null) {
            Intent intent = new Intent(context, ChargeStationDetailActivity.class);
            intent.putExtra("CUR_LOCATION", myLatLng);
            intent.putExtra("ChargeStation", curChargeStationMsg);
            startActivityForResult(intent, GlobalValue.ChargeStationDetailRequestCode);
        }
    }

    /**
     * Posts the id of the station at showpointlist[index] under OKHTTP_GET_CHARGING_STATUS. The
     * reply closes the progress dialog and fills the popup.
     */
    private void GetChargeStationDetail(int index, Marker marker) {

        GetChargingStatusObject chargingStatusObject = new GetChargingStatusObject();
        chargingStatusObject.setChStation_id(showpointlist.get(index).getChStation_id());

        String requeustUrl = GlobalValue.ServerUrl + "GetFnReturnOneStationDetails";
        String jsonstr = JsonUtil.objectToString(chargingStatusObject);

        OkHttpUtils
                .postString()
                .url(requeustUrl)
                .id(OKHTTP_GET_CHARGING_STATUS)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization",
                        GlobalValue.getAuthorization())
                .content(jsonstr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Linear search for the station whose parsed coordinates exactly equal the given pair,
     * compared with ==. A marker drawn from the same strings parses to the same doubles, so the
     * match is exact.
     */
    private int GetPointIndex(double latitude, double longitude) {
        int i;

        for (i = 0; i < showpointlist.size(); i++) {
            ChargeStationMsgObject chargeStationMsgObject = showpointlist.get(i);

            double tempLatitude = Double.valueOf(chargeStationMsgObject.getLatitude());
            double tempLongitude = Double.valueOf(chargeStationMsgObject.getLongitude());

            if ( (latitude == tempLatitude) && (longitude == tempLongitude) ) {
                break;

            }
        }

        // i reaches the list size only when the loop ends without a match, which includes an empty
        // list. Either case returns -1.
        if (i >= showpointlist.size()) {
            return -1;
        }

        return i;
    }

    /**
     * Resolves the current province and city names to ids through GlobalValue tables, then posts
     * the station query for that city id. The reply reaches GetChargeStation.
     */
    private void GetChargeStationInfo() {
        // A province name that is missing from the map gives a null id. The cityMaps lookup then
        // returns null and no request is sent.
        curLocationObject.setProvinceID(GlobalValue.mProvinceMapNameToID.get(curLocationObject.getProvince()));
        List<CityObject> list = GlobalValue.cityMaps.get(curLocationObject.getProvinceID());
        if (list != null) {
            // Every city entry is compared, so the last matching name wins. If none matches,
            // cityID keeps whatever value it held before.
            for (int i = 0; i < list.size(); i++) {
                if (curLocationObject.getCity().equals(list.get(i).getPACName())) {
                    curLocationObject.setCityID(list.get(i).getProvinces_id());
                }
            }

            ProvinceIDObject provinceIDObject = new ProvinceIDObject();
            provinceIDObject.setProvinces_id(curLocationObject.getCityID());

            String requeustUrl = GlobalValue.ServerUrl + "GetChargingStationMSG";
            String jsonstr = JsonUtil.objectToString(provinceIDObject);

            // Sent without an Authorization header, unlike the collection and detail requests.
            OkHttpUtils.postString()
                    .url(requeustUrl)
                    .id(OKHTTP_GET_CHARGING_STATION_MSG)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(jsonstr)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    private void GuideButtonClick() {
        // The target is the last tapped marker's position stored in estLat and estLng, not the
        // popup's station object.
        startNavigation(myLat, myLng, estLat, estLng);
    }


    /**
     * The parameters shadow the fields of the same names, so callers can route to any point from
     * onActivityResult.
     */
    private void startNavigation(double myLat, double myLng, double estLat, double estLng) {
        Log.d("GUIDE", "0");
        // Route planning happens only after the navigation SDK has finished initialising.
        // Otherwise nothing is planned and no progress dialog is shown.
        if (BaiduNaviManager.isNaviInited()) {
            showProgressDialog("导航算路中...");

            Log.d("GUIDE", "1");

            routeplanToNavi(myLat, myLng, estLat, estLng, BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }

    /**
     * 开始算路
     * <p>
     * 参数：算路起终点的坐标信息
     */
    private void routeplanToNavi(double sLatitude, double sLongitude, double gLatitude, double gLongitude, BNRoutePlanNode.CoordinateType coType) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;

        switch (coType) {
            case BD09LL: {
                // BNRoutePlanNode takes longitude before latitude, which is why each pair is
                // passed in reverse.
                sNode = new BNRoutePlanNode(sLongitude, sLatitude, "我的地址", null, coType);
                eNode = new BNRoutePlanNode(gLongitude, gLatitude, "目的地址", null, coType);
                break;
            }
            // Any other coordinate type leaves both nodes null, and the null check below then
            // skips the launch.
            default:
                ;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // The planning result arrives in DemoRoutePlanListener, which keeps the start node for
            // the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(getActivity(), list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        /**
         * Start node that is put into the guide screen's bundle under "routePlanNode".
         */
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // 导航页已打开时不再重复启动
            for (Activity ac : activityList) {

                // Matches by class name suffix, so any listed activity whose class name ends this
                // way counts as an open guide screen.
                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {

                    return;
                }
            }
            Intent intent = new Intent(context, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            // The progress dialog opened by startNavigation is closed only after the guide screen is
            // started, or when planning fails.
            closeProgressDialog();
        }

        @Override
        public void onRoutePlanFailed() {
            // On failure, shows a toast and dismisses the planning dialog.
            Toast.makeText(context, "算路失败", Toast.LENGTH_SHORT).show();
            closeProgressDialog();

        }
    }

    /**
     * Registered on the map in onCreateView. It maps a tapped marker back to its station and
     * starts the detail request.
     */
    public class MyMarkerClickListener implements BaiduMap.OnMarkerClickListener {

        private int index = 0;

        @TargetApi(16)
        @Override
        public boolean onMarkerClick(Marker marker) {
            int i;

            LatLng pt = marker.getPosition();

            // The destination is stored before the lookup, so even a marker that matches no
            // station changes the guide target.
            estLat = pt.latitude;
            estLng = pt.longitude;
            i = GetPointIndex(estLat, estLng);
            // MarkIndex is updated even when the lookup returns -1.
            MarkIndex = i;

            // Only a matched marker fetches details. Its dialog is closed by the reply or by
            // onError.
            if (i >= 0) {
                CurrentPointIndex = i;
                showProgressDialog("加载中...");
                GetChargeStationDetail(i, marker);
            }

            // Returns false, so the click is not marked as consumed here.
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored, whatever its result code.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (requestCode == GlobalValue.LoginRequestCode) {
            if (resultCode == GlobalValue.LOGIN_OK_RESULTCODE) {
                // The collection list is reloaded right away. Mine_GetCollectStation needs only
                // userInfoObject, which is set just above.
                GlobalValue.userInfoObject = (UserInfoObject) data.getSerializableExtra("UserInfo");
                Mine_GetCollectStation();
                GlobalValue.bLogin = true;
            }
        }else if (requestCode == GlobalValue.CityStationRequestCode) {
            if (resultCode == GlobalValue.CITY_STATION_RESULTCODE) {
                CityObject cityObject = (CityObject) data.getSerializableExtra("CITY_INFO");
                if (cityObject != null) {
                    // cityID and provinceID both take cityObject.getProvinces_id().
                    // onGetDistrictResult later sends cityID in the station query.
                    curLocationObject.setCityID(cityObject.getProvinces_id());
                    curLocationObject.setCity(cityObject.getPACName());
                    curLocationObject.setProvinceID(cityObject.getProvinces_id());
                    // The district search is asynchronous. Its result clears the map, fits the
                    // bounds and queries that city's stations.
                    districtSearch.searchDistrict(new DistrictSearchOption().cityName(cityObject.getPACName()));
                    CityStationTV.setText(curLocationObject.getCity());
                }
            }
        }else if (requestCode == GlobalValue.SerchRequestCode) {
            if (resultCode == GlobalValue.SERCH_RESULT_CODE) {
                ChargeStationMsgObject obj = (ChargeStationMsgObject)data.getSerializableExtra("ChargingStationMSG");
                // The searched or listed station replaces all markers through setShowpointOnMap.
                setShowpointOnMap(obj);
            }
        }else if (requestCode == GlobalValue.ShowAllRequestCode) {
            if (resultCode == GlobalValue.ALL_LIST_RESULT_CODE) {
                ChargeStationMsgObject obj = (ChargeStationMsgObject)data.getSerializableExtra("ChargingStationMSG");
                setShowpointOnMap(obj);
            }else if (resultCode == GlobalValue.ALL_LIST_GUIDE_RESULT_CODE){
                ChargeStationMsgObject obj = (ChargeStationMsgObject)data.getSerializableExtra("ChargingStationMSG");
                if (obj != null) {
                    // Routes from the latest fix to the chosen station, parsing the station's
                    // coordinate strings.
                    startNavigation(myLat, myLng, Double.valueOf(obj.getLatitude()), Double.valueOf(obj.getLongitude()));
                }
            }
        } else if (requestCode == GlobalValue.ChargeStationDetailRequestCode) {
            if (resultCode == GlobalValue.CHARGE_STATION_RESULT_CODE) {
                ChargeStationMsgObject obj = (ChargeStationMsgObject)data.getSerializableExtra("ChargeStation");
                if (obj != null) {
                    startNavigation(myLat, myLng, Double.valueOf(obj.getLatitude()), Double.valueOf(obj.getLongitude()));
                }
            }
        }
    }

    /**
     * Clears the map and shows only the given station. showpointlist is reset to that one station,
     * so tapping its marker resolves to index 0 and loads its details.
     */
    public void setShowpointOnMap(ChargeStationMsgObject chargeStationMsgObject){
        final List<OverlayOptions> showList = new ArrayList<>();
        double tempLatitude = Double.valueOf(chargeStationMsgObject.getLatitude());
        double tempLongitude = Double.valueOf(chargeStationMsgObject.getLongitude());

        LatLng pa = new LatLng(tempLatitude, tempLongitude);
        LatLng point = new LatLng(tempLatitude, tempLongitude);

        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(idlePileIcon).zIndex(9).draggable(false);
        ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);
        // Clearing removes all overlays, including markers from earlier lists.
        mBaiduMap.clear();

        showpointlist.clear();
        showpointlist.add(chargeStationMsgObject);

        showList.add(option);
        if (showList.size() == 0) {
            return;
        }

        OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return showList;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }

        };
        overlayManager.addToMap();
        // After fitting the camera to the single marker, the map status below sets the zoom level
        // to 15.
        overlayManager.zoomToSpan();

        MapStatus mapstatus = new MapStatus.Builder().zoom(15)
                .build();

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        //获取行政区域边界
        mBaiduMap.clear();
        if (districtResult == null) {
            return;
        }
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }
            // The bounds include every vertex of every boundary polyline, and the camera is then
            // fitted to that box.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> polyline : polyLines) {

                for (LatLng latLng: polyline) {
                    builder.include(latLng);
                }

            }
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));

            // Uses the cityID set from the city picker. The reply under id 7 is drawn by
            // GetChargeStation2.
            ProvinceIDObject provinceIDObject = new ProvinceIDObject();
            provinceIDObject.setProvinces_id(curLocationObject.getCityID());

            String requeustUrl = GlobalValue.ServerUrl + "GetChargingStationMSG";
            String jsonstr = JsonUtil.objectToString(provinceIDObject);

            OkHttpUtils.postString()
                    .url(requeustUrl)
                    .id(OKHTTP_GET_CHARGING_STATION_MSG2)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(jsonstr)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * One instance is created per request. All handling depends on the id passed to the callbacks,
     * and the UI work here touches fragment fields directly.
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
            // Closes the dialog for any failed request, so a failed detail load does not leave
            // "加载中..." on screen. Apart from that, errors are only printed.
            closeProgressDialog();
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GET_CHARGING_STATION_MSG: {
                    GetChargeStation(response);
                }
                    break;

                // Only reid 1 replaces GlobalValue.collectStationObjects, which the detail reply
                // uses to set the star. Any other reid shows redata as a toast.
                case OKHTTP_GET_COLLECT_STATION_ID:{
                    try {
                        JSONObject json_object = new JSONObject(response);

                        int resID = json_object.getInt("reid");
                        String strObject = json_object.getString("redata");

                        if (resID == 1) {
                            GlobalValue.collectStationObjects = JsonUtil.stringToList(strObject,  CollectStationObject.class);
                        } else {
                            AbToastUtil.showToast(context, strObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                // Only reid -1 is shown to the user; any other reply is silent.
                case OKHTTP_REPORT_ID:{
                    try {
                        JSONObject json_object = new JSONObject(response);
                        int resID = json_object.getInt("reid");
                        String strObject = json_object.getString("redata");

                        if (resID == -1) {
                            AbToastUtil.showToast(context, strObject);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                // After a successful cancel, the star is unchecked and the collection list
                // reloaded, so later popups see the removal.
                case OKHTTP_CANCEL_COLLECT: {
                    try {
                        JSONObject json_object = new JSONObject(response);
                        int resID = json_object.getInt("reid");
                        String strObject = json_object.getString("redata");

                        if (resID == -1) {
                            AbToastUtil.showToast(context, strObject);
                        } else {
                            Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                            collectStar.setChecked(false);
                            Mine_GetCollectStation();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Only reid 1 counts as saved. It reloads the list and checks the star, and any
                // other reid shows redata.
                case OKHTTP_SAVE_COLLEC:{
                    try {
                        JSONObject json_object = new JSONObject(response);

                        int resID = json_object.getInt("reid");
                        String strOBJ = json_object.getString("redata");

                        if (resID == 1) {
                            Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            Mine_GetCollectStation();
                            collectStar.setChecked(true);
                        } else {
                            AbToastUtil.showToast(context, strOBJ);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case OKHTTP_GET_CHARGING_STATUS: {
                    try {
                        // Closed before parsing, so the dialog goes away even if the JSON throws.
                        closeProgressDialog();
                        JSONObject json_object = new JSONObject(response);
                        int resID = json_object.getInt("reid");
                        String strOBJ = json_object.getString("redata");

                        // reid -1 and any other value besides 1 both show redata as a toast,
                        // through different branches.
                        if (resID == -1) {
                            AbToastUtil.showToast(context, strOBJ);
                        } else if (resID == 1) {
                            List<ChargeStationMsgObject> cso = JsonUtil.stringToList(strOBJ, ChargeStationMsgObject.class);

                            if (cso != null) {
                                if (cso.size() > 0) {
                                    ChargeStationMsgObject cmo = cso.get(0);
                                    // When the full list exists, the entry with the same station
                                    // id is taken, and the last match wins. If no id matches,
                                    // curChargeStationMsg keeps its previous value.
                                    if ( (chargeStationMsgObjectList == null) || (cso.size() <= 0)) {
                                        curChargeStationMsg = cso.get(0);
                                    } else {
                                        for (int i = 0; i < chargeStationMsgObjectList.size() ; i++) {
                                            ChargeStationMsgObject obj = chargeStationMsgObjectList.get(i);
                                            if (obj.getChStation_id().equals(cmo.getChStation_id())) {
                                                curChargeStationMsg = obj;
                                            }
                                        }
                                    }

                                    // The popup is anchored at the bottom of the fragment's root
                                    // view and then filled in place.
                                    mPopupWindow.showAtLocation(viewParent, Gravity.BOTTOM, 0, 0);
                                    TextView txvDis = (TextView) popupView.findViewById(R.id.markditanceTV);
                                    TextView txvAdr = (TextView) popupView.findViewById(R.id.markchAddressTV);
                                    TextView txvStationName = (TextView) popupView.findViewById(R.id.chstationNameTV);
                                    TextView txvIdlePile = (TextView)popupView.findViewById(R.id.markIdlePile);
                                    CheckBox ckbCollect = (CheckBox)popupView.findViewById(R.id.collectStar);
                                    TextView txvPrice = (TextView) popupView.findViewById(R.id.txvPopPice);

                                    // Points collectStar at the checkbox just found, which is the
                                    // one initPopupView also found.
                                    collectStar = ckbCollect;

                                    LatLng pa = new LatLng(Double.valueOf(curChargeStationMsg.getLatitude()), Double.valueOf(curChargeStationMsg.getLongitude()));
                                    double distance = DistanceUtil.getDistance(myLatLng, pa);
                                    // Metres become kilometres before formatting: 2350 m becomes
                                    // 2.35, then gets the "公里" suffix.
                                    txvDis.setText(ValueTranser.DoubleToString(distance / 1000) + "公里");
                                    txvAdr.setText(curChargeStationMsg.getAddress());
                                    txvStationName.setText(curChargeStationMsg.getChStationName());
                                    SpannableString ssText = new SpannableString("快充 " + curChargeStationMsg.getIdlePileCount() + "/" + curChargeStationMsg.getTotalPileCount());
                                    ForegroundColorSpan fsp = new ForegroundColorSpan(getResources().getColor(R.color.skin1));
                                    // The span runs from index 3, after the three-character prefix
                                    // "快充 ", up to the "/", so it covers the whole idle count: the
                                    // "5" of "快充 5/12", the "12" of "快充 12/20".
                                    ssText.setSpan(fsp, 3, ssText.toString().indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txvIdlePile.setText(ssText);

                                    String curPrice = getString(R.string.lable_charging_price);
                                    ssText = new SpannableString(curPrice);
                                    // Colours the price label from index 0 up to its first "元".
                                    // The string resource must contain "元" for the span end to be
                                    // a valid index.
                                    ssText.setSpan(fsp, 0, curPrice.indexOf("元"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txvPrice.setText(ssText);

                                    // The star is reset first, then checked only for a logged-in
                                    // user whose collection list contains this station id.
                                    collectStar.setChecked(false);
                                    if ( (UserManager.getInstance().isLogin()) && (GlobalValue.collectStationObjects != null)) {
                                        int i = 0;
                                        for (i = 0; i < GlobalValue.collectStationObjects.size(); i++) {
                                            if (curChargeStationMsg.getChStation_id().equals(GlobalValue.collectStationObjects.get(i).getChStation_id())) {
                                                ckbCollect.setChecked(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            AbToastUtil.showToast(context, strOBJ);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case OKHTTP_GET_CHARGING_STATION_MSG2: {
                    GetChargeStation2(response);
                }
                break;
                default:
                    break;
            }
        }
    }


    /**
     * Posts the logged-in user's id to fetch their collected stations under
     * OKHTTP_GET_COLLECT_STATION_ID. It does nothing when GlobalValue.userInfoObject is null.
     */
    private void Mine_GetCollectStation(){
        if (GlobalValue.userInfoObject == null) {
            return;
        }
        UserIDObject userIDObject = new UserIDObject();
        userIDObject.setUserId(GlobalValue.userInfoObject.getUser_id());
        // Both id fields receive the same user id.
        userIDObject.setUser_id(GlobalValue.userInfoObject.getUser_id());

        String requeustUrl = GlobalValue.ServerMethod + "UserGetCollectionlist";
        String jsonstr = JsonUtil.objectToString(userIDObject);

        OkHttpUtils
                .postString()
                .url(requeustUrl)
                .id(OKHTTP_GET_COLLECT_STATION_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .content(jsonstr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Sends the push registration id from Umeng's PushAgent, the OS type and the user id, under
     * OKHTTP_REPORT_ID and without an Authorization header. It dereferences
     * GlobalValue.userInfoObject, so a user must be set first.
     */
    private void Mine_UserReport(){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        String deviceToken = mPushAgent.getRegistrationId();

        UserReportObject userReportObject = new UserReportObject();
        userReportObject.setOSType("Android");
        userReportObject.setUser_id(GlobalValue.userInfoObject.getUser_id());
        userReportObject.setDeviceToken(deviceToken);

        String requeustUrl = GlobalValue.ServerMethod + "UserReeport";
        String jsonstr = JsonUtil.objectToString(userReportObject);

        OkHttpUtils
                .postString()
                .url(requeustUrl)
                .id(OKHTTP_REPORT_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonstr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Receives each fix from mLocClient. It updates the position fields and both location objects,
     * then runs the relocate and first-fix branches.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Ignores a null fix and any fix that arrives before mMapView is set.
            if (location == null || mMapView == null)
                return;

            myLat = location.getLatitude();
            myLng = location.getLongitude();
            BDLocation curLocation = new BDLocation();
            myLatLng = new LatLng(myLat, myLng);

            curLocationObject.setCity(location.getCity());
            curLocationObject.setCountry(location.getCountry());
            curLocationObject.setProvince(location.getProvince());
            curLocationObject.setLatitude(myLat);
            curLocationObject.setLongitude(myLng);

            // The global copy is updated on every callback, so other screens reading
            // GlobalValue.curLocationObject see the latest fix.
            GlobalValue.curLocationObject.setCity(location.getCity());
            GlobalValue.curLocationObject.setCountry(location.getCountry());
            GlobalValue.curLocationObject.setProvince(location.getProvince());
            GlobalValue.curLocationObject.setLatitude(myLat);
            GlobalValue.curLocationObject.setLongitude(myLng);

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Keeps the last location data even when it is not pushed to the map.
            curlocData = locData;

            // The location dot on the map moves only here and in the first-fix branch, not on
            // every callback.
            if  (bRelocate) {
                mBaiduMap.setMyLocationData(locData);
                bRelocate = false;
                if (CityStationTV != null) {
                    CityStationTV.setText(curLocationObject.getCity());
                }
            }

            // Fixes without a city name keep the branch waiting. Once a city arrives, it runs
            // exactly once because isFirstLoc is cleared.
            if ( (isFirstLoc) &&
                    ((curLocationObject.getCity() != null) && (!curLocationObject.getCity().equals("")))) {
                mBaiduMap.setMyLocationData(locData);
                isFirstLoc = false;

                LatLng point = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();

                builder.target(point).zoom(15);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                // Queries the current city's stations. The reply is drawn through GetChargeStation
                // and ShowPileOnMap.
                GetChargeStationInfo();

                if (CityStationTV != null) {
                    CityStationTV.setText(curLocationObject.getCity());
                }
            }



        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

}

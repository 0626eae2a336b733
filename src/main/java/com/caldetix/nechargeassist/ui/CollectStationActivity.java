/*
 * Lists the user's favourite charging stations and lets the user open one, navigate to it or
 * remove it. onCreate fetches the list with the user id from the UserInfo extra, and the reply is
 * stored in GlobalValue.collectStationObjects, which the adapter and the click handlers all index.
 * Unchecking a row's toggle sends a cancel request whose callback removes that favourite on
 * success. Tapping a row returns it to the caller as a ChargeStationMsgObject. The navigation
 * action plans a Baidu route from the cached current location, with a progress dialog that the
 * route listener closes.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.AdapterViewObject;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.UserStationObject;
import com.caldetix.nechargeassist.ui.adapters.MyCollectAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏画面
 */
public class CollectStationActivity extends BaseActivity implements MyCollectAdapter.Callback {
    /**
     * Request ids passed to OkHttpUtils and echoed back as the callback's id; onResponse acts on
     * the fetch and cancel ids.
     */
    private static final int OKHTTP_GET_COLLECT_STATION_ID = 1;
    private static final int OKHTTP_ADD_COLLECT_STATION_ID = 2;
    private static final int OKHTTP_CANCEL_COLLECT_STATION_ID = 3;
    private UserInfoObject userInfoObject;
    private UserIDObject userIDObject;
    private ListView myCollectListView;
    private MyCollectAdapter myCollectAdapter;
    private LinearLayout nothingLL;

    /**
     * At most one dialog at a time; closeProgressDialog drops the reference, so the next show
     * builds a new dialog.
     */
    private CustomDialog progressDialog;

    /**
     * An existing dialog is shown again unchanged, so a different message takes effect only after
     * the dialog has been closed.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new CustomDialog(this, message);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // The toggled view's tag carries the row index. Only an uncheck on a tagged view cancels;
        // checking a box sends nothing.
        AdapterViewObject adapterViewObject = (AdapterViewObject) v.getTag();
        if (!isChecked && adapterViewObject != null){
            CollectStation_DelStation(adapterViewObject.getIndex());
        }
    }

    @Override
    public void onNav(CollectStationObject data) {
        //弹出导航页面
        startNavigation(GlobalValue.curLocationObject.getLatitude(), GlobalValue.curLocationObject.getLongitude(), Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
    }

    private void startNavigation(double latStart, double longStart, double latEnd, double longEnd) {
        // When the navigation engine is not initialised, the tap does nothing and shows no
        // message.
        if (BaiduNaviManager.isNaviInited()) {
            // Shown only when a route is planned, since only the route plan listener closes it.
            showProgressDialog("导航算路中...");
            routeplanToNavi(latStart, longStart, latEnd, longEnd, BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }

    private void routeplanToNavi(double latStart, double longStart, double latEnd, double longEnd, BNRoutePlanNode.CoordinateType coType) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // Only BD09LL builds nodes; any other type leaves both null, and no navigation is
        // launched.
        switch (coType) {
            case BD09LL: {
                // BNRoutePlanNode takes longitude before latitude, the reverse of this method's
                // parameter order.
                sNode = new BNRoutePlanNode(longStart, latStart, "我的地址", null, coType);
                eNode = new BNRoutePlanNode(longEnd, latEnd, "目的地址", null, coType);
            }
            break;
            default:
                break;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * Keeps the start node so the guide screen can receive it as routePlanNode; both outcomes
     * close the progress dialog opened by startNavigation.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        //BaiduNaviManager.RoutePlanListener//算路
        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(CollectStationActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            closeProgressDialog();
        }

        //BaiduNaviManager.RoutePlanListener//算路
        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(CollectStationActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
            closeProgressDialog();
        }
    }
    /**
     * 创建activity的时候调用
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置没加标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collect_station);

        // The launching intent must carry extras. UserInfo may still be missing, in which case no
        // fetch is sent and the screen keeps its layout's initial state.
        Bundle bundle = getIntent().getExtras();
        userIDObject = new UserIDObject();
        userInfoObject = (UserInfoObject) bundle.getSerializable("UserInfo");

        // Views are bound before the request is sent, so the reply handler can switch their
        // visibility.
        InitUI();

        if(userInfoObject != null){
            // The same user id fills both id fields of the request object.
            userIDObject.setUserId(userInfoObject.getUser_id());
            userIDObject.setUser_id(userInfoObject.getUser_id());

            // The fetch carries the Authorization header from GlobalValue, and its reply is
            // handled under OKHTTP_GET_COLLECT_STATION_ID.
            String url = GlobalValue.ServerMethod + "UserGetCollectionlist";

            String userJson = JsonUtil.objectToString(userIDObject);
            OkHttpUtils
                    .postString()
                    .url(url).id(OKHTTP_GET_COLLECT_STATION_ID).addHeader("Authorization",GlobalValue.getAuthorization())
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(userJson)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * 按下按钮，返回上一个画面
     * @param v
     */
    public void CollectStation_PreClick(View v) {
        finish();
    }

    /**
     * 删除收藏
     */
    private void CollectStation_DelStation(int pos) {
        // Remembered by this request's callback so its response removes the same row.
        OkHttpGetCallBack callBack = new OkHttpGetCallBack();
        // pos is a row index into GlobalValue.collectStationObjects, the list the adapter was
        // built on.
        callBack.delStation = GlobalValue.collectStationObjects.get(pos);
        UserStationObject userStationObject = new UserStationObject();
        // Sends the station id and user id; rows exist only after a fetch, and a fetch is sent
        // only when userInfoObject was present.
        userStationObject.setChStation_id(GlobalValue.collectStationObjects.get(pos).getChStation_id());
        userStationObject.setUser_id(userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod + "UserCancelCollection";
        String userJson = JsonUtil.objectToString(userStationObject);
        OkHttpUtils
                .postString()
                .url(url).id(OKHTTP_CANCEL_COLLECT_STATION_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(userJson)
                .build()
                .execute(callBack);
    }

    /**
     * 初始化画面
     */
    private void InitUI(){
        myCollectListView = (ListView)findViewById(R.id.myCollectListView);
        nothingLL = (LinearLayout)findViewById(R.id.nothingLL);

        myCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the favourite by a JSON round trip, so fields with matching names carry
                // over into ChargeStationMsgObject, which goes back to the caller with
                // CHARGE_STATION_RESULT_CODE.
                String collectionObjectJson = JsonUtil.objectToString(GlobalValue.collectStationObjects.get(position));
                ChargeStationMsgObject chargeStationMsgObject = JsonUtil.stringToObject(collectionObjectJson, ChargeStationMsgObject.class);

                Intent intent = new Intent();
                intent.putExtra("ChargeStation", chargeStationMsgObject);
                CollectStationActivity.this.setResult(GlobalValue.CHARGE_STATION_RESULT_CODE, intent);
                finish();
            }
        });
    }

    /**
     * HTTP返回结果
     */
    public class OkHttpGetCallBack extends StringCallback {
        // The favourite a cancel request is for.
        private CollectStationObject delStation;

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
            // Every failure, of a fetch or of a cancel, shows the same timeout toast and changes
            // no view.
            AbToastUtil.showToast(CollectStationActivity.this, "连接超时");
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GET_COLLECT_STATION_ID: {
                    try {
                        JSONObject json = new JSONObject(response);
                        final int reid = json.getInt("reid");
                        final String redata = json.getString("redata");
                        // Only reid -1 counts as failure, and any other value is read as a list. A
                        // null or empty list shows the placeholder instead of the ListView.
                        if(reid == -1){
                            AbToastUtil.showToast(CollectStationActivity.this, redata);
                            nothingLL.setVisibility(View.VISIBLE);
                            myCollectListView.setVisibility(View.GONE);
                        }else{
                            GlobalValue.collectStationObjects = JsonUtil.stringToList(redata, CollectStationObject.class);
                            if(GlobalValue.collectStationObjects != null){
                                if(GlobalValue.collectStationObjects.size() > 0){
                                    nothingLL.setVisibility(View.GONE);
                                    myCollectListView.setVisibility(View.VISIBLE);
                                    // The adapter gets the global list itself, so later removals
                                    // from that list show after notifyDataSetChanged.
                                    myCollectAdapter = new MyCollectAdapter(CollectStationActivity.this, GlobalValue.collectStationObjects, CollectStationActivity.this);
                                    myCollectListView.setAdapter(myCollectAdapter);
                                }else{
                                    nothingLL.setVisibility(View.VISIBLE);
                                    myCollectListView.setVisibility(View.GONE);
                                }
                            }else{
                                nothingLL.setVisibility(View.VISIBLE);
                                myCollectListView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case OKHTTP_CANCEL_COLLECT_STATION_ID: {
                    try {
                        JSONObject json = new JSONObject(response);
                        final int reid = json.getInt("reid");
                        final String redata = json.getString("redata");
                        // On failure the favourite stays in the list. On success it is removed by
                        // identity, and the placeholder replaces the list once it is empty.
                        if(reid == -1){
                            AbToastUtil.showToast(CollectStationActivity.this, redata);
                        }else{
                            GlobalValue.collectStationObjects.remove(delStation);
                            myCollectAdapter.notifyDataSetChanged();
                            if(GlobalValue.collectStationObjects != null){
                                if(GlobalValue.collectStationObjects.size() == 0){
                                    nothingLL.setVisibility(View.VISIBLE);
                                    myCollectListView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}

/*
 * Shows the charging stations handed over by the caller, lets the user open a station's detail
 * screen or choose one to navigate to, and returns that choice to the caller. onCreate reads the
 * "CUR_LOCATION" and "SHOW_ALL_INFO" extras and decides whether to show the list or the
 * empty-state layout. Per-row button clicks from the adapter come back through click. Choosing the
 * guide button here, or getting CHARGE_STATION_RESULT_CODE back from the detail screen, both set
 * ALL_LIST_GUIDE_RESULT_CODE with a "ChargingStationMSG" extra and then finish. The nested
 * callback handles network replies by request id, and GetCollectStation refreshes
 * GlobalValue.collectStationObjects.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ab.util.AbToastUtil;
import com.baidu.mapapi.model.LatLng;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.ui.adapters.AllListViewAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's Callback, so the row buttons (markGuide, moreLL, orderLL) are handled
 * in click rather than by the list's item listener.
 */
public class AllListActivity extends BaseActivity implements  AllListViewAdapter.Callback{
    private ListView allListView;
    private LinearLayout nothingLL;
    private AllListViewAdapter allListViewAdapter;
    private int curIndex;

    /**
     * Request ids passed to OkHttpUtils through .id(...); OkHttpGetCallBack.onResponse switches on
     * them to decide how to handle each reply.
     */
    private static final int OKHTTP_SAVE_COLLEC=1;
    private static final int OKHTTP_GET_COLLECT_STATION_ID= 2;
    private static final int OKHTTP_CANCEL_STATION_ID = 3;

    private List<ChargeStationMsgObject> chargeStationMsgObjectList;

    /**
     * Station reference point taken from the "CUR_LOCATION" extra; it goes to the adapter and to
     * the detail screen opened from the moreLL button.
     */
    private  LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_all_list);

        allListView=(ListView)findViewById(R.id.allListView);
        nothingLL=(LinearLayout)findViewById(R.id.nothingLL);
        // The caller must supply extras with both keys read below; the station list is cast
        // unchecked from the serialized extra.
        Bundle bundle=this.getIntent().getExtras();
        latLng=(LatLng)bundle.get("CUR_LOCATION");
        chargeStationMsgObjectList=(List<ChargeStationMsgObject>) bundle.getSerializable("SHOW_ALL_INFO");

        // A null list and an empty list both show nothingLL, and the adapter is created only when
        // there is at least one station.
        if(chargeStationMsgObjectList!=null){
            if(chargeStationMsgObjectList.size()>0){
                nothingLL.setVisibility(View.GONE);
                allListView.setVisibility(View.VISIBLE);
                allListViewAdapter=new AllListViewAdapter(this,chargeStationMsgObjectList,latLng,null, this);
                allListView.setAdapter(allListViewAdapter);
            }else{
                nothingLL.setVisibility(View.VISIBLE);
                allListView.setVisibility(View.GONE);
            }
        }else{
            nothingLL.setVisibility(View.VISIBLE);
            allListView.setVisibility(View.GONE);
        }
        // Item clicks arrive only for rows the adapter supplies, so allListViewAdapter is set
        // whenever this listener fires.
        allListView.setOnItemClickListener(AllListViewItemClick);

    }

    /**
     * Closes the screen without calling setResult, so the caller receives the default cancelled
     * result.
     */
    public void AllList_PreClick(View view){
        finish();
    }

    private AdapterView.OnItemClickListener AllListViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            ChargeStationMsgObject chargeStationMsgObject = (ChargeStationMsgObject) allListViewAdapter.getItem(position);
            // A row tap sends the global current location to the detail screen, while the moreLL
            // button sends the latLng extra instead.
            LatLng startLatLng = new LatLng(GlobalValue.curLocationObject.getLatitude(),
                    GlobalValue.curLocationObject.getLongitude());

            Intent intent=new Intent(AllListActivity.this,ChargeStationDetailActivity.class);
            intent.putExtra("CUR_LOCATION",startLatLng);
            intent.putExtra("ChargeStation",chargeStationMsgObject);
            // Started for a result so onActivityResult can pass on a station the user chooses on
            // the detail screen.
            AllListActivity.this.startActivityForResult(intent,GlobalValue.ChargeStationDetailRequestCode);
        }
    };

    @Override
    public void click(View v) {
        // The adapter must tag each button with its row position as an Integer; the cast fails
        // otherwise.
        int position = (Integer) v.getTag();
        ChargeStationMsgObject chargeStationMsgObject = (ChargeStationMsgObject) allListViewAdapter.getItem(position);
        switch (v.getId()) {
            case R.id.markGuide:
                Intent resultIntent=new Intent();
                resultIntent.putExtra("ChargingStationMSG",chargeStationMsgObject);
                // The chosen station goes straight back to the caller under the same key and
                // result code that onActivityResult uses.
                this.setResult(GlobalValue.ALL_LIST_GUIDE_RESULT_CODE,resultIntent);
                finish();
                break;
            case R.id.moreLL:
                Intent intent=new Intent(AllListActivity.this,ChargeStationDetailActivity.class);
                intent.putExtra("CUR_LOCATION",latLng);
                intent.putExtra("ChargeStation",chargeStationMsgObject);
                AllListActivity.this.startActivityForResult(intent,GlobalValue.ChargeStationDetailRequestCode);
                break;
            // The order button is accepted but does nothing.
            case R.id.orderLL:
                break;
        }
    }

    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            // Each reply is parsed as an object with "reid" and "redata"; a reid of -1 means
            // failure. A missing key throws JSONException, which is only printed.
            switch (id) {
                case OKHTTP_SAVE_COLLEC: {
                    try {
                        JSONObject res = new JSONObject(response);
                        int reid = res.getInt("reid");
                        String redata = res.getString("redata");
                        // A successful save refreshes the cached collection list.
                        if (reid != -1) {
                            GetCollectStation();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case OKHTTP_GET_COLLECT_STATION_ID: {
                    try {
                        JSONObject res = new JSONObject(response);
                        int reid = res.getInt("reid");
                        String redata = res.getString("redata");
                        if (reid != -1) {

                            // On success, redata is parsed as a JSON list of CollectStationObject,
                            // and that list replaces the shared global list.
                            GlobalValue.collectStationObjects= JsonUtil.stringToList(redata,
                                    CollectStationObject.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case OKHTTP_CANCEL_STATION_ID: {
                    try {
                        JSONObject res = new JSONObject(response);
                        int reid = res.getInt("reid");
                        String redata = res.getString("redata");
                        if (reid != -1) {
                            GetCollectStation();
                        } else {
                            // On failure, the server's redata text is shown to the user as a
                            // toast.
                            AbToastUtil.showToast(AllListActivity.this,redata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            }


        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onAfter(int id) {
        }
    }

    /**
     * Puts the logged-in user's id into both id fields and posts it as JSON to the server's
     * "UserGetCollectionlist" method with the Authorization header. The reply is handled in the
     * OKHTTP_GET_COLLECT_STATION_ID branch.
     */
    private void GetCollectStation() {
        UserIDObject userIDObject=new UserIDObject();
        userIDObject.setUserId(GlobalValue.userInfoObject.getUser_id());
        userIDObject.setUser_id(GlobalValue.userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod+"UserGetCollectionlist";

        String jsonObject = JsonUtil.objectToString(userIDObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GET_COLLECT_STATION_ID)
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonObject)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent returns early for every request code except 3001.
        if (intent == null && requestCode != 3001) {
            return;
        }

        switch (requestCode) {
            case GlobalValue.ChargeStationDetailRequestCode: {
                // The detail screen returning CHARGE_STATION_RESULT_CODE means the user chose that
                // station. It is relayed to this screen's caller exactly as in the markGuide
                // branch, so the caller handles both paths the same way.
                if (resultCode==GlobalValue.CHARGE_STATION_RESULT_CODE){
                    ChargeStationMsgObject chargeStationMsgObject = (ChargeStationMsgObject) intent.getSerializableExtra("ChargeStation");
                    Intent resultIntent=new Intent();
                    resultIntent.putExtra("ChargingStationMSG",chargeStationMsgObject);
                    AllListActivity.this.setResult(GlobalValue.ALL_LIST_GUIDE_RESULT_CODE,resultIntent);
                    finish();
                }
                break;

            }
        }
    }

}

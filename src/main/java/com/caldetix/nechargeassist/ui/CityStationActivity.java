/*
 * Lets the user pick a city, either from an indexed list or by typing part of its name, and
 * returns the pick to the caller as CITY_INFO. A worker thread flattens the province and city data
 * cached in GlobalValue into cityObjects, then loadHandle binds the list, letter index and search
 * adapters on the activity's thread. If no province list is cached, the handler shows an empty
 * view whose retry button sends the province request. A polling thread waits for that reply, then
 * sends one city request per province. Each city reply or failure lowers provinceCount, and the
 * last one reruns the local rebuild.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CityObject;
import com.caldetix.nechargeassist.object.ProvinceIDObject;
import com.caldetix.nechargeassist.object.ProvinceObject;
import com.caldetix.nechargeassist.ui.adapters.CityComparatorAdapter;
import com.caldetix.nechargeassist.ui.adapters.CitySearchAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.view.DividerItemDecoration;
import com.view.LetterView;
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
 * 更换城市
 */
public class CityStationActivity extends BaseActivity implements CityComparatorAdapter.Callback {
    /**
     * These ids tag HTTP requests, and the callback's id parameter routes each reply by them; they
     * are separate from loadHandle's message codes even though the numbers overlap.
     */
    private static final int OKHTTP_GETPROVINCE_ID = 1;
    private static final int OKHTTP_GETCITY_ID = 2;
    private static final int OKHTTP_GET_STATION = 3;

    private CityComparatorAdapter cityComparatorAdapter;

    private MClearEditText edtSearchCity;// 搜索城市

    /**
     * All cities with a non-empty name, rebuilt by InitValue on each load; the main list adapter
     * and the search filter both read it.
     */
    private List<CityObject> cityObjects;
    /**
     * Current search matches; this same object is handed to the search adapter, and onTextChanged
     * refills it in place before notifying the adapter.
     */
    private List<CityObject> searchCityList;

    /**
     * Set by getProvinceValue once the province reply parses; the retry thread polls both flags
     * once a second to decide whether to go on to the city requests or to give up.
     */
    private boolean bProvince = false;
    private boolean bProvinceError = false;

    /** 用来存放读取的城市列表 */
    private List<CityObject>[] listCityObjects;
    /**
     * Number of per-province city responses still expected. It is set from the province list size
     * and decremented in getCityValue and onError; at zero the city list is rebuilt.
     */
    private int provinceCount = 0;

    //显示页签
    private LetterView letterView;
    private RecyclerView cityList;// 城市列表
    private RecyclerView rvSearchList;// 搜索
    private LinearLayoutManager layoutManager;
    private CitySearchAdapter citySearchAdapter;

    /**
     * Dispatches load stages: 1 binds the lists from cityObjects, 2 starts a reload from the
     * server, 3 shows the empty view with a retry button. The handler is created together with the
     * activity, so messages sent from worker threads are handled on the activity's thread, which
     * lets this code touch views.
     */
    private Handler loadHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // An empty result, for example after InitValue found no province list and already
                // sent 3, only shows a toast and leaves the lists unbound; citySearchAdapter then
                // stays null, so typing in the search box does nothing.
                if (cityObjects.size() < 1) {
                    ShowToast("无法获取到城市列表");
                    return;
                }
                layoutManager = new LinearLayoutManager(CityStationActivity.this);
                cityComparatorAdapter = new CityComparatorAdapter(CityStationActivity.this, cityObjects, CityStationActivity.this);
                cityList.setLayoutManager(layoutManager);
                cityList.addItemDecoration(new DividerItemDecoration(CityStationActivity.this, 1));
                cityList.setAdapter(cityComparatorAdapter);
                // A letter scrolls to the adapter's position for that letter, and the arrow
                // scrolls back to the top.
                letterView.setCharacterListener(new LetterView.CharacterClickListener() {
                    @Override
                    public void clickCharacter(String character) {
                        layoutManager.scrollToPositionWithOffset(cityComparatorAdapter.getScrollPosition(character), 0);
                    }

                    @Override
                    public void clickArrow() {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                });

                // A search hit returns the same result as a tap in the main list, but hides the
                // keyboard first because the search box still has focus.
                citySearchAdapter = new CitySearchAdapter(CityStationActivity.this, searchCityList, new CitySearchAdapter.Callback() {
                    @Override
                    public void click(View v, CityObject data) {
                        hintKeyBoard();
                        Intent intent = new Intent();
                        intent.putExtra("CITY_INFO", data);
                        setResult(GlobalValue.CITY_STATION_RESULTCODE, intent);
                        finish();
                    }
                });
                rvSearchList.setLayoutManager(new LinearLayoutManager(CityStationActivity.this));
                rvSearchList.addItemDecoration(new DividerItemDecoration(CityStationActivity.this, 1));
                rvSearchList.setAdapter(citySearchAdapter);

                // Hides the empty view, so a successful retry replaces it with the lists.
                CityStationActivity.this.findViewById(R.id.llCityEmpty).setVisibility(View.GONE);
            }else if (msg.what == 2){
                // A retry starts with the error of an earlier load cleared.
                bProvinceError = false;
                // The province request is asynchronous, so this only starts it; the thread below
                // waits for its reply away from the handler's thread.
                initProvince();

                // 等待省份列表加载完成后再请求各省的城市
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Loops once a second until the province reply succeeds or fails; a
                        // network error, a negative reid or unparsable JSON sets bProvinceError
                        // and ends the thread without sending any city request.
                        while (true) {
                            if (bProvince)
                                break;
                            if (bProvinceError)
                                return;

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        listCityObjects = new List[GlobalValue.provinceObjectList.size()];
                        // Sends one city request per province; getProvinceValue set provinceCount
                        // to the same list size, so the last reply or failure triggers the
                        // rebuild.
                        initCity();
                    }
                }).start();
            }else if (msg.what == 3){
                // Reached when no province list is cached; the retry button posts message 2 to
                // fetch it from the server.
                CityStationActivity.this.findViewById(R.id.llCityEmpty).setVisibility(View.VISIBLE);

                CityStationActivity.this.findViewById(R.id.txvRetry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 2;
                        loadHandle.sendMessage(message);
                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 创建activity的时候调用
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_station);

        // Created before any load, so the search adapter and onTextChanged always share one list
        // object.
        searchCityList = new ArrayList<>();

        edtSearchCity = (MClearEditText) findViewById(R.id.edtSearchCity);
        edtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Before a city list is shown there is nothing to search.
                if (citySearchAdapter == null)
                    return;
                // Matching is a substring test, so a query matches a name that contains it
                // anywhere. An empty query matches every city, but in that case the search list is
                // hidden.
                String data = s.toString();
                List<CityObject> matchedCities = new ArrayList<>();
                for (int i = 0; i < cityObjects.size(); i++) {
                    CityObject cityObject = cityObjects.get(i);
                    if(cityObject.getPACName().contains(data)){
                        matchedCities.add(cityObject);
                    }
                }

                searchCityList.clear();
                searchCityList.addAll(matchedCities);
                citySearchAdapter.notifyDataSetChanged();

                // Clearing the query hides the keyboard and brings back the full list and letter
                // index; any text shows only the matches.
                if (TextUtils.isEmpty(data)) {
                    hintKeyBoard();
                    rvSearchList.setVisibility(View.GONE);
                    cityList.setVisibility(View.VISIBLE);
                    letterView.setVisibility(View.VISIBLE);
                } else {
                    rvSearchList.setVisibility(View.VISIBLE);
                    cityList.setVisibility(View.GONE);
                    letterView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These are assigned before updateCityList starts the worker thread, whose message 1 binds
        // adapters to them.
        rvSearchList = (RecyclerView) findViewById(R.id.rvSearchList);
        cityList = (RecyclerView) findViewById(R.id.city_list);
        letterView = (LetterView) findViewById(R.id.letter_view);

        updateCityList();
    }

    /**
     * Builds cityObjects off the main thread, then always posts message 1, even after InitValue
     * has posted 3; the handler then sees 3 first and 1 with an empty list next.
     */
    private void updateCityList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InitValue();
                Message message = new Message();
                message.what = 1;
                loadHandle.sendMessage(message);
            }
        }).start();
    }

    private void InitValue(){
        // Reset on every call, so a rebuild after a retry keeps no cities from the earlier load.
        cityObjects = new ArrayList<>();
        if(GlobalValue.provinceObjectList == null){
            Message message = new Message();
            message.what = 3;
            loadHandle.sendMessage(message);
            return;
        }
        // Cities come out grouped by province in province-list order, each group in its server
        // order; a province without an entry in cityMaps adds nothing, and cities whose name is
        // the empty string are dropped.
        for (int i = 0; i < GlobalValue.provinceObjectList.size(); i++) {
            List<CityObject> cityObjectList = GlobalValue.cityMaps.get(GlobalValue.provinceObjectList.get(i).getProvinces_id());
            if(cityObjectList != null){
                for (int j = 0; j < cityObjectList.size(); j++) {
                    if(!cityObjectList.get(j).getPACName().equals(""))
                        cityObjects.add(cityObjectList.get(j));
                }
            }
        }
    }

    /**
     * 按下了返回
     * @param view
     */
    public void CityStation_PreClick(View view) {
        finish();
    }

    @Override
    public void click(View v, CityObject data) {
        // A tap in the main list returns the chosen city under CITY_INFO with
        // CITY_STATION_RESULTCODE.
        Intent intent = new Intent();
        intent.putExtra("CITY_INFO", data);
        setResult(GlobalValue.CITY_STATION_RESULTCODE, intent);
        finish();
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 初始化省份
     */
    private void initProvince(){
        //发送数据命令
        ProvinceIDObject provinceIDObject = new ProvinceIDObject();
        // Posts a ProvinceIDObject with no id set to the same endpoint that initCity calls with an
        // id; the request id OKHTTP_GETPROVINCE_ID routes the reply to getProvinceValue.
        String url = GlobalValue.ServerUrl + "GetServer_IN_ProvincesAndCity";
        String provinceJson = JsonUtil.objectToString(provinceIDObject);
        OkHttpUtils
                .postString()
                .url(url).id(OKHTTP_GETPROVINCE_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(provinceJson)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * 初始化城市
     */
    private void initCity(){
        //发送数据命令
        for (int i = 0; i < GlobalValue.provinceObjectList.size(); i++) {
            // All requests go out at once, so replies can arrive in any order; getCityValue files
            // each list under its own province id rather than by arrival order.
            ProvinceIDObject provinceIDObject = new ProvinceIDObject();
            provinceIDObject.setProvinces_id(GlobalValue.provinceObjectList.get(i).getProvinces_id());
            String url = GlobalValue.ServerUrl + "GetServer_IN_ProvincesAndCity";
            String provinceJson = JsonUtil.objectToString(provinceIDObject);
            OkHttpUtils
                    .postString()
                    .url(url).id(OKHTTP_GETCITY_ID)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(provinceJson)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * If reid < 0, bProvince stays false and bProvinceError is set. Fills the name array and both
     * id/name maps.
     */
    private void  getProvinceValue(String response){
        try {
            JSONObject object = new JSONObject(response);
            // A negative reid is a failure reported by the server, with its message in redata.
            int reid = object.getInt("reid");
            if(reid < 0) {
                Toast.makeText(this,"服务器连接错误!\n" + object.getString("redata"), Toast.LENGTH_SHORT).show();
                bProvinceError = true;
                return;
            }
            String redata = object.getString("redata");
            // Replaces the global province list and name array, but only adds to the two maps, so
            // entries from an earlier load stay and a repeated id or name overwrites the earlier
            // value.
            GlobalValue.provinceObjectList = JsonUtil.stringToList(redata, ProvinceObject.class);
            GlobalValue.mProvinceDatas = new String[GlobalValue.provinceObjectList.size()];
            // Set before bProvince becomes true at the end, because the polling thread sends the
            // city requests as soon as it sees the flag and their replies lower this count.
            provinceCount = GlobalValue.provinceObjectList.size();
            for (int i = 0; i < GlobalValue.provinceObjectList.size(); i++) {
                GlobalValue.mProvinceDatas[i] = GlobalValue.provinceObjectList.get(i).getPACName();
                GlobalValue.mProvinceMapIDToName.put(GlobalValue.provinceObjectList.get(i).getProvinces_id(), GlobalValue.provinceObjectList.get(i).getPACName());
                GlobalValue.mProvinceMapNameToID.put(GlobalValue.provinceObjectList.get(i).getPACName(), GlobalValue.provinceObjectList.get(i).getProvinces_id());
            }
            bProvince = true;
        } catch (JSONException e) {
            e.printStackTrace();
            bProvinceError = true;
        }
    }

    private void  getCityValue(String response){
        // Lowered before parsing, so a reply with a negative reid still counts toward completion.
        provinceCount--;
        try {
            List<CityObject> cityObjectList = null;
            JSONObject object = new JSONObject(response);
            int reid = object.getInt("reid");
            if(reid < 0) {
                Toast.makeText(this,"服务器连接错误!\n" + object.getString("redata"), Toast.LENGTH_SHORT).show();
            }else {
                String redata = object.getString("redata");
                cityObjectList = JsonUtil.stringToList(redata, CityObject.class);
            }

            if(cityObjectList != null){
                String[] cities = new String[cityObjectList.size()];
                if(cityObjectList.size() > 0){
                    // Each list is filed under the belong id of its first city. For example, a
                    // reply of three cities whose first has belong 5 is stored as cityMaps entry
                    // 5, and its three names go to mCitisDatasMap under province 5's name. An
                    // empty list stores nothing.
                    GlobalValue.cityMaps.put(cityObjectList.get(0).getBelong(), cityObjectList);
                    for (int i = 0; i < cityObjectList.size(); i++) {
                        cities[i] = cityObjectList.get(i).getPACName();
                    }
                    GlobalValue.mCitisDatasMap.put(GlobalValue.mProvinceMapIDToName.get(cityObjectList.get(0).getBelong()), cities);
                }
            }

            // The rebuild runs when the response that brings the count to zero arrives, also
            // when it carries an error.
            if(provinceCount == 0){
                updateCityList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * HTTP返回结果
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
            e.printStackTrace();
            Toast.makeText(CityStationActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            // A province failure stops the waiting thread. A failed city request counts toward
            // completion, as a city reply does.
            if(id == OKHTTP_GETPROVINCE_ID)
                bProvinceError = true;
            else if(id == OKHTTP_GETCITY_ID && --provinceCount == 0)
                updateCityList();
        }

        @Override
        public void onResponse(String response, int id) {
            // Routes each reply by the id given when the request was built; getProvinceValue and
            // getCityValue are the only handlers.
            switch (id) {
                case OKHTTP_GETPROVINCE_ID: {
                    getProvinceValue(response);
                }
                break;
                case OKHTTP_GETCITY_ID: {
                    getCityValue(response);
                }
                break;
                default:
                    break;
            }
        }
    }
}

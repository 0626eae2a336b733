/*
 * Lets the user pick a car model. On creation it requests the car list from the server, groups the
 * returned cars by brand name into map, and records each brand once in CarBrandNameList in the
 * order it first appears. The brands are shown in a RecyclerView through CarComparatoerAdapter.
 * Tapping a brand calls back into click, which fills the right-side sliding menu with that brand's
 * models. Tapping a model returns it to the caller under CAR_TYPE_INFO and closes the screen. The
 * letter index scrolls the brand list to the adapter's position for each letter.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CarTypeObject;
import com.caldetix.nechargeassist.ui.adapters.CarComparatoerAdapter;
import com.caldetix.nechargeassist.ui.adapters.CarModleListAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.view.DividerItemDecoration;
import com.view.LetterView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车型
 */

public class CarTypeActivity extends BaseActivity implements CarComparatoerAdapter.Callback {

    /**
     * Request id given to OkHttpUtils and checked in onResponse to route the reply.
     */
    private static final int OKHTTP_GET_CAR_TYPE = 1;

    private RecyclerView carTypeListView;
    private LetterView carTypeLetterView;
    /**
     * Shared by the RecyclerView, which gets it only once data arrives, and by the letter index
     * handlers, which scroll through it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Cars parsed from the server's redata, in server order; replaced on each successful response.
     */
    private List<CarTypeObject> carTypeObjectList;
    /**
     * Brand name to the cars of that brand, filled in onResponse and read by click. For example,
     * cars A (BrandX), B (BrandY) and C (BrandX) give BrandX -> [A, C] and BrandY -> [B].
     */
    private HashMap<String, List<CarTypeObject>> map = new HashMap<>();
    /**
     * Brand names in order of first appearance; the example above gives [BrandX, BrandY]. The
     * adapter uses this order for the rows.
     */
    private List<String> CarBrandNameList = new ArrayList<>();

    private CarComparatoerAdapter carComparatoerAdapter;
    /**
     * Rebuilt on every brand tap; the model list's item click handler reads from it.
     */
    private CarModleListAdapter carModleListAdapter;
    private TextView carBrandNameTextView;
    private ListView carModelListView;

    /**
     * Right-side menu that holds carBrandNameTextView and carModelListView.
     */
    private SlidingMenu slidingMenu;

    /**
     * Uses plain startActivity, so the result set when a model is chosen only reaches a caller
     * that started this screen for a result.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CarTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_car_type);
        InitTitleBar();

        carTypeListView = (RecyclerView) findViewById(R.id.CarTypeListView);
        carTypeLetterView = (LetterView) findViewById(R.id.CarType_LetterView);
        layoutManager = new LinearLayoutManager(this);

        // The menu views are created before the request goes out, so they are ready by the time a
        // brand can be tapped.
        initSlidingMenu();
        CarType_GetCarList();

        carTypeLetterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String letter) {
                // Offset 0 puts the first item of the tapped letter's section at the top of the
                // list. Before the car list has arrived there is nothing to scroll.
                if (carComparatoerAdapter != null)
                    CarTypeActivity.this.layoutManager.scrollToPositionWithOffset(carComparatoerAdapter.getScrollPosition(letter), 0);
            }

            @Override
            public void clickArrow() {
                // The arrow scrolls back to the first brand.
                CarTypeActivity.this.layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    public void CarType_PreClick(View view) {
        // Closes the screen without setting a result.
        CarTypeActivity.this.finish();
    }

    private void CarType_GetCarList() {
        // The endpoint name is appended to GlobalValue.ServerMethod. The reply arrives
        // asynchronously in OkHttpGetCallBack, tagged with OKHTTP_GET_CAR_TYPE.
        String url = GlobalValue.ServerMethod + "GetCarTypeInformation";
        OkHttpUtils.get()
                .url(url)
                .id(OKHTTP_GET_CAR_TYPE)
                .build()
                .execute(new CarTypeActivity.OkHttpGetCallBack());

    }

    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setMenu(R.layout.menu_left_layout);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // 设置滑动边缘的阴影效果
        slidingMenu.setShadowWidth(10);
        // SlidingMenu划出是主页面显示餐留的视图
        slidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        // 响应用户交互的范围
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // Looked up on slidingMenu because these views belong to the menu layout, not to the
        // activity's content view.
        carBrandNameTextView = (TextView) slidingMenu.findViewById(R.id.carBrandNameTV);
        carModelListView = (ListView) slidingMenu.findViewById(R.id.carModleListView);
        carModelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the model list of the brand last tapped, through the adapter
                // that click set.
                CarTypeObject carTypeObject = (CarTypeObject) carModleListAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("CAR_TYPE_INFO", carTypeObject);
                // Passing CarTypeObject through putExtra needs it to be Serializable or
                // Parcelable; the caller reads it under CAR_TYPE_INFO with CAR_TYPE_RESULT_CODE.
                CarTypeActivity.this.setResult(GlobalValue.CAR_TYPE_RESULT_CODE, intent);
                CarTypeActivity.this.finish();
            }
        });
    }

    /**
     * carBrandName is used as the key into map. A null brand does nothing; otherwise the
     * menu shows that brand's models and is toggled open.
     */
    @Override
    public void click(View v, String carBrandName) {
        if (carBrandName != null) {
            //取出对应的车辆商标型号
            List<CarTypeObject> carTypeObjects = map.get(carBrandName);
            // A new adapter on each tap, so the menu lists only the tapped brand's models.
            carModleListAdapter = new CarModleListAdapter(this, carTypeObjects);
            //设置listview的数据
            carModelListView.setAdapter(carModleListAdapter);
            //设置车辆的品牌名称
            carBrandNameTextView.setText(carBrandName);
            // Opens the menu when it is closed.
            slidingMenu.toggle();
        }
    }

    /**
     * Handles every request this screen sends, telling them apart by the id set on the request.
     */
    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any request failure only shows the network error toast; the list stays empty.
            AbToastUtil.showToast(CarTypeActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GET_CAR_TYPE:
                    try {
                        JSONObject json = new JSONObject(response);
                        // The reply carries reid and redata. A reid of -1 means failure, and
                        // redata then holds the message to show; otherwise redata is the JSON text
                        // of the car list. A missing key throws JSONException, which is caught
                        // below.
                        int reid = json.getInt("reid");
                        String redata = json.getString("redata");
                        if (reid == -1) {
                            // 失败
                            AbToastUtil.showToast(CarTypeActivity.this, redata);
                        } else {
                            // A null parse result leaves the screen empty and shows no toast.
                            carTypeObjectList = JsonUtil.stringToList(redata, CarTypeObject.class);
                            if (carTypeObjectList != null) {
                                if (carTypeObjectList.size() > 0) {
                                    CarTypeObject modleItem = new CarTypeObject();
                                    for (int i = 0; i < carTypeObjectList.size(); i++) {
                                        modleItem = carTypeObjectList.get(i);

                                        // 把整个车辆信息按照品牌商标名称进行构造map
                                        if (map.get(carTypeObjectList.get(i).getCarBrandName()) == null) {
                                            List<CarTypeObject> mList = new ArrayList<CarTypeObject>();
                                            // 添加车辆的对应的品牌名称
                                            mList.add(modleItem);
                                            map.put(carTypeObjectList.get(i).getCarBrandName(), mList);
                                            // 品牌名称集合
                                            CarBrandNameList.add(carTypeObjectList.get(i).getCarBrandName());
                                        } else {
                                            // 根据品牌名称取出该品牌名称下的所有车辆信息
                                            List<CarTypeObject> mList2 = map.get(carTypeObjectList.get(i).getCarBrandName());
                                            // 该品牌下的车辆集合添加一辆车
                                            mList2.add(modleItem);
                                            // 重新放置到该品牌下的对应车辆集合位置
                                            map.put(carTypeObjectList.get(i).getCarBrandName(), mList2);
                                        }
                                    }

                                    // View changes are posted to the UI thread.
                                    CarTypeActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 重构适配器
                                            carComparatoerAdapter = new CarComparatoerAdapter(CarTypeActivity.this, map, CarBrandNameList, CarTypeActivity.this);
                                            //设置RecyclerView管理器  PS：这里用的是线性管理器
                                            carTypeListView.setLayoutManager(layoutManager);
                                            //设置Item分割线 PS：若不做 Item 高度自适应的话，可不设置
                                            carTypeListView.addItemDecoration(new DividerItemDecoration(CarTypeActivity.this, 1));
                                            //设置适配器
                                            carTypeListView.setAdapter(carComparatoerAdapter);
                                        }
                                    });
                                } else {
                                    // Shown when the server returns an empty car list.
                                    AbToastUtil.showToast(CarTypeActivity.this, "未获取到车辆信息");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the screen shows nothing.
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

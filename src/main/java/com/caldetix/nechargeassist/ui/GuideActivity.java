/*
 * Splash screen that counts down about three seconds and then opens MainActivity, while loading
 * the province and city lists into GlobalValue in the background. The province reply fills
 * provinceObjectList, the picker name array and both ID/name maps, then sets bProvince. A polling
 * thread waits for that flag and sends one city request per province. Each city reply is stored
 * under the province it belongs to. The splash thread never waits for these requests, so
 * MainActivity can start before the lists are complete.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CityObject;
import com.caldetix.nechargeassist.object.ProvinceIDObject;
import com.caldetix.nechargeassist.object.ProvinceObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称 GuideActivity								<br/>
 * 描述 引导界面										<br/>
 */

public class GuideActivity extends AppCompatActivity {

    /**
     * Ids that route each reply in OkHttpGetCallBack.onResponse; only the first two are used as
     * request ids here.
     */
    private final static int OKHTTP_GETPROVINCE_ID = 1;
    private final static int OKHTTP_GETCITY_ID = 2;
    private final static int OKHTTP_GET_STATION = 3;

    /**
     * While true, the splash thread keeps adding elapsed time; it is set false when that thread
     * ends.
     */
    private boolean _active = true;
    protected int _splashTime = 3000; // time to display the splash screen in ms
    private int waited = 0;
    private TextView JumpTextView;

    /**
     * bProvince is set only after a successful province load and bProvinceError after any failed
     * one; the polling thread in onCreate watches both flags.
     */
    private boolean bProvince = false;
    private boolean bProvinceError = false;
    /**
     * Given one slot per province once the province list has loaded.
     */
    private List<CityObject>[] listCityObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);

        AppUtil.verifyPermissions(this);

        // Hides the status bar for the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PushAgent.getInstance(this).onAppStart();

        JumpTextView = (TextView) findViewById(R.id.JumpToActionTextView);

        // 获取省份列表数据
        initProvince();

        // 线程等待省份请求完成
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Polls once per second with no time limit. The thread returns without fetching
                // cities only if the province request failed, was refused or gave a bad reply.
                while (!bProvince) {
                    if (bProvinceError)
                        return;

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Arrays of a generic type cannot be created directly, so a raw List array is
                // sized to the province count.
                listCityObjects = new List[GlobalValue.provinceObjectList.size()];

                // 获取城市列表数据
                initCity();
            }
        }).start();

        // Steps in 100 ms sleeps, so with _splashTime at 3000 the loop runs about 30 times before
        // moving on.
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }

                        // The label is recomputed after each step, even when waited did not
                        // change.
                        refreshJumTextView();
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    _active = false;
                    // Sits in finally so that MainActivity opens and this screen finishes even if
                    // the sleep is interrupted.
                    startMainActivity();
                }
            }

            private void startMainActivity() {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                GuideActivity.this.startActivity(intent);
                GuideActivity.this.finish();
            }
        };
        splashTread.start();

    }

    // 初始化省份值
    private void initProvince() {
        // The same endpoint serves both lists: this request sends a ProvinceIDObject with no
        // province id set, while initCity sets one for each province.
        ProvinceIDObject provinceIDObject = new ProvinceIDObject();
        String url = GlobalValue.ServerUrl + "GetServer_IN_ProvincesAndCity";
        String content = JsonUtil.objectToString(provinceIDObject);

        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GETPROVINCE_ID)
                .mediaType(okhttp3.MediaType.parse("application/json;charset=utf-8"))
                .content(content).build().execute(new OkHttpGetCallBack());
    }

    // 初始化城市值
    private void initCity() {

        // All city requests are in flight at once and can return in any order; each reply is filed
        // under its own "belong" value, so the order does not matter.
        for (int i = 0; i < GlobalValue.provinceObjectList.size(); i++) {
            ProvinceIDObject provinceIDObject = new ProvinceIDObject();
            provinceIDObject
                    .setProvinces_id(GlobalValue.provinceObjectList.get(i).getProvinces_id());
            String url = GlobalValue.ServerUrl + "GetServer_IN_ProvincesAndCity";
            String content = JsonUtil.objectToString(provinceIDObject);

            OkHttpUtils
                    .postString()
                    .url(url)
                    .id(OKHTTP_GETCITY_ID)
                    .mediaType(okhttp3.MediaType.parse("application/json;charset=utf-8"))
                    .content(content).build().execute(new OkHttpGetCallBack());
        }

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
            e.printStackTrace();
            Toast.makeText(GuideActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT)
                    .show();
            // Only a province failure ends the polling thread; a failed city request just leaves
            // that province without a city list.
            if (id == OKHTTP_GETPROVINCE_ID) {
                bProvinceError = true;
            }
        }

        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case OKHTTP_GETPROVINCE_ID:
                    getProvinceValue(response);
                    break;
                case OKHTTP_GETCITY_ID:
                    getCityValue(response);
                    break;
            }

        }
    }

    /**
     * 描述：获取省份值响应
     */
    private void getProvinceValue(String response) {

        try {
            JSONObject data = new JSONObject(response);
            int reid = data.getInt("reid");

            // Any negative reid is treated as a failure and releases the polling thread without
            // loading cities.
            if (reid < 0) {
                Toast.makeText(GuideActivity.this, getString(R.string.network_error),
                        Toast.LENGTH_SHORT).show();
                bProvinceError = true;
            } else {
                String redata = data.getString("redata");
                GlobalValue.provinceObjectList = JsonUtil.stringToList(redata,
                        ProvinceObject.class);
                // 提供给PickView显示的省份数组
                GlobalValue.mProvinceDatas = new String[GlobalValue.provinceObjectList.size()];

                // The maps use put, so if two provinces share a name, the later one's id replaces
                // the earlier one in mProvinceMapNameToID.
                for (int i = 0; i < GlobalValue.provinceObjectList.size(); i++) {
                    GlobalValue.mProvinceDatas[i] = GlobalValue.provinceObjectList.get(i).getPACName();
                    GlobalValue.mProvinceMapIDToName.put(GlobalValue.provinceObjectList.get(i).getProvinces_id(),
                            GlobalValue.provinceObjectList.get(i).getPACName());
                    GlobalValue.mProvinceMapNameToID.put(GlobalValue.provinceObjectList.get(i).getPACName(),
                            GlobalValue.provinceObjectList.get(i).getProvinces_id());
                }

                // Set only after every global is filled, so the city requests it triggers can look
                // up province names.
                bProvince = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that fails to parse also releases the polling thread.
            bProvinceError = true;
        }
    }

    /**
     * 描述：获取城市值响应
     */
    private void getCityValue(String response) {

        try {
            JSONObject data = new JSONObject(response);
            int reid = data.getInt("reid");

            // Left null when reid is negative, so nothing is stored for that province.
            List<CityObject> cityObjects = null;

            if (reid < 0) {
                Toast.makeText(GuideActivity.this, getString(R.string.network_error),
                        Toast.LENGTH_SHORT).show();
            } else {
                String redata = data.getString("redata");
                cityObjects = JsonUtil.stringToList(redata, CityObject.class);
            }

            if (cityObjects != null) {
                // 根据每个省列出城市列表
                String[] citys = new String[cityObjects.size()];

                // An empty city list stores nothing, because the province key is taken from the
                // first city.
                if (cityObjects.size() > 0) {
                    // Keys the whole list by the first city's "belong" value, so every city in one
                    // reply is taken to share that province.
                    GlobalValue.cityMaps.put(cityObjects.get(0).getBelong(), cityObjects);
                    for (int i = 0; i < cityObjects.size(); i++) {
                        citys[i] = cityObjects.get(i).getPACName();
                    }

                    // Turns the province id back into its name through mProvinceMapIDToName, which
                    // is already filled because city requests are only sent after bProvince is
                    // set.
                    GlobalValue.mCitisDatasMap.put(GlobalValue.mProvinceMapIDToName.get(cityObjects.get(0).getBelong()), citys);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：刷新跳转文字
     */
    private void refreshJumTextView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Integer division plus one shows whole seconds left: waited 100 gives 2900/1000+1
                // = 3, waited 2100 gives 1, and waited 3000 also gives 1, so the label never shows
                // 0.
                int value = (_splashTime - waited) / 1000 + 1;
                JumpTextView.setText(String.valueOf(value) + "秒");
            }
        });
    }
}

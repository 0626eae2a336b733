/*
 * Shows the latest diagnosis record for the logged-in account. onCreate reads the user from the
 * intent, and InitUI binds the summary views and posts one query to GetUserAccountCarDiagnoseData.
 * OkHttpGetCallBack parses the reply, stores the first record in carDiagnoseData, fills the
 * summary texts, and only then builds the tab pages that receive that record. The "more" click
 * forwards the same record to CarCheckMoreActivity.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.ab.view.sliding.AbSlidingTabView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CarDiagnoseData;
import com.caldetix.nechargeassist.object.GetCarCheckObject;
import com.caldetix.nechargeassist.ui.fragments.ChargeChartFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeConfigParameFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeEndFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeSystemInfoFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeWarnInfoFragment;
import com.caldetix.nechargeassist.ui.fragments.StopReasonFragment;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CarCheckActivity extends BaseActivity {

    //OKHTTP的CALLBACK编号
    private static final int OKHTTP_GET_CAR_CHECK = 1; //获取汽车检测结果

    /**
     * Stays null until a reply with at least one record arrives; a "more" click before that
     * forwards a null extra.
     */
    private CarDiagnoseData carDiagnoseData; //汽车检测结果的加载变量
    /**
     * Holds the whole parsed reply. Only element 0 is read, and the request asks for a page size
     * of 1.
     */
    private List<CarDiagnoseData> carDiagnoseDataList; //检测数据存储的列表
    private GetCarCheckObject getCarCheckObject; //查询参数

    private TextView numberText; //电量数text
    private TextView BatteryStatusTV; //电池状态text
    private TextView InsolationStatusTV; //绝缘状态text
    private TextView CarRealyCheckCapitalTV; //真实电量的text

    //滑块列表
    private AbSlidingTabView CarCheckMoreAbSlidingTabView; //汽车检测的数据表格

    //界面对象
    private ChargeSystemInfoFragment chargeSystemInfoFragment; //系统信息
    private ChargeConfigParameFragment chargeConfigParameFragment; //配置参数
    private ChargeEndFragment chargeEndFragment; //结束状态
    private ChargeWarnInfoFragment chargeWarnInfoFragment; //告警信息
    private StopReasonFragment stopReasonFragment; //中止原因
    private ChargeChartFragment chargeChartFragment; //数据图表

    /**
     * Binds only the real-capacity text and is called at the end of InitUI.
     */
    private void initView(){
        CarRealyCheckCapitalTV = (TextView)findViewById(R.id.CarRealyCheckCapitalTV);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this stays above the layout
        // call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_car_check);
        //初始化
        InitTitleBar(); //加载窗体
        // Must run before InitUI, which checks userInfoObject to decide whether to send the
        // request.
        GetUserInfoObject();
        InitUI();
    }

    /*
    *func:初始化UI
    *param:无
    *return:void
    */
    private void InitUI(){
        numberText = (TextView)findViewById(R.id.numberText);
        BatteryStatusTV = (TextView)findViewById(R.id.BatteryStatusTV);
        InsolationStatusTV = (TextView)findViewById(R.id.InsolationStatusTV);
        initView();

        // Created here because CarCheckActivity_GetCheckResult fills its fields just before
        // serializing it.
        getCarCheckObject = new GetCarCheckObject();

        // With no user, no request is sent, so the summary keeps its layout defaults and the tabs
        // are never built.
        if(userInfoObject != null) { //判断用户信息是否加载
            CarCheckActivity_GetCheckResult();
        }
    }

    /*
*func:初始化UI
*param:无
*return:void
*/
    private void initTabs(){
        // Called only from onResponse, after a record has been stored.
        CarCheckMoreAbSlidingTabView = (AbSlidingTabView)findViewById(R.id.CarCheckMoreAbSlidingTabView);
        // A limit of 4 keeps all five pages alive while swiping. Each page got its record through
        // a setter, so it is not recreated.
        CarCheckMoreAbSlidingTabView.getViewPager().setOffscreenPageLimit(4);

        chargeSystemInfoFragment = new ChargeSystemInfoFragment(); //系统信息
        chargeConfigParameFragment = new ChargeConfigParameFragment(); //配置参数
        chargeEndFragment = new ChargeEndFragment(); //结束状态
        stopReasonFragment = new StopReasonFragment(); //中止原因
        chargeWarnInfoFragment = new ChargeWarnInfoFragment(); //告警信息
        chargeChartFragment = new ChargeChartFragment(); //数据图表

        // carDiagnoseData is assigned before initTabs is called, because these setters read it at
        // this point.
        chargeSystemInfoFragment.setCarDiagnoseData(carDiagnoseData);
        chargeConfigParameFragment.setCarDiagnoseData(carDiagnoseData);
        chargeEndFragment.setCarDiagnoseData(carDiagnoseData);
        stopReasonFragment.setCarDiagnoseData(carDiagnoseData);

        // The fragment at index i is shown under the title at index i, so both lists must keep the
        // same count and order.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(chargeSystemInfoFragment); //系统信息
        fragments.add(chargeConfigParameFragment); //配置参数
        fragments.add(chargeEndFragment); //结束状态
        fragments.add(stopReasonFragment); //中止原因
        fragments.add(chargeWarnInfoFragment); //告警信息

        // Short titles in the same order as the fragments: system info, configuration, charging
        // end, stop reason, warnings.
        List<String> titles = new ArrayList<String>();
        titles.add("参数");
        titles.add("配置");
        titles.add("充电");
        titles.add("中止");
        titles.add("警告");

        CarCheckMoreAbSlidingTabView.setTabTextColor(Color.parseColor("#282828")); //设置标题颜色
        CarCheckMoreAbSlidingTabView.setTabSelectColor(Color.parseColor("#2ab1f2")); //设置标题选择的颜色
        CarCheckMoreAbSlidingTabView.setTabBackgroundResource(R.drawable.tab_bg); //设置标题背景
        CarCheckMoreAbSlidingTabView.addItemViews(titles, fragments);
        CarCheckMoreAbSlidingTabView.setTabPadding(20, 8, 20, 8);
        CarCheckMoreAbSlidingTabView.setSlidingEnabled(true); //是否可滑动
    }

    /*
    *func:车子监测刷新数据
    *param:无
    *return:void
    */
    private void CarCheckActivity_RefreshUI(){
        //SOH
        if(carDiagnoseData.getSOH() != null){
            // The SOH string is shown as received; a null value leaves the previous text in place.
            numberText.setText(carDiagnoseData.getSOH());
        }

        //电池状态
        BatteryStatusTV.setText(""); //电池状态初始化

        //绝缘状态
        if(carDiagnoseData.getInsulationstate() != null){
            InsolationStatusTV.setText(carDiagnoseData.getInsulationstate());
        }

        //电池容量
        carDiagnoseData.getBatteryCapacity();
    }

    /*
    *func:获取检测结果
    *param:无
    *return:void
    */
    private void CarCheckActivity_GetCheckResult() {
        //获取检测结果的参数
        getCarCheckObject.setCurrentIndex("1");
        // Asks for page 1 with page size 1 and sends empty date bounds as they are, so at most one
        // record is expected back.
        getCarCheckObject.setEndDate("");
        getCarCheckObject.setStartDate("");
        getCarCheckObject.setPageSize("1");
        // userInfoObject is non-null here, because InitUI only calls this method after checking
        // it.
        getCarCheckObject.setAccountNum(userInfoObject.getAccountNum());

        //发送检测结果的请求
        String url = GlobalValue.ServerUrl + "GetUserAccountCarDiagnoseData";
        // The query object is sent as a JSON body with the Authorization header. The id tags the
        // call so onResponse can tell which request replied.
        String Json = JsonUtil.objectToString(getCarCheckObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_CAR_CHECK)
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(Json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /*
    *func:触发点击更多跳转界面事件
    *param:无
    *return:void
    */
    public void CarCheckActivity_MoreClick(View view){ //充电信息
        Intent intent = new Intent();
        intent.setClass(CarCheckActivity.this, CarCheckMoreActivity.class);
        // Passed as a Serializable extra under "CAR_CHECK_INFO", the key CarCheckMoreActivity
        // reads.
        intent.putExtra("CAR_CHECK_INFO", carDiagnoseData);
        startActivityForResult(intent, GlobalValue.CarCheckMoreRequestCode);
    }

    /*
    *func:触发点击返回事件
    *param:无
    *return:void
    */
    public void CarCheckActivity_PreClick(View view){
        finish();
    }

    /*
    *func:okhttp回调
    *param:无
    *return:void
    */
    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            //发送request之前的assignment
        }

        @Override
        public void onAfter(int id)
        {
            // 完成实际后的assignment
        }

        //请求出错
        @Override
        public void onError(Call call, Exception e, int id) {
            // Network errors are only printed, so the screen stays as it was with no message to
            // the user.
            e.printStackTrace();
        }

        /*
        *func:处理返回值
        *param:无
        *return:void
        */
        @Override
        public void onResponse(String response, int id) {
            //对返回数据进行解析
            if(id==OKHTTP_GET_CAR_CHECK) {
                try {
                    // Expects an envelope with an int "reid" and a string "redata". A missing key
                    // throws JSONException, which the catch below prints.
                    JSONObject jsonObject = new JSONObject(response);
                    int reid = jsonObject.getInt("reid");
                    String redata = jsonObject.getString("redata");
                    // reid 1 means redata holds a JSON list of records; any other value means
                    // redata is a message, which is shown as a toast.
                    if (reid == 1) { //请求成功
                        carDiagnoseDataList = JsonUtil.stringToList(redata, CarDiagnoseData.class);
                        // A null list from the parser does nothing: no toast and no UI change.
                        if(carDiagnoseDataList != null){
                            if(carDiagnoseDataList.size() > 0) { //包含检测数据
                                // For a reply list of three records, only the first is kept and
                                // shown.
                                carDiagnoseData = carDiagnoseDataList.get(0);
                                //UI的变化
                                CarCheckActivity_RefreshUI();
                                // The tabs are built after the record is set, because initTabs
                                // hands carDiagnoseData to the fragments as they are created.
                                initTabs(); //初始化界面参数
                            }else{ //没有检测数据
                                Toast.makeText(CarCheckActivity.this, "没有检测数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else { //请求失败
                        AbToastUtil.showToast(CarCheckActivity.this, redata);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            //通过查询返回的http包读取百分比
        }
    }
}

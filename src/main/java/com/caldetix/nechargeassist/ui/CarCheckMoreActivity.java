/*
 * Shows the full detail of one diagnosis record in five swipeable tabs. onCreate sets the layout
 * and title bar, then initView reads the record from the intent, gives it to four of the
 * fragments, and adds the titled pages to the sliding tab view.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ab.view.sliding.AbSlidingTabView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.CarDiagnoseData;
import com.caldetix.nechargeassist.ui.fragments.ChargeChartFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeConfigParameFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeEndFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeSystemInfoFragment;
import com.caldetix.nechargeassist.ui.fragments.ChargeWarnInfoFragment;
import com.caldetix.nechargeassist.ui.fragments.StopReasonFragment;

import java.util.ArrayList;
import java.util.List;

public class CarCheckMoreActivity extends BaseActivity {

    private CarDiagnoseData carDiagnoseData; //汽车检测数据
    
    //滑块列表
    private AbSlidingTabView CarCheckMoreAbSlidingTabView; //汽车检测的数据表格
    
    //界面对象
    private ChargeSystemInfoFragment chargeSystemInfoFragment; //系统信息
    private ChargeConfigParameFragment chargeConfigParameFragment; //配置参数
    private ChargeEndFragment chargeEndFragment; //结束状态
    private ChargeWarnInfoFragment chargeWarnInfoFragment; //告警信息
    private StopReasonFragment stopReasonFragment; //中止原因
    private ChargeChartFragment chargeChartFragment; //数据图表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_check_more);
        //初始化沉浸式
        InitTitleBar();
        initView();
    }

    /*
   *func:滑块结构的初始化
   *param:无
   *return:void
   */
    private void initView(){
        CarCheckMoreAbSlidingTabView = (AbSlidingTabView)findViewById(R.id.CarCheckMoreAbSlidingTabView);
        // With five pages, an off-screen limit of 4 keeps every page loaded, so a fragment's
        // record is not lost while swiping.
        CarCheckMoreAbSlidingTabView.getViewPager().setOffscreenPageLimit(4);

        chargeSystemInfoFragment = new ChargeSystemInfoFragment(); //系统信息
        chargeConfigParameFragment = new ChargeConfigParameFragment(); //配置参数
        chargeEndFragment = new ChargeEndFragment(); //结束状态
        stopReasonFragment = new StopReasonFragment(); //中止原因
        chargeWarnInfoFragment = new ChargeWarnInfoFragment(); //告警信息
        chargeChartFragment = new ChargeChartFragment(); //数据图表

        //获取上套界面传过来的信息
        carDiagnoseData = (CarDiagnoseData)getIntent().getExtras().getSerializable("CAR_CHECK_INFO");

        // On a null record no setter is called, and the pages open without data.
        if(carDiagnoseData != null) { //把数据传入到子界面当中
            chargeSystemInfoFragment.setCarDiagnoseData(carDiagnoseData);
            chargeConfigParameFragment.setCarDiagnoseData(carDiagnoseData);
            chargeEndFragment.setCarDiagnoseData(carDiagnoseData);
            stopReasonFragment.setCarDiagnoseData(carDiagnoseData);
        }

        // The order here must match the titles list below; index i of one pairs with index i of
        // the other.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(chargeSystemInfoFragment); //系统信息
        fragments.add(chargeConfigParameFragment); //配置参数
        fragments.add(chargeEndFragment); //结束状态
        fragments.add(stopReasonFragment); //中止原因
        fragments.add(chargeWarnInfoFragment); //告警信息

        List<String> titles = new ArrayList<String>();
        titles.add("系统信息");
        titles.add("配置参数");
        titles.add("结束状态");
        titles.add("中止原因");
        titles.add("告警信息");

        // These colours and the slide_top strip differ from CarCheckActivity's tab styling, so
        // changes to one screen do not carry over to the other.
        CarCheckMoreAbSlidingTabView.setTabTextColor(Color.BLACK); //设置标题颜色
        CarCheckMoreAbSlidingTabView.setTabSelectColor(Color.rgb(30, 168, 131)); //设置标题选择的颜色
        CarCheckMoreAbSlidingTabView.setTabBackgroundResource(R.drawable.tab_bg); //设置标题背景
        CarCheckMoreAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top); //设置标题栏背景
        CarCheckMoreAbSlidingTabView.addItemViews(titles, fragments);
        CarCheckMoreAbSlidingTabView.setTabPadding(20, 8, 20, 8);
        CarCheckMoreAbSlidingTabView.setSlidingEnabled(true); //是否可滑动
    }

    /*
    *func:触发点击返回事件
    *param:无
    *return:void
    */
    public void CarCheckMoreActivity_PreClick(View view){
        // Closes the screen without setting a result, so the caller receives the default canceled
        // result.
        finish();
    }
}

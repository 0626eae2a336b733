/*
 * Shows a user's recharge records as a paged list and lets the user filter them from a side drawer
 * by payment type, amount range and date range, either a quick preset or dates chosen in a picker.
 * Each query is built as a GetRechargeRecordObject, serialised to JSON and posted with an
 * Authorization header to the GetRechargeList server method. OkHttpGetCallBack tells the replies
 * apart by request id: a first-page reply replaces the list and its adapter, and a next-page reply
 * appends to them. The last query object and the page counter index are shared between the filter,
 * the footer loader and the callback, so later pages reuse the same filters.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.GetRechargeRecordObject;
import com.caldetix.nechargeassist.object.RechargeRecordObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;
import com.caldetix.nechargeassist.ui.adapters.RechargeRecordAdapter;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives footer-load events from the pull-to-refresh wrapper, which drive the paging of the
 * current query.
 */
public class RechargeRecordActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener {
    //充值记录
    private RadioButton RechargeRecordAllRB,RechargeRecordAlipayRB,RechargeRecordWxpayRB;
    /**
     * Minimum and maximum amount inputs; an empty field is sent as "0".
     */
    private EditText StartMoneyET,EndMoneyET;
    /**
     * LatelyDay, LatelyWeek and LatelyMonth are the quick date presets, and their selected state
     * is what RechargeRecord_ChoseSure reads. StartDateTV and EndDateTV hold dates chosen in the
     * picker.
     */
    private TextView LatelyDay,LatelyWeek,LatelyMonth,StartDateTV,EndDateTV;
    /**
     * One flag per quick preset, in the order day, week, month; at most one is true after
     * RechargeRecord_SwitchDate.
     */
    private List<Boolean> booleans;
    private ListView RechargeRecordListView;
    /**
     * Backing list of the adapter; first-page replies replace it and next-page replies append to
     * it in place.
     */
    private List<RechargeRecordObject> rechargeRecordObjectList;
    private RechargeRecordAdapter rechargeRecordAdapter;
    /**
     * Last query sent as page one; footer loads reuse this same object and only change its page
     * index, so every later page keeps its filters.
     */
    private GetRechargeRecordObject getRechargeRecordObjectTmp;
    public DrawerLayout drawerLayout;
    private LinearLayout nothingLL;
    private TimePickerView timePickerView;
    //okhttp
    public final int OKHTTP_RECHARGE_RECORD = 1,OKHTTP_MORERECHARGE_RECORD = 2;
    /**
     * Only read as the starting date for the pickers; nothing in this activity sets its dates
     * after construction.
     */
    private StartEndDateObject startEndDateObject;
    /**
     * Year, month and day option lists filled by initDateData; the picker handlers return early if
     * any of them is null.
     */
    private ArrayList<DateDataJsonObject> YearItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> MonthItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>> > DateItems= new ArrayList<>();
    private AbPullToRefreshView mAbPullToRefreshView = null;
    /**
     * Page number of the last requested page; set to 1 whenever a new query starts.
     */
    private int index = 0;
    //======================================= init ==========================================
    private void initView() {
        RechargeRecordAllRB = (RadioButton) findViewById(R.id.RechargeRecordAllRB);
        RechargeRecordAlipayRB = (RadioButton) findViewById(R.id.RechargeRecordAlipayRB);
        RechargeRecordWxpayRB = (RadioButton) findViewById(R.id.RechargeRecordWxpayRB);
        StartMoneyET = (EditText) findViewById(R.id.StartMoneyET);
        EndMoneyET = (EditText) findViewById(R.id.EndMoneyET);
        LatelyDay = (TextView) findViewById(R.id.LatelyDay);
        LatelyWeek = (TextView) findViewById(R.id.LatelyWeek);
        LatelyMonth = (TextView) findViewById(R.id.LatelyMonth);
        StartDateTV = (TextView) findViewById(R.id.StartDateTV);
        EndDateTV = (TextView) findViewById(R.id.EndDateTV);

        getRechargeRecordObjectTmp = new GetRechargeRecordObject();

        // All three presets start unselected, so the first filter falls back to the date fields or
        // their defaults.
        booleans = new ArrayList<>();
        for(int i=0;i<3;i++){
            booleans.add(false);
        }
    }
    //===================================================================================
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Moves to the next page before the request; onError steps it back if that page fails.
        index ++;
        RechargeRecord_GetMore(getRechargeRecordObjectTmp, index);
        // Ends the footer animation as soon as the request is sent, without waiting for the reply.
        mAbPullToRefreshView.onFooterLoadFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recharge_record);
        // Loads userInfoObject, which every request method checks; without it no query is sent.
        GetUserInfoObject();//获取用户信息

        InitUI();
        // Runs before the first request so that booleans and the query holder exist before any
        // click or reply uses them.
        initView();
        startEndDateObject = new StartEndDateObject();
        // Sends the default query for page one as soon as the views exist.
        RechargeRecord_GetRecharge();
    }


    private void InitUI() {
        nothingLL = (LinearLayout) findViewById(R.id.nothingLL);
        RechargeRecordListView = (ListView) findViewById(R.id.RechargeRecordListView);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);

        mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mRechargeRecordPullRefreshView);
        // Only the footer (load more) gesture is used; pulling down does nothing.
        mAbPullToRefreshView.setPullRefreshEnable(false);//设置是否可以下拉
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        RechargeRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rechargeRecordObjectList directly, which works because the
                // adapter was built on that same list.
                RechargeRecordObject rechargeRecordObject = rechargeRecordObjectList.get(position);
                Intent mIntent = new Intent();
                mIntent.setClass(RechargeRecordActivity.this,RechargeRecordDetailActivity.class);
                // The detail screen receives the record's reserve5 value as its trade number.
                mIntent.putExtra("EXTRA_TRADE_NUM",rechargeRecordObject.getReserve5());
                startActivityForResult(mIntent,1026);
            }
        });


    }
    //=======================================================================================
    public void RechargeRecord_LastDayClick(View v){
        // Passes the preset index 0; week and month below pass 1 and 2.
        RechargeRecord_SwitchDate(0);
    }
    public void RechargeRecord_LastWeekClick(View v){
        RechargeRecord_SwitchDate(1);
    }
    public void RechargeRecord_LastMonthClick(View v){
        RechargeRecord_SwitchDate(2);
    }

    /**
     * Opens a year-month-day picker for the start date. The picker opens on startEndDateObject's
     * start date if set, then on the date already shown in StartDateTV, which wins.
     */
    public void RechargeRecord_StareTime(View v){
        if(YearItems==null || MonthItems==null || DateItems== null){
            return;
        }
        Calendar calendar= Calendar.getInstance();
        if(startEndDateObject.getStartDate() != null){
            String strArray[] = startEndDateObject.getStartDate().split("-");
            String year = strArray[0];
            // Text is expected as three dash-separated parts. For "2023-05-09", Integer.valueOf
            // drops the leading zero and month - 1 gives Calendar's zero-based month 4.
            String month = String.valueOf(Integer.valueOf(strArray[1]));
            String date = String.valueOf(Integer.valueOf(strArray[2]));
            calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(date));
        }
        //外部控件日期位置滚到到内容列表中指定日期
        if(!TextUtils.isEmpty(StartDateTV.getText())){
            String strArray[] = StartDateTV.getText().toString().split("-");
            String year = strArray[0];
            String month = String.valueOf(Integer.valueOf(strArray[1]));
            String date = String.valueOf(Integer.valueOf(strArray[2]));
            calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(date));
        }
        // Today in the China locale becomes the upper bound, so no future date can be chosen.
        Calendar now = Calendar.getInstance(Locale.CHINA);
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day  = now.get(Calendar.DAY_OF_MONTH);

        Calendar startCalendar = Calendar.getInstance();
        // Lower bound of the picker is 1 January 2000; the month argument 0 is January.
        startCalendar.set(2000,0,01);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year,month,day);

        // A new picker is built on every tap and stored in timePickerView. The custom buttons read
        // that field when clicked, which is after build() has assigned it.
        timePickerView = new TimePickerBuilder(RechargeRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Choosing a date clears the quick presets, so the filter falls through to the
                // date fields.
                StartDateTV.setText(DateUtils.getDate(date));
                RechargeRecord_SwitchToNone();
            }}).setDate(calendar).setRangDate(startCalendar, endCalendar).setLayoutRes(R.layout.pickerview_custom_time,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date; without it
                                // Submit would only close the picker.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel also clears any earlier start date, so the filter falls
                                // back to the first day of the current month.
                                StartDateTV.setText("");
                                timePickerView.dismiss();
                        }});
                    }}).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).
                setLabel("年","月","日","时","分","秒").setLineSpacingMultiplier(1.5f).isCenterLabel(false).setDividerColor(0xFF24AD9D).build();
        timePickerView.setDate(calendar);//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        timePickerView.show();
    }

    /**
     * Mirror of RechargeRecord_StareTime for the end date, reading the end date from
     * startEndDateObject and from EndDateTV.
     */
    public void RechargeRecord_EndTime(View v){
        if(YearItems==null || MonthItems==null || DateItems== null){
            return;
        }
        // Unlike the start picker, this one also returns when startEndDateObject has not been
        // created yet.
        if(startEndDateObject ==  null){
            return;
        }
        Calendar calendar= Calendar.getInstance();
        if(startEndDateObject.getEndDate() != null){
            String strArray[] = startEndDateObject.getEndDate().split("-");
            String year = strArray[0];
            String month = String.valueOf(Integer.valueOf(strArray[1]));
            String date = String.valueOf(Integer.valueOf(strArray[2]));
            calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(date));
        }
        if(!TextUtils.isEmpty(EndDateTV.getText())){
            String strArray[] = EndDateTV.getText().toString().split("-");
            String year = strArray[0];
            String month = String.valueOf(Integer.valueOf(strArray[1]));
            String date = String.valueOf(Integer.valueOf(strArray[2]));
            calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(date));
        }

        Calendar now = Calendar.getInstance(Locale.CHINA);
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day  = now.get(Calendar.DAY_OF_MONTH);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2000,0,01);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year,month,day);

        timePickerView = new TimePickerBuilder(RechargeRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // As with the start date, a chosen end date turns off every quick preset.
                EndDateTV.setText(DateUtils.getDate(date));
                RechargeRecord_SwitchToNone();
            }}).setDate(calendar).setRangDate(startCalendar, endCalendar).setLayoutRes(R.layout.pickerview_custom_time,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing the end date makes the filter send tomorrow's date
                                // instead.
                                EndDateTV.setText("");
                                timePickerView.dismiss();
                        }});
                    }}).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).
                setLabel("年","月","日","时","分","秒").setLineSpacingMultiplier(1.5f).isCenterLabel(false).setDividerColor(0xFF24AD9D).build();
        timePickerView.setDate(calendar);//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        timePickerView.show();
    }
    //            0            1           2
    private void RechargeRecord_SwitchDate(int which){
        for(int i=0 ; i<3 ; i++){
            if(i==which){
                booleans.set(i,true);
            }else{
                booleans.set(i, false);
            }
        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));

    }

    /**
     * Builds nested picker data from the year 2000 to the current year: each year holds twelve
     * months, each month a list of day numbers as strings. The current year stops after the
     * current month, whose days run only up to today. For example, on 15 March the last year holds
     * months "1" to "3", and March holds "1" to "15".
     */
    private void initDateData(){
        Calendar now = Calendar.getInstance(Locale.CHINA);
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH)+1;
        int date = now.get(Calendar.DATE);
        // The loop is inclusive, so the current year is included; with a current year of 2024 this
        // gives 25 entries.
        for(int i=0 ; i<= year-2000 ; i++){
            DateDataJsonObject dateDataJsonObject = new DateDataJsonObject();
            List<DateDataJsonObject.MonthObject> monthObjects = new ArrayList<>();
            dateDataJsonObject.setYear(String.valueOf(2000+i));
            for(int j=0 ; j<12 ; j++){
                List<String> dateList = new ArrayList<>();
                DateDataJsonObject.MonthObject monthObject = new DateDataJsonObject.MonthObject();
                monthObject.setMonth(String.valueOf(j+1));
                // Only the current year is cut short; every earlier year keeps all twelve months.
                if(i==year - 2000){
                    if(j==month-1) {
                        for (int k = 0; k < date; k++) {
                            dateList.add(String.valueOf(k+1));
                        }
                        monthObject.setDateList(dateList);
                        monthObjects.add(monthObject);
                        // Leaves the month loop so that months after the current one are never
                        // added.
                        break;
                    }
                    else{
                        for (int k = 0; k < getDaysInMonthAndYear(i+1+2000,j+1); k++) {
                            dateList.add(String.valueOf(k+1));
                        }
                        monthObject.setDateList(dateList);
                        monthObjects.add(monthObject);
                    }
                }
                else{
                    for (int k = 0; k < getDaysInMonthAndYear(i+1+2000,j+1); k++) {
                        dateList.add(String.valueOf(k+1));
                    }
                    monthObject.setDateList(dateList);
                    monthObjects.add(monthObject);
                }

            }
            dateDataJsonObject.setMonthObjects(monthObjects);
            YearItems.add(dateDataJsonObject);
        }

        // Flattens the objects into the parallel month and day lists; index i of MonthItems and of
        // DateItems both describe YearItems entry i.
        for(int i=0;i<YearItems.size();i++){
            ArrayList<String> monthList = new ArrayList<>();
            ArrayList<ArrayList<String>> dateList = new ArrayList<>();
            for(int j=0 ; j<YearItems.get(i).getMonthObjects().size(); j++){
                monthList.add(YearItems.get(i).getMonthObjects().get(j).getMonth());
                ArrayList<String> dates = new ArrayList<>();
                // A month with no name or no days gets one empty entry, so each month still has a
                // day column.
                if(YearItems.get(i).getMonthObjects().get(j).getMonth() ==null ||YearItems.get(i).getMonthObjects().get(j).getDateList().size()==0){
                    dates.add("");
                }else{
                    for(int k=0 ; k<YearItems.get(i).getMonthObjects().get(j).getDateList().size();k++){
                        dates.add(YearItems.get(i).getMonthObjects().get(j).getDateList().get(k));
                    }
                }
                dateList.add(dates);
            }
            MonthItems.add(monthList);
            DateItems.add(dateList);
        }

    }

    /**
     * Month is 1-based here and moved to Calendar's 0-based form; the result is getActualMaximum
     * of DAY_OF_MONTH for that calendar.
     */
    private int getDaysInMonthAndYear(int year,int month){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);

        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Unselects all three presets so that RechargeRecord_ChoseSure uses the typed or default
     * dates.
     */
    private void RechargeRecord_SwitchToNone(){
        for(int i=0 ; i<3 ; i++){
            booleans.set(i, false);
        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));
    }


    /**
     * The three payment buttons are kept exclusive by hand: each handler checks one and unchecks
     * the other two.
     */
    public void RechargeRecord_AllClick(View v){
        RechargeRecordAllRB.setChecked(true);
        RechargeRecordAlipayRB.setChecked(false);
        RechargeRecordWxpayRB.setChecked(false);
    }

    public void RechargeRecord_AlipayClick(View v){
        RechargeRecordAllRB.setChecked(false);
        RechargeRecordAlipayRB.setChecked(true);
        RechargeRecordWxpayRB.setChecked(false);
    }

    public void RechargeRecord_WXPayClick(View v){
        RechargeRecordAllRB.setChecked(false);
        RechargeRecordAlipayRB.setChecked(false);
        RechargeRecordWxpayRB.setChecked(true);
    }

    /**
     * Public with a single View argument, the shape Android needs for handlers named in a layout's
     * onClick attribute, as with the other public click methods here.
     */
    public void RechargeRecord_PreClick(View v){
        this.finish();
    }

    public void RechargeRecord_ChoseClick(View v){
        // The filter panel slides in from the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Default first query, sent at creation time: all trade types, from the first day of the
     * current month to now, page 1 of 10.
     */
    private void RechargeRecord_GetRecharge(){
        if (userInfoObject==null){
            return;
        }
        GetRechargeRecordObject getRechargeRecordObject = new GetRechargeRecordObject();
        getRechargeRecordObject.setUserAccount_id(userInfoObject.getUserAccount_id());

        getRechargeRecordObject.setPageIndex("1");
        getRechargeRecordObject.setPageSize("10");

        String start = DateUtils.getCurrentMonthFirstDate();
        String end = DateUtils.getCurrentTime();
        getRechargeRecordObject.setStartTime(start);
        getRechargeRecordObject.setEndTime(end);
        // An empty trade type is sent here, while the filter's All button sends "所有".
        getRechargeRecordObject.setTradeType("");
        // Starts paging over; footer loads then ask for page 2, 3 and so on.
        index=1;
        String url = GlobalValue.ServerMethod2 + "GetRechargeList";
        String jsonStr = JsonUtil.objectToString(getRechargeRecordObject);
        // Kept so that footer loads ask for further pages of this same query.
        this.getRechargeRecordObjectTmp = getRechargeRecordObject;
        OkHttpUtils.postString().url(url).id(OKHTTP_RECHARGE_RECORD).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization()).content(jsonStr).build().execute(new OkHttpGetCallBack());
    }

    /**
     * Builds a new query from the drawer's controls, checks it, and sends it as page one. A fresh
     * object is used, so nothing from the previous query carries over.
     */
    public void RechargeRecord_ChoseSure(View v){
        if (userInfoObject==null){
            return;
        }
        GetRechargeRecordObject getRechargeRecordObject = new GetRechargeRecordObject();

        // Maps the checked button to the trade type text the server filters on; with none checked,
        // an empty type is sent.
        if(RechargeRecordAllRB.isChecked()){
            getRechargeRecordObject.setTradeType("所有");
        }else if(RechargeRecordAlipayRB.isChecked()){
            getRechargeRecordObject.setTradeType("支付宝充值");
        }
        else if(RechargeRecordWxpayRB.isChecked()){
            getRechargeRecordObject.setTradeType("微信充值");
        }
        else{
            getRechargeRecordObject.setTradeType("");
        }
        getRechargeRecordObject.setUserAccount_id(userInfoObject.getUserAccount_id());
        getRechargeRecordObject.setUserAccount_id(userInfoObject.getUserAccount_id());


        // The untrimmed text is compared with "", so a field holding only spaces is trimmed to ""
        // and sent as is.
        if(StartMoneyET.getText().toString().equals("")){
            getRechargeRecordObject.setStartAccount("0");
        }else{
            getRechargeRecordObject.setStartAccount(StartMoneyET.getText().toString().trim());
        }

        if(EndMoneyET.getText().toString().equals("")){
            getRechargeRecordObject.setEndAccount("0");
        }else{
            getRechargeRecordObject.setEndAccount(EndMoneyET.getText().toString().trim());
        }
        // An empty amount field counts as "0", which the server reads as no bound, so a maximum of
        // 0 is not compared with the minimum. Text that is not a number is refused.
        float startAccount;
        float endAccount;
        try {
            startAccount = Float.parseFloat(getRechargeRecordObject.getStartAccount());
            endAccount = Float.parseFloat(getRechargeRecordObject.getEndAccount());
        } catch (NumberFormatException e) {
            AbToastUtil.showToast(this,"请输入正确的金额");
            return;
        }
        // With a minimum of 50 and a maximum of 20 the query is refused. With a minimum of 50 and
        // an empty maximum, the maximum is 0 and the check is skipped.
        if(endAccount > 0 && startAccount > endAccount){
            AbToastUtil.showToast(this,"最大金额不能小于最小金额");
            return;
        }

        // A selected preset overrides any picked dates, and every preset ends at tomorrow's date.
        // Only one preset can be selected, so the first match decides.
        if(LatelyDay.isSelected()){
            getRechargeRecordObject.setStartTime(DateUtils.getTodayDate());
            getRechargeRecordObject.setEndTime(DateUtils.getTomorrowDate());
        }else if(LatelyWeek.isSelected()){
            getRechargeRecordObject.setStartTime(DateUtils.getLatelyWeek());
            getRechargeRecordObject.setEndTime(DateUtils.getTomorrowDate());
        }else if(LatelyMonth.isSelected()){
            getRechargeRecordObject.setStartTime(DateUtils.getLatelyMonth());
            getRechargeRecordObject.setEndTime(DateUtils.getTomorrowDate());
        }else{

            // Without a picked start date the range starts at the first day of the current month.
            if(StartDateTV.getText().toString().equals("")){
                getRechargeRecordObject.setStartTime(DateUtils.getCurrentMonthFirstDate());
            }else{
                getRechargeRecordObject.setStartTime(StartDateTV.getText().toString().trim());
            }

            if(EndDateTV.getText().toString().equals("")){
                getRechargeRecordObject.setEndTime(DateUtils.getTomorrowDate());
            }else{
                getRechargeRecordObject.setEndTime(EndDateTV.getText().toString().trim());
            }
            // The order check runs only on this branch, because preset ranges always end after
            // they start.
            if(DateUtils.isDateOneBigger(getRechargeRecordObject.getStartTime(), getRechargeRecordObject.getEndTime())){
                AbToastUtil.showToast(this,"开始时间不能大于结束时间");
                return;
            }
        }

        // The page index is left unset here and filled in by RechargeRecord_Chose.
        getRechargeRecordObject.setPageSize("10");
        index=1;
        // Stored before sending, so a footer load after this reply pages through the new filters.
        this.getRechargeRecordObjectTmp = getRechargeRecordObject;
        RechargeRecord_Chose(getRechargeRecordObject, index);
    }

    /**
     * Sends page index of the given query under the first-page id, so the reply replaces the list
     * rather than appending to it.
     */
    private void RechargeRecord_Chose(GetRechargeRecordObject getRechargeRecordObject, int index){
        if (userInfoObject==null){
            return;
        }
        // Writes the page number into the shared query object itself, which then keeps it for
        // later requests.
        getRechargeRecordObject.setPageIndex(String.valueOf(index));
        String url = GlobalValue.ServerMethod2 + "GetRechargeList";
        String jsonStr = JsonUtil.objectToString(getRechargeRecordObject);
        OkHttpUtils.postString().url(url).id(OKHTTP_RECHARGE_RECORD).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization()).content(jsonStr).build().execute(new OkHttpGetCallBack());
    }

    /**
     * Same request as RechargeRecord_Chose, but under the next-page id, so the callback appends
     * the results.
     */
    private void RechargeRecord_GetMore(GetRechargeRecordObject getRechargeRecordObject, int index){
        if (userInfoObject==null){
            return;
        }
        getRechargeRecordObject.setPageIndex(String.valueOf(index));
        String url = GlobalValue.ServerMethod2 + "GetRechargeList";
        String jsonStr = JsonUtil.objectToString(getRechargeRecordObject);
        OkHttpUtils.postString().url(url).id(OKHTTP_MORERECHARGE_RECORD).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization()).content(jsonStr).build().execute(new OkHttpGetCallBack());
    }


    //===========================================okhthttp==================================
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        /**
         * Runs for both request ids. Only a failed next page rolls index back, and every failure
         * shows the network error toast.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed next page is asked for again by the next footer load.
            if (id == OKHTTP_MORERECHARGE_RECORD) {
                index--;
            }
            //超时等，需要提示弹出
            AbToastUtil.showToast(RechargeRecordActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }


        /**
         * Parses the reply's reid and redata fields. The first-page case succeeds only on reid 1,
         * while the next-page case treats any reid other than -1 as success. A reply that is not
         * valid JSON is only logged.
         */
        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_RECHARGE_RECORD:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        //reid 1 - 获取成功，其他 - 获取失败
                        if (reid == 1) {//redata json串充值记录
                            // Replaces the list and adapter, so a new filter or default query
                            // never mixes with earlier pages.
                            rechargeRecordObjectList = JsonUtil.stringToList(redata, RechargeRecordObject.class);
                            // When redata cannot be read as a list, the views keep their earlier
                            // state but the drawer still closes.
                            if (rechargeRecordObjectList != null) {
                                // An empty result shows the empty-state layout in place of the
                                // list and its refresh wrapper.
                                if (rechargeRecordObjectList.size() == 0) {
                                    nothingLL.setVisibility(View.VISIBLE);
                                    mAbPullToRefreshView.setVisibility(View.GONE);
                                    RechargeRecordListView.setVisibility(View.GONE);
                                } else {

                                    nothingLL.setVisibility(View.GONE);
                                    mAbPullToRefreshView.setVisibility(View.VISIBLE);
                                    RechargeRecordListView.setVisibility(View.VISIBLE);
                                    rechargeRecordAdapter = new RechargeRecordAdapter(RechargeRecordActivity.this, rechargeRecordObjectList);
                                    RechargeRecordListView.setAdapter(rechargeRecordAdapter);

                                    // A page shorter than 10 is taken as the last one, so loading
                                    // more is switched off; a full page of 10 keeps it on.
                                    if (rechargeRecordObjectList.size() < 10)
                                        mAbPullToRefreshView.setLoadMoreEnable(false);
                                    else {
                                        mAbPullToRefreshView.setLoadMoreEnable(true);
                                    }


                                }
                            }
                            // Closing the drawer here means a successful filter returns the user
                            // to the results, while a rejected one keeps the drawer open.
                            drawerLayout.closeDrawers();
                        } else {
                            AbToastUtil.showToast(RechargeRecordActivity.this, redata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_MORERECHARGE_RECORD:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(RechargeRecordActivity.this, redata);
                        } else {
                            // Appending relies on rechargeRecordObjectList and
                            // rechargeRecordAdapter from an earlier first-page reply, since it
                            // adds to that list and refreshes that adapter.
                            List<RechargeRecordObject> rechargeRecordObjects = JsonUtil.stringToList(redata, RechargeRecordObject.class);
                            if (rechargeRecordObjects != null) {
                                rechargeRecordObjectList.addAll(rechargeRecordObjects);
                                rechargeRecordAdapter.notifyDataSetChanged();

                                // The same rule of 10 as for the first page: a short page ends
                                // paging.
                                if (rechargeRecordObjects.size() < 10)
                                    mAbPullToRefreshView.setLoadMoreEnable(false);
                                else {
                                    mAbPullToRefreshView.setLoadMoreEnable(true);
                                    // Registers the footer listener again on a full page; it is
                                    // the same listener set in InitUI.
                                    mAbPullToRefreshView.setOnFooterLoadListener(RechargeRecordActivity.this);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }
    //=====================================================================================

}

/*
 * Shows the signed-in user's charge records for a date range and lets the user page through them
 * and change the range. onCreate builds the year, month and day lists for the date pickers, then
 * wires the views, then fetches page 1 for the current month up to today. Each of the three
 * request methods posts a JSON query with a request id, and OkHttpGetCallBack routes the reply by
 * that id. Page 1 replaces the list and adapter, while later pages append to them. CurIndex tracks
 * the page and startEndDateObject the applied range, and both are shared between the request
 * methods, the callback and the drawer's date controls.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargeRecordObject;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.GetChargeRecordObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;
import com.caldetix.nechargeassist.ui.adapters.ChargeRecordAdapter;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the footer-load listener of the pull view, so scrolling to the bottom triggers the
 * next-page request.
 */
public class ChargeRecordActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener {

    /**
     * Request ids. onResponse uses them to tell whether a reply replaces the list or appends to
     * it.
     */
    private static final int OKHTTP_CHARGE_RECORD = 1;
    private static final int OKHTTP_MORE_CHARGE_RECORD = 2;

    private AbPullToRefreshView mAbPullToRefreshView = null;

    /**
     * The 1-based page number last requested. It is reset to 1 by both first-page requests and
     * raised before each next-page request.
     */
    private int CurIndex;
    private int CurPageSize;

    private List<ChargeRecordObject> chargeRecordObjectList;

    private ListView chargeRecordListView;
    private LinearLayout nothingLL;

    private ChargeRecordAdapter chargeRecordAdapter;

    private TextView EndDateTV;
    private TextView StartDateTV;
    public DrawerLayout drawerLayout;

    /**
     * The date range the shown list was fetched for. The picker text views can differ from it
     * until the confirm button applies them.
     */
    private StartEndDateObject startEndDateObject;

    /**
     * Picker data with one entry per year from 2000 to the current year. Index i in all three
     * lists refers to the same year, and index j in MonthItems.get(i) matches index j in
     * DateItems.get(i).
     */
    private ArrayList<DateDataJsonObject> YearItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> MonthItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> DateItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_charge_record);

        // Must run before any picker opens, because the date-click handlers index into these
        // lists.
        initDateData();

        GetUserInfoObject();
        InitUI();

        // Must exist before the first request, which writes the initial range into it.
        startEndDateObject = new StartEndDateObject();

        ChargeRecord_GetChargeRecord();
    }

    private void InitUI() {
        EndDateTV = (TextView) findViewById(R.id.EndDateTV);
        StartDateTV = (TextView) findViewById(R.id.StartDateTV);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        chargeRecordListView = (ListView) findViewById(R.id.ChargeRecordListView);
        mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);

        nothingLL = (LinearLayout) findViewById(R.id.nothingLL);

        // Only loading from the footer is used here, not pull-down refresh.
        mAbPullToRefreshView.setPullRefreshEnable(false);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources()
                .getDrawable(R.drawable.progress_circular));

        chargeRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes chargeRecordObjectList directly, which is the same list
                // instance the adapter was built with and that later pages append to.
                ChargeRecordObject chargeRecordObject = chargeRecordObjectList.get(position);
                Intent intent = new Intent();
                intent.setClass(ChargeRecordActivity.this, ChargeRecordDetailActivity.class);
                intent.putExtra("EXTRA_CHARGE_RECORD", chargeRecordObject);
                startActivityForResult(intent, 1034);
            }
        });

        // Starts the drawer fields on the same range that ChargeRecord_GetChargeRecord requests.
        StartDateTV.setText(DateUtils.getCurrentMonthFirstDate());
        EndDateTV.setText(DateUtils.getTodayDate());
    }

    /**
     * Fetches page 1 of the default range, from the first day of the current month to today, and
     * records that range in startEndDateObject. Later requests then page within it.
     */
    private void ChargeRecord_GetChargeRecord(){
        GetChargeRecordObject getChargeRecordObject = new GetChargeRecordObject();
        getChargeRecordObject.setUser_id(userInfoObject.getUser_id());
        getChargeRecordObject.setCurrentIndex("" + 1);
        getChargeRecordObject.setPageSize("" + 10);
        CurIndex = 1;
        CurPageSize = 10;
        String startDate = DateUtils.getCurrentMonthFirstDate();
        String endDate = DateUtils.getTodayDate();
        getChargeRecordObject.setStartDate(startDate);
        getChargeRecordObject.setEndDate(endDate);
        startEndDateObject.setStartDate(startDate);
        startEndDateObject.setEndDate(endDate);
        String url = GlobalValue.ServerUrl + "GetServer_DT_ChargeData";
        String content = JsonUtil.objectToString(getChargeRecordObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_CHARGE_RECORD)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", UserManager.getInstance().getAuthorization())
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Asks for the page after CurIndex, using the stored range. The id makes the reply go to
     * responseChargeRecordMore, which appends to the current list.
     */
    private void ChargeRecord_GetMoreChargeRecord(){
        GetChargeRecordObject getChargeRecordObject = new GetChargeRecordObject();
        getChargeRecordObject.setUser_id(userInfoObject.getUser_id());
        // Incremented before sending. If the request fails, onError decrements it so the same page
        // is requested next time.
        ++CurIndex;
        CurPageSize = 10;
        getChargeRecordObject.setCurrentIndex("" + CurIndex);
        getChargeRecordObject.setPageSize("" + 10);
        getChargeRecordObject.setStartDate(startEndDateObject.getStartDate());
        getChargeRecordObject.setEndDate(startEndDateObject.getEndDate());
        String url = GlobalValue.ServerUrl + "GetServer_DT_ChargeData";
        String content = JsonUtil.objectToString(getChargeRecordObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_MORE_CHARGE_RECORD)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", UserManager.getInstance().getAuthorization())
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Like the first request, but it reuses whatever range startEndDateObject holds instead of
     * resetting it. It shares the page-1 id, so its reply replaces the whole list.
     */
    private void ChargeRecord_RegetChargeRecord(){
        GetChargeRecordObject getChargeRecordObject = new GetChargeRecordObject();
        getChargeRecordObject.setUser_id(userInfoObject.getUser_id());
        getChargeRecordObject.setCurrentIndex("" + 1);
        getChargeRecordObject.setPageSize("" + 10);
        CurIndex = 1;
        CurPageSize = 10;
        getChargeRecordObject.setStartDate(startEndDateObject.getStartDate());
        getChargeRecordObject.setEndDate(startEndDateObject.getEndDate());
        String url = GlobalValue.ServerUrl + "GetServer_DT_ChargeData";
        String content = JsonUtil.objectToString(getChargeRecordObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_CHARGE_RECORD)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", UserManager.getInstance().getAuthorization())
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public void ChargeRecordActivity_PreClick(View v) {
        finish();
    }

    /**
     * Opens the right-hand drawer holding the start and end date fields and the confirm button.
     */
    public void ChargeRecordActivity_CaleClick(View v) {
        drawerLayout.setFocusable(true);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        data.getExtras();
        // Only request code 1025 with result code 1012 is acted on. It replaces the stored range
        // with the returned "StartEnd" object and reloads page 1. Any other result is ignored.
        switch (requestCode) {
            case 1025:
                if (resultCode == 1012) {
                    startEndDateObject = (StartEndDateObject) data.getSerializableExtra("StartEnd");
                    ChargeRecord_RegetChargeRecord();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The footer is marked finished as soon as the request is sent. Whether further footer
        // loads are allowed is decided later, when the response arrives.
        ChargeRecord_GetMoreChargeRecord();
        mAbPullToRefreshView.onFooterLoadFinish();
    }

    /**
     * Opens a three-level year, month and day picker preset to the stored start date. Choosing a
     * value only rewrites the start text view, and the range is applied on confirm.
     */
    public void ChargeRecordChoseActivity_StartDateClick(View view){
        if(YearItems == null || MonthItems == null || DateItems == null){
            return;
        }
        if(startEndDateObject == null){
            return;
        }
        // The indices default to 0. If the stored date is missing, or a part of it is not found,
        // the picker starts at year 2000, January, day 1, or at the first entry of the level that
        // failed.
        int yearIndex = 0;
        int monthIndex = 0;
        int dayIndex = 0;
        if(startEndDateObject.getStartDate() != null) {
            String[] DateStr = startEndDateObject.getStartDate().split("-");
            String StartYear = DateStr[0];
            // Integer.valueOf drops leading zeros so the parts match the unpadded picker strings.
            // For example, a month of "03" becomes "3" and a day of "05" becomes "5".
            String StartMonth = String.valueOf(Integer.valueOf(DateStr[1]));
            String StartDay = String.valueOf(Integer.valueOf(DateStr[2]));
            for(int i = 0; i < YearItems.size(); i++){
                if(StartYear.equals(YearItems.get(i).getYear())){
                    yearIndex = i;
                    break;
                }
            }

            // The month search runs inside the matched year, and the day search inside the matched
            // month, so each level depends on the index found above it.
            for(int i = 0; i < MonthItems.get(yearIndex).size(); i++){
                if(StartMonth.equals(MonthItems.get(yearIndex).get(i))){
                    monthIndex = i;
                    break;
                }
            }

            for(int i = 0; i < DateItems.get(yearIndex).get(monthIndex).size(); i++){
                if(StartDay.equals(DateItems.get(yearIndex).get(monthIndex).get(i))){
                    dayIndex = i;
                    break;
                }
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String year = YearItems.get(options1).getYear();
                String month = MonthItems.get(options1).get(option2);
                String day = DateItems.get(options1).get(option2).get(options3);
                // Builds an unpadded date, for example year, "3" and "5" give year-3-5. This can
                // differ in format from the dates DateUtils writes into the text views.
                String DateString = year + "-" + month + "-" + day;
                StartDateTV.setText(DateString);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(YearItems, MonthItems, DateItems);//三级选择器
        pvOptions.setSelectOptions(yearIndex, monthIndex, dayIndex);
        pvOptions.show();
    }

    /**
     * Mirrors the start-date handler but reads and writes the end date.
     */
    public void ChargeRecordChoseActivity_EndDateClick(View view){
        if(YearItems == null || MonthItems == null || DateItems == null){
            return;
        }
        if(startEndDateObject == null){
            return;
        }

        int yearIndex = 0;
        int monthIndex = 0;
        int dayIndex = 0;
        if(startEndDateObject.getEndDate() != null) {
            String[] DateStr = startEndDateObject.getEndDate().split("-");
            String EndYear = DateStr[0];
            String EndMonth = String.valueOf(Integer.valueOf(DateStr[1]));
            String EndDay = String.valueOf(Integer.valueOf(DateStr[2]));

            for (int i = 0; i < YearItems.size(); i++) {
                if (EndYear.equals(YearItems.get(i).getYear())) {
                    yearIndex = i;
                    break;
                }
            }

            for (int i = 0; i < MonthItems.get(yearIndex).size(); i++) {
                if (EndMonth.equals(MonthItems.get(yearIndex).get(i))) {
                    monthIndex = i;
                    break;
                }
            }

            for (int i = 0; i < DateItems.get(yearIndex).get(monthIndex).size(); i++) {
                if (EndDay.equals(DateItems.get(yearIndex).get(monthIndex).get(i))) {
                    dayIndex = i;
                    break;
                }
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String year = YearItems.get(options1).getYear();
                String month = MonthItems.get(options1).get(option2);
                String day = DateItems.get(options1).get(option2).get(options3);
                String DateString = year + "-" + month + "-" + day;
                EndDateTV.setText(DateString);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(YearItems, MonthItems, DateItems);//三级选择器
        pvOptions.setSelectOptions(yearIndex, monthIndex, dayIndex);
        pvOptions.show();
    }

    /**
     * Applies the drawer's dates. Both must be non-empty and the start must not come after the
     * end, otherwise a toast is shown and nothing changes. On success it closes the drawer, stores
     * the range and reloads from page 1.
     */
    public void ChargeRecordChoseActivity_SureClick(View view){
        String StartDate = StartDateTV.getText().toString();
        String EndDate = EndDateTV.getText().toString();

        if(TextUtils.isEmpty(StartDate)){
            AbToastUtil.showToast(this, "请选择开始时间");
            return;
        }
        if(TextUtils.isEmpty(EndDate)){
            AbToastUtil.showToast(this, "请选择结束时间");
            return;
        }

        // A true result means the start is later than the end, so the range is rejected.
        boolean result = DateUtils.isDateOneBigger(StartDate, EndDate);
        if (result){
            AbToastUtil.showToast(this, "开始时间不能大于结束时间");
            return;
        }
        if(drawerLayout != null){
            drawerLayout.closeDrawers();
        }

        startEndDateObject.setStartDate(StartDate);
        startEndDateObject.setEndDate(EndDate);
        ChargeRecord_RegetChargeRecord();
    }

    /**
     * Fills YearItems with every year from 2000 through the current year. Num is the current year
     * minus 2000, plus one, so the year 2000 alone would give one entry. Every earlier year has 12
     * months with their full day counts. The current year stops at the current month, and that
     * month only lists days up to today, so a date after today cannot be picked.
     */
    private void initDateData() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        int Num = currentYear - 2000 + 1;
        for (int i = 0; i < Num; i++) {
            DateDataJsonObject jsonObject = new DateDataJsonObject();
            List<DateDataJsonObject.MonthObject> monthJsonObjectsList = new ArrayList<>();

            jsonObject.setYear(String.valueOf(2000 + i));
            for (int j = 0; j < 12; j++) {
                List<String> DateList = new ArrayList<>();
                DateDataJsonObject.MonthObject monthObject = new DateDataJsonObject.MonthObject();

                monthObject.setMonth(String.valueOf(j + 1));
                // For the last year, the month equal to the current month gets days 1 to
                // currentDay. For example, on the 5th it gets "1" to "5". The break then leaves
                // out every later month.
                if((i == Num - 1) && (j == currentMonth - 1)){
                    for(int k = 0; k < currentDay; k++) {
                        DateList.add(String.valueOf(k + 1));
                    }
                    monthObject.setDateList(DateList);
                    monthJsonObjectsList.add(monthObject);
                    break;
                }
                for(int k = 0; k < getDaysInMonthAndYear(2000 + i, j + 1); k++){
                    DateList.add(String.valueOf(k + 1));
                }
                monthObject.setDateList(DateList);
                monthJsonObjectsList.add(monthObject);
            }
            jsonObject.setMonthObjects(monthJsonObjectsList);
            YearItems.add(jsonObject);
        }

        // Flattens YearItems into the parallel lists the picker takes. MonthItems holds each
        // year's month labels, and DateItems holds each month's day labels.
        for(int i = 0; i < YearItems.size(); i++){
            ArrayList<String> MonthArrayList = new ArrayList<>();
            ArrayList<ArrayList<String>> DateArrayList = new ArrayList<>();
            for(int j = 0; j < YearItems.get(i).getMonthObjects().size(); j++){
                MonthArrayList.add(YearItems.get(i).getMonthObjects().get(j).getMonth());
                ArrayList<String> arrayList = new ArrayList<>();
                // A month with no label or no days still gets one "" entry, so every month index
                // has at least one day option.
                if(YearItems.get(i).getMonthObjects().get(j).getMonth() != null) {
                    if(YearItems.get(i).getMonthObjects().get(j).getDateList().size() != 0) {
                        for(int k = 0; k < YearItems.get(i).getMonthObjects().get(j).getDateList().size(); k++){
                            arrayList.add(YearItems.get(i).getMonthObjects().get(j).getDateList().get(k));
                        }
                    }
                    else{
                        arrayList.add("");
                    }
                }
                else{
                    arrayList.add("");
                }
                DateArrayList.add(arrayList);
            }
            MonthItems.add(MonthArrayList);
            DateItems.add(DateArrayList);
        }
    }

    // 获取某月份天数
    private int getDaysInMonthAndYear(int year, int month) {
        // The day is set to 1 before the year and month. This stops a current day such as the 31st
        // from rolling a shorter month into the next one when the fields are resolved. Month 2 of
        // 2001 then gives 28.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Handles a page-1 reply. The reply's "reid" equal to 1 means success, and "redata" then holds
     * the record array. Any other reid shows "redata" as a toast and leaves the list as it was.
     */
    private void responseChargeRecord(String responseData){
        try {
            JSONObject json = new JSONObject(responseData);
            int reid = json.getInt("reid");
            String DataStr = json.getString("redata");
            if (reid == 1) {
                chargeRecordObjectList = JsonUtil.stringToList(DataStr, ChargeRecordObject.class);

                // A null or empty list shows the empty view in place of the list, and there is
                // nothing more to load.
                if(chargeRecordObjectList == null){
                    nothingLL.setVisibility(View.VISIBLE);
                    chargeRecordListView.setVisibility(View.GONE);
                    mAbPullToRefreshView.setLoadMoreEnable(false);
                }
                else if(chargeRecordObjectList.size() == 0) {
                    nothingLL.setVisibility(View.VISIBLE);
                    chargeRecordListView.setVisibility(View.GONE);
                    mAbPullToRefreshView.setLoadMoreEnable(false);
                }
                else {
                    nothingLL.setVisibility(View.GONE);
                    chargeRecordListView.setVisibility(View.VISIBLE);
                    // A new adapter is created around the new list, so records from an earlier
                    // range are discarded and not merged.
                    chargeRecordAdapter = new ChargeRecordAdapter(this, chargeRecordObjectList);
                    chargeRecordListView.setAdapter(chargeRecordAdapter);

                    // A page of 10 is treated as possibly not the last one. Fewer than 10 means
                    // the server has no more, so footer loading is turned off.
                    if(chargeRecordObjectList.size() < 10){
                        mAbPullToRefreshView.setLoadMoreEnable(false);
                    }
                    else{
                        mAbPullToRefreshView.setLoadMoreEnable(true);
                    }
                }
            }
            else {
                AbToastUtil.showToast(this, DataStr);
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Handles a next-page reply by appending to chargeRecordObjectList and refreshing the adapter
     * that wraps it. This relies on a non-empty first page having set both up, which is the only
     * case where footer loading is enabled. A null result leaves the list and the load-more state
     * unchanged.
     */
    private void responseChargeRecordMore(String responseData){
        try {
            JSONObject json = new JSONObject(responseData);
            int reid = json.getInt("reid");
            String DataStr = json.getString("redata");
            if (reid == 1) {
                List<ChargeRecordObject> more_chargeRecordObjectList = JsonUtil.stringToList(DataStr, ChargeRecordObject.class);

                if(more_chargeRecordObjectList != null){
                    chargeRecordObjectList.addAll(more_chargeRecordObjectList);
                    chargeRecordAdapter.notifyDataSetChanged();

                    // As with the first page, a short page means the end of the range has been
                    // reached.
                    if(more_chargeRecordObjectList.size() < 10){
                        mAbPullToRefreshView.setLoadMoreEnable(false);
                    }
                    else{
                        mAbPullToRefreshView.setLoadMoreEnable(true);
                    }
                }
            }
            else {
                AbToastUtil.showToast(this, DataStr);
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * One callback instance serves all three requests. The request id chosen when building each
     * call decides which handler parses the reply.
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
            // A failed next page is asked for again by the next footer load.
            if (id == OKHTTP_MORE_CHARGE_RECORD) {
                --CurIndex;
            }
            AbToastUtil.showToast(ChargeRecordActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            // Ids other than the two request ids are ignored.
            switch (id) {
                case OKHTTP_CHARGE_RECORD:
                    responseChargeRecord(response);
                    break;
                case OKHTTP_MORE_CHARGE_RECORD:
                    responseChargeRecordMore(response);
                    break;
                default:
                    break;
            }
        }
    }
}

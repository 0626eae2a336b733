/*
 * Shows the account's order records as a paged list and lets the user filter them from a side
 * drawer. Each query posts a GetOrderListObject as JSON to the GetOrderList endpoint.
 * OkHttpGetCallBack routes the reply by request id: OKHTTP_ACCOUNT_MANAGE replaces the list and
 * its adapter, and OKHTTP_MOREACCOUNT_MANAGE appends the next page. The shared orderListObject
 * holds the active filter and index holds the last page asked for, so footer loads keep using
 * whatever filter the last full query set. The drawer's radio buttons, amount fields, quick ranges
 * and date pickers are read only when the confirm button is pressed; tapping a record opens its
 * detail screen.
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
import com.caldetix.nechargeassist.object.AccountManageObject;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.GetOrderListObject;
import com.caldetix.nechargeassist.object.OrderListObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;
import com.caldetix.nechargeassist.ui.adapters.AccountManageAdapter;
import com.caldetix.nechargeassist.ui.adapters.OrderListAdapter;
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
 * Registers itself as the footer-load listener of the pull view, so reaching the end of the list
 * calls onFooterLoad to fetch the next page.
 */
public class AcountManageActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener {
    private EditText StartMoneyET;
    private EditText EndMoneyET;

    private TextView LatelyDay;
    private TextView LatelyWeek;
    private TextView LatelyMonth;

    private AccountManageObject accountManageObject;
    private List<AccountManageObject> accountManageObjectList;

    private TextView StartDateTV;
    private TextView EndDateTV;
    private AbPullToRefreshView mAbPullToRefreshView = null;

    public   DrawerLayout drawerLayout;

    private RadioButton AllRB;
    private RadioButton AlipayRB;
    private RadioButton WxpayRB;
    private RadioButton ConsumeRB;
    private RadioButton RefundRB;
    private RadioButton OtherRB;

    private AccountManageAdapter accountManageAdapter;

    private  ListView myAccountInfoListView;
    private OrderListAdapter orderListAdapter;

    private  LinearLayout nothingLL;

    /**
     * Active filter for the list. Every full query resets its page to 1 and footer loads only
     * raise the page, so all pages shown come from the same filter until the next full query.
     */
    GetOrderListObject orderListObject;

    /**
     * Rows currently shown. The adapter is built on this same list, so pages appended to it appear
     * after notifyDataSetChanged. It stays null until the first successful reply.
     */
    private  List<OrderListObject> orderListObjectList;

    /**
     * Last page number requested: each full query sets it to 1, each footer load raises it by one,
     * and a failed footer load lowers it again.
     */
    private int index=0;
    /**
     * Request ids passed through OkHttpUtils so the callback can tell a fresh query, whose reply
     * replaces the list, from a next-page load, whose reply is appended.
     */
    private static final int OKHTTP_ACCOUNT_MANAGE=1;
    private static final int OKHTTP_MOREACCOUNT_MANAGE=2;
    /**
     * Start and end dates of the default or calendar-result query, in the year-month-day form that
     * the pickers split on '-'. The pickers open on these dates when their own text views are
     * empty.
     */
    private StartEndDateObject startEndDateObject;

    /**
     * Year, month and day choices, indexed first by year and then by month and filled by
     * initDateData; the picker handlers only check that these lists are not null.
     */
    private ArrayList<DateDataJsonObject> YearItems=new ArrayList<>();
    private ArrayList<ArrayList<String>> MonthItems=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> DateItems=new ArrayList<>();

    /**
     * Selection flags for the quick ranges: index 0 is last day, 1 is last week, 2 is last month.
     * Six entries are created, and the switch methods touch indices 0 to 2.
     */
    private  List<Boolean> booleans;

    /**
     * A new picker is built each time a date view is tapped. The custom buttons call back through
     * this field, so it refers to the picker shown last.
     */
    private TimePickerView timePickerView;//时间控件

    /**
     * Sends the next-page request and ends the footer animation at once. The reply arrives later
     * through OkHttpGetCallBack, which decides whether further footer loads stay enabled.
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        AccountManageActivity_GetMoreAccount();
        mAbPullToRefreshView.onFooterLoadFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_acount_manage);
        // Runs before AccountManageActivity_GetAccount, which reads userInfoObject for the account
        // number.
        GetUserInfoObject();
        // Created before the first query, which records its dates here for the pickers to open on.
        startEndDateObject = new StartEndDateObject();
        drawerLayout=findViewById(R.id.drawer);
        mAbPullToRefreshView =  findViewById(R.id.mPullRefreshView);
        StartMoneyET = findViewById(R.id.StartMoneyET);
        EndMoneyET = findViewById(R.id.EndMoneyET);
        LatelyDay = findViewById(R.id.LatelyDay);
        LatelyWeek = findViewById(R.id.LatelyWeek);
        LatelyMonth = findViewById(R.id.LatelyMonth);
        StartDateTV = findViewById(R.id.StartDateTV);
        EndDateTV = findViewById(R.id.EndDateTV);

        AllRB = findViewById(R.id.AccountChoseAllRB);
        AlipayRB = findViewById(R.id.AccountChoseAlipayRB);
        WxpayRB = findViewById(R.id.AccountChoseWxpayRB);
        ConsumeRB = findViewById(R.id.AccountChoseConsumeRB);
        RefundRB = findViewById(R.id.AccountChoseRefundRB);
        OtherRB = findViewById(R.id.AccountChoseOtherRB);

        nothingLL=findViewById(R.id.nothingLL);

        // Only the footer is used: pull-down refresh is off, and loading at the bottom pages
        // through the current filter.
        mAbPullToRefreshView.setPullRefreshEnable(false);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        myAccountInfoListView = findViewById(R.id.myAccountInfoListView);
        orderListObject=new GetOrderListObject();

        // Every flag starts false, so no quick range is selected on entry.
        booleans = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            booleans.add(false);
        }

        // The position indexes straight into orderListObjectList, which backs the adapter, so rows
        // from appended pages map to the right record. Only the trade number is handed to the
        // detail screen.
        myAccountInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                OrderListObject orderListObject = orderListObjectList.get(position);
                Intent intent=new Intent();

                intent.setClass(AcountManageActivity.this,RechargeRecordDetailActivity.class);
                intent.putExtra("EXTRA_TRADE_NUM",orderListObject.getOut_Trade_No());
                // onActivityResult acts only on request code 1025, so returning from the detail
                // screen does not reload the list.
                startActivityForResult(intent,1026);
            }
        });


        // First load covers the first day of the current month through tomorrow, with all trade
        // classes and no amount bounds.
        AccountManageActivity_GetAccount();
    }

    /***
     *获取账户明细
     */
    private void AccountManageActivity_GetAccount() {
        // Default query: every filter is cleared, the dates run from the first of the current
        // month through tomorrow, and the first page of 10 is requested. The dates are also stored
        // in startEndDateObject so the pickers open on them.
        orderListObject.setAccountNum(userInfoObject.getAccountNum());
        String EndTime =DateUtils.getTomorrowDate();
        String StartTime = DateUtils.getCurrentMonthFirstDate();
        orderListObject.setStartTime(StartTime);
        orderListObject.setEndTime(EndTime);
        orderListObject.setPageIndex("1");
        index=1;
        // The page size of 10 is the threshold the callback compares against: a reply with fewer
        // rows is taken as the last page.
        orderListObject.setPageSize("10");
        orderListObject.setTrade_Class("");
        orderListObject.setStartAccount("0");
        orderListObject.setEndAccount("0");
        orderListObject.setOut_Trade_No("");
        startEndDateObject.setStartDate(StartTime);
        startEndDateObject.setEndDate(EndTime);

        // Every query posts to the same endpoint; only the JSON body and the request id differ.
        String URL= GlobalValue.ServerMethod2 + "GetOrderList";
        String json= JsonUtil.objectToString(orderListObject);

        OkHttpUtils.postString()
                .url(URL)
                .id(OKHTTP_ACCOUNT_MANAGE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Asks for page index+1 with the filter left by the last full query. For example, after a
     * query index is 1, so the first footer load posts PageIndex "2".
     */
    private void AccountManageActivity_GetMoreAccount() {
        index =index+1;

        orderListObject.setPageIndex(String.valueOf(index));


        String URL= GlobalValue.ServerMethod2 + "GetOrderList";
        String json= JsonUtil.objectToString(orderListObject);
        OkHttpUtils.postString()
                .url(URL)
                .id(OKHTTP_MOREACCOUNT_MANAGE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /***
     *重新获取账户明细
     */
    private void AccountManageActivity_RegetAccount() {
        // Queries the dates returned by the calendar screen. The trade class, amount bounds and
        // trade number are reset, so drawer filters are not applied, and paging starts again at
        // page 1.
        orderListObject.setAccountNum(userInfoObject.getAccountNum());
        String EndTime =startEndDateObject.getEndDate();
        String StartTime =startEndDateObject.getStartDate();
        orderListObject.setStartTime(StartTime);
        orderListObject.setEndTime(EndTime);
        orderListObject.setPageIndex("1");
        index=1;
        orderListObject.setPageSize("10");
        orderListObject.setTrade_Class("");
        orderListObject.setStartAccount("0");
        orderListObject.setEndAccount("0");
        orderListObject.setOut_Trade_No("");
        startEndDateObject.setStartDate(StartTime);
        startEndDateObject.setEndDate(EndTime);


        String URL= GlobalValue.ServerMethod2 + "GetOrderList";
        String json= JsonUtil.objectToString(orderListObject);

        OkHttpUtils.postString()
                .url(URL)
                .id(OKHTTP_ACCOUNT_MANAGE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Opens the filter drawer from the right edge; nothing is queried until the confirm button is
     * pressed.
     */
    public void AccountManageActivity_CaleClick(View view){
        drawerLayout.setFocusable(true);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Each of the six trade-class handlers checks exactly one button and clears the other five,
     * which keeps the choice exclusive across separate RadioButtons. AccountActivity_SureClick
     * reads the result.
     */
    public void AccountManageActivity_AllClick(View view){
        AllRB.setChecked(true);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);

    }

    public void AccountManageActivity_AlipayClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(true);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_WXClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(true);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);

    }

    public void AccountManageActivity_ConsumeClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(true);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);

    }

    public void AccountManageActivity_RefundClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(true);
        OtherRB.setChecked(false);

    }

    public void AccountManageActivity_OtherClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(true);

    }

    public void AccountManageActivity_PreClick(View view){
        finish();
    }

    /**
     * These radio handlers set the same states as the row handlers above, so tapping the row or
     * the button itself gives the same choice.
     */
    public void AccountManageActivity_AllRadioClick(View view){
        AllRB.setChecked(true);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_AliPayRadioClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(true);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_WxPayRadioClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(true);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_ConsumeRadioClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(true);
        RefundRB.setChecked(false);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_RefundRadioClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(true);
        OtherRB.setChecked(false);
    }

    public void AccountManageActivity_OtherRadioClick(View view){
        AllRB.setChecked(false);
        AlipayRB.setChecked(false);
        WxpayRB.setChecked(false);
        ConsumeRB.setChecked(false);
        RefundRB.setChecked(false);
        OtherRB.setChecked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data carries no dates, so nothing is reloaded.
        if (data == null) {
            return;
        }
        data.getExtras();
        switch (requestCode) {
            // The 1025/1012 pair is the custom calendar's reply. Its StartEnd extra replaces the
            // stored dates, and the list is queried again from page 1 with the other filters
            // cleared.
            case 1025:
                //自定义日历
                switch (resultCode) {
                    case 1012://开始时间和结束时间
                        startEndDateObject = (StartEndDateObject) data.getSerializableExtra("StartEnd");
                        AccountManageActivity_RegetAccount();
                        break;
                }
                break;
        }

    }

    /**
     * Quick ranges only mark the views as selected; their dates are worked out from that selection
     * when the filter is confirmed.
     */
    public void AccountManageActivity_LastDayClick(View view){
        AccountManageActivity_SwitchDate(0);
    }

    public void AccountManageActivity_LastWeekClick(View view){
        AccountManageActivity_SwitchDate(1);
    }

    public void AccountManageActivity_LastMonthClick(View view){
        AccountManageActivity_SwitchDate(2);
    }

    @SuppressWarnings("all")
    public void AccountManageActivity_StareTime(View view) {
        // Returns without opening a picker if the date lists or the stored date object are null.
        if (YearItems == null || MonthItems==null || DateItems==null) {
            return;
        }
        if(startEndDateObject==null){
            return;
        }
        // The preselected date is chosen in rising priority: today, then the stored start date,
        // then a date already picked into StartDateTV. A date is split on '-': for example
        // "2024-03-05" gives month 3, which is set as Calendar month 2 because Calendar months
        // start at 0.
        Calendar SelectedCalendar = Calendar.getInstance();
        if(startEndDateObject.getStartDate()!=null){
            String[] split = startEndDateObject.getStartDate().split("-");
            String SelectYear=split[0];
            String SelectMonth=String.valueOf(Integer.valueOf(split[1]));
            String SelectDate=String.valueOf(Integer.valueOf(split[2]));
            SelectedCalendar.set(Integer.valueOf(SelectYear),Integer.valueOf(SelectMonth)-1,Integer.valueOf(SelectDate));
        }
        if(!TextUtils.isEmpty(StartDateTV.getText())){
            String[] split = StartDateTV.getText().toString().split("-");
            String SelectYear=split[0];
            String SelectMonth=String.valueOf(Integer.valueOf(split[1]));
            String SelectDate=String.valueOf(Integer.valueOf(split[2]));
            SelectedCalendar.set(Integer.valueOf(SelectYear),Integer.valueOf(SelectMonth)-1,Integer.valueOf(SelectDate));
        }

        // The allowed range runs from 1 January 2000 to today, so no future date can be picked.
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH);
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        Calendar startTime = Calendar.getInstance();
        startTime.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(startYear,startMonth,startDay);

           timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
               @Override
               public void onTimeSelect(Date date, View v) {
                   // A picked date switches off any quick range, so the confirm step uses the
                   // picked dates instead.
                   StartDateTV.setText(DateUtils.getDate(date));
                   AccountManageActivity_SwitchToNone();
               }
           })
                   .setDate(SelectedCalendar)
                   .setRangDate(startTime, endDate)
                   .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                       @Override
                       public void customLayout(View v) {
                           final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                           final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                           btnSubmit.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                         // returnData passes the wheel position to onTimeSelect
                                         // above, which writes the text; dismiss then closes the
                                         // picker.
                                         timePickerView.returnData();
                                         timePickerView.dismiss();
                               }
                           });

                           btnCancel.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                       // Cancel empties the field, which the confirm step reads as
                                       // the default start, the first day of the current month.
                                       StartDateTV.setText("");
                                       timePickerView.dismiss();
                               }
                           });
                       }
                   })
                   .setContentTextSize(18)
                   .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                   .setLabel("年","月","日","时","分","秒")
                   .setLineSpacingMultiplier(1.5f)
                   .isCenterLabel(false)
                   .setDividerColor(0xFF24AD9D)
                   .build();
        timePickerView.setDate(SelectedCalendar);
           timePickerView.show();

    }



    @SuppressWarnings("all")
    public void AccountManageActivity_EndTime(View view) {

        // Works like AccountManageActivity_StareTime for the end date: the preselection comes from
        // the stored end date and then EndDateTV, within the same range of 2000 to today.
        if (YearItems == null || MonthItems==null || DateItems==null) {
            return;
        }
        if(startEndDateObject==null){
            return;
        }
        Calendar SelectedCalendar = Calendar.getInstance();
        if(startEndDateObject.getEndDate()!=null){
            String[] split = startEndDateObject.getEndDate().split("-");
            String SelectYear=split[0];
            String SelectMonth=String.valueOf(Integer.valueOf(split[1]));
            String SelectDate=String.valueOf(Integer.valueOf(split[2]));
            SelectedCalendar.set(Integer.valueOf(SelectYear),Integer.valueOf(SelectMonth)-1,Integer.valueOf(SelectDate));
        }
        if(!TextUtils.isEmpty(EndDateTV.getText())){
            String[] split = EndDateTV.getText().toString().split("-");
            String SelectYear=split[0];
            String SelectMonth=String.valueOf(Integer.valueOf(split[1]));
            String SelectDate=String.valueOf(Integer.valueOf(split[2]));
            SelectedCalendar.set(Integer.valueOf(SelectYear),Integer.valueOf(SelectMonth)-1,Integer.valueOf(SelectDate));
        }

        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH);
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        Calendar startTime = Calendar.getInstance();
        startTime.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(startYear,startMonth,startDay);

            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date,View v) {
                    // Picking an end date also clears the quick ranges, so the confirm step reads
                    // both picked fields.
                    EndDateTV.setText(DateUtils.getDate(date));
                    AccountManageActivity_SwitchToNone();
                }
            })
                    .setDate(SelectedCalendar)
                    .setRangDate(startTime, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                            final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            });

                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel empties the end field, which the confirm step reads
                                    // as tomorrow.
                                    EndDateTV.setText("");
                                    timePickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                    .setLabel("年","月","日","时","分","秒")
                    .setLineSpacingMultiplier(1.5f)
                    .isCenterLabel(false)
                    .setDividerColor(0xFF24AD9D)
                    .build();
            timePickerView.setDate(SelectedCalendar);
            timePickerView.show();
    }

    /**
     * Marks only the quick range at index as selected and clears the other two; for example, index
     * 1 selects LatelyWeek alone. AccountActivity_SureClick checks the views' selected state, not
     * the flags.
     */
    private void AccountManageActivity_SwitchDate(int index){

        for (int i = 0; i < 3; i++) {
            if(i==index){
                booleans.set(i,true);
            }else{
                booleans.set(i,false);
            }

        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));

    }


    /**
     * Clears all three quick ranges. It runs after a custom date is picked, so the confirm step
     * falls through to the picked dates.
     */
    private void AccountManageActivity_SwitchToNone(){

        for (int i = 0; i < 3; i++) {
            booleans.set(i,false);

        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));

    }
    /**
     * Closes the drawer without changing the filter or the list.
     */
    public void accountQueryCancle(View view){
        if(drawerLayout!=null){
            drawerLayout.closeDrawers();
        }

    }

    public void AccountActivity_SureClick(View view) {

        // The query needs the user's account number; without it nothing is sent.
        if(null==userInfoObject){
            return;
        }
        // The panel is read into a copy of the active filter. The copy replaces it only once the
        // checks below pass, so a refused query leaves the shown list and its paging as they were.
        GetOrderListObject orderListObject = JsonUtil.stringToObject(JsonUtil.objectToString(this.orderListObject), GetOrderListObject.class);

        // The first checked button in this order sets the trade class, and an empty string means
        // all classes. If none is checked, the copy keeps the class of the active filter.
        if (AllRB.isChecked()) {
            orderListObject.setTrade_Class("");
        }else if (AlipayRB.isChecked()) {
            orderListObject.setTrade_Class("支付宝订单");
        }else if (WxpayRB.isChecked()) {
            orderListObject.setTrade_Class("微信订单");
        }else if (ConsumeRB.isChecked()) {
            orderListObject.setTrade_Class("账户订单");
        }else if (RefundRB.isChecked()) {
            orderListObject.setTrade_Class("账户退款订单");
        }else if (OtherRB.isChecked()) {
            orderListObject.setTrade_Class("后台支付订单");
        }
        // An empty amount field is sent as "0", which the server reads as no bound, so an end
        // amount of 0 is not compared with the start amount below.
        if(StartMoneyET.getText().toString().equals("")){
            orderListObject.setStartAccount("0");
        }else{
            orderListObject.setStartAccount(StartMoneyET.getText().toString().trim());
        }
        if(EndMoneyET.getText().toString().equals("")){
            orderListObject.setEndAccount("0");
        }else{
            orderListObject.setEndAccount(EndMoneyET.getText().toString().trim());
        }

        // A field of spaces passes the empty check, is trimmed to an empty string and fails
        // parsing here, so it gets the invalid-amount message like any other non-number.
        float SNum;
        float ENum;
        try {
            SNum=Float.parseFloat(orderListObject.getStartAccount());
            ENum=Float.parseFloat(orderListObject.getEndAccount());
        } catch (NumberFormatException e) {
            AbToastUtil.showToast(this,"请输入正确的金额");
            return;
        }

        // Example: a start of 50 with an end of 20 is refused; a start of 50 with an empty end
        // sends an end of 0 and passes.
        if(ENum>0 && SNum>ENum){
            AbToastUtil.showToast(this,"最大金额不能小于最小金额");
            return;
        }
        // A selected quick range wins over any picked dates. Last day runs from today to tomorrow,
        // and the week and month ranges run from DateUtils' start date to tomorrow, so the end
        // always covers today.
        if(LatelyDay.isSelected()){
            orderListObject.setStartTime(DateUtils.getTodayDate());
            orderListObject.setEndTime(DateUtils.getTomorrowDate());
        }else if(LatelyWeek.isSelected()){
            orderListObject.setStartTime(DateUtils.getLatelyWeek());
            orderListObject.setEndTime(DateUtils.getTomorrowDate());
        }else if(LatelyMonth.isSelected()){
            orderListObject.setStartTime(DateUtils.getLatelyMonth());
            orderListObject.setEndTime(DateUtils.getTomorrowDate());
        }else{
            // 开始时间
            if(StartDateTV.getText().toString().equals("")){
                // Empty picker fields fall back to the default range, the first of the month
                // through tomorrow.
                orderListObject.setStartTime(DateUtils.getCurrentMonthFirstDate());
            }else{
                orderListObject.setStartTime(StartDateTV.getText().toString());
            }
            if(EndDateTV.getText().toString().equals("")){
                orderListObject.setEndTime(DateUtils.getTomorrowDate());
            }else{
                orderListObject.setEndTime(EndDateTV.getText().toString().trim());
            }

            // 自定义时间时，判断开始时间是否大于结束时间
            boolean dateOneBigger = DateUtils.isDateOneBigger(orderListObject.getStartTime(), orderListObject.getEndTime());
            if (dateOneBigger) {
                AbToastUtil.showToast(this, "开始时间不能大于结束时间");
                return;
            }
        }

        // Paging restarts with the new filter: page 1, size 10, and index reset so that footer
        // loads continue from here.
        orderListObject.setAccountNum(userInfoObject.getAccountNum());
        orderListObject.setPageIndex("1");
        index=1;
        orderListObject.setPageSize("10");
        orderListObject.setOut_Trade_No("");
        // The checked copy becomes the active filter before the request is sent, so later footer
        // loads page through it.
        this.orderListObject = orderListObject;

        String URL= GlobalValue.ServerMethod2 + "GetOrderList";
        String json= JsonUtil.objectToString(orderListObject);

        OkHttpUtils.postString()
                .url(URL)
                .id(OKHTTP_ACCOUNT_MANAGE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());

    }



    /**
     * Builds picker choices from 2000 through the current year, with 12 months a year, except that
     * the current year stops at the current month and that month stops at today's day. For
     * example, on 5 March the last year holds months 1 to 3, and March lists days 1 to 5.
     */
    private void initDateData() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int Myear = calendar.get(Calendar.YEAR);
        int Mmonth = calendar.get(Calendar.MONTH)+1;
        int Mdate = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i <= Myear-2000; i++) {
            // 遍历每一年
            DateDataJsonObject dateDataJsonObject = new DateDataJsonObject();
            List<DateDataJsonObject.MonthObject> monthObjects = new ArrayList<>();// 月份的集合
            int year=i+2000;

            dateDataJsonObject.setYear(String.valueOf(year));
            for (int j = 0; j < 12; j++) {
                List<String> dateList = new ArrayList<>();// 日期的集合

                DateDataJsonObject.MonthObject monthObject = new DateDataJsonObject.MonthObject();// 实例化内部类的对象
                int month=j+1;
                monthObject.setMonth(String.valueOf(month));
                if(i==Myear-2000){

                    if(j==Mmonth-1){//如果是当前月份，就把本月添加进去，并且只添加到当前日期，不能滑动到以后日期
                        for (int k = 0; k < Mdate; k++) {
                            int date=k+1;
                            dateList.add(String.valueOf(date));

                        }

                        monthObject.setDateList(dateList);
                        monthObjects.add(monthObject);
                        // The break ends the month loop, so months after the current one are never
                        // added for the current year.
                        break;

                    }else{
                        int days=getDaysInMonthAndYear(year+1,month);

                        for (int k = 0; k < days; k++) {
                            int date=k+1;
                            dateList.add(String.valueOf(date));
                        }

                        monthObject.setDateList(dateList);
                        monthObjects.add(monthObject);

                    }

                }else{

                    int days=getDaysInMonthAndYear(year+1,month);

                    for (int k = 0; k < days; k++) {
                        int date=k+1;
                        dateList.add(String.valueOf(date));
                    }

                    monthObject.setDateList(dateList);
                    monthObjects.add(monthObject);

                }

            }



            dateDataJsonObject.setMonthObjects(monthObjects);
            YearItems.add(dateDataJsonObject);//遍历完一年后，将这一年的数据添加到年份的集合中

        }
        // 遍历年份，把日期的数据加到对应的月份后，形成年的集合
        for (int i = 0; i < YearItems.size(); i++) {
            // 遍历每一年
            ArrayList<String> monthsYear = new ArrayList<String>();// 月份的集合

            ArrayList<ArrayList<String>> dateMonths = new ArrayList<ArrayList<String>>();// 每月日期集合的集合

            // MonthItems and DateItems are filled in step with YearItems, so index i is the same
            // year in all three lists and index j the same month in the two nested lists.
            for (int j = 0; j < YearItems.get(i).getMonthObjects().size(); j++) {// 遍历每个月

                monthsYear.add(YearItems.get(i).getMonthObjects().get(j).getMonth());// 把每个月添加到集合

                ArrayList<String> monthDates = new ArrayList<String>();// 每一月中日期的集合

                // A month with no days gets a single empty entry, so every month list has at least
                // one item.
                if(YearItems.get(i).getMonthObjects().get(j).getMonth()==null || YearItems.get(i).getMonthObjects().get(j).getDateList().size()==0){//如果月份为空或者没有日期
                    monthDates.add("");
                }else{
                   for (int k = 0; k < YearItems.get(i).getMonthObjects().get(j).getDateList().size(); k++) {// 遍历每一月的每一天

                       monthDates.add(YearItems.get(i).getMonthObjects().get(j).getDateList().get(k));// 把每一月的每一天添加到集合

                   }
                }

                dateMonths.add(monthDates);
            }
            MonthItems.add(monthsYear);
            DateItems.add(dateMonths);
        }
    }

    /**
     * Returns the number of days in a month, with nMonth counted from 1; for example, year 2024
     * and month 2 give 29.
     */
    private int getDaysInMonthAndYear(int nYear, int nMonth) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, nYear);
        time.set(Calendar.MONTH, nMonth-1);                     //注意,Calendar对象默认一月为0
        return time.getActualMaximum(Calendar.DAY_OF_MONTH); //本月份的天数
    }


    /**
     * Every request in this activity uses this callback; the id given when the request was built
     * selects how the reply is handled.
     */
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed next page is asked for again by the next footer load.
            if (id == OKHTTP_MOREACCOUNT_MANAGE) {
                index = index - 1;
            }
            // Any failure, whether of the first page or a later one, shows the same network error
            // message.
            AbToastUtil.showToast(AcountManageActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                // The reply carries an int reid and a redata string. A reid of -1 means redata is
                // a message to show; otherwise redata is the JSON list of records.
                case OKHTTP_ACCOUNT_MANAGE:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(AcountManageActivity.this, redata);
                        } else {
                            // The list is replaced, not appended, and a new adapter is built on
                            // it, so earlier pages disappear.
                            orderListObjectList = JsonUtil.stringToList(redata, OrderListObject.class);
                            // A reply that parses to null shows the empty view but, unlike an
                            // empty list, leaves the drawer open.
                            if (null == orderListObjectList) {
                                nothingLL.setVisibility(View.VISIBLE);
                                myAccountInfoListView.setVisibility(View.GONE);
                            } else {
                                if (orderListObjectList.size() == 0) {
                                    nothingLL.setVisibility(View.VISIBLE);
                                    myAccountInfoListView.setVisibility(View.GONE);
                                    drawerLayout.closeDrawers();
                                } else {
                                    myAccountInfoListView.setVisibility(View.VISIBLE);
                                    nothingLL.setVisibility(View.GONE);
                                    // Fewer than 10 rows, the page size, means there is no further
                                    // page. For example, 7 rows turn footer loading off, while
                                    // exactly 10 leave it on even when no more rows exist.
                                    if (orderListObjectList.size() < 10) {
                                        mAbPullToRefreshView.setLoadMoreEnable(false);
                                    } else {
                                        mAbPullToRefreshView.setLoadMoreEnable(true);
                                    }
                                    orderListAdapter = new OrderListAdapter(AcountManageActivity.this, orderListObjectList);
                                    myAccountInfoListView.setAdapter(orderListAdapter);
                                    drawerLayout.closeDrawers();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the list on screen stays as it was.
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_MOREACCOUNT_MANAGE:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(AcountManageActivity.this,redata);
                        } else {

                            // New rows are added to the list the adapter already holds, so
                            // notifyDataSetChanged is enough to show them. A null reply changes
                            // neither the list nor the footer state.
                            List<OrderListObject> moreOrderListObjects = JsonUtil.stringToList(redata,OrderListObject.class);
                            if(null!=moreOrderListObjects){
                               if (moreOrderListObjects.size()>0){
                                   orderListObjectList.addAll(moreOrderListObjects);
                                   orderListAdapter.notifyDataSetChanged();
                               }
                               // The same rule as for the first page: a short page turns further
                               // footer loads off.
                               if(moreOrderListObjects.size()<10){
                                   mAbPullToRefreshView.setLoadMoreEnable(false);
                               }else{
                                   mAbPullToRefreshView.setLoadMoreEnable(true);
                               }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * These hooks are empty, so no loading indicator or progress is shown for these requests.
         */
        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }
    }



}

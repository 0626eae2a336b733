/*
 * Lists reservation orders for the user's mobile telephone, ten per page, and lets the user cancel
 * an order, open its details, or narrow the list to a date range chosen in a right-side drawer.
 * Every server call is a JSON POST whose request id, one of the three OKHTTP_ constants, tells the
 * shared OkHttpGetCallBack whether to replace the list, append a page, or reload after a cancel.
 * The range for the next query lives in startEndDateObject and is mirrored in startDate and
 * endDate, while curIndex holds the page last asked for. The drawer's quick-range buttons and the
 * two date pickers only set view state; nothing is queried until MyOrderActivity_SureClick turns
 * that state into a range and calls MyOrderActivity_Reget.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbDialogUtil;
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.GetReservationQuery;
import com.caldetix.nechargeassist.object.RcvAddrAdapterViewObject;
import com.caldetix.nechargeassist.object.ReservationObject;
import com.caldetix.nechargeassist.object.ReservationQueryObject;
import com.caldetix.nechargeassist.object.ReservationRevokeObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;
import com.caldetix.nechargeassist.ui.adapters.ReservationListAdapter;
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
 * Receives row button clicks from ReservationListAdapter and footer pull events from the
 * pull-to-refresh view; a footer pull is the only way later pages are requested.
 */
public class MyOrderActivity extends BaseActivity implements ReservationListAdapter.Callback, AbPullToRefreshView.OnFooterLoadListener {

    /**
     * Only its footer is used: pulling the header is disabled in InitUI, and each footer pull
     * loads the next page.
     */
    private AbPullToRefreshView mAbPullToRefreshView = null;

    /**
     * Request ids passed to OkHttpUtils with .id(...) and handed back to every OkHttpGetCallBack
     * method, where they choose the handling; the initial load and the date-range reload both use
     * OKHTTP_GETRESERVATIONQUERY, so their responses are treated alike.
     */
    public static final int OKHTTP_GETRESERVATIONQUERY = 1;
    public static final int OKHTTP_CANCELRESERVATION = 2;
    public static final int OKHTTP_GETMORE = 3;

    private ListView myOrderListView;
    private LinearLayout nothingLL;
    private ReservationListAdapter reservationListAdapter;
    /**
     * Result of the last first-page load; the indexes carried by row clicks point into its data
     * table, and later pages are appended to that same table.
     */
    private ReservationObject reservationObject;
    private List<ReservationQueryObject> reservationQueryObjectList;

    public DrawerLayout drawerLayout;
    private TextView LatelyDay, LatelyWeek, LatelyMonth, StartDateTV, EndDateTV;

    /**
     * Range of the list currently shown, as set by the first-page loads;
     * MyOrderActivity_GetMoreOrder copies them back into startEndDateObject.
     */
    private String startDate, endDate;
    /**
     * One-based page number last requested: reset to 1 by each first-page load, raised by
     * onFooterLoad, and lowered again when that request fails.
     */
    private int curIndex;

    /**
     * Range that the next query sends and that the pickers open on; it is created in onCreate
     * before the first query, and both pickers return early while it is null.
     */
    private StartEndDateObject startEndDateObject;

    /**
     * Each row view carries a RcvAddrAdapterViewObject tag whose index points into
     * reservationObject's data table; types other than 2 and 3 are ignored.
     */
    @Override
    public void click(View v) {
        RcvAddrAdapterViewObject rcvAddrAdapterViewObject = (RcvAddrAdapterViewObject) v.getTag();
        // 2: cancel order, 3: show order details
        if (rcvAddrAdapterViewObject.getType() == 2) {
            MyOrderActivity_CancelOrder(rcvAddrAdapterViewObject.getIndex());
        } else if (rcvAddrAdapterViewObject.getType() == 3) {
            MyOrderActivity_More(rcvAddrAdapterViewObject.getIndex());
        }
    }

    /**
     * 取消订单
     */
    private void MyOrderActivity_CancelOrder(final int index) {
        // Asks for confirmation in a dialog inflated from askdialog; the request is sent only from
        // the confirm button, and both buttons remove the dialog first.
        LayoutInflater layoutInflater = LayoutInflater.from(MyOrderActivity.this);
        View v = layoutInflater.inflate(R.layout.askdialog, null);


        TextView TextViewAskDialogCancel = (TextView) v.findViewById(R.id.askcancel);
        TextView TextViewAskDialogSure = (TextView) v.findViewById(R.id.asksure);

        AbDialogUtil.showDialog(v, R.animator.fragment_top_enter, R.animator.fragment_top_exit,
                R.animator.fragment_pop_top_enter, R.animator.fragment_pop_top_exit);

        TextViewAskDialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(MyOrderActivity.this);
            }
        });

        TextViewAskDialogSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(MyOrderActivity.this);
                ReservationRevokeObject reservationRevokeObject = new ReservationRevokeObject();
                // index is read when confirm is pressed, so it refers to whatever
                // reservationObject holds at that moment.
                reservationRevokeObject.setReservationOrder(reservationObject.getDataTable().get(index).getReservationOrder());

                String url = GlobalValue.ServerUrl + "ReservationRevoke";

                String requestStr = JsonUtil.objectToString(reservationRevokeObject);
                // The reply reaches OkHttpGetCallBack under OKHTTP_CANCELRESERVATION, which
                // reloads the first page on success.
                OkHttpUtils
                        .postString()
                        .url(url)
                        .id(OKHTTP_CANCELRESERVATION)
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))
                        .content(requestStr)
                        .build()
                        .execute(new OkHttpGetCallBack());
            }
        });
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page number is raised before the request so MyOrderActivity_GetMoreOrder sends the
        // new page; onError lowers it again if the call fails.
        curIndex = curIndex + 1;
        MyOrderActivity_GetMoreOrder();
        // The request is asynchronous, so the footer's loading state ends as soon as the call is
        // sent, not when the page arrives.
        mAbPullToRefreshView.onFooterLoadFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_order);
        // Six flags are created although only the first three, one per quick-range button, are
        // ever set or read; the list must exist before any drawer button handler runs.
        booleans = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            booleans.add(false);
        }
        startEndDateObject = new StartEndDateObject();
        // Runs before MyOrderActivity_GetOrderList, which reads userInfoObject for the phone
        // number; startEndDateObject is created first because that method writes into it.
        GetUserInfoObject();
        InitUI();
        MyOrderActivity_GetOrderList();
    }

    /**
     * 初始化相应控件
     */
    private void InitUI() {
        myOrderListView = (ListView) findViewById(R.id.myOrderListView);
        nothingLL = (LinearLayout) findViewById(R.id.nothingLL);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        LatelyDay = (TextView) findViewById(R.id.LatelyDay);
        LatelyWeek = (TextView) findViewById(R.id.LatelyWeek);
        LatelyMonth = (TextView) findViewById(R.id.LatelyMonth);
        StartDateTV = (TextView) findViewById(R.id.StartDateTV);
        EndDateTV = (TextView) findViewById(R.id.EndDateTV);
        mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
        // Pulling down does nothing; only the footer load is wired to this activity.
        mAbPullToRefreshView.setPullRefreshEnable(false);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
    }

    /**
     * 返回键
     */
    public void MyOrderActivity_PreClick(View view) {
        finish();
    }

    /**
     * 手机后退按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The event is still passed to super after finishing.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取初始化时的订单
     */
    private void MyOrderActivity_GetOrderList() {
        // Always asks for page 1 with 10 rows from the first day of the current month, with an
        // empty order number filter.
        GetReservationQuery getReservationQuery = new GetReservationQuery();
        getReservationQuery.setCurrentIndex("1");
        getReservationQuery.setMobileTelephone(userInfoObject.getMobileTelephone());
        getReservationQuery.setPageSize("10");
        getReservationQuery.setReservationOrder("");
        getReservationQuery.setStartDate(DateUtils.getCurrentMonthFirstDate());
        // The request ends at the current time, while the stored end below is tomorrow's date; the
        // stored pair is what later pages and the end picker use.
        getReservationQuery.setEndDate(DateUtils.getCurrentTime());

        startDate = DateUtils.getCurrentMonthFirstDate();
        endDate = DateUtils.getTomorrowDate();
        startEndDateObject.setStartDate(startDate);
        startEndDateObject.setEndDate(endDate);
        // Restarting at page 1 means the next footer pull asks for page 2.
        curIndex = 1;

        String url = GlobalValue.ServerUrl + "ReservationQuery";

        String requestStr = JsonUtil.objectToString(getReservationQuery);
        // Sent under OKHTTP_GETRESERVATIONQUERY so the response replaces the list instead of
        // appending to it.
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GETRESERVATIONQUERY)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(requestStr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    private void MyOrderActivity_GetMoreOrder() {
        GetReservationQuery getReservationQuery = new GetReservationQuery();
        // curIndex was already raised by onFooterLoad, so this is the new page's number.
        getReservationQuery.setCurrentIndex(String.valueOf(curIndex));
        getReservationQuery.setMobileTelephone(userInfoObject.getMobileTelephone());
        getReservationQuery.setPageSize("10");
        getReservationQuery.setReservationOrder("");

        // Sends the stored range, which is what MyOrderActivity_GetOrderList or
        // MyOrderActivity_SureClick last set, so later pages follow the same range.
        getReservationQuery.setStartDate(startEndDateObject.getStartDate());
        getReservationQuery.setEndDate(startEndDateObject.getEndDate());

        // startDate and endDate hold the range of the list shown, set by
        // MyOrderActivity_GetOrderList or MyOrderActivity_Reget, so the stored range stays on it
        // and the picker and the next page start from that range.
        startEndDateObject.setStartDate(startDate);
        startEndDateObject.setEndDate(endDate);

        String url = GlobalValue.ServerUrl + "ReservationQuery";

        String requestStr = JsonUtil.objectToString(getReservationQuery);
        // OKHTTP_GETMORE makes the callback append the page, and makes onError lower curIndex
        // again.
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GETMORE)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(requestStr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Reloads from page 1 with the range MyOrderActivity_SureClick has just written to
     * startEndDateObject; unlike MyOrderActivity_GetOrderList it sends the stored end unchanged.
     */
    private void MyOrderActivity_Reget() {
        GetReservationQuery getReservationQuery = new GetReservationQuery();
        getReservationQuery.setCurrentIndex("1");
        getReservationQuery.setMobileTelephone(userInfoObject.getMobileTelephone());
        getReservationQuery.setPageSize("10");
        getReservationQuery.setReservationOrder("");

        getReservationQuery.setStartDate(startEndDateObject.getStartDate());
        getReservationQuery.setEndDate(startEndDateObject.getEndDate());
        curIndex = 1;

        // The range chosen in MyOrderActivity_SureClick is kept in startDate and endDate too, so
        // MyOrderActivity_GetMoreOrder asks the next pages for the same range.
        startDate = startEndDateObject.getStartDate();
        endDate = startEndDateObject.getEndDate();

        String url = GlobalValue.ServerUrl + "ReservationQuery";

        String requestStr = JsonUtil.objectToString(getReservationQuery);
        // Shares the first-page id, so the response builds a new adapter and sets footer loading
        // from the size of this page.
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GETRESERVATIONQUERY)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(requestStr)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Opens the detail screen with the row's DataTableBean under the extra key EXTRA_TRADE_NUM and
     * request code 1026; index must still lie inside reservationObject's data table.
     */
    private void MyOrderActivity_More(int index) {
        ReservationObject.DataTableBean dataTableBean = reservationObject.getDataTable().get(index);
        Intent it = new Intent();
        it.setClass(this, MyOrderDetailActivity.class);
        it.putExtra("EXTRA_TRADE_NUM", dataTableBean);
        startActivityForResult(it, 1026);
    }

    /**
     * 点击日历图标
     */
    public void MyOrderActivity_CaleClick(View view) {
        // Opens the date-range drawer from the right edge; the first-page response handling closes
        // it again.
        drawerLayout.setFocusable(true);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Selection flags for the last-day, last-week and last-month buttons at indexes 0 to 2; the
     * buttons' selected state mirrors them and is what MyOrderActivity_SureClick reads.
     */
    private List<Boolean> booleans;

    /**
     * Makes the quick-range buttons a single choice: index 1 sets the flags to false, true, false,
     * so only the week button shows as selected. Pressing the same button again keeps it selected;
     * only a picked date clears them.
     */
    private void MyOrderActivity_SwitchDate(int index) {
        for (int i = 0; i < 3; i++) {
            if (i == index) {
                booleans.set(i, true);
            } else {
                booleans.set(i, false);
            }
        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));
    }

    public void MyOrderActivity_LastDayClick(View view) {
        MyOrderActivity_SwitchDate(0);
    }

    public void MyOrderActivity_LastWeekClick(View view) {
        MyOrderActivity_SwitchDate(1);
    }

    public void MyOrderActivity_LastMonthClick(View view) {
        MyOrderActivity_SwitchDate(2);
    }

    /**
     * Clears every quick-range selection so that MyOrderActivity_SureClick falls through to the
     * picked start and end dates.
     */
    private void MyOrderActivity_SwitchToNone() {
        for (int i = 0; i < 3; i++) {
            booleans.set(i, false);
        }
        LatelyDay.setSelected(booleans.get(0));
        LatelyWeek.setSelected(booleans.get(1));
        LatelyMonth.setSelected(booleans.get(2));
    }

    /**
     * Shared by both pickers; the submit and cancel handlers read this field when clicked, so they
     * act on the picker built most recently.
     */
    private TimePickerView timePickerView;

    /**
     * 开始时间
     */
    public void MyOrderActivity_StareTime(View view) {
        // Without a stored range the start picker has nothing to open on, so nothing is shown.
        if (startEndDateObject == null) {
            return;
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        // The picker opens on the stored start date, which must be three dash-separated integers;
        // a month part of "03" becomes 3 and is lowered to 2 because Calendar months start at 0.
        if (startEndDateObject.getStartDate() != null) {
            String StartDate = startEndDateObject.getStartDate();
            String[] StartDateStrings = StartDate.split("-");
            String yearStr = StartDateStrings[0];
            String monthStr = String.valueOf(Integer.valueOf(StartDateStrings[1]));
            String dateStr = String.valueOf(Integer.valueOf(StartDateStrings[2]));
            selectedDate.set(Integer.valueOf(yearStr), Integer.valueOf(monthStr) - 1, Integer.valueOf(dateStr));
        }

        // A date already picked in the drawer overrides the stored one, so reopening the picker
        // shows the last choice.
        if (!TextUtils.isEmpty(StartDateTV.getText())) {
            String StartDate = StartDateTV.getText().toString();
            String[] StartDateStrings = StartDate.split("-");
            String yearStr = StartDateStrings[0];
            String monthStr = String.valueOf(Integer.valueOf(StartDateStrings[1]));
            String dateStr = String.valueOf(Integer.valueOf(StartDateStrings[2]));

            selectedDate.set(Integer.valueOf(yearStr), Integer.valueOf(monthStr) - 1, Integer.valueOf(dateStr));
        }

        // 设置可选时间年份
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Calendar endDate = null, startDate = null;
        // The selectable range runs from a fixed bound in year 2000 up to today, so a start date
        // in the future can't be chosen.
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth, currentDay);

        // Picking a date only writes the text field and clears the quick ranges; the query waits
        // for MyOrderActivity_SureClick.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                StartDateTV.setText(DateUtils.getDate(date));
                MyOrderActivity_SwitchToNone();
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' date to onTimeSelect above before
                                // the picker closes.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling empties the field, so MyOrderActivity_SureClick falls
                                // back to the first day of the current month for the start.
                                StartDateTV.setText("");
                                timePickerView.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 结束时间
     */
    public void MyOrderActivity_EndTime(View view) {
        // Same early return as the start picker when no range is stored.
        if (startEndDateObject == null) {
            return;
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        if (startEndDateObject.getEndDate() != null) {
            String EndDate = startEndDateObject.getEndDate();
            // A picked end date is stored with the time of day appended, which is dropped here.
            // The rest has the same format rule as the start date: three dash-separated integers,
            // with the month reduced by one for Calendar.
            String[] EndDateStrings = EndDate.split(" ")[0].split("-");
            String yearStr = EndDateStrings[0];
            String monthStr = String.valueOf(Integer.valueOf(EndDateStrings[1]));
            String dateStr = String.valueOf(Integer.valueOf(EndDateStrings[2]));
            selectedDate.set(Integer.valueOf(yearStr), Integer.valueOf(monthStr) - 1, Integer.valueOf(dateStr));
        }


        // A date picked into the field is plain year-month-day text without the time suffix that
        // MyOrderActivity_SureClick adds, so it is split on dashes only.
        if (!TextUtils.isEmpty(EndDateTV.getText())) {
            String EndDate = EndDateTV.getText().toString();
            String[] EndDateStrings = EndDate.split("-");
            String yearStr = EndDateStrings[0];
            String monthStr = String.valueOf(Integer.valueOf(EndDateStrings[1]));
            String dateStr = String.valueOf(Integer.valueOf(EndDateStrings[2]));

            selectedDate.set(Integer.valueOf(yearStr), Integer.valueOf(monthStr) - 1, Integer.valueOf(dateStr));
        }

        // 设置可选时间年份
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Calendar endDate = null, startDate = null;
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate = Calendar.getInstance();
        // Today is the latest end date allowed, as in the start picker.
        endDate.set(currentYear, currentMonth, currentDay);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes only the plain date; the end-of-day time is added when the range is
                // confirmed.
                EndDateTV.setText(DateUtils.getDate(date));
                MyOrderActivity_SwitchToNone();
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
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
                                // An empty end field makes MyOrderActivity_SureClick use
                                // tomorrow's date as the end.
                                EndDateTV.setText("");
                                timePickerView.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        timePickerView.setDate(selectedDate);
        timePickerView.show();


    }

    /**
     * 确定点击
     */
    public void MyOrderActivity_SureClick(View view) {
        // Nothing is queried without user info, because every query sends its phone number.
        if (userInfoObject == null) {
            return;
        }
        // Quick ranges win in the order day, week, month; the two text fields are used only when
        // none is selected.
        if (LatelyDay.isSelected()) {
            // Each quick range ends at tomorrow's date, the same end the initial load stores.
            startEndDateObject.setStartDate(DateUtils.getTodayDate());
            startEndDateObject.setEndDate(DateUtils.getTomorrowDate());
        } else if (LatelyWeek.isSelected()) {
            startEndDateObject.setStartDate(DateUtils.getLatelyWeek());
            startEndDateObject.setEndDate(DateUtils.getTomorrowDate());
        } else if (LatelyMonth.isSelected()) {
            startEndDateObject.setStartDate(DateUtils.getLatelyMonth());
            startEndDateObject.setEndDate(DateUtils.getTomorrowDate());
        } else {
            // An empty start field falls back to the first day of the current month, matching the
            // initial load.
            if (StartDateTV.getText().toString().equals("")) {
                startEndDateObject.setStartDate(DateUtils.getCurrentMonthFirstDate());
            } else {
                startEndDateObject.setStartDate(StartDateTV.getText().toString());
            }
            if (EndDateTV.getText().toString().equals("")) {
                startEndDateObject.setEndDate(DateUtils.getTomorrowDate());
            } else {
                // The suffix makes the range cover the whole chosen day: a picked day becomes that
                // day followed by 23:59:59.999, its last millisecond. MyOrderActivity_EndTime
                // strips the suffix again when reopening the picker.
                startEndDateObject.setEndDate(EndDateTV.getText().toString().trim() + " 23:59:59.999");
            }
        }

        // The stored range is sent as page 1, so the list is replaced.
        MyOrderActivity_Reget();
    }

    /**
     * okhttp3网络回调
     */
    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            // Nothing is done per request before, after or during transfer; only onError and
            // onResponse act.
            switch (id) {
                default:
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                default:
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed next page is asked for again by the next footer load.
            if (id == OKHTTP_GETMORE) {
                curIndex = curIndex - 1;
            }
            // Every failure shows the same network error toast, whatever the request.
            AbToastUtil.showToast(MyOrderActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GETRESERVATIONQUERY: {
                    try {
                        // Each reply is an object with an integer reid and a string redata, and
                        // redata is itself JSON for ReservationObject; if either key is missing
                        // the JSONException is only logged and the screen stays as it was.
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // reid -1: request failed, redata holds the message
                        if (reid == -1) {
                            AbToastUtil.showToast(MyOrderActivity.this, redata);
                        } else {
                            // The new result replaces reservationObject even when it is empty, so
                            // earlier row indexes no longer apply.
                            reservationObject = JsonUtil.stringToObject(redata, ReservationObject.class);
                            if (reservationObject != null) {
                                // A total of "0", an empty data table and an unparsable redata all
                                // show the empty view instead of the list.
                                if (reservationObject.getTotalCount().equals("0")) {
                                    nothingLL.setVisibility(View.VISIBLE);
                                    myOrderListView.setVisibility(View.GONE);
                                    drawerLayout.closeDrawers();
                                } else {
                                    if (reservationObject.getDataTable().size() == 0) {
                                        nothingLL.setVisibility(View.VISIBLE);
                                        myOrderListView.setVisibility(View.GONE);
                                    } else {
                                        nothingLL.setVisibility(View.GONE);
                                        myOrderListView.setVisibility(View.VISIBLE);
                                        reservationQueryObjectList = new ArrayList<>();
                                        // A fresh adapter is built for each first page, so rows
                                        // appended from earlier pages are dropped.
                                        reservationListAdapter = new ReservationListAdapter(MyOrderActivity.this, reservationObject, MyOrderActivity.this);
                                        myOrderListView.setAdapter(reservationListAdapter);

                                        // A page of fewer than 10 rows is taken as the last: 7
                                        // rows disables footer loading, while exactly 10 enables
                                        // it even if the server has no more.
                                        if (reservationObject.getDataTable().size() < 10) {
                                            mAbPullToRefreshView.setLoadMoreEnable(false);
                                        } else {
                                            mAbPullToRefreshView.setLoadMoreEnable(true);
                                        }
                                    }
                                    // Runs for both inner cases, so a confirmed date range closes
                                    // the drawer once results arrive.
                                    drawerLayout.closeDrawers();
                                }
                            } else {
                                nothingLL.setVisibility(View.VISIBLE);
                                myOrderListView.setVisibility(View.GONE);
                                drawerLayout.closeDrawers();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                case OKHTTP_CANCELRESERVATION: {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // The server's message is shown whether the cancel succeeded or not.
                        if (reid == -1) {
                            AbToastUtil.showToast(MyOrderActivity.this, redata);
                        } else {
                            AbToastUtil.showToast(MyOrderActivity.this, redata);
                            // After a successful cancel the list reloads from page 1 of the
                            // current month, dropping any range chosen in the drawer.
                            MyOrderActivity_GetOrderList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                case OKHTTP_GETMORE: {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(MyOrderActivity.this, redata);
                        } else {
                            ReservationObject moreReservationObject = JsonUtil.stringToObject(redata, ReservationObject.class);
                            if (moreReservationObject != null) {
                                // A total of "0" for a later page only stops further footer loads;
                                // the rows already shown stay.
                                if (moreReservationObject.getTotalCount().equals("0")) {
                                    mAbPullToRefreshView.setLoadMoreEnable(false);
                                } else {
                                    // The new rows are added to reservationObject's data table,
                                    // the object passed to the adapter, and the adapter is then
                                    // notified to redraw.
                                    reservationObject.getDataTable().addAll(moreReservationObject.getDataTable());
                                    reservationListAdapter.notifyDataSetChanged();

                                    // Same full-page rule as the first page: fewer than 10 rows
                                    // ends footer loading.
                                    if (moreReservationObject.getDataTable().size() < 10) {
                                        mAbPullToRefreshView.setLoadMoreEnable(false);
                                    } else {
                                        mAbPullToRefreshView.setLoadMoreEnable(true);
                                    }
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

        @Override
        public void inProgress(float progress, long total, int id) {
            // Upload and download progress is not shown for any request.
            switch (id) {
                default:
                    break;
            }
        }

    }

}

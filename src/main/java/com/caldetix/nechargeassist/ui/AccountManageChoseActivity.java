/*
 * Lets the user pick a start date and an end date for a bill query and returns them to the caller.
 * onCreate builds nested year, month and day lists from 2000 up to today, reads a
 * StartEndDateObject from the "StartEnd" extra and shows its two dates. The end-date handler feeds
 * those lists to a linked three-column options picker set to the current end date. The start-date
 * handler opens a calendar picker limited to 1 January 2000 through today. The confirm handler
 * copies both text views back into the same object and returns it with setResult before finishing.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户账号管理-账单查询
 * */
public class AccountManageChoseActivity extends BaseActivity {

    /**
     * 日期选择器
     * */
    private TimePickerView timePickerView;

    /**
     * UI组件
     * */
    private TextView StartDateTV; // 起始日期
    private TextView EndDateTV; // 截至日期

    /**
     * 相关数据
     **/
    private StartEndDateObject startEndDateObject; // 起始日期对象
    /**
     * These three lists run in parallel: index i in each one is the same year, and
     * MonthItems.get(i).get(j) names the month whose days are DateItems.get(i).get(j). Picker
     * positions are therefore indices into these lists, not calendar values.
     */
    private ArrayList<DateDataJsonObject> YearItems = new ArrayList<>(); // 年
    private ArrayList<ArrayList<String>> MonthItems = new ArrayList<>(); // 月
    private ArrayList<ArrayList<ArrayList<String>>> DateItems = new ArrayList<>(); // 日

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage_chose);

        InitTitleBar();
        // The lists have to be filled before either date handler runs, because both handlers look
        // dates up by index in them.
        initDateData();
        startEndDateObject = (StartEndDateObject)getIntent().getExtras().getSerializable("StartEnd");
        InitUI();
    }

    /**
     * 初始化UI
     * */
    private void InitUI() {
        StartDateTV = findViewById(R.id.AccountStartDateTV);
        EndDateTV = findViewById(R.id.AccountEndDateTV);
        if(startEndDateObject != null){
            StartDateTV.setText(startEndDateObject.getStartDate());
            EndDateTV.setText(startEndDateObject.getEndDate());
        }
    }

    // 日期选择
    public void AccountManageChose_StartDateClick(View v){
        // A picker is built only when the date lists and the passed-in date object exist;
        // otherwise the click does nothing.
        if(YearItems == null || MonthItems == null || DateItems == null) return;
        if(startEndDateObject == null) return;

        String Year;
        String Month;
        String Date;
        // 当前日期
        Calendar nowDate = Calendar.getInstance(Locale.CHINA);
        int year = nowDate.get(nowDate.YEAR);
        // Calendar.MONTH is zero-based, so 0 means January; endDate.set below uses the value as it
        // is, so the picker range ends on today.
        int month = nowDate.get(nowDate.MONTH);
        int date = nowDate.get(nowDate.DATE);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the earliest date that can be picked is 1 January 2000, which
        // matches the first year built in initDateData.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, date);


        if(startEndDateObject.getStartDate() != null ){
            // The stored date is split on hyphens into year, month and day. Integer.valueOf turns
            // a zero-padded "03" into "3", the form the list entries are built in. Text without
            // three parts, or with non-digits, throws here.
            String[] strsDate = startEndDateObject.getStartDate().split("-");
            Year = strsDate[0];
            Month = String.valueOf(Integer.valueOf(strsDate[1]));
            Date = String.valueOf(Integer.valueOf(strsDate[2]));

            int yearIndex = 0;
            // Linear search for the matching year; if none matches, the index stays 0, which is
            // the year 2000.
            for(int i = 0; i < YearItems.size() ; i++){
                if(Year.equals(YearItems.get(i).getYear())){
                    yearIndex = i;
                    break;
                }
            }
            int monthIndex = 0;
            for(int i = 0; i < MonthItems.get(yearIndex).size(); i++){
                if(Month.equals(MonthItems.get(yearIndex).get(i))){
                    monthIndex = i;
                    break;
                }
            }
            int dateIndex = 0;
            for(int i = 0; i < DateItems.get(yearIndex).get(monthIndex).size(); i++){
                if(Date.equals(DateItems.get(yearIndex).get(monthIndex).get(i))){
                    dateIndex = i;
                    break;
                }
            }
        }

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {}
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) { }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xff24AD9D)
                .build();
        // Set after the builder's setDate(selectedDate), so the picker opens on nowDate, which is
        // today.
        timePickerView.setDate(nowDate);
        timePickerView.show();
    }

    // 截至日期选择
    public void AccountManageChose_EndDateClick(View v){
        if(YearItems == null || MonthItems == null || DateItems == null) return;
        if(startEndDateObject == null) return;

        String Year;
        String Month;
        String Date;
        int yearIndex = 0;
        int monthIndex = 0;
        int dateIndex = 0;

        // With no end date stored, all three indices stay 0 and the picker opens on 1 January
        // 2000.
        if(startEndDateObject.getEndDate() != null ){
            String[] strsDate = startEndDateObject.getEndDate().split("-");
            Year = strsDate[0];
            Month = String.valueOf(Integer.valueOf(strsDate[1]));
            Date = String.valueOf(Integer.valueOf(strsDate[2]));

            for(int i = 0; i < YearItems.size() ; i++){
                if(Year.equals(YearItems.get(i).getYear())){
                    yearIndex = i;
                    break;
                }
            }
            for(int i = 0; i < MonthItems.get(yearIndex).size(); i++){
                if(Month.equals(MonthItems.get(yearIndex).get(i))){
                    monthIndex = i;
                    break;
                }
            }
            for(int i = 0; i < DateItems.get(yearIndex).get(monthIndex).size(); i++){
                if(Date.equals(DateItems.get(yearIndex).get(monthIndex).get(i))){
                    dateIndex = i;
                    break;
                }
            }
        }

        OptionsPickerView pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // options1, option2 and options3 are the year, month and day positions. Looking
                // each one up in the parallel lists turns positions (1, 2, 9) into "2001-3-10",
                // written without zero padding.
                String tx = YearItems.get(options1).getYear()
                        + "-" + MonthItems.get(options1).get(option2)
                        + "-" + DateItems.get(options1).get(option2).get(options3);
                EndDateTV.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        // Passing all three lists links the columns: the month column shows MonthItems for the
        // chosen year, and the day column shows DateItems for the chosen year and month. The
        // current year therefore offers only the months and days up to today.
        pvTime.setPicker(YearItems,MonthItems,DateItems);
        pvTime.setSelectOptions(yearIndex,monthIndex,dateIndex);
        pvTime.show();
    }

    // 确定
    public void AccountManageChsoe_SureClick(View v){
        Intent intent = new Intent();
        // Whatever the text views show is copied back, so a view the user did not change returns
        // the date that came in.
        startEndDateObject.setStartDate(StartDateTV.getText().toString());
        startEndDateObject.setEndDate(EndDateTV.getText().toString());
        intent.putExtra("StartEnd", startEndDateObject);
        // The same object goes back under the "StartEnd" key with result code 1012 for the caller
        // to read.
        setResult(1012, intent);
        finish();
    }

    /**
     * Builds one DateDataJsonObject per year from 2000 to the current year, each holding month
     * objects with their day lists, then flattens these into MonthItems and DateItems. Every month
     * of a past year gets its full length from getDaysInMonthAndYear. The current year stops at
     * the current month, which gets days 1 to today. If today is 10 March, the last year holds
     * months 1 to 3, and March holds days 1 to 10.
     */
    private void initDateData() {
        // 当前日期
        Calendar nowDate = Calendar.getInstance(Locale.CHINA);
        int year = nowDate.get(nowDate.YEAR);
        // Adding 1 makes month one-based here, unlike the zero-based value in the start-date
        // handler.
        int month = nowDate.get(nowDate.MONTH)+1;
        int date = nowDate.get(nowDate.DATE);

        // 起始时间为2000年
        for (int i = 0; i <= year-2000; i++) {
            DateDataJsonObject yearBean = new DateDataJsonObject();
            List<DateDataJsonObject.MonthObject> monthBeanList = new ArrayList<>();
            yearBean.setYear(String.valueOf(2000 + i));
            for (int j = 0; j < 12; j++) {
                List<String> dateList = new ArrayList<>();
                DateDataJsonObject.MonthObject monthBean = new DateDataJsonObject.MonthObject();
                monthBean.setMonth(String.valueOf(j + 1));
                // Only the current year is cut short; the break stops the loop from adding any
                // month after the current one.
                if(i == year-2000){
                    if(j == month-1){
                        for(int k = 0; k < date; k++){
                            dateList.add(String.valueOf(k+1));
                        }
                        monthBean.setDateList(dateList);
                        monthBeanList.add(monthBean);
                        break;
                    } else {
                        for (int k = 0; k < getDaysInMonthAndYear(2000 + i, j + 1); k++) {
                            dateList.add(String.valueOf(k+1));
                        }
                        monthBean.setDateList(dateList);
                        monthBeanList.add(monthBean);
                    }
                } else {
                    for (int k = 0; k < getDaysInMonthAndYear(2000 + i, j + 1); k++) {
                        dateList.add(String.valueOf(k+1));
                    }
                    monthBean.setDateList(dateList);
                    monthBeanList.add(monthBean);
                }
            }
            yearBean.setMonthObjects(monthBeanList);
            YearItems.add(yearBean);
        }

        for (int i = 0; i < YearItems.size(); i++) {
            ArrayList<String> monthList = new ArrayList<>();
            ArrayList<ArrayList<String>> dateList = new ArrayList<>();
            for (int j = 0; j < YearItems.get(i).getMonthObjects().size(); j++) {
                monthList.add(YearItems.get(i).getMonthObjects().get(j).getMonth());
                ArrayList<String> monthDates = new ArrayList<>();
                // A month with an empty day list still gets one entry, an empty string, so the day
                // column keeps a row for every month.
                if (YearItems.get(i).getMonthObjects().get(j).getMonth() != null && YearItems.get(i).getMonthObjects().get(j).getDateList().size() != 0) {
                    for (int k = 0; k < YearItems.get(i).getMonthObjects().get(j).getDateList().size(); k++) {
                        monthDates.add(YearItems.get(i).getMonthObjects().get(j).getDateList().get(k));
                    }
                } else {
                    monthDates.add("");
                }
                dateList.add(monthDates);
            }
            MonthItems.add(monthList);
            DateItems.add(dateList);
        }
    }

    /**
     * Returns the number of days in a month given as 1 to 12, using Calendar.getActualMaximum to
     * account for leap years; for example, (2000, 2) gives 29 and (2001, 2) gives 28.
     */
    private int getDaysInMonthAndYear(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月天数时滚入下月
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }
}

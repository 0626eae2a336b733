/*
 * Lets the user pick a start and end date for charge records and hands them back to the caller.
 * onCreate first builds three parallel picker lists covering every day from 2000-1-1 through
 * today. It then reads the StartEndDateObject passed under "StartEnd" and fills the two date
 * labels. Each date click turns the object's stored date into indexes into those lists and opens a
 * three-column year/month/day picker whose choice rewrites the label. The confirm click checks
 * both labels, writes them into the same object and returns it with result code 1012.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.StartEndDateObject;
import com.caldetix.nechargeassist.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@Deprecated
public class ChargeRecordChoseActivity extends BaseActivity {

    private TextView StartDateTV,EndDateTV;
    private StartEndDateObject startEndDateObject;
    /**
     * Year entries in ascending order from 2000; index i here lines up with index i in MonthItems
     * and DateItems.
     */
    private ArrayList<DateDataJsonObject> YearItems = new ArrayList<>();
    /**
     * For each year, the month numbers as unpadded strings ("1" to "12", or fewer in the current
     * year).
     */
    private ArrayList<ArrayList<String>> MonthItems=new ArrayList<ArrayList<String>>();
    /**
     * For each year and month, the day numbers as unpadded strings; a month with no days holds a
     * single "" entry so its picker column is never empty.
     */
    private ArrayList<ArrayList<ArrayList<String>>> DateItems=new ArrayList<ArrayList<ArrayList<String>>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_charge_record_chose);

        // Built before any click handler can run, since both pickers index straight into these
        // lists.
        initDateData();
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "StartEnd" entry only leaves the object null, which InitUI and both click
        // handlers treat as nothing to show.
        startEndDateObject = (StartEndDateObject) this.getIntent().getExtras().getSerializable("StartEnd");

        InitUI();

    }

    private void InitUI() {
        StartDateTV=(TextView) findViewById(R.id.StartDateTV);
        EndDateTV=(TextView) findViewById(R.id.EndDateTV);
        // With no date object both labels stay empty, so the confirm click stops at its first
        // check.
        if(startEndDateObject==null){
            return;
        }
        StartDateTV.setText(startEndDateObject.getStartDate());

        //结束日期默认置今日
        EndDateTV.setText(DateUtils.getTodayDate());
    }

    public void ChargeRecordChoseActivity_PreClick(View view) {
        ChargeRecordChoseActivity.this.finish();
    }

    public void ChargeRecordChoseActivity_StartDateClick(View view) {
        if (YearItems == null || MonthItems == null || DateItems == null)
            return;

        if(startEndDateObject==null){
            return;
        }

        // Each index defaults to 0, so any part of the stored date that is absent or not found in
        // the lists falls back to the first entry at that level; an unknown year, for example,
        // selects 2000.
        int option1 = 0;
        int option2 = 0;
        int option3 = 0;
        if(startEndDateObject.getStartDate()!=null) {
            String[] StartDateAfterSplitArray=startEndDateObject.getStartDate().split("-");
            String year=StartDateAfterSplitArray[0];
            // The stored date is split on "-" as year-month-day; month and day go through
            // Integer.valueOf to strip leading zeros, so "2023-03-05" yields "3" and "5", matching
            // the unpadded picker strings. A non-numeric part throws NumberFormatException, and
            // fewer than three parts throws ArrayIndexOutOfBoundsException.
            String month=String.valueOf(Integer.valueOf(StartDateAfterSplitArray[1]));
            String date=String.valueOf(Integer.valueOf(StartDateAfterSplitArray[2]));
            for (int i=0;i<YearItems.size();i++){
                if(year.equals(YearItems.get(i).getYear())){
                    option1=i;
                    break;
                }
            }
            // The month search runs inside the year already chosen, and the day search inside that
            // month, so each index is only meaningful relative to the ones before it.
            for (int i=0;i<MonthItems.get(option1).size();i++){
                if(month.equals(MonthItems.get(option1).get(i))){
                    option2=i;
                    break;
                }
            }
            for (int i=0;i<DateItems.get(option1).get(option2).size();i++){
                if(date.equals(DateItems.get(option1).get(option2).get(i))){
                    option3=i;
                    break;
                }
            }
        }

        // A new picker is built on every click; touching outside does not dismiss it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ChargeRecordChoseActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes map back through the same parallel lists, so the label gets an
                // unpadded date such as "2023-3-5" rather than "2023-03-05".
                String Year=YearItems.get(options1).getYear();
                String Month=MonthItems.get(options1).get(options2);
                String Date=DateItems.get(options1).get(options2).get(options3);
                String newDate=Year+"-"+Month+"-"+Date;
                StartDateTV.setText(newDate);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(YearItems, MonthItems, DateItems);//三级选择器
        // Must follow setPicker, since the preselected indexes refer to the lists just supplied.
        pvOptions.setSelectOptions(option1,option2,option3);
        pvOptions.show();
    }

    /**
     * Same flow as the start picker, but seeded from the object's stored end date rather than from
     * the end label, which InitUI set to today; the choice is written to the end label.
     */
    public void ChargeRecordChoseActivity_EndDateClick(View view) {
        if (YearItems == null || MonthItems == null || DateItems == null)
            return;

        if(startEndDateObject==null){
            return;
        }

        int option1 = 0;
        int option2 = 0;
        int option3 = 0;
        if(startEndDateObject.getEndDate()!=null) {
            String[] EndDateAfterSplitArray=startEndDateObject.getEndDate().split("-");
            String year=EndDateAfterSplitArray[0];
            String month=String.valueOf(Integer.valueOf(EndDateAfterSplitArray[1]));
            String date=String.valueOf(Integer.valueOf(EndDateAfterSplitArray[2]));
            for (int i=0;i<YearItems.size();i++){
                if(year.equals(YearItems.get(i).getYear())){
                    option1=i;
                    break;
                }
            }
            for (int i=0;i<MonthItems.get(option1).size();i++){
                if(month.equals(MonthItems.get(option1).get(i))){
                    option2=i;
                    break;
                }
            }
            for (int i=0;i<DateItems.get(option1).get(option2).size();i++){
                if(date.equals(DateItems.get(option1).get(option2).get(i))){
                    option3=i;
                    break;
                }
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ChargeRecordChoseActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String Year=YearItems.get(options1).getYear();
                String Month=MonthItems.get(options1).get(options2);
                String Date=DateItems.get(options1).get(options2).get(options3);
                String newDate=Year+"-"+Month+"-"+Date;
                EndDateTV.setText(newDate);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(YearItems, MonthItems, DateItems);//三级选择器
        pvOptions.setSelectOptions(option1,option2,option3);
        pvOptions.show();
    }

    /**
     * Checks run in order: empty start, empty end, then date order; the first failure shows a
     * toast and leaves the screen open.
     */
    public void ChargeRecordChoseActivity_SureClick(View view) {
        String startDate=StartDateTV.getText().toString();
        String endDate=EndDateTV.getText().toString();
        if(TextUtils.isEmpty(startDate)){
            AbToastUtil.showToast(this,"请选择开始时间");
            return;
        }
        if(TextUtils.isEmpty(endDate)){
            AbToastUtil.showToast(this,"请选择结束时间");
            return;
        }
        // Rejects the pair whenever DateUtils.isDateOneBigger returns true for start against end.
        if(DateUtils.isDateOneBigger(startDate,endDate)){
            AbToastUtil.showToast(this,"开始时间不能大于结束时间");
            return;
        }

        Intent intent = new Intent();
        // The object received in onCreate is changed in place and sent back, so any other fields
        // it carried return to the caller as they were.
        startEndDateObject.setStartDate(startDate);
        startEndDateObject.setEndDate(endDate);
        intent.putExtra("StartEnd", startEndDateObject);
        // The caller must recognise result code 1012 to read the "StartEnd" extra.
        ChargeRecordChoseActivity.this.setResult(1012, intent);
        ChargeRecordChoseActivity.this.finish();

    }

    /**
     * Builds the picker data in two passes: first a DateDataJsonObject per year with its month
     * objects and day lists, then a flattening of those into MonthItems and DateItems. Example: if
     * today is 2024-03-15, years run 2000 to 2024, the last year lists months 1 to 3, and March
     * lists days 1 to 15.
     */
    private void initDateData() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int nowYear=calendar.get(Calendar.YEAR);
        int nowMonth=calendar.get(Calendar.MONTH)+1;
        int nowDate=calendar.get(Calendar.DAY_OF_MONTH);
        // i counts years from 2000, so i == nowYear-2000 marks the current year.
        for (int i=0;i<=nowYear-2000;i++){
            DateDataJsonObject dateDataJsonObject = new DateDataJsonObject();

            List<DateDataJsonObject.MonthObject> monthObjectList = new ArrayList<>();

            int daysInMonth=-1;
            dateDataJsonObject.setYear(String.valueOf(2000+i));
            for (int j=0;j<12;j++){
                List<String> dateList = new ArrayList<>();
                DateDataJsonObject.MonthObject monthObject = new DateDataJsonObject.MonthObject();
                monthObject.setMonth(String.valueOf(1+j));
                // Only the current year is cut short; earlier years get all twelve months at full
                // length.
                if(i==nowYear-2000){
                    if(j==nowMonth-1){
                        //当前月份只列到今日
                        daysInMonth=nowDate;
                        for (int k=0;k<daysInMonth;k++){
                            dateList.add(String.valueOf(1+k));
                        }

                        monthObject.setDateList(dateList);
                        monthObjectList.add(monthObject);
                        // Leaves the month loop so months after the current one are never added.
                        break;
                    }else {
                        // Full months take their length from the calendar, so February 2024 gets
                        // 29 entries and February 2023 gets 28.
                        daysInMonth=getDaysInMonthAndYear(2000+i,j+1);
                        for (int k=0;k<daysInMonth;k++){
                            dateList.add(String.valueOf(1+k));
                        }

                        monthObject.setDateList(dateList);
                        monthObjectList.add(monthObject);
                    }
                }else {
                    daysInMonth=getDaysInMonthAndYear(2000+i,j+1);
                    for (int k=0;k<daysInMonth;k++){
                        dateList.add(String.valueOf(1+k));
                    }

                    monthObject.setDateList(dateList);
                    monthObjectList.add(monthObject);
                }
            }


            dateDataJsonObject.setMonthObjects(monthObjectList);

            YearItems.add(dateDataJsonObject);
        }
        // Copies the year structure into the nested-list shape that setPicker takes, keeping the
        // same year and month order.
        for (int i=0;i<YearItems.size();i++){
            ArrayList<String> YearMonthARrayList=new ArrayList<String>();
            ArrayList<ArrayList<String>> YearMonthDateARrayList =new ArrayList<ArrayList<String>>();
            for (int j=0;j<YearItems.get(i).getMonthObjects().size();j++){
                YearMonthARrayList.add(YearItems.get(i).getMonthObjects().get(j).getMonth());

                ArrayList<String> MonthDateARrayList=new ArrayList<String>();
                // A month with no day entries, or no month name, gets one "" day so its picker
                // column still has an item to select.
                if (YearItems.get(i).getMonthObjects().get(j).getMonth()!=null &&
                        YearItems.get(i).getMonthObjects().get(j).getDateList().size()!=0){
                    for (int k=0;k<YearItems.get(i).getMonthObjects().get(j).getDateList().size();k++){
                        MonthDateARrayList.add(YearItems.get(i).getMonthObjects().get(j).getDateList().get(k));
                    }
                }else {
                    MonthDateARrayList.add("");
                }

                YearMonthDateARrayList.add(MonthDateARrayList);
            }
            MonthItems.add(YearMonthARrayList);
            DateItems.add(YearMonthDateARrayList);
        }
    }

    /**
     * Returns the number of days in a 1-based month; year 2024, month 2 gives 29.
     */
    private int getDaysInMonthAndYear(int year,int month){
        Calendar time = Calendar.getInstance();
        // Clearing first resets every field; otherwise today's day, such as 31, combined with
        // February would roll over into March and report March's length.
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);// 注意,Calendar对象默认一月为0
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);// 本月份的天数
    }

}

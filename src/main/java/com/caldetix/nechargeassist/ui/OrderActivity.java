/*
 * Lets the user reserve a charging pile. onCreate takes the pile from the launching intent's
 * "EXTRA_CHPILE" extra and prefills the plate number from the stored user. The plate can be typed
 * on a two-stage custom keyboard in a bottom dialog, and the start time is picked in a time picker
 * limited to the next two hours. Order_OrderClick checks the chosen time, builds the reservation
 * from the pile, the plate, the time and the stored user, and posts it. OkHttpGetCallBack shows
 * the server's message and closes the screen when the reservation succeeds.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.DateTimeDataJsonObject;
import com.caldetix.nechargeassist.object.GetPostReservationAskFor;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView loginLoginBtn;
    private ImageView preimageView;
    private TextView OrderCarNumTV;
    private TextView OrderTimeLengthTV;
    private TextView OrderDateTV;
    private String DateString;
    private String TimeString;
    private ChargePileDetailObject chargePileDetailObject;
    /**
     * Request id for the reservation post; onResponse handles only replies carrying this id.
     */
    public static final int OKHTTP_ORDER_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_order);

        InitTitleBar();

        Bundle extras = this.getIntent().getExtras();
        // Read once here; Order_OrderClick takes the pile and station ids from it, so the extras
        // must hold this object.
        chargePileDetailObject = (ChargePileDetailObject) extras.getSerializable("EXTRA_CHPILE");

        initView();

        initDateData();
    }

    private ArrayList<DateTimeDataJsonObject> YearItems = new ArrayList<DateTimeDataJsonObject>();
    private ArrayList<ArrayList<String>> MonthItems = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> DateItems = new ArrayList<ArrayList<ArrayList<String>>>();
    private ArrayList<String> HourItems = new ArrayList<String>();
    private ArrayList<String> MinuteItems = new ArrayList<String>();

    private ArrayList<String> TimeLenght = new ArrayList<String>();

    private void initDateData(){

        // Eight fixed reservation-length labels, from thirty minutes to three hours.
        TimeLenght.add("30分钟");
        TimeLenght.add("40分钟");
        TimeLenght.add("50分钟");
        TimeLenght.add("1小时");
        TimeLenght.add("1小时30分钟");
        TimeLenght.add("2小时");
        TimeLenght.add("2小时30分钟");
        TimeLenght.add("3小时");
    }

    /**
     * Month is 1-based here and is shifted down by one to Calendar's 0-based MONTH; the day count
     * comes from getActualMaximum on an instance set to that year and month, with its other fields
     * left at the current time.
     */
    private int getDaysInMonthAndYear(int Year, int Month){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Year);
        cal.set(Calendar.MONTH, Month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    //标题栏 返回键
    public void Order_PreClick(View v){
        this.finish();
    }

    /**
     * The first key press uses its key code as an index into this array, so the province
     * keyboard's codes must line up with these entries.
     */
    private String[] provinceShort = {"京", "津", "冀", "鲁", "晋", "蒙", "辽",
            "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "豫", "鄂", "湘", "粤",
            "桂", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "琼", "新", "港",
            "澳", "台", "宁"};
    /**
     * Indexed by the letter-and-digit keyboard's key codes; entries 0 to 9 are digits, so codes 0
     * to 9 fail the letter test for the second character.
     */
    private String[] letterAndDigit = { "0", "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "Q", "W", "E", "R", "T", "Y", "U", "I",
            "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X",
            "C", "V", "B", "N", "M" };
    private KeyboardView keyboardView;
    private TextView CarNumTextView;
    private Dialog bottomDialog;
    private Keyboard provinceKeyboard;
    private Keyboard letterAndDigitKeyboard;
    private LinearLayout downLL;

    /**
     * Each tap builds a new dialog and both keyboards, and it sets the province keyboard first, so
     * the first key press picks a province.
     */
    public void Order_CarNumClick(View v){

        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.carnumkeyboard, null);

        keyboardView = (KeyboardView)contentView.findViewById(R.id.keyboard_view);
        CarNumTextView = (TextView)contentView.findViewById(R.id.carnumTmpTV);
        downLL = (LinearLayout)contentView.findViewById(R.id.downImageView);
        // Closing by the arrow discards the typed plate; only the confirm key copies it into
        // OrderCarNumTV.
        downLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        provinceKeyboard = new Keyboard(this, R.xml.province_short_keyboard);
        letterAndDigitKeyboard = new Keyboard(this, R.xml.lettersanddigit_keyboard);

        // 默认情况，将省份简称软键盘显示
        keyboardView.setKeyboard(provinceKeyboard);
        // 设置软键盘的监听器
        keyboardView.setEnabled(true);
        // Key previews are off, and every key goes to listener.onKey, which builds the plate in
        // CarNumTextView.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);

        bottomDialog.setContentView(contentView);

        // Forces the content to the full screen width and pins the window to the bottom, so the
        // dialog sits like a keyboard panel along the lower edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);

        bottomDialog.show();
    }

    //注册监听器
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {


        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Delete drops the last character, and once the text is empty the province keyboard
            // comes back, so the next key picks a province again.
            if (primaryCode == 112) { // 删除
                String carNum = CarNumTextView.getText().toString();
                // 如果长度为0，则不处理
                if (carNum.length() == 0)
                    return;
                // 去除车牌号的最后一个字符
                carNum = carNum.substring(0, carNum.length() - 1);
                // 重新显示最新的输入
                CarNumTextView.setText(carNum);
                // 如果没有输入车牌，则显示为省份简称软键盘
                if (carNum.length() == 0)
                    keyboardView.setKeyboard(provinceKeyboard);
            } else if (primaryCode == 66) { // 输入确定
                // Confirm needs at least 7 characters, e.g. one province plus six letters or
                // digits; shorter input keeps the dialog open and shows a warning.
                if (CarNumTextView.getText().toString().length() >= 7) {
                    OrderCarNumTV.setText(CarNumTextView.getText().toString());
                    bottomDialog.dismiss();
                } else {
                    ShowToast("非法的车牌号");
                }
            } else {
                // 当第一次输入的时候，切换为字母及数字键盘
                if (CarNumTextView.getText().toString().length() == 0) {
                    // With empty text the key code picks a province; every later key picks from
                    // letterAndDigit instead, because the keyboard is switched right after.
                    CarNumTextView.setText(provinceShort[primaryCode]);
                    keyboardView.setKeyboard(letterAndDigitKeyboard);
                } else {// 判断字符串长度
                    // The text may grow to 8 characters: at length 7 one more is appended, and at
                    // length 8 further keys are dropped.
                    if (CarNumTextView.getText().toString().length() > 7) {
                        return;
                    }
                    // 第2位必须为字母，其余位数是字母或数字
                    if (CarNumTextView.getText().toString().length() == 1) {
                        // At length 1 the character being added is the second one; e.g. code 10
                        // gives "Q" and is accepted, while code 3 gives "3" and is dropped.
                        if (!letterAndDigit[primaryCode].matches("[A-Z]{1}"))
                            return;
                    }
                    String carNum = CarNumTextView.getText().toString()
                            + letterAndDigit[primaryCode];
                    CarNumTextView.setText(carNum);
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private void TimeChose(){
    }

    public void Order_TimeLengthClick(View v){
    }

    private TimePickerView timePickerView;

    /**
     * Each tap builds a new picker; a choice is confirmed only through the custom layout's submit
     * button, which writes it to OrderDateTV via DateUtils.getDateMin.
     */
    public void Order_TimeClick(View v){

/* 获取当前时间 */
        Calendar nowTime = Calendar.getInstance(Locale.CHINA);

        int year = nowTime.get(Calendar.YEAR);
        int month = nowTime.get(Calendar.MONTH);
        int day = nowTime.get(Calendar.DAY_OF_MONTH);
        int hour = nowTime.get(Calendar.HOUR_OF_DAY);
        int minute = nowTime.get(Calendar.MINUTE);
        int second = nowTime.get(Calendar.SECOND);

//开始时间是当前系统时间
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        startDate.set(year, month, day, hour, minute, second);

        // 1000 * 60 * 60 * 2 = 7,200,000 ms, two hours after startDate; the product fits in an int
        // before it is added to the long.
        long endMinis = startDate.getTimeInMillis() + 1000 * 60 * 60 * 2;
        Calendar endDate = Calendar.getInstance(Locale.CHINA);
        endDate.setTimeInMillis(endMinis);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                OrderDateTV.setText(DateUtils.getDateMin(date));
            }
        }).setDate(nowTime).setRangDate(startDate, endDate)//起始时间是当前系统时间，可以选2小时以内时间
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the selected date to onTimeSelect, which fills
                                // OrderDateTV before the picker closes.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel clears any earlier choice, so Order_OrderClick will then
                                // stop at the missing-time toast.
                                OrderDateTV.setText("");
                                timePickerView.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分，不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        timePickerView.show();
    }

    //预约
    public void Order_OrderClick(View v){
        // Without stored user info there is no account to reserve for, so nothing is sent.
        if(GlobalValue.userInfoObject == null){
            return;
        }
        // The request object is filled before the time checks; when a check fails it is simply
        // dropped and nothing is posted.
        GetPostReservationAskFor getPostReservationAskFor = new GetPostReservationAskFor();
        getPostReservationAskFor.setAccountNum(GlobalValue.userInfoObject.getAccountNum());
        getPostReservationAskFor.setCharging_id(chargePileDetailObject.getChPile_id());
        getPostReservationAskFor.setChStation_id(chargePileDetailObject.getChStation_id());
        // The plate comes from OrderCarNumTV, which is filled either from the stored user in
        // initView or by the keyboard dialog's confirm key.
        getPostReservationAskFor.setVehicleNumber(OrderCarNumTV.getText().toString().trim());

        if(OrderDateTV.getText().toString().equals("")){
            ShowToast("请设置预约时间");
            return;
        }

        // The chosen time is compared with the current time when the button is tapped, so a time
        // that was valid when picked may have passed by then.
        if(!DateUtils.judgeCurrTime(OrderDateTV.getText().toString())){
            ShowToast("预约时间必须大于当前时间");
            return;
        }

        getPostReservationAskFor.setReserveTime(OrderDateTV.getText().toString().trim());

        // The reservation length is always sent as "60"; TimeLenght and OrderTimeLengthTV take no
        // part in the request.
        getPostReservationAskFor.setReserveTimeLen("60");
        getPostReservationAskFor.setUser_id(GlobalValue.userInfoObject.getUser_id());

        // Posted to ServerUrl; the reply is routed by OKHTTP_ORDER_ID.
        String url = GlobalValue.ServerUrl + "PostReservationAskFor";

        String jsonStr = JsonUtil.objectToString(getPostReservationAskFor);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_ORDER_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsonStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    private void initView(){

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        preimageView = (ImageView)findViewById(R.id.preimageView);

        OrderCarNumTV = (TextView)findViewById(R.id.OrderCarNumTV);
        OrderTimeLengthTV = (TextView)findViewById(R.id.OrderTimeLengthTV);
        OrderDateTV = (TextView)findViewById(R.id.OrderDateTV);

        // Without stored user info the plate field keeps its layout text until the keyboard dialog
        // sets it.
        if(GlobalValue.userInfoObject != null) {
            OrderCarNumTV.setText(GlobalValue.userInfoObject.getCarNumber());
        }
    }

    //okhttp异步请求回调
    public class OkHttpGetCallBack extends StringCallback {

        /**
         * A network failure shows a generic toast and leaves the screen open so the user can try
         * again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            //显示错误信息
            AbToastUtil.showToast(OrderActivity.this, OrderActivity.this.getString(R.string.network_error));
            e.printStackTrace();
        }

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
        public void onResponse(String response, int id) {
            ////////////////////////////////////////////////// 预约
            if(id == OKHTTP_ORDER_ID){
                try
                {
                    // Replies carry an int reid and a string redata; reid -1 marks an error, and
                    // in both cases redata is the message shown.
                    JSONObject jsonObj = new JSONObject(response);
                    int reid = jsonObj.getInt("reid");
                    String redata = jsonObj.getString("redata");
                    if(reid == -1)
                    {
                        //请求错误
                        ShowToast(redata);
                    }
                    else
                    {
                        ShowToast(redata);
                        // Success closes the screen right after the toast.
                        OrderActivity.this.finish();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the screen stays open and no message is
                    // shown.
                    e.printStackTrace();
                }
            }
        }
    }
}

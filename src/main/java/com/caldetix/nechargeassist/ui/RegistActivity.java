/*
 * Registration screen. It collects a phone number, an SMS code, a password typed twice and
 * licence-plate text, then posts the registration to the server as JSON. Plate text is typed on
 * custom key layouts inside a bottom dialog. One dialog builder sets a two-character prefix (a
 * province character plus a letter), and the other sets the rest of the plate. Requesting a code
 * and registering both use OkHttpGetCallBack, and its onResponse tells them apart by request id. A
 * successful code reply stores the expected code in smsRcvObject and starts a 60-second countdown.
 * A Timer thread lowers CodeTime, and RefreshUIhandler redraws the code button on the main thread.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CarPrefixObject;
import com.caldetix.nechargeassist.object.GetRegistObject;
import com.caldetix.nechargeassist.object.GetSMSObject;
import com.caldetix.nechargeassist.object.GetServerUserCar;
import com.caldetix.nechargeassist.object.GetServerUserInformation;
import com.caldetix.nechargeassist.object.SMSRcvObject;
import com.caldetix.nechargeassist.object.SMSSendObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonFileReader;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends AppCompatActivity {
    /**
     * Request ids passed to OkHttpUtils; onResponse switches on them to pick which reply format to
     * parse.
     */
    private final static int OKHTTP_REGIST_ID = 1;
    private final static int OKHTTP_MSG_CODE_ID = 2;

    private MClearEditText RegistUsrEditText;
    private MClearEditText CodeEditText;
    private MClearEditText FirstPWDEditText;
    private MClearEditText SecondPWDEditText;
    private TextView       regist_car_edit;
    private TextView       regist_carpre_edit;


    private TextView regist_msg_code_btn;
    private CheckBox registusercheckBox;
    /**
     * Starts as an empty object and is replaced by each parsed code reply.
     * RegistActivity_RegistClick compares the typed code against its getCode value. It becomes
     * null when a reply cannot be parsed into an SMSRcvObject.
     */
    private SMSRcvObject smsRcvObject = new SMSRcvObject();
    //计数器
    private Timer codeTimer;
    private TimerTask codeTimerTask;
    /**
     * Seconds left on the code button. The timer thread writes it and the handler reads it on the
     * main thread.
     */
    private int CodeTime = 0;

    /**
     * A single reused toast for ShowToast, so quick repeated messages replace the shown text
     * instead of queuing more toasts.
     */
    private Toast mToast = null;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws when the
        // content is already set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_regist);
        InitUI();

    }

    private void InitUI() {
        RegistUsrEditText = (MClearEditText) findViewById(R.id.regist_user_edit);
        CodeEditText = (MClearEditText) findViewById(R.id.regist_msg_code);
        FirstPWDEditText = (MClearEditText) findViewById(R.id.regist_passwd_edit);
        SecondPWDEditText = (MClearEditText) findViewById(R.id.regist_passwd2_edit);
        regist_msg_code_btn = (TextView) findViewById(R.id.regist_msg_code_btn);
        registusercheckBox = (CheckBox) findViewById(R.id.registusercheckBox);
        regist_car_edit    = (TextView)findViewById(R.id.regist_car_edit);
        regist_carpre_edit = (TextView) findViewById(R.id.regist_carpre_edit);

        //将json字符串转换为集合类型数据
        String carPrefixString = JsonFileReader.getJson(this,"CarPrefix.json");
        // Converts the bundled CarPrefix.json asset into a list of city-to-code entries, which may
        // be null.
        ArrayList<CarPrefixObject> CarPrefixList = (ArrayList<CarPrefixObject>) JsonUtil.stringToList(carPrefixString, CarPrefixObject.class);
        // The prefix is only preset when both the list and a current city from GlobalValue are
        // available; otherwise regist_carpre_edit keeps its layout text.
        if(CarPrefixList !=null && GlobalValue.curLocationObject !=null && GlobalValue.curLocationObject.getCity()!=null)
        {
            // The loop has no break, so the last matching entry wins: if two entries' city names
            // both occur in the current city, the later one's code is the one left in the field.
            for(int i = 0 ;i < CarPrefixList.size(); i++)
            {
                if(GlobalValue.curLocationObject.getCity().contains(CarPrefixList.get(i).getCity()))
                {
                    regist_carpre_edit.setText(CarPrefixList.get(i).getCode());
                }
            }
        }

    }
    /**
     * Shared by both dialog openers and both key listeners. Each open overwrites these fields, so
     * the listeners always act on the most recently opened dialog.
     */
    private Dialog bottomDialog;
    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;//省份简称输入
    private Keyboard letterDigitKeyboard;//字母数字组合输入
    private LinearLayout downLL;
    private TextView     CarNumTextView;
    /**
     * Opens the prefix dialog. It starts on the province keyboard and uses carPrefixListener,
     * which writes its result to regist_carpre_edit.
     */
    public void RegistActivity_CarNumPreClick(View view)
    {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.carnumkeyboard, null);
        keyboardView = (KeyboardView) contentView.findViewById(R.id.keyboard_view);
        CarNumTextView = (TextView)contentView.findViewById(R.id.carnumTmpTV);
        downLL =  (LinearLayout)contentView.findViewById(R.id.downImageView);
        downLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Both keyboards are rebuilt on each open because carPrefixListener switches between them
        // as characters are typed and deleted.
        provinceKeyboard = new Keyboard(this, R.xml.province_short_keyboard);
        letterDigitKeyboard = new Keyboard(this, R.xml.lettersanddigit_keyboard);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(carPrefixListener);

        bottomDialog.setContentView(contentView);
        // Layout params are read only after setContentView, because a view inflated with a null
        // parent has none until it is added. The width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Opens the plate-number dialog. It uses only the letter-and-digit keyboard and
     * carNumListener, which writes its result to regist_car_edit.
     */
    public void RegistActivity_CarNumClick(View view)
    {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.carnumkeyboard, null);
        keyboardView = (KeyboardView) contentView.findViewById(R.id.keyboard_view);
        CarNumTextView = (TextView)contentView.findViewById(R.id.carnumTmpTV);
        downLL =  (LinearLayout)contentView.findViewById(R.id.downImageView);
        downLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        letterDigitKeyboard = new Keyboard(this, R.xml.lettersanddigit_keyboard);
        keyboardView.setKeyboard(letterDigitKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(carNumListener);

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast: four fields
     * non-empty, agreement ticked, valid phone number, matching passwords, then the SMS code.
     */
    public void RegistActivity_RegistClick(View view) {
        // Emptiness is tested on the raw text, while the values below are trimmed, so a field
        // holding only spaces passes here and reaches the later checks as an empty string.
        if (RegistUsrEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入注册手机号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CodeEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (FirstPWDEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入密码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SecondPWDEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请再次输入密码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!registusercheckBox.isChecked())
        {
            Toast.makeText(this, getString(R.string.toast_agreement_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNum     = RegistUsrEditText.getText().toString().trim();
        String firstPWD     = FirstPWDEditText.getText().toString().trim();
        String secondPWD    = SecondPWDEditText.getText().toString().trim();
        String getcodeString= CodeEditText.getText().toString().trim();
        // Both password fields are trimmed before comparing, so " abc" and "abc" count as equal.
        if (!AppUtil.isMobileNO(phoneNum)) {
            Toast.makeText(this, "非法的手机号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!firstPWD.equals(secondPWD)) {
            Toast.makeText(this, "两次密码不一致!", Toast.LENGTH_SHORT).show();
            return;
        }
        // When smsRcvObject is null, the local comparison is skipped and only the server sees the
        // typed code.
        if (smsRcvObject !=null && !getcodeString.equals(smsRcvObject.getCode())) {
            Toast.makeText(this, "验证码错误!", Toast.LENGTH_SHORT).show();
            return;
        }

        GetServerUserInformation userInformation = new GetServerUserInformation();
        userInformation.setMobileTelephone(phoneNum);
        userInformation.setPassWord(firstPWD);
        GetServerUserCar userCar = new GetServerUserCar();
        // The car record in the request carries an empty car number.
        userCar.setCarNumber("");
        GetSMSObject smsObject = new GetSMSObject();
        smsObject.setSmsCode(getcodeString);
        smsObject.setPhoneNum(phoneNum);
        // The request nests three objects: user information, car and SMS data. JsonUtil then
        // serializes the whole thing as the POST body.
        GetRegistObject registObject = new GetRegistObject();
        registObject.setServer_dt_userCarInformation(userCar);
        registObject.setServer_in_userInformation(userInformation);
        registObject.setServer_DT_SmsCodeData(smsObject);
        String httpurl = GlobalValue.ServerUrl + "UserRegister";
        String jsonString = JsonUtil.objectToString(registObject);

        // The response arrives in OkHttpGetCallBack.onResponse with id OKHTTP_REGIST_ID.
        OkHttpUtils
                .postString()
                .url(httpurl)
                .id(OKHTTP_REGIST_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonString)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * One class serves both requests. onBefore, onAfter and inProgress are left empty, so nothing
     * on screen shows that a request is in flight.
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

        /**
         * Any network failure, for either request, shows the same generic network-error toast.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            AbToastUtil.showToast(RegistActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            // Both replies carry an integer reid and a string redata. A reid of -1 means the
            // server reports an error, and its redata is shown as is.
            switch (id) {
                case OKHTTP_REGIST_ID:
                    //解析服务器返回的数据
                    //注册请求解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt and getString throw JSONException when a key is missing; the
                        // catch below only prints the trace, so the user sees nothing.
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1){//操作异常
                            AbToastUtil.showToast(RegistActivity.this, redata);
                        } else {
                            // Only a redata equal to that exact success text closes the screen;
                            // any other text, even with a non-error reid, is shown as a toast and
                            // the screen stays.
                            if(redata.equals("注册成功！"))
                                finish();
                            else
                                AbToastUtil.showToast(RegistActivity.this, redata);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_MSG_CODE_ID:
                    //解析服务器返回的数据
                    //获取验证码请求解析
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1){//操作异常
                            AbToastUtil.showToast(RegistActivity.this, redata);
                        } else {
                            // On success redata is itself a JSON string, which is parsed into the
                            // expected-code object.
                            smsRcvObject = JsonUtil.stringToObject(redata, SMSRcvObject.class);
                            // A redata that does not parse shows as a toast, but the countdown
                            // below still starts.
                            if(smsRcvObject == null)
                            {
                                AbToastUtil.showToast(RegistActivity.this, redata);
                            }

                            // The button is disabled and marked selected for the countdown; the
                            // handler restores both when time runs out.
                            regist_msg_code_btn.setSelected(true);
                            regist_msg_code_btn.setClickable(false);
                            regist_msg_code_btn.setText(60 + "秒");
                            CodeTime = 60;
                            // A second tap sent before the first reply gives a second success:
                            // its countdown replaces the running one.
                            if (codeTimer != null)
                                codeTimer.cancel();
                            codeTimer = new Timer();
                            // The task runs on the Timer's own thread, so it only lowers the
                            // counter and posts message 1; the UI is changed in the handler.
                            codeTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    CodeTime--;
                                    Message message = new Message();
                                    message.what =1;
                                    RefreshUIhandler.sendMessage(message);
                                }
                            };
                            // The first tick runs at once and then every 1000 ms. So "60秒" set
                            // above is replaced almost at once by 59, the button shows 0 after 59
                            // s, and at 60 s CodeTime reaches -1 and the handler resets it.
                            codeTimer.schedule(codeTimerTask, 0, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * 更新UI的Handler
     */
    private Handler RefreshUIhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the activity on the main thread, so these cases may
            // touch views.
            switch (msg.what) {
                case 1:
                    // A negative count ends the countdown. The button text, clickability and state
                    // are restored, and the timer and task are cancelled and cleared so the next
                    // code reply starts fresh.
                    if(CodeTime < 0) {
                        regist_msg_code_btn.setText("获取验证码");
                        regist_msg_code_btn.setClickable(true);
                        regist_msg_code_btn.setSelected(false);
                        codeTimer.cancel();
                        codeTimerTask.cancel();
                        codeTimer = null;
                        codeTimerTask = null;
                    }
                    else
                        regist_msg_code_btn.setText(String.valueOf(CodeTime)+"秒");
                    break;
                // Shows the text of msg.obj as a short toast; msg.obj must be non-null.
                case 2://如果收到提示消息
                    Toast toast = Toast.makeText(RegistActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown must not keep ticking into the closed screen.
        if (codeTimer != null)
            codeTimer.cancel();
    }

    /**
     * Sends the phone number to the code endpoint after the same empty and format checks as
     * registration. The reply goes through OkHttpGetCallBack with id OKHTTP_MSG_CODE_ID.
     */
    public void RegistActivity_MsgCodeClick(View view)
    {
        if (RegistUsrEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入注册手机号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNum     = RegistUsrEditText.getText().toString().trim();
        //校验手机号码是否为有效号码
        if (!AppUtil.isMobileNO(phoneNum)) {
            // An invalid number goes through ShowToast, so repeated taps update one toast instead
            // of stacking toasts.
            ShowToast("非法的手机号码");
            return;
        }

        String httpurl  = GlobalValue.ServerUrl  + "UserRegisterSendCode";
        SMSSendObject smsSendObject = new SMSSendObject();
        smsSendObject.setMobileTelephone(phoneNum);
        String jsonString = JsonUtil.objectToString(smsSendObject);
        OkHttpUtils
                .postString()
                .url(httpurl)
                .id(OKHTTP_MSG_CODE_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonString)
                .build()
                .execute(new OkHttpGetCallBack());

    }

    /**
     * Closes the screen; a running countdown is stopped in onDestroy.
     */
    public void RegistActivity_Pre(View view)
    {
        finish();
    }

    public void RegistActivity_ProtolClick(View view)
    {
        UserProtolActivity.actionStart(this);
    }

    /**
     * Creates the toast on first use and afterwards only changes its text and shows it again.
     */
    public void ShowToast(String text){
        if(mToast == null){
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            mToast.show();
        }
        else{
            mToast.setText(text);
            mToast.show();
        }
    }

    /**
     * Indexed directly by the key code from the province keyboard, so the XML keyboard's codes
     * must be 0 to 33 in this order.
     */
    private String[] provinceShort= {"京","津","冀","鲁","晋","蒙","辽","吉","黑","沪","苏","浙","皖","闽",
            "赣","豫","鄂","湘","粤","桂","渝","川","贵","云","藏","陕","甘","青","琼","新","港","澳","台","宁"};

    /**
     * Indexed directly by the key code from the letter-and-digit keyboard: codes 0 to 9 are digits
     * and 10 to 35 are letters in the order listed.
     */
    private String[] letterAndDigit={"0","1","2","3","4","5","6","7","8","9","Q",
            "W","E","R","T","Y","U","I","O","P","A","S","D","F","G","H","J","K","L","Z","X","C","V","B","N","M"};
    /**
     * Builds the plate prefix in CarNumTextView. The first key picks a province character and
     * switches to letters and digits. The second must be a letter, and later keys are ignored, so
     * at most two characters are ever held.
     */
    private KeyboardView.OnKeyboardActionListener carPrefixListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if(primaryCode==112){//112是删除键
                String text = CarNumTextView.getText().toString();
                // Deleting on an empty text does nothing.
                if(text.length()==0){
                }else{
                    text=text.substring(0,text.length()-1);//删除最后面的字符
                    CarNumTextView.setText(text);//更新TextView
                    if(text.length()==0)//如果全删了的话，说明只输入了第一个字符，需要恢复成省份的键盘
                        keyboardView.setKeyboard(provinceKeyboard);
                }
            }else if(primaryCode==66){//66是确定键
                //判断车牌长度是不是少于2位
                String str = CarNumTextView.getText().toString();
                // Confirm does nothing until both prefix characters are present, for example a
                // province character and "A"; the dialog then closes and the prefix is copied out.
                if(str.length()>=2){
                    regist_carpre_edit.setText(CarNumTextView.getText().toString());
                    bottomDialog.dismiss();
                }

            }else{
                //把省份简称键盘点击量所代表的省份简称赋值给TextView
                if(CarNumTextView.getText().toString().length()==0){
                    // With an empty text the key code is read as a province index, which is why
                    // the province keyboard must be the one showing at this point.
                    CarNumTextView.setText(provinceShort[primaryCode]);
                    keyboardView.setKeyboard(letterDigitKeyboard);//切换键盘

                }else if(CarNumTextView.getText().toString().length()<=1){//限定号牌汉字个数为1个
                    if(CarNumTextView.getText().toString().length()==1){//第二个字符必须是字母
                        // Only letters from the list pass as the second character; a digit key
                        // such as code 3 ("3") is dropped silently.
                        if(!letterAndDigit[primaryCode].matches("[A-Z]{1}")){
                            return;//第二个字不是字母，直接return不再执行
                        }
                    }
                    // When the length is already 2, this branch is not entered and the key is
                    // ignored.
                    String currentText = CarNumTextView.getText().toString()+ letterAndDigit[primaryCode];//拼接新的输入
                    CarNumTextView.setText(currentText);//更新TextView
                }
            }
        }

        // The other keyboard callbacks are required by the interface and left empty on purpose;
        // only onKey drives input.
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
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }
        @Override
        public void swipeDown() {

        }
        @Override
        public void swipeUp() {

        }
    };

    /**
     * Builds the rest of the plate in CarNumTextView from letters and digits only. Up to six
     * characters are accepted, and confirming needs at least five.
     */
    private KeyboardView.OnKeyboardActionListener carNumListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if(primaryCode==112){//112是删除键
                String text = CarNumTextView.getText().toString();
                if(text.length()==0){
                }else{
                    text=text.substring(0,text.length()-1);//删除最后面的字符
                    CarNumTextView.setText(text);//更新TextView
                }
            }else if(primaryCode==66){//66是确定键
                //判断车牌长度是不是至少5位
                String str = CarNumTextView.getText().toString();
                // For example, "A1234" (five characters) is accepted and copied to
                // regist_car_edit, while "A123" keeps the dialog open with an invalid-plate toast.
                if(str.length()>=5){
                    regist_car_edit.setText(CarNumTextView.getText().toString());
                    bottomDialog.dismiss();
                }else
                    Toast.makeText(RegistActivity.this, "非法的车牌号", Toast.LENGTH_SHORT).show();

            }else{

                // A seventh key is ignored once six characters are held.
                if(CarNumTextView.getText().toString().length()<6){
                    String currentText = CarNumTextView.getText().toString()+ letterAndDigit[primaryCode];//拼接新的输入
                    CarNumTextView.setText(currentText);//更新TextView
                }

            }
        }

        // Unused interface callbacks, as in carPrefixListener.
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
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }
        @Override
        public void swipeDown() {

        }
        @Override
        public void swipeUp() {

        }
    };
}

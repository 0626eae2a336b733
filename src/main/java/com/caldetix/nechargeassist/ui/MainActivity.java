/*
 * Hosts the app's four bottom tabs and the scan button, and ties the saved or freshly logged-in
 * user to the mine tab and to server calls. onCreate builds the tab views, the fragments and their
 * pager, a broadcast receiver and a voice wakeup, then loads any stored user and starts the
 * wakeup. InitUI must run before InitFragment, which uses the pager it finds, and both must run
 * before user loading, since later steps read the lists and page fields they fill. Tab clicks and
 * pager selection keep imageViewList and textViewList highlighted in step with the pager index.
 * Login, device report and favourites requests share one callback that branches on a request id,
 * and the current user is kept both in userInfoObject and in GlobalValue.userInfoObject.
 */
package com.caldetix.nechargeassist.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.ab.view.sliding.AbBottomTabView;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.voice.control.MyWakeup;
import com.baidu.voice.recognization.inputstream.InFileStream;
import com.baidu.voice.wakeup.RecogWakeupListener;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.LoginObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.UserReportObject;
import com.caldetix.nechargeassist.ui.fragments.homeFragment;
import com.caldetix.nechargeassist.ui.fragments.infoFragment;
import com.caldetix.nechargeassist.ui.fragments.mineFragment;
import com.caldetix.nechargeassist.ui.fragments.msgFragment;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.CustomViewPager;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every tab view and the scan layout, and its
 * onPageSelected recolours the tabs by pager position.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String ROUTE_PLAN_NODE = "routePlanNode";


    /**
     * Current user, set from UserManager at start, from the login result or from a login reply,
     * and copied to GlobalValue.userInfoObject each time. Mine_UserReport and
     * Mine_GetCollectStation read its user id, so it must be set before either runs.
     */
    private UserInfoObject userInfoObject;


    // 字符串权限
    // 权限声明
    private static final String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,   // 允许程序访问一个或更多的网络定位源的权限
            Manifest.permission.ACCESS_FINE_LOCATION,     // 允许程序访问GPS或者无线网络
            Manifest.permission.WRITE_EXTERNAL_STORAGE,   // 可以写在外存上的文件、写缓存等
            Manifest.permission.READ_EXTERNAL_STORAGE,    // 可以在外存的公共目录上来读取任何文件
            Manifest.permission.READ_PHONE_STATE,         // 读取电话状态权限
            Manifest.permission.CAMERA,         // 相机权限
            Manifest.permission.WRITE_SETTINGS       // 修改系统设置权限
    };

    protected ImmersionBar mImmersionBar;
    private RelativeLayout footbar_main_layout0;
    private LinearLayout foot1LineLayout;
    private LinearLayout foot2LineLayout;
    private LinearLayout foot3LineLayout;
    private LinearLayout foot4LineLayout;

    private ImageView foot1ImageView;
    private ImageView foot2ImageView;
    private ImageView foot3ImageView;
    private ImageView foot4ImageView;


    private TextView foot1TextView;
    private TextView foot2TextView;
    private TextView foot3TextView;
    private TextView foot4TextView;

    /**
     * Tab i's icon and label sit at index i of these lists, matching page i of mFragments.
     * SwitchFragment and onPageSelected walk indices 0 to 3, so they need all four entries that
     * InitUI adds.
     */
    private List<ImageView> imageViewList = new ArrayList<ImageView>();
    private List<TextView> textViewList = new ArrayList<TextView>();

    private AbBottomTabView mBottomTabView;

    /**
     * Backing list for MyAdapter; its order (home, info, msg, mine) fixes which pager index each
     * tab selects.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Kept as fields so other methods can call into a page directly: page1 to show a station,
     * page3 to refresh, page4 to show the logged-in user.
     */
    private homeFragment page1;
    private infoFragment page2;
    private msgFragment page3;
    private mineFragment page4;

    CustomViewPager viewPager;

    PushAgent mPushAgent;

    /**
     * Relative path pieces; UserInitAccountPath resolves to "EVBAO/UserInit.db".
     */
    private String UserAccountPath = "EVBAO";
    private String UserInitAccountPath = UserAccountPath + "/UserInit.db";
    private String keycode = "YOUR_KEYCODE";


    /**
     * Request ids passed to OkHttpUtils so the shared OkHttpGetCallBack can tell which reply it is
     * handling in onResponse; each must stay distinct.
     */
    private static final int OKHTTP_LOGIN_ID = 1;
    private static final int OKHTTP_REPORT_ID = 2;
    private static final int OKHTTP_GET_COLLECT_STATION_ID = 3;


    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always prompts.
     */
    private long firstTime;

    /**
     * Handed to the wakeup listener in initRecog; every message it receives goes to handleMsg,
     * whatever its content.
     */
    protected Handler handler;
    private MyWakeup myWakeup;

    private SDKReceiver mReceiver;


    /**
     * Ignores the message contents and opens the scan flow, so any message posted to handler acts
     * as a scan request.
     */
    protected void handleMsg(Message msg) {
        ScanCodeClick();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView, which is why this comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        homeFragment.activityList.add(this);

        InFileStream.setContext(this);


        setContentView(R.layout.activity_main);

        AppUtil.verifyPermissions(this);

        PushAgent.getInstance(this).onAppStart();

        SDKInitializer.initialize(getApplicationContext());


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        //注册UI广播监听器
        final IntentFilter filter = new IntentFilter();
        // Only these three actions reach SDKReceiver, so intent.getAction() there is always one of
        // them.
        filter.addAction("permission check ok");
        filter.addAction("permission check error");
        filter.addAction("network error");

        mReceiver = new SDKReceiver();

        registerReceiver(mReceiver, filter);


        // Created before initRecog because the wakeup listener is built with this reference;
        // moving it later would hand the listener null.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }

        };
        // 初始化语音唤醒
        initRecog();


        /**
         * 功能描述：初始化界面布局.
         */
        InitUI();


        //获取状态栏沉浸实例
        mImmersionBar = ImmersionBar.with(this);

        // Highlights the first tab at start. This relies on InitUI having filled imageViewList and
        // textViewList, or get(0) throws IndexOutOfBoundsException.
        imageViewList.get(0).setSelected(true);
        textViewList.get(0).setTextColor(getResources().getColor(R.color.tab_select));

        // 初始化界面Fragment
        InitFragment();


        try {
            Thread.sleep(100);//休眠100毫秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // Must follow InitFragment, since a saved user is pushed straight into page4.
        MainActivity_InitUser();

        // Starts the wakeup created in initRecog; calling it before initRecog would dereference a
        // null myWakeup.
        start();
    }

    /**
     * Looks up the four icons, labels and layouts of the bottom bar and records the icons and
     * labels in tab order. It also finds the pager and the scan layout, then makes this activity
     * the click handler for all thirteen views so onClick can route by view id.
     */
    private void InitUI() {
        foot1ImageView = (ImageView) findViewById(R.id.footbar_main_img1);
        foot2ImageView = (ImageView) findViewById(R.id.footbar_main_img2);
        foot3ImageView = (ImageView) findViewById(R.id.footbar_main_img3);
        foot4ImageView = (ImageView) findViewById(R.id.footbar_main_img4);

        imageViewList.add(foot1ImageView);
        imageViewList.add(foot2ImageView);
        imageViewList.add(foot3ImageView);
        imageViewList.add(foot4ImageView);

        foot1TextView = (TextView) findViewById(R.id.footbar_main_txt1);
        foot2TextView = (TextView) findViewById(R.id.footbar_main_txt2);
        foot3TextView = (TextView) findViewById(R.id.footbar_main_txt3);
        foot4TextView = (TextView) findViewById(R.id.footbar_main_txt4);

        textViewList.add(foot1TextView);
        textViewList.add(foot2TextView);
        textViewList.add(foot3TextView);
        textViewList.add(foot4TextView);

        foot1LineLayout = (LinearLayout) findViewById(R.id.footbar_main_layout1);
        foot2LineLayout = (LinearLayout) findViewById(R.id.footbar_main_layout2);
        foot3LineLayout = (LinearLayout) findViewById(R.id.footbar_main_layout3);
        foot4LineLayout = (LinearLayout) findViewById(R.id.footbar_main_layout4);

        // 底部标签页容器
        viewPager = (CustomViewPager) this.findViewById(R.id.mBottomTabView);

        footbar_main_layout0 = (RelativeLayout) findViewById(R.id.footbar_main_layout0);


        foot1ImageView.setOnClickListener(this);
        foot2ImageView.setOnClickListener(this);
        foot3ImageView.setOnClickListener(this);
        foot4ImageView.setOnClickListener(this);

        foot1TextView.setOnClickListener(this);
        foot2TextView.setOnClickListener(this);
        foot3TextView.setOnClickListener(this);
        foot4TextView.setOnClickListener(this);

        foot1LineLayout.setOnClickListener(this);
        foot2LineLayout.setOnClickListener(this);
        foot3LineLayout.setOnClickListener(this);
        foot4LineLayout.setOnClickListener(this);


        footbar_main_layout0.setOnClickListener(this);

    }

    /**
     * Builds the four pages in tab order and binds them to the pager. An offscreen limit of 4
     * exceeds the three other pages, so the pager does not tear down any page while switching
     * tabs.
     */
    private void InitFragment() {
        page1 = new homeFragment();
        page2 = new infoFragment();
        page3 = new msgFragment();
        page4 = new mineFragment();

        mFragments.add(page1);
        mFragments.add(page2);
        mFragments.add(page3);
        mFragments.add(page4);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(4);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // The icon, label and layout of each tab share one case, so any of the three switches to
        // that tab. Tab 1 also re-checks location permissions, tab 3 refreshes the message page
        // after switching, and footbar_main_layout0 starts the scan flow instead of switching.
        switch (v.getId()) {
            case R.id.footbar_main_img1:
            case R.id.footbar_main_layout1:
            case R.id.footbar_main_txt1:
                AppUtil.verifyLocationPermissions(this);
                SwitchFragment(0);
                break;
            case R.id.footbar_main_img2:
            case R.id.footbar_main_layout2:
            case R.id.footbar_main_txt2:
                SwitchFragment(1);
                break;
            case R.id.footbar_main_img3:
            case R.id.footbar_main_layout3:
            case R.id.footbar_main_txt3:
                SwitchFragment(2);
                page3.RefreshMsgFragment();
                break;
            case R.id.footbar_main_img4:
            case R.id.footbar_main_layout4:
            case R.id.footbar_main_txt4:
                SwitchFragment(3);
                break;
            case R.id.footbar_main_layout0:
                ScanCodeClick();
                break;
        }
    }


    /**
     * Returns false at the first of the seven needPermissions entries the package lacks, and true
     * only when all are granted.
     */
    private boolean hasBasePhoneAuth() {

        PackageManager pm = this.getPackageManager();
        for (String permission : needPermissions) {

            if (pm.checkPermission(permission, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Logged-in users go to the QR scanning screen with the global user attached, under request
     * 1001. Others go to the login screen with an empty LoginName under
     * GlobalValue.LoginRequestCode, and onActivityResult handles that result.
     */
    private void ScanCodeClick() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, SacnQrCodeActivity.class);


            intent.putExtra("UserInfo", GlobalValue.userInfoObject);

            startActivityForResult(intent, 1001);
        } else {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, LoginActivity.class);
            intent.putExtra("LoginName", "");
            startActivityForResult(intent, GlobalValue.LoginRequestCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回事件处理：提示是否要退出
            long secondTime = System.currentTimeMillis();
            // Exits on a double press. With firstTime 10000, a press at 11500 (gap 1500) exits,
            // while one at 12500 (gap 2500) only shows the prompt and moves firstTime to 12500. A
            // gap of exactly 2000 also exits, since the test is strictly greater.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {  //完全退出
                // Finishes and then kills the whole process, ending every component in it, not
                // just this activity.
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                return false;
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public void SwitchToHome() {
        SwitchFragment(0);
    }

    /**
     * Marks tab index as selected and the other three as normal, then moves the pager. index is
     * expected to be 0 to 3, in mFragments order. The colours here are tab_select and tab_normal,
     * not the pair used in onPageSelected.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void SwitchFragment(int index) {
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                imageViewList.get(index).setSelected(true);
                textViewList.get(index).setTextColor(getResources().getColor(R.color.tab_select));
            } else {
                imageViewList.get(i).setSelected(false);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.tab_normal));
            }
        }

        viewPager.setCurrentItem(index);
    }


    /**
     * Does the same highlighting and paging as SwitchFragment, then hands the station to page1,
     * the home page, whatever index was given.
     */
    public void SwitchFragmentAndShowPile(int index, final ChargeStationMsgObject chargeStationMsgObject) {
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                imageViewList.get(index).setSelected(true);
                textViewList.get(index).setTextColor(getResources().getColor(R.color.tab_select));
            } else {
                imageViewList.get(i).setSelected(false);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.tab_normal));
            }
        }

        viewPager.setCurrentItem(index);

        page1.setShowpointOnMap(chargeStationMsgObject);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A null intent ends handling unless the request code is 3001. For 3001, handling
        // continues with bundle left null, so code reading the intent on that path must allow for
        // null.
        if (intent == null && requestCode != 3001) {
            return;
        } else {
            Bundle bundle = null;
            if (intent != null) {
                bundle = intent.getExtras();
            }

            // Only a successful login result is acted on; other result codes and request codes
            // fall through with no effect.
            if (requestCode == GlobalValue.LoginRequestCode) {
                if (resultCode == GlobalValue.LOGIN_OK_RESULTCODE) {
                    //登录了
                    userInfoObject = (UserInfoObject) intent.getSerializableExtra("UserInfo");
                    // Stores the returned user in both places other code reads it from, before the
                    // mine page is updated.
                    GlobalValue.userInfoObject = userInfoObject;

                    // Makes sure the app's private files directory exists. If creating it throws,
                    // the rest of the login handling (mine page update, bLogin, switch to home) is
                    // skipped.
                    File dir = getFilesDir();
                    if (!dir.exists()) {
                        try {
                            dir.mkdirs();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    String userpath = "/sdcard/myHead/" + userInfoObject.getAccountNum() + "/" + "head.jpg";
                    File file = new File(userpath);

                    // Gives the mine page the new user and then its logged-in state, in that
                    // order, before the login flag is set and the home tab shown.
                    page4.Mine_SetUserInfoObejct(userInfoObject);
                    page4.Mine_LoginOK();

                    GlobalValue.bLogin = true;
                    SwitchFragment(0);
                }
            }

        }
    }


    /**
     * Returns the external storage root path only when storage is mounted, otherwise null, so
     * callers must check the result.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    // 初始化已保存的登录用户
    private void MainActivity_InitUser() {
        // GlobalValue.userInfoObject is overwritten even when no user is stored, so it becomes
        // null in that case. With a stored user, the field is set first because the report and
        // favourites requests read its user id; the mine page is then shown as logged in.
        UserInfoObject savedUser = UserManager.getInstance().getUserInfo();
        GlobalValue.userInfoObject = savedUser;
        if (savedUser != null) {
            userInfoObject = savedUser;
            GlobalValue.userInfoObject = savedUser;
            Mine_UserReport();
            Mine_GetCollectStation();
            page4.Mine_SetUserInfoObejct(savedUser);
            page4.Mine_LoginOK();
        }
    }


    /**
     * Posts the login object as JSON to the UserLogin endpoint. The reply is handled under
     * OKHTTP_LOGIN_ID, which on success runs the same steps as MainActivity_InitUser.
     */
    private void MainAcitivity_Login(LoginObject loginObject) {
        String url = GlobalValue.ServerUrl + "UserLogin";
        String jsonData = JsonUtil.objectToString(loginObject);


        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_LOGIN_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonData)
                .build()
                .execute(new OkHttpGetCallBack());
    }


    /**
     * Sends this device's push registration id, the user id and the OS type to the server, and
     * requires userInfoObject to be non-null. Unlike Mine_GetCollectStation, it sends no
     * Authorization header.
     */
    private void Mine_UserReport() {
        String deviceToken = PushAgent.getInstance(this).getRegistrationId();
        UserReportObject userReportObject = new UserReportObject();
        userReportObject.setOSType("Android");
        userReportObject.setUser_id(userInfoObject.getUser_id());
        userReportObject.setDeviceToken(deviceToken);

        String url = GlobalValue.ServerMethod2 + "UserReeport";
        String jsonData = JsonUtil.objectToString(userReportObject);


        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_REPORT_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonData)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Asks the server for the user's favourite stations, sending the same user id under both field
     * names plus an Authorization header from GlobalValue. A reply with reid 1 replaces
     * GlobalValue.collectStationObjects.
     */
    private void Mine_GetCollectStation() {
        UserIDObject userIDObject = new UserIDObject();
        userIDObject.setUserId(userInfoObject.getUser_id());
        userIDObject.setUser_id(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod2 + "UserGetCollectionlist";
        String jsonData = JsonUtil.objectToString(userIDObject);


        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_COLLECT_STATION_ID)
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(jsonData)
                .build()
                .execute(new OkHttpGetCallBack());
    }


    /**
     * One callback type serves all three requests, and onResponse branches on the id given to each
     * request. Any transport failure shows the same network error toast, whatever the request.
     */
    public class OkHttpGetCallBack extends StringCallback {


        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AbToastUtil.showToast(MainActivity.this, MainActivity.this.getString(R.string.network_error));
            e.printStackTrace();
        }

        /**
         * Every reply is expected as a JSON object with an integer reid and a string redata; for
         * example, {"reid":-1,"redata":"..."} shows redata as a toast. A reply that is not JSON or
         * lacks either key throws JSONException, which is only printed, so the user sees nothing.
         */
        @Override
        public void onResponse(String response, int id) {
            JSONObject jsonobject;
            switch (id) {
                case OKHTTP_LOGIN_ID:
                    try {
                        jsonobject = new JSONObject(response);   //最外面一层
                        int reid = jsonobject.getInt("reid");
                        String redata = jsonobject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(MainActivity.this, redata);
                        } else {

                            // Any reid other than -1 counts as success: redata is parsed as a list
                            // of users and only the first is used. An empty or null list leaves
                            // the current user unchanged.
                            List<UserInfoObject> userInfoObjectList = JsonUtil.stringToList(redata, UserInfoObject.class);

                            if (userInfoObjectList != null && userInfoObjectList.size() > 0) {
                                userInfoObject = userInfoObjectList.get(0);
                                if (userInfoObject != null) {
                                    GlobalValue.userInfoObject = userInfoObject;
                                    Mine_UserReport();
                                    Mine_GetCollectStation();
                                    page4.Mine_SetUserInfoObejct(userInfoObject);
                                    page4.Mine_LoginOK();
                                }
                            }


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_REPORT_ID:
                    try {
                        jsonobject = new JSONObject(response);   //最外面一层
                        int reid = jsonobject.getInt("reid");
                        String redata = jsonobject.getString("redata");
                        // Only reid -1 is shown to the user for the device report; other codes are
                        // accepted without notice.
                        if (reid == -1) {
                            AbToastUtil.showToast(MainActivity.this, redata);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case OKHTTP_GET_COLLECT_STATION_ID:
                    try {
                        jsonobject = new JSONObject(response);   //最外面一层
                        int reid = jsonobject.getInt("reid");
                        String redata = jsonobject.getString("redata");
                        // reid 1 replaces the global favourites list with the parsed redata. Both
                        // -1 and any other code just show redata as a toast, so a failed fetch
                        // keeps the previous list.
                        if (reid == 1) {

                            GlobalValue.collectStationObjects = JsonUtil.stringToList(redata, CollectStationObject.class);

                        } else if (reid == -1) {
                            AbToastUtil.showToast(MainActivity.this, redata);
                        } else {
                            AbToastUtil.showToast(MainActivity.this, redata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onAfter(int id) {

        }
    }

    private void updateBtnTextByStatus() {

    }

    protected void initView() {

    }


    /**
     * Serves pages straight from mFragments by position, so the pager's count and order follow
     * that list.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Recolours the tabs when a page is selected, using bottomtextcolor and textcolor_light rather
     * than the colours SwitchFragment uses. N must match the four entries in each list.
     */
    @Override
    public void onPageSelected(int position) {

        final int N = 4;
        for (int i = 0; i < N; i++) {
            if (i == position) {
                imageViewList.get(position).setSelected(true);
                textViewList.get(position).setTextColor(getResources().getColor(R.color.bottomtextcolor));
            } else {
                imageViewList.get(i).setSelected(false);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.textcolor_light));
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 注册SDK 的UI 广播监听者
     */
    public class SDKReceiver extends BroadcastReceiver {
        /**
         * Both error actions show the same network error toast, and the ok action is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals("permission check error")) {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
            if (action.equals("permission check ok")) {


            }
            if (action.equals("network error")) {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the wakeup around a listener given handler, which must already exist at this point.
     */
    private void initRecog() {
        RecogWakeupListener listener = new RecogWakeupListener(handler);
        myWakeup = new MyWakeup(this, listener);
    }


    /**
     * Starts listening with the keyword file from the app assets, passed under the kws-file key.
     * It needs the myWakeup created in initRecog.
     */
    private void start() {
        Map<String, Object> params = new HashMap<String, Object>();
        String keyword = "assets:///WakeUp.bin";
        params.put("kws-file", keyword);
        myWakeup.start(params);
    }

    /**
     * Stops the wakeup without releasing it; onDestroy does the release.
     */
    protected void stop() {
        myWakeup.stop();
    }

    /**
     * Releases the wakeup and unregisters the receiver registered in onCreate before handing off
     * to the superclass.
     */
    @Override
    protected void onDestroy() {

        myWakeup.release();

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        super.onDestroy();
    }
}

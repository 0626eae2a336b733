/*
 * Shows the account page: a header with avatar, name or phone number and balance, and a set of
 * rows that open other screens. Most rows open their screen for the logged-in user and open the
 * login screen otherwise. Every click goes through onClick to a helper that starts an activity for
 * a result, and onActivityResult reacts per request code: it stores the user after login,
 * refetches it after the profile screen, clears it on logout and passes a chosen station to
 * MainActivity. Requests go out through OkHttpUtils tagged with an id constant, and
 * OkHttpGetCallBack sends each reply by that id to its parser. userInfoObject is the state these
 * paths share, and it is kept in step with UserManager.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.object.CollectStationObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.UserReportObject;
import com.caldetix.nechargeassist.ui.AccountActivity;
import com.caldetix.nechargeassist.ui.AcountManageActivity;
import com.caldetix.nechargeassist.ui.CarCheckActivity;
import com.caldetix.nechargeassist.ui.ChargeDetailActivity;
import com.caldetix.nechargeassist.ui.ChargeRecordActivity;
import com.caldetix.nechargeassist.ui.CollectStationActivity;
import com.caldetix.nechargeassist.ui.LoginActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.MyCarActivity;
import com.caldetix.nechargeassist.ui.MyOrderActivity;
import com.caldetix.nechargeassist.ui.SettingActivity;
import com.caldetix.nechargeassist.ui.UserInfoActivity;
import com.caldetix.nechargeassist.utils.GlideCircleTransform;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.ValueTranser;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class mineFragment extends BaseLazyFragment implements View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener {
    /**
     * Key of the extra sent to LoginActivity; LoginAction always sends it as an empty string.
     */
    private final static String LoginName = "LoginName";

    /**
     * Request ids handed to OkHttpUtils through .id() and given back to OkHttpGetCallBack, which
     * switches on them to pick the parser, so each value must stay distinct.
     */
    private final static int OKHTTP_GET_COLLECT_STATION_ID = 1;
    private final static int OKHTTP_ADD_COLLECT_STATION_ID = 2;
    private final static int OKHTTP_CANCEL_COLLECT_STATION_ID = 3;
    private final static int OKHTTP_REPORT_ID = 4;
    private final static int OKHTTP_GET_USERINFO = 5;

    private Context context;
    protected ImmersionBar mImmersionBar;
    private Toolbar mToolbar;
    private AbPullToRefreshView mAbPullToRefreshView = null;

    //1、资料详情
    private RelativeLayout chargeDetailLayout;//充电详情

    //2、车辆体检
    private RelativeLayout carCheckLayout;

    //3、账户管理
    private RelativeLayout amountManageLayout;

    //4、充电记录
    private RelativeLayout chargeRecordLayout;

    //5、我的收藏
    private RelativeLayout myCollectLayout;

    //6、我的订单
    private RelativeLayout myOrderLayout;

    //7、我的车辆

    private RelativeLayout MyCarLayout;

    private ImageView SettingImageView;

    private ImageView UserThumb;
    private TextView LoginRegistTextView,MineBalanceTextView,MinePreferentialTextView,MineIntergralTextView;
    private LinearLayout mine_amountlayout;
    /**
     * Current user, set by Mine_SetUserInfoObejct, by a login result or by a profile reply, and
     * set to null on logout; Mine_GetCollectStation and Mine_UserReport read its user id without a
     * null check.
     */
    private UserInfoObject userInfoObject;

    /**
     * Binds the views and registers this fragment as the one click and pull-refresh listener.
     * Load-more is turned off, so only pulling the header calls onHeaderRefresh. No user data is
     * shown here; onVisible fills it in later.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, null);

        context = this.getActivity();

        mToolbar = (Toolbar) view.findViewById(R.id.Minetoolbar);
        // Lets ImmersionBar fit the toolbar to the status bar area of the host activity.
        ImmersionBar.setTitleBar(this.getActivity(), mToolbar);

        mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);

        chargeDetailLayout = (RelativeLayout) view.findViewById(R.id.chargeDetailLayout);
        carCheckLayout = (RelativeLayout) view.findViewById(R.id.carCheckLayout);

        amountManageLayout = (RelativeLayout) view.findViewById(R.id.amountManageLayout);

        chargeRecordLayout = (RelativeLayout) view.findViewById(R.id.chargeRecordLayout);
        myCollectLayout = (RelativeLayout) view.findViewById(R.id.myCollectLayout);
        myOrderLayout = (RelativeLayout) view.findViewById(R.id.myOrderLayout);
        MyCarLayout = (RelativeLayout) view.findViewById(R.id.MyCarLayout);

        SettingImageView = (ImageView) view.findViewById(R.id.SettingImageView);
        LoginRegistTextView = (TextView) view.findViewById(R.id.LoginRegistTextView);
        MineBalanceTextView = (TextView) view.findViewById(R.id.MineBalanceTextView);
        MinePreferentialTextView = (TextView) view.findViewById(R.id.MinePreferentialTextView);
        mine_amountlayout = (LinearLayout) view.findViewById(R.id.mine_amountlayout);

        UserThumb = (ImageView) view.findViewById(R.id.UserThumb);

        UserThumb.setOnClickListener(this);
        LoginRegistTextView.setOnClickListener(this);

        chargeDetailLayout.setOnClickListener(this);
        carCheckLayout.setOnClickListener(this);
        carCheckLayout.setOnClickListener(this);
        amountManageLayout.setOnClickListener(this);
        chargeRecordLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        SettingImageView.setOnClickListener(this);
        MyCarLayout.setOnClickListener(this);
        mine_amountlayout.setOnClickListener(this);
        // 设置进度条的样式
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        // Replaces the header spinner drawable with the circular progress drawable.
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        return view;
    }

    /**
     * Dispatches by view id. The avatar, the name text and the title id all lead to
     * ClickLoadOrRegist, so tapping the header either logs in or opens the profile.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyCarLayout:
                MyCarInfo();
                break;
            case R.id.carCheckLayout:
                CarHealth();
                break;
            case R.id.chargeDetailLayout:
                ChargeDetail();
                break;
            case R.id.amountManageLayout:
                AccountManage();
                break;
            case R.id.chargeRecordLayout:
                ChargeRecord();
                break;
            case R.id.myCollectLayout:
                CollectInfo();
                break;
            case R.id.LoginRegistTextView:
                ClickLoadOrRegist();
                break;
            case R.id.myOrderLayout:
                MyOrder();
                break;
            case R.id.SettingImageView:
                SettingImageViewClick();
                break;
            case R.id.UserThumb:
                ClickLoadOrRegist();
                break;
            case R.id.minetitle:
                ClickLoadOrRegist();
                break;
            case R.id.mine_amountlayout:
                Account();
            default:
                break;
        }
    }


    /**
     * The reply comes back in onActivityResult under LoginRequestCode, and only
     * LOGIN_OK_RESULTCODE with a UserInfo extra logs the user in.
     */
    private void LoginAction() {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra(LoginName, "");
        startActivityForResult(intent, GlobalValue.LoginRequestCode);
    }

    //登录或者查看用户信息
    private void ClickLoadOrRegist() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, UserInfoActivity.class);
            // Every login path of MainActivity hands the user over through Mine_SetUserInfoObejct,
            // so this extra holds the logged-in user.
            intent.putExtra("UserInfo", userInfoObject);
            // Under this request code, onActivityResult refetches the user when the profile screen
            // returns with any result code, as long as it returns a data intent.
            startActivityForResult(intent, GlobalValue.UserInfoRequestCode);
        }
    }

    //充电详情

    private void ChargeDetail() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, ChargeDetailActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            // Extra marking that the detail screen was opened from this page.
            intent.putExtra("EXTRA_IS_FROM_USER_PAGE",true);
            startActivityForResult(intent, GlobalValue.ChargeDetailRequestCode);
        }

    }

    //车辆体检

    private void CarHealth() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, CarCheckActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.CarCheckRequestCode);
        }

    }

    //账户余额

    private void Account() {
        // Same pattern as the other row helpers: ask UserManager for the login state, then open
        // the screen with the current user as the UserInfo extra and a request code of its own.
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, AccountActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.AccountRequestCode);
        }

    }

    //账户管理
    private void AccountManage() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, AcountManageActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.AccountManageRequestCode);
        }

    }
    //充电记录

    private void ChargeRecord() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, ChargeRecordActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.ChargeRecordRequestCode);
        }

    }

    //我的收藏

    private void CollectInfo() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, CollectStationActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.CollectStationRequestCode);
        }
    }

    //我的车辆

    private void MyCarInfo() {
        if (!UserManager.getInstance().isLogin()) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MyCarActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.MyCarRequestCode);
        }
    }

    //我的订单
    private void MyOrder() {
        // Reads the login state from GlobalValue.bLogin, which this class sets true after a login
        // result or in Mine_LoginOK and false on logout.
        if (!GlobalValue.bLogin) {
            LoginAction();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MyOrderActivity.class);
            intent.putExtra("UserInfo", userInfoObject);
            startActivityForResult(intent, GlobalValue.MyOrderRequestCode);

        }
    }

    //设置

    private void SettingImageViewClick() {
        // Opens even when nobody is logged in, so the extra may be null; an EXIT_USER_RESULT_CODE
        // reply runs the logout branch of onActivityResult.
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        intent.putExtra("UserInfo", userInfoObject);
        startActivityForResult(intent, GlobalValue.SettingRequestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data intent stops all handling, so a screen that finishes without a result
        // intent changes nothing here, logout included.
        if (data == null) {
            return;
        }
        if (requestCode == GlobalValue.LoginRequestCode) {
            if (resultCode == GlobalValue.LOGIN_OK_RESULTCODE) {
                // Login stores the returned user in UserManager, fetches the favorites, then fills
                // the header.
                userInfoObject = (UserInfoObject) data.getSerializableExtra("UserInfo");
                UserManager.getInstance().updateUserInfo(userInfoObject);
                Mine_GetCollectStation();
                fillUserHeader(userInfoObject);
                fillUserName(userInfoObject);
                // After the flag is set, the host is switched to tab 0; the cast needs the host
                // activity to be MainActivity.
                GlobalValue.bLogin = true;
                ((MainActivity) getActivity()).SwitchFragment(0);
            }
        } else if (requestCode == GlobalValue.UserInfoRequestCode) {
            // Mine_GetUserInfo does nothing unless a user is held and bLogin is true, so after the
            // profile screen the header is refetched only for a logged-in user.
            Mine_GetUserInfo();
        }  else if (requestCode == GlobalValue.SettingRequestCode) {
            if (resultCode == GlobalValue.EXIT_USER_RESULT_CODE) {
                // Logout resets every copy of the user: the flag, the header text and picture,
                // this field, the global copy and UserManager, and the balance shows 0.00.
                GlobalValue.bLogin = false;
                LoginRegistTextView.setText("登录/注册");
                UserThumb.setImageDrawable(getResources().getDrawable(R.drawable.formaluser));
                userInfoObject = null;
                GlobalValue.userInfoObject = null;
                UserManager.getInstance().logout();
                MineBalanceTextView.setText("0.00");
            }
        } else if (requestCode == GlobalValue.CollectStationRequestCode) {
            if (resultCode == GlobalValue.CHARGE_STATION_RESULT_CODE) {
                // A favorite picked in the list comes back as ChargeStation; a missing extra is
                // ignored, otherwise MainActivity switches to tab 0 and shows that station.
                ChargeStationMsgObject station = (ChargeStationMsgObject) data.getSerializableExtra("ChargeStation");
                if (station != null) {
                    ((MainActivity) getActivity()).SwitchFragmentAndShowPile(0, station);
                }
            }
        }
    }

    /**
     * Posts the user id as JSON, with the Authorization header, to UserGetCollectionlist; both id
     * setters get the same value. responseCollectInfo handles the reply.
     */
    private void Mine_GetCollectStation() {
        UserIDObject userIDObject = new UserIDObject();
        userIDObject.setUserId(userInfoObject.getUser_id());
        userIDObject.setUser_id(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod2 + "UserGetCollectionlist";
        String lsJson = JsonUtil.objectToString(userIDObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GET_COLLECT_STATION_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .content(lsJson)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Sends the push registration id from PushAgent with OS type and user id to UserReeport,
     * without an Authorization header; responseReport handles the reply.
     */
    private void Mine_UserReport() {
        String DeviceToken = PushAgent.getInstance(context).getRegistrationId();
        UserReportObject userReportObject = new UserReportObject();
        userReportObject.setOSType("Android");
        userReportObject.setUser_id(userInfoObject.getUser_id());
        userReportObject.setDeviceToken(DeviceToken);
        String url = GlobalValue.ServerMethod2 + "UserReeport";
        String lsJson = JsonUtil.objectToString(userReportObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_REPORT_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(lsJson)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Both guards return early when no user object is held or the login flag is off, so onVisible
     * and the pull refresh can call this in any state.
     */
    private void Mine_GetUserInfo() {
        if (userInfoObject == null) {
            return;
        }
        if (!GlobalValue.bLogin) {
            return;
        }
        UserIDObject userIDObject = new UserIDObject();
        userIDObject.setUser_id(userInfoObject.getUser_id());
        userIDObject.setUserId(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod2 + "UserGetInformation";
        String lsJson = JsonUtil.objectToString(userIDObject);
        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GET_USERINFO)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .addHeader("Authorization", GlobalValue.getAuthorization())
                .content(lsJson)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Replies share one envelope: reid is the status and redata holds either the payload or a
     * message. For reid 1 the parsed list replaces GlobalValue.collectStationObjects; any other
     * reid shows redata as a toast. A body that is not valid JSON or lacks either key is only
     * logged.
     */
    private void responseCollectInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int reId = jsonObject.getInt("reid");
            String reData = jsonObject.getString("redata");
            if (reId == 1) {
                GlobalValue.collectStationObjects = JsonUtil.stringToList(reData, CollectStationObject.class);
            } else if (reId == -1) {
                AbToastUtil.showToast(context, reData);
            } else {
                AbToastUtil.showToast(context, reData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reid -1 is shown to the user, as a toast of redata; any other status passes silently.
     */
    private void responseReport(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int reId = jsonObject.getInt("reid");
            String reData = jsonObject.getString("redata");
            if (reId == -1) {
                AbToastUtil.showToast(context, reData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On reid 1 the first element of the list becomes the current user and is stored in
     * UserManager; an empty or null list leaves everything unchanged. Each successful fetch also
     * requests the favorites again, so one refresh sends two requests.
     */
    private void responseUserInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int reId = jsonObject.getInt("reid");
            String reData = jsonObject.getString("redata");
            if (reId == 1) {
                List<UserInfoObject> list = JsonUtil.stringToList(reData, UserInfoObject.class);
                if (list != null && list.size() > 0) {
                    userInfoObject = list.get(0);
                    UserManager.getInstance().updateUserInfo(userInfoObject);
                    MineBalanceTextView.setText(ValueTranser.FloatToString(Float.valueOf(userInfoObject.getAmount())));
                    Mine_GetCollectStation();
                    fillUserHeader(userInfoObject);
                    fillUserName(userInfoObject);
                }
            } else {
                AbToastUtil.showToast(context, reData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0; the view of this fragment is built in onCreateView instead.
     */
    protected int setLayoutId() {
        return 0;
    }

    /**
     * Each time the page becomes visible, the header is first filled from the user cached in
     * UserManager, then a fresh fetch is sent whose reply overwrites it.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        Mine_LoginOK();
        Mine_GetUserInfo();
    }

    /**
     * A new instance goes with each request; the id set through .id() comes back in every callback
     * and picks the handler.
     */
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            switch (id) {
                default:
                    // Every request id gets the same network-error toast on failure.
                    AbToastUtil.showToast(context, getString(R.string.network_error));
                    e.printStackTrace();
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_GET_COLLECT_STATION_ID:
                    responseCollectInfo(response);
                    break;
                case OKHTTP_REPORT_ID:
                    responseReport(response);
                    break;
                case OKHTTP_GET_USERINFO:
                    responseUserInfo(response);
                default:
                    break;
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }
    }

    /**
     * The spinner closes as soon as the request is queued, not when the reply arrives, because
     * execute with a callback returns before the response.
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        Mine_GetUserInfo();
        mAbPullToRefreshView.onHeaderRefreshFinish();
    }

    /**
     * Only stores the user; no view changes until the next onVisible, refresh or activity result.
     */
    public void Mine_SetUserInfoObejct(UserInfoObject userInfoObejct) {
        userInfoObject = userInfoObejct;
    }

    /**
     * Returns before onCreateView has set context, so earlier calls do nothing, and also returns
     * while UserManager reports no login; otherwise fills the header from UserManager and sets the
     * login flag.
     */
    public void Mine_LoginOK() {
        if (context == null) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        UserInfoObject userInfo = UserManager.getInstance().getUserInfo();

        fillUserHeader(userInfo);
        fillUserName(userInfo);
        GlobalValue.bLogin = true;
    }

    /**
     * An empty head image path shows the default avatar; otherwise the path is appended to
     * ServerImageUrlLoad and Glide loads it cropped to a circle, cached in memory and on disk.
     */
    private void fillUserHeader(UserInfoObject userInfo) {
        if (TextUtils.isEmpty(userInfo.getHeadImgUrl())) {
            UserThumb.setImageResource(R.drawable.formaluser);
        } else {
            Glide.with(this).load(GlobalValue.ServerImageUrlLoad + userInfo.getHeadImgUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(context)).into(UserThumb);
        }
    }

    /**
     * Shows the balance and the user name, or the phone number when the name is empty; nothing
     * happens while the balance view is not bound.
     */
    private void fillUserName(UserInfoObject userInfo) {
        if (MineBalanceTextView != null) {//余额
            MineBalanceTextView.setText(ValueTranser.FloatToString(Float.valueOf(userInfo.getAmount())));
            if (TextUtils.isEmpty(userInfo.getUserName())) {
                LoginRegistTextView.setText(userInfo.getMobileTelephone());
            } else {
                LoginRegistTextView.setText(userInfo.getUserName());
            }
        }
    }

}

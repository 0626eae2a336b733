/*
 * Drives the app's splash and account screens end to end under Robolectric, against the
 * ChargeServer that AppTest starts for each test, and checks both what the screens show and what
 * the server's ServerState holds afterwards. Screens are chained with AppTest's opened, which
 * builds the next activity from the intent the previous one started, and with returnResult, which
 * hands a finished screen's result code back to its parent. Private helpers combine these into
 * steps such as opening the mine tab, logging in or opening settings. Checks the device makes are
 * asserted right after a click, while server replies are polled for with waitFor or waitForToast.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import chargeserver.ChargeServer;
import chargeserver.ServerState;

import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.ui.AboutActivity;
import com.caldetix.nechargeassist.ui.ChangePwdActivity;
import com.caldetix.nechargeassist.ui.ForgetPWDActivity;
import com.caldetix.nechargeassist.ui.GuideActivity;
import com.caldetix.nechargeassist.ui.LoginActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.RegistActivity;
import com.caldetix.nechargeassist.ui.SettingActivity;
import com.caldetix.nechargeassist.ui.UserProtolActivity;
import com.umeng.message.PushAgent;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The start and the account, from the app's start through its own screens, and their rules. */
public class AccountJobsTest extends AppTest {

    /**
     * An 11-digit number starting with 1, which the app accepts; the tests compare it with shorter
     * numbers and with numbers that do not start with 1, which it refuses.
     */
    private static final String PHONE = "13900000001";

    /** Province and city data of earlier tests stay in GlobalValue: start from none. */
    private static void clearAreas() {
        GlobalValue.provinceObjectList = null;
        GlobalValue.mProvinceDatas = null;
        GlobalValue.mProvinceMapIDToName.clear();
        GlobalValue.mProvinceMapNameToID.clear();
        GlobalValue.cityMaps.clear();
        GlobalValue.mCitisDatasMap.clear();
    }

    private static void back(Activity a) {
        // Only ACTION_DOWN is sent; idling afterwards runs whatever the back handler posted to the
        // main looper.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static int tab(MainActivity main) {
        // The pager's current item is the open tab: 0 is the map tab and 3 the mine tab, as j1 and
        // login_checksAndLeaving show.
        return ((ViewPager) main.findViewById(R.id.mBottomTabView)).getCurrentItem();
    }

    /** MainActivity after the splash, on the mine tab. */
    private MainActivity mineTab() {
        MainActivity main = startMain();
        // The fourth footer entry switches to the mine tab.
        click(main, R.id.footbar_main_layout4);
        return main;
    }

    /** Mine tab → 登录/注册 → LoginActivity. */
    private LoginActivity openLogin(MainActivity main) {
        click(main, R.id.LoginRegistTextView);
        // opened fails unless LoginActivity is the next screen MainActivity started; because it
        // was started for a result, MainActivity is kept as its parent for returnResult.
        return opened(main, LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_user_edit, phone);
        type(login, R.id.login_passwd_edit, password);
        // Typing only sets the fields' text; the click does the work, with local checks reported
        // at once and server replies arriving later.
        click(login, R.id.login_login_btn);
    }

    /** Logs in on the screen, waits for it to close with 1001 and hands the result to the mine tab. */
    private void logInOk(LoginActivity login, String phone, String password) {
        logIn(login, phone, password);
        waitFinished(login);
        assertEquals(1001, shadowOf(login).getResultCode());
        // Delivering the result lets MainActivity react as it would on a device, so callers can
        // then read the mine tab.
        returnResult(login);
    }

    /** The wrong password gets the server's message. */
    private static void logInRefused(LoginActivity login, String phone, String password) {
        // Clearing toasts first stops an identical toast from an earlier attempt from satisfying
        // the wait straight away.
        ShadowToast.reset();
        logIn(login, phone, password);
        waitForToast("密码错误！");
        // The screen stays open, so the caller can retry on it.
        assertFalse(login.isFinishing());
    }

    private MainActivity mineTabSignedIn() throws Exception {
        // signIn logs in through the server directly and stores the user the way the app does,
        // without going through the login screen.
        signIn(PHONE, "pw1234");
        return mineTab();
    }

    private SettingActivity openSetting(MainActivity main) {
        click(main, R.id.SettingImageView);
        return opened(main, SettingActivity.class);
    }

    // ---------------------------------------------------------------- start and account

    @Test
    public void j1_openApp_splashCountsDownLoadsAreasOpensMapTab_backTwiceExits() {
        // Earlier tests may have left area data in GlobalValue, which would satisfy the wait below
        // before this splash loads anything.
        clearAreas();
        final GuideActivity guide = launch(GuideActivity.class, new android.content.Intent());
        // Each distinct countdown label seen while polling is kept, so the test can tell that the
        // count ran down.
        final List<String> seen = new ArrayList<String>();
        waitFor("the splash to open MainActivity", new Callable<Boolean>() {
            public Boolean call() {
                String t = text(guide, R.id.JumpToActionTextView);
                if (!seen.contains(t)) {
                    seen.add(t);
                }
                // Both conditions must hold, because the splash finishing does not by itself show
                // that the cities of all three provinces have arrived.
                return guide.isFinishing() && GlobalValue.mCitisDatasMap.size() == 3;
            }
        });
        // Only the three labels must have appeared, and any other text the view showed does not
        // fail the check; polling every 20 ms is frequent enough to catch each one-second label.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("3秒", "2秒", "1秒")));
        assertEquals(Arrays.asList("福建省", "广东省", "浙江省"), Arrays.asList(GlobalValue.mProvinceDatas));
        assertEquals("350000", GlobalValue.mProvinceMapNameToID.get("福建省"));
        assertEquals(Arrays.asList("福州市", "厦门市", "泉州市"), Arrays.asList(GlobalValue.mCitisDatasMap.get("福建省")));
        // cityMaps is keyed by the province id from mProvinceMapNameToID, here 350000, and its
        // first entry's getProvinces_id gives 350100.
        assertEquals("350100", GlobalValue.cityMaps.get("350000").get(0).getProvinces_id());

        MainActivity main = opened(guide, MainActivity.class);
        assertEquals(0, tab(main));
        // The first footer icon is selected and the map view exists, so the map tab is the one
        // showing.
        assertTrue(main.findViewById(R.id.footbar_main_img1).isSelected());
        assertNotNull(main.findViewById(R.id.bmapView));

        // Clearing first makes wasKilled below answer only for this test's exit.
        ShadowProcess.clearKilledProcesses();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        // The second back within two seconds finishes the screen and kills the app's own process.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void j2_savedUserIsRestoredAtStartReportedAndShownOnMineTab() throws Exception {
        // signIn leaves the user saved in Paper, which is all that survives the reset below.
        signIn(PHONE, "pw1234");
        // The balance changes on the server after signIn saved the user, so the 12.50 shown later
        // cannot come from the saved copy.
        state.user(PHONE).set("Amount", "12.5");
        // A new process: only Paper still holds the user.
        GlobalValue.userInfoObject = null;
        GlobalValue.bLogin = false;
        // A fresh UserManager replaces the singleton through reflection, so it has to read the
        // user back from Paper as after a restart; setAccessible allows calling the constructor
        // whatever its access.
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Constructor<UserManager> c = UserManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        instance.set(null, c.newInstance());

        // GlobalValue holds the user again right after startApp, although it was cleared above.
        final MainActivity main = startApp();
        assertEquals(PHONE, GlobalValue.userInfoObject.getMobileTelephone());
        final String token = PushAgent.getInstance(main).getRegistrationId();
        // The wait below compares this id with the DeviceToken the server stored for the user.
        assertFalse(token.isEmpty());
        // The device report and the favourites list both come back over the network, so the test
        // polls instead of asserting once.
        waitFor("the device report and the favourites", new Callable<Boolean>() {
            public Boolean call() {
                return token.equals(state.user(PHONE).s("DeviceToken")) && GlobalValue.collectStationObjects != null;
            }
        });

        click(main, R.id.footbar_main_layout4);
        assertEquals(PHONE, text(main, R.id.LoginRegistTextView));
        assertTrue(GlobalValue.bLogin);
        // The balance may still be on its way, hence the wait; 12.5 on the server is shown with
        // two decimals.
        waitText(main, R.id.MineBalanceTextView, "12.50");
    }

    @Test
    public void j3_logInWithPhoneAndPassword() {
        // The server row gets 25.5, so the mine tab's 25.50 shows the logged-in user's own
        // balance.
        state.addUser(PHONE, "pw1234").set("Amount", "25.5");
        MainActivity main = mineTab();
        LoginActivity login = openLogin(main);

        // The wrong password is refused by the server, while the 7-digit phone below is refused on
        // the device, with no wait.
        logInRefused(login, PHONE, "wrong");
        logIn(login, "1234567", "pw1234");
        assertEquals("非法的手机号码!", ShadowToast.getTextOfLatestToast());

        logInOk(login, PHONE, "pw1234");
        assertEquals(PHONE, text(main, R.id.LoginRegistTextView));
        assertEquals("25.50", text(main, R.id.MineBalanceTextView));
        // A successful login moves the pager to tab 0, while leaving login without logging in
        // keeps tab 3 (see login_checksAndLeaving).
        assertEquals(0, tab(main));
        assertTrue(GlobalValue.bLogin);
        ServerState.Row user = state.user(PHONE);
        // The app must keep the Authorization the server issued, and must have reported the
        // device's registration id as DeviceToken.
        assertEquals(user.s("Authorization"), UserManager.getInstance().getAuthorization());
        assertEquals(PushAgent.getInstance(main).getRegistrationId(), user.s("DeviceToken"));
    }

    @Test
    public void j4_registerWithSmsCode_thenLogIn() {
        // No user exists beforehand; registration is what creates the row.
        MainActivity main = mineTab();
        LoginActivity login = openLogin(main);
        click(login, R.id.registTextView);
        final RegistActivity reg = opened(login, RegistActivity.class);

        type(reg, R.id.regist_user_edit, PHONE);
        click(reg, R.id.regist_msg_code_btn);
        waitFor("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                // Matching any label from 50 to 59 seconds keeps the check independent of how many
                // ticks have already passed.
                return text(reg, R.id.regist_msg_code_btn).matches("5\\d秒");
            }
        });
        // While the countdown runs, the button cannot be tapped again.
        assertFalse(reg.findViewById(R.id.regist_msg_code_btn).isClickable());
        // The server records the code it sent for the phone, and the test reads it from there in
        // place of an SMS.
        String code = state.smsCode(PHONE);
        assertNotNull(code);

        type(reg, R.id.regist_passwd_edit, "pw1234");
        type(reg, R.id.regist_passwd2_edit, "pw1234");
        type(reg, R.id.regist_msg_code, code);
        clickHandler(reg, "RegistActivity_RegistClick");
        // With every field filled in, the unchecked agreement box is what stops registration.
        assertEquals(reg.getString(R.string.toast_agreement_tips), ShadowToast.getTextOfLatestToast());

        ((CheckBox) reg.findViewById(R.id.registusercheckBox)).setChecked(true);
        // Picks a code sure to differ from the real one: a real 000000 gets 111111, and any other
        // gets 000000.
        type(reg, R.id.regist_msg_code, code.equals("000000") ? "111111" : "000000");
        clickHandler(reg, "RegistActivity_RegistClick");
        // This message is asserted right after the click, with no wait for a server reply.
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());

        type(reg, R.id.regist_msg_code, code);
        type(reg, R.id.regist_passwd2_edit, "pw12345");
        clickHandler(reg, "RegistActivity_RegistClick");
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts created a server row for the phone.
        assertNull(state.user(PHONE));

        type(reg, R.id.regist_passwd2_edit, "pw1234");
        clickHandler(reg, "RegistActivity_RegistClick");
        waitFinished(reg);
        // Registration finishes the screen and stores the chosen password in the server row.
        assertEquals("pw1234", state.user(PHONE).s("PassWord"));

        // The login screen that opened registration is still open and is used again for logging
        // in.
        logInOk(login, PHONE, "pw1234");
        assertEquals(PHONE, text(main, R.id.LoginRegistTextView));
    }

    @Test
    public void j5_resetForgottenPasswordWithCode() {
        state.addUser(PHONE, "old123");
        MainActivity main = mineTab();
        LoginActivity login = openLogin(main);
        // The forgot-password entry is clicked through its android:onClick handler name.
        clickHandler(login, "LoginActivity_ForgetPWDClick");
        final ForgetPWDActivity forget = opened(login, ForgetPWDActivity.class);

        type(forget, R.id.ForgetPWD_user_edit, PHONE);
        click(forget, R.id.ForgetPWD_msg_code_btn);
        waitFor("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return text(forget, R.id.ForgetPWD_msg_code_btn).matches("5\\d秒");
            }
        });
        String code = state.smsCode(PHONE);
        type(forget, R.id.ForgetPWD_passwd_edit, "new123");
        type(forget, R.id.ForgetPWD_passwd2_edit, "new123");
        type(forget, R.id.ForgetPWD_msg_code, code.equals("000000") ? "111111" : "000000");
        clickHandler(forget, "ForgetActivity_SureClick");
        // Unlike register's wrong code, this one has to be waited for, and the stored password
        // stays old123.
        waitForToast("验证码错误！");
        assertEquals("old123", state.user(PHONE).s("PassWord"));

        type(forget, R.id.ForgetPWD_msg_code, code);
        clickHandler(forget, "ForgetActivity_SureClick");
        waitFinished(forget);
        assertEquals("new123", state.user(PHONE).s("PassWord"));

        // On the same login screen the old password is now refused and the new one works.
        logInRefused(login, PHONE, "old123");
        logInOk(login, PHONE, "new123");
        assertEquals(PHONE, text(main, R.id.LoginRegistTextView));
    }

    @Test
    public void j6_changePassword_logsOutAndOpensLogin() throws Exception {
        MainActivity main = mineTabSignedIn();
        SettingActivity setting = openSetting(main);
        clickHandler(setting, "SettingActivity_ChangePWDClick");
        ChangePwdActivity change = opened(setting, ChangePwdActivity.class);

        type(change, R.id.changepwd_oldpasswd_edit, "pw1234");
        type(change, R.id.changepwd_newpasswd_edit, "pw1234");
        type(change, R.id.changepwd_newpasswd2_edit, "pw1234");
        clickHandler(change, "ChangePwdActivity_ChangePWDClick");
        // A new password equal to the old one is reported straight after the click.
        assertEquals("新旧密码不能一样", ShadowToast.getTextOfLatestToast());

        type(change, R.id.changepwd_newpasswd_edit, "pw5678");
        type(change, R.id.changepwd_newpasswd2_edit, "pw5678");
        clickHandler(change, "ChangePwdActivity_ChangePWDClick");
        // A successful change finishes the screen, ends the session and removes the user saved in
        // Paper.
        waitFinished(change);
        assertEquals("pw5678", state.user(PHONE).s("PassWord"));
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(Paper.book().read(UserManager.PAPAER_USER, null));

        // The change-password screen itself starts LoginActivity next.
        LoginActivity login = opened(change, LoginActivity.class);
        logIn(login, PHONE, "pw5678");
        waitFinished(login);
        assertEquals(1001, shadowOf(login).getResultCode());
    }

    @Test
    public void j7_logOut_mineTabShowsLoggedOut() throws Exception {
        MainActivity main = mineTabSignedIn();
        // After logout the mine tab must show 0.00, not this user's amount.
        state.user(PHONE).set("Amount", "8");
        waitText(main, R.id.LoginRegistTextView, PHONE);
        SettingActivity setting = openSetting(main);
        // While signed in, the logout button is shown.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.login_out_btn).getVisibility());

        click(setting, R.id.login_out_btn);
        waitFinished(setting);
        // Settings closes with code 1013 after logout; returnResult passes that code to
        // MainActivity, which then shows the logged-out mine tab.
        assertEquals(1013, shadowOf(setting).getResultCode());
        returnResult(setting);
        assertEquals("登录/注册", text(main, R.id.LoginRegistTextView));
        assertEquals("0.00", text(main, R.id.MineBalanceTextView));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(GlobalValue.bLogin);
        assertNull(GlobalValue.userInfoObject);

        // Logged out, the user's rows lead to login again.
        click(main, R.id.chargeRecordLayout);
        opened(main, LoginActivity.class);
    }

    @Test
    public void j8_readUserAgreementAndAbout() throws Exception {
        MainActivity main = mineTab();
        // Settings opens without a signed-in user.
        SettingActivity setting = openSetting(main);
        clickHandler(setting, "SettingActivity_AboutClick");
        AboutActivity about = opened(setting, AboutActivity.class);
        assertEquals("1.0", text(about, R.id.VersionNameTV));
        clickHandler(about, "About_InternetClick");
        // The website entry only answers with an under-construction toast.
        assertEquals("网站建设中...", ShadowToast.getTextOfLatestToast());

        clickHandler(about, "About_UsrProtolClick");
        UserProtolActivity protocol = opened(about, UserProtolActivity.class);
        WebView web = (WebView) protocol.findViewById(R.id.ProtolWebView);
        // Robolectric's WebView shadow records the last URL loaded instead of rendering it.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/userProtocol.html", url);
        // Stripping the asset prefix leaves the asset's path, which the AssetManager opens
        // directly.
        InputStream in = protocol.getAssets().open(url.substring("file:///android_asset/".length()));
        // A Scanner with the delimiter \A returns the whole stream as one token.
        String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        in.close();
        assertTrue(page.contains("<title>用户协议</title>"));

        // The same agreement from the register screen.
        LoginActivity login = openLogin(main);
        click(login, R.id.registTextView);
        RegistActivity reg = opened(login, RegistActivity.class);
        clickHandler(reg, "RegistActivity_ProtolClick");
        opened(reg, UserProtolActivity.class);
    }

    // ---------------------------------------------------------------- rules

    /** The splash never waits for data: a failed province request asks for no cities, and MainActivity still opens. */
    @Test
    public void splash_provinceFailureGatesCities_mainOpensAnyway() {
        clearAreas();
        // A server started and stopped at once leaves an address nothing listens on, so every
        // request fails to connect; port 0 lets the system pick a free port.
        ChargeServer dead = ChargeServer.start(0);
        dead.stop();
        pointAt(dead.baseUrl());
        final GuideActivity guide = launch(GuideActivity.class, new android.content.Intent());
        waitFor("the splash to end", new Callable<Boolean>() {
            public Boolean call() {
                return guide.isFinishing();
            }
        });
        assertEquals(guide.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Exactly one toast appears, the network error for the failed province request.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(GlobalValue.provinceObjectList);
        // With no provinces, no city lists were stored.
        assertTrue(GlobalValue.cityMaps.isEmpty());
        opened(guide, MainActivity.class);
    }

    /** Back presses more than 2 s apart each only warn. */
    @Test
    public void exit_needsTwoBacksWithinTwoSeconds() throws Exception {
        MainActivity main = startMain();
        ShadowProcess.clearKilledProcesses();
        back(main);
        // 2100 ms puts the second press just past the two-second window.
        Thread.sleep(2100); // MainActivity reads the wall clock
        // Resetting toasts makes the check below see the second press's own warning.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The third press falls within two seconds of the second one and exits.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** Login's own checks, and leaving login without logging in. */
    @Test
    public void login_checksAndLeaving() {
        MainActivity main = mineTab();
        LoginActivity login = openLogin(main);
        // Empty fields are checked in order, the phone first and then the password.
        click(login, R.id.login_login_btn);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user_edit, PHONE);
        click(login, R.id.login_login_btn);
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());

        back(login);
        assertTrue(login.isFinishing());
        // Back on the login screen finishes it with code 2000; once that code is handed back,
        // MainActivity stays on the mine tab, logged out.
        assertEquals(2000, shadowOf(login).getResultCode());
        returnResult(login);
        assertEquals("登录/注册", text(main, R.id.LoginRegistTextView));
        assertEquals(3, tab(main));
        assertFalse(GlobalValue.bLogin);
    }

    /** Register's checks in order, and a code for a registered phone. */
    @Test
    public void register_checksAndCodeRules() {
        // A second phone registered beforehand makes the server answer that it is already
        // registered.
        state.addUser("13900000002", "pw");
        RegistActivity reg = launch(RegistActivity.class, new android.content.Intent());
        click(reg, R.id.regist_msg_code_btn);
        assertEquals("请输入注册手机号码!", ShadowToast.getTextOfLatestToast());
        // A number starting with 2 is refused on the device at once.
        type(reg, R.id.regist_user_edit, "23900000001");
        click(reg, R.id.regist_msg_code_btn);
        assertEquals("非法的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.regist_user_edit, "13900000002");
        click(reg, R.id.regist_msg_code_btn);
        waitForToast("该手机号码已注册！");
        // After that reply the button keeps its label, so no countdown started.
        assertEquals("获取验证码", text(reg, R.id.regist_msg_code_btn));

        // Each step fills the named field with 13900000003, taps register and expects the message
        // for the next missing item; the first step fills nothing, so the phone is asked for, and
        // after the last only the agreement remains.
        String[][] steps = {
                {"", "请输入注册手机号码!"}, {"regist_user_edit", "请输入验证码!"}, {"regist_msg_code", "请输入密码!"},
                {"regist_passwd_edit", "请再次输入密码!"}, {"regist_passwd2_edit", reg.getString(R.string.toast_agreement_tips)}};
        // A fresh screen starts with every field empty again.
        reg = launch(RegistActivity.class, new android.content.Intent());
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // getIdentifier turns the field's name into its view id at run time.
                type(reg, reg.getResources().getIdentifier(step[0], "id", reg.getPackageName()), "13900000003");
            }
            clickHandler(reg, "RegistActivity_RegistClick");
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) reg.findViewById(R.id.registusercheckBox)).setChecked(true);
        // The phone's format is reported only once all fields are filled and the agreement is
        // checked; here the 10-digit number is what fails.
        type(reg, R.id.regist_user_edit, "1390000000");
        clickHandler(reg, "RegistActivity_RegistClick");
        assertEquals("非法的手机号码!", ShadowToast.getTextOfLatestToast());
        // Nothing was registered for the number used in the steps.
        assertNull(state.user("13900000003"));
    }

    /** Forgot password: an unknown phone, differing passwords, and two taps on send-code. */
    @Test
    public void forget_checksAndServerRules() throws Exception {
        state.addUser(PHONE, "old123");
        ForgetPWDActivity forget = launch(ForgetPWDActivity.class, new android.content.Intent());
        type(forget, R.id.ForgetPWD_user_edit, "13900000009");
        click(forget, R.id.ForgetPWD_msg_code_btn);
        // The server refuses an unregistered phone when a code is requested for it.
        waitForToast("该手机号码未注册！");

        type(forget, R.id.ForgetPWD_user_edit, PHONE);
        type(forget, R.id.ForgetPWD_msg_code, "123456");
        type(forget, R.id.ForgetPWD_passwd_edit, "new123");
        type(forget, R.id.ForgetPWD_passwd2_edit, "new124");
        clickHandler(forget, "ForgetActivity_SureClick");
        // Differing passwords are reported at once, and the stored password is untouched.
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        assertEquals("old123", state.user(PHONE).s("PassWord"));

        // Two taps before the first reply: one countdown, a step a second.
        final TextView send = (TextView) forget.findViewById(R.id.ForgetPWD_msg_code_btn);
        long start = System.currentTimeMillis();
        // Nothing idles between the two clicks, so both happen before the first reply is handled.
        send.performClick();
        send.performClick();
        waitFor("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return send.getText().toString().matches("5\\d秒");
            }
        });
        Thread.sleep(3000);
        idle();
        // Ticks so far: a label of 56秒 means 4 steps; after at least three seconds one countdown
        // gives about 3 to 5, while two countdowns ticking together would roughly double that and
        // exceed seconds + 2.
        int steps = 60 - Integer.parseInt(send.getText().toString().replace("秒", ""));
        long seconds = (System.currentTimeMillis() - start) / 1000;
        assertTrue(steps + " steps in " + seconds + " s", steps <= seconds + 2);
    }

    /** Change password: differing new passwords, a wrong old one keeps the session; logged out the row opens login. */
    @Test
    public void changePassword_rules() throws Exception {
        MainActivity main = mineTabSignedIn();
        SettingActivity setting = openSetting(main);
        clickHandler(setting, "SettingActivity_ChangePWDClick");
        ChangePwdActivity change = opened(setting, ChangePwdActivity.class);
        // Both checks would fail here, but the differing new passwords are reported first, before
        // the old password is tried.
        type(change, R.id.changepwd_oldpasswd_edit, "bad");
        type(change, R.id.changepwd_newpasswd_edit, "pw5678");
        type(change, R.id.changepwd_newpasswd2_edit, "pw5679");
        clickHandler(change, "ChangePwdActivity_ChangePWDClick");
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.changepwd_newpasswd2_edit, "pw5678");
        clickHandler(change, "ChangePwdActivity_ChangePWDClick");
        // The wrong old password is reported by the server; the screen stays open, the session is
        // kept and the stored password does not change.
        waitForToast("原密码错误！");
        assertFalse(change.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("pw1234", state.user(PHONE).s("PassWord"));

        // With bLogin cleared, the settings entry for changing the password opens login instead.
        GlobalValue.bLogin = false;
        clickHandler(setting, "SettingActivity_ChangePWDClick");
        opened(setting, LoginActivity.class);
    }
}

/*
 * Drives the charging flow end to end under Robolectric. Each test signs a user in and seeds the
 * account and pile state held in `state`. It then clicks through the main, scanner, pile, charging
 * and record screens and checks both the views and what the server state recorded. The helpers
 * chain in order: scan returns the pile screen through pileOf, startCharging adds the start click,
 * chargingScreen waits for the session's first poll, and nextValues waits for a later poll. Polled
 * views are read only through waitFor or waitText, because polling runs in real time; watchdogs
 * move only when advance idles the main looper's clock.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chargeserver.ServerState;

import com.baidu.speech.EventManager;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.ui.AccountActivity;
import com.caldetix.nechargeassist.ui.ChargeDetailActivity;
import com.caldetix.nechargeassist.ui.ChargePileDetailActivity;
import com.caldetix.nechargeassist.ui.ChargeRecordDetailActivity;
import com.caldetix.nechargeassist.ui.LoginActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.SacnQrCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import qrcamera.QrCamera;

/**
 * Charging at a pile, from the centre button through the scanner, the pile's screen,
 * the charging screen and the finished record, against the stand-in server. The charging screens
 * poll on java.util.Timer threads (1 s pile, 5 s session) in real time; their watchdogs run on the
 * main looper's clock.
 */
public class ChargingJobsTest extends AppTest {

    /**
     * The one account every test uses; startOnServer writes PHONE into its request body, so it
     * must be the signed-in user.
     */
    private static final String PHONE = "13800138000";
    private static final String PWD = "123456";

    /**
     * Signs in first so that state.user(PHONE) exists before its Amount is overwritten, and sets
     * the balance before startMain so the first screens read it; the string is shown verbatim, so
     * "88.50" appears as 账户余额：88.50 in j20.
     */
    private MainActivity signedInMain(String amount) throws Exception {
        signIn(PHONE, PWD);
        state.user(PHONE).set("Amount", amount);
        return startMain();
    }

    /** Centre button, type the pile code, confirm: the pile's screen, once its first poll arrived. */
    private ChargePileDetailActivity scan(MainActivity main, String code) throws Exception {
        // With a signed-in user the centre button opens the scanner; j19 shows that without one it
        // opens the login screen instead.
        click(main, R.id.footbar_main_layout0);
        final SacnQrCodeActivity scanner = opened(main, SacnQrCodeActivity.class);
        type(scanner, R.id.SacnQrCode_CodeEdit, code);
        click(scanner, R.id.SacnQrCode_SureButton);
        return pileOf(scanner, code);
    }

    /**
     * The scanner has to finish before the pile screen is looked up as the activity it started.
     * Waiting for the serial number to equal the code means the pile screen's first poll has
     * filled its views, so callers can assert on the other fields at once.
     */
    private ChargePileDetailActivity pileOf(final SacnQrCodeActivity scanner, final String code) throws Exception {
        waitFinished(scanner);
        final ChargePileDetailActivity pile = opened(scanner, ChargePileDetailActivity.class);
        waitText(pile, R.id.ChargePileDetailSerialNumTV, code);
        return pile;
    }

    /** A plugged-in pile's screen, 开始充电, through 启动中 and 充电中 into the charging screen. */
    private ChargeDetailActivity startCharging(MainActivity main) throws Exception {
        // FZ010001 is station 1, pile 1, the same ids that setPileStatus("1", "1") and
        // startOnServer use. The start click is sent only once the pile shows 已插枪, because from 空闲
        // the click just gives the 请插枪 toast (j21).
        ChargePileDetailActivity pile = scan(main, "FZ010001");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        return chargingScreen(pile);
    }

    private ChargeDetailActivity chargingScreen(final ChargePileDetailActivity pile) throws Exception {
        // The pile screen finishes itself when charging begins, and the charging screen is then
        // found as the activity it opened. stopTextView is shown only once a poll has reported a
        // session; with none, nothingLL shows instead.
        waitFinished(pile);
        final ChargeDetailActivity detail = opened(pile, ChargeDetailActivity.class);
        waitFor("the session's first poll", new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.stopTextView).isShown();
            }
        });
        return detail;
    }

    /** Waits for the next poll that shows values (the amount text changes). */
    private static String[] nextValues(final ChargeDetailActivity detail, final String before) {
        // Passing the current amount text waits for a newer poll, and passing "" accepts the first
        // non-empty reading. The returned order is money, time, energy, current, voltage and SOC,
        // which the tests index as [0] 元, [2] 度, [3] A and [4] V.
        waitFor("a poll with new values", new Callable<Boolean>() {
            public Boolean call() {
                return !text(detail, R.id.UsedMoneyTextView).equals(before);
            }
        });
        return new String[]{text(detail, R.id.UsedMoneyTextView), text(detail, R.id.ChargeTimeTextView),
                text(detail, R.id.ChargedEnergeTextView), text(detail, R.id.ChargeCurrentTextView),
                text(detail, R.id.ChargeVoltageTextView), text(detail, R.id.SOCTV)};
    }

    private static double num(String shown) {
        // Keeps only digits and dots before parsing, so "12.34元" gives 12.34 and "0.00度" gives
        // 0.0. A text with no digits makes parseDouble throw.
        return Double.parseDouble(shown.replaceAll("[^0-9.]", ""));
    }

    private static void waitForView(final Activity a, final int id) {
        // Names the wait after the view's resource entry, so a timeout says which view never
        // appeared. isShown also needs every ancestor to be visible, so a view inside a hidden
        // layout does not count.
        waitFor("view " + a.getResources().getResourceEntryName(id), new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).isShown();
            }
        });
    }

    /** The text a loading dialog shows. */
    private static String dialogText(Dialog d) {
        // Reads the first TextView met in a depth-first walk of the dialog's decor view, so the
        // loading dialog's message must be the first TextView in its layout.
        return ((TextView) first(d.getWindow().getDecorView(), TextView.class)).getText().toString();
    }

    /**
     * Pre-order search: the view itself wins if it matches, then each child in index order; null
     * means no view of the type in this subtree.
     */
    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void advance(int seconds) {
        // Runs main-looper tasks due within the given seconds, such as the charging screen's 120 s
        // start watchdog. Timer-thread polls keep real time and are not sped up, so advance(119)
        // then advance(2) crosses 120 s between the two calls without any extra polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The intent ChargePileDetailActivity and the scanner build: the user and the pile. */
    private static Intent pileIntent(Class<? extends Activity> cls) {
        // Builds the extras the pile screen passes to the charging screen. UserInfo comes from
        // GlobalValue, so signIn must run first. Station and pile id "1" match FZ010001.
        ChargePileDetailObject pile = new ChargePileDetailObject();
        pile.setChStation_id("1");
        pile.setChPile_id("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("UserInfo", GlobalValue.userInfoObject);
        intent.putExtra("ChargeStation", pile);
        return intent;
    }

    private void startOnServer(String tag) throws Exception {
        // Posts DeviceOperation straight to the server, skipping the UI. As these tests use it,
        // tag "1" starts a session for the user on pile 1 and "0" ends it.
        post(GlobalValue.ServerUrl + "DeviceOperation", "{\"MobileTelephone\":\"" + PHONE
                + "\",\"ChStation_id\":\"1\",\"ChPile_id\":\"1\",\"OperationTag\":\"" + tag + "\"}");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j19_scannerFromCentreButtonAfterLoginAndByWakeWordFindsThePile() throws Exception {
        // The user exists but is not signed in, so the centre button leads to login first;
        // returnResult hands login's result back to main, which then holds the signed-in user.
        state.addUser(PHONE, PWD).set("Amount", "88.50");
        MainActivity main = startMain();
        click(main, R.id.footbar_main_layout0);
        final LoginActivity login = opened(main, LoginActivity.class);
        type(login, R.id.login_user_edit, PHONE);
        type(login, R.id.login_passwd_edit, PWD);
        click(login, R.id.login_login_btn);
        waitFinished(login);
        returnResult(login);
        assertTrue(GlobalValue.bLogin);
        // The mine tab got the user too: its balance row opens the account with the balance.
        click(main, R.id.mine_amountlayout);
        assertEquals("88.50", text(opened(main, AccountActivity.class), R.id.Account_moneyTextView));

        click(main, R.id.footbar_main_layout0);
        SacnQrCodeActivity scanner = opened(main, SacnQrCodeActivity.class);
        // An empty code is refused at once with a toast. An unknown code needs a server reply,
        // hence waitForToast, and the scanner stays open for another try.
        click(scanner, R.id.SacnQrCode_SureButton);
        assertEquals("请输入充电桩编号", ShadowToast.getTextOfLatestToast());
        type(scanner, R.id.SacnQrCode_CodeEdit, "FZ019999");
        click(scanner, R.id.SacnQrCode_SureButton);
        waitForToast("未找到该充电桩！");
        assertFalse(scanner.isFinishing());
        type(scanner, R.id.SacnQrCode_CodeEdit, "FZ010001");
        click(scanner, R.id.SacnQrCode_SureButton);
        ChargePileDetailActivity pile = pileOf(scanner, "FZ010001");
        // The pile screen carries the ids the scanner resolved from FZ010001: station 1, pile 1.
        ChargePileDetailObject extra = (ChargePileDetailObject) pile.getIntent().getSerializableExtra("ChargeStation");
        assertEquals("1", extra.getChStation_id());
        assertEquals("1", extra.getChPile_id());

        // The wake word opens the scanner too; the camera decodes a pile's QR code.
        EventManager.hearWakeWord("小度小度");
        // idle runs the main-looper work the wake word queued, so the scanner has started before
        // opened looks for it. The test needs QrCamera.present to report success, and the 1.20
        // price shows that FZ020002's own data was loaded, not FZ010001's 1.00.
        idle();
        SacnQrCodeActivity byVoice = opened(main, SacnQrCodeActivity.class);
        assertTrue(QrCamera.present("FZ020002"));
        ChargePileDetailActivity pile2 = pileOf(byVoice, "FZ020002");
        waitText(pile2, R.id.ChargePileDetailValueTV, "充电费：1.20元/度");
    }

    @Test
    public void j20_pileShowsLiveStatePriceHoursAndBalanceAndAFaultDisablesBoth() throws Exception {
        MainActivity main = signedInMain("88.50");
        ChargePileDetailActivity pile = scan(main, "FZ010001");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        assertEquals("充电费：1.00元/度", text(pile, R.id.ChargePileDetailValueTV));
        assertEquals("经营时段：00:00-24:00", text(pile, R.id.ChargePileDetailTimePeriodTV));
        assertEquals("账户余额：88.50", text(pile, R.id.ChargePileDetailUserAmoutTV));

        // The screen polls each second: what changes on the server shows up.
        state.user(PHONE).set("Amount", "120.00");
        waitText(pile, R.id.ChargePileDetailUserAmoutTV, "账户余额：120.00");

        // FZ010003 is reported as 故障, and that status leaves both start buttons unclickable.
        ChargePileDetailActivity faulty = scan(main, "FZ010003");
        waitText(faulty, R.id.ChargePileDetailStatusTV, "故障");
        assertFalse(faulty.findViewById(R.id.ChargePileDetailBeginChargeTV).isClickable());
        assertFalse(faulty.findViewById(R.id.ChargePileDetailBeginCheckTV).isClickable());
    }

    @Test
    public void j21_startChargingGoesThroughStartingToChargingIntoTheChargingScreen() throws Exception {
        MainActivity main = signedInMain("100.00");
        final ChargePileDetailActivity pile = scan(main, "FZ010001");
        // Set after the scan, so the screen reaches 空闲 only through a poll. The click then gives a
        // toast at once and creates no session on the server, as the assertNull checks.
        state.setPileStatus("1", "1", "空闲");
        waitText(pile, R.id.ChargePileDetailStatusTV, "空闲");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        assertEquals("请插枪", ShadowToast.getTextOfLatestToast());
        assertNull(state.session(state.user(PHONE).s("User_id")));

        state.setPileStatus("1", "1", "已插枪");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        // The dialog is taken right after the click, before the status reaches 启动中, so it is the
        // start dialog. session.check being false marks a charge rather than a battery check.
        Dialog starting = ShadowDialog.getLatestDialog();
        assertTrue(starting.isShowing());
        assertTrue(dialogText(starting).startsWith("安全启动中"));
        waitText(pile, R.id.ChargePileDetailStatusTV, "启动中");
        ServerState.Session session = state.session(state.user(PHONE).s("User_id"));
        assertFalse(session.check);

        // Once the charging screen's first poll has arrived, the start dialog is closed and the
        // server pile has moved on to 充电中.
        ChargeDetailActivity detail = chargingScreen(pile);
        assertFalse(starting.isShowing());
        assertEquals("1", ((ChargePileDetailObject) detail.getIntent().getSerializableExtra("ChargeStation")).getChPile_id());
        waitText(detail, R.id.txvStationName, "五一广场充电站");
        assertEquals("充电中", state.pileStatus("1", "1"));
    }

    @Test
    public void j22_batteryCheckStartsOnThePileShowsAsCheckingAndEndsWithItsRecord() throws Exception {
        MainActivity main = signedInMain("100.00");
        ChargePileDetailActivity pile = scan(main, "FZ010001");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        // The check button follows the same path as a charge: a dialog, then the charging screen.
        // The session is flagged check, and its energy stays at 0.00度.
        click(pile, R.id.ChargePileDetailBeginCheckTV);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        final ChargeDetailActivity detail = chargingScreen(pile);
        ServerState.Session session = state.session(state.user(PHONE).s("User_id"));
        assertTrue(session.check);
        String[] values = nextValues(detail, text(detail, R.id.UsedMoneyTextView));
        assertEquals("0.00度", values[2]);
        assertTrue(detail.findViewById(R.id.stopTextView).isShown());

        // Stopped, the check leaves its own record: nothing charged, nothing debited.
        click(detail, R.id.stopTextView);
        waitFinished(detail);
        ChargeRecordDetailActivity record = opened(detail, ChargeRecordDetailActivity.class);
        assertEquals(session.tradeNo, text(record, R.id.ChargeRecordDetailTradeNumTV));
        assertEquals("0.00元", text(record, R.id.ChargeRecordDetailAmountTV));
        assertEquals("100.00", state.user(PHONE).s("Amount"));
    }

    @Test
    public void j23_chargingValuesGrowWithEachPollAlsoFromMine() throws Exception {
        MainActivity main = signedInMain("100.00");
        ChargeDetailActivity detail = startCharging(main);
        // second waits for a poll newer than first. Every one of the six values, time and SOC
        // included, must be strictly larger each time.
        String[] first = nextValues(detail, text(detail, R.id.UsedMoneyTextView));
        String[] second = nextValues(detail, first[0]);
        for (int i = 0; i < first.length; i++) {
            assertTrue(first[i] + " -> " + second[i], num(second[i]) > num(first[i]));
        }
        assertTrue(first[0].endsWith("元") && first[2].endsWith("度") && first[3].endsWith("A") && first[4].endsWith("V"));
        // Charging was reported (Status 1): the 120 s start watchdog lets the screen stay.
        advance(121);
        assertFalse(detail.isFinishing());

        // The mine tab's charging row opens a second charging screen on the same session. Its
        // first reading ("" as before) must show at least the energy the first screen last saw.
        click(main, R.id.chargeDetailLayout);
        ChargeDetailActivity fromMine = opened(main, ChargeDetailActivity.class);
        waitForView(fromMine, R.id.chargeRL);
        String[] mine = nextValues(fromMine, "");
        assertTrue(num(mine[2]) >= num(second[2]));
        assertTrue(fromMine.findViewById(R.id.stopTextView).isShown());
    }

    @Test
    public void j24_stopChargingShowsTheDialogUntilTheEndThenTheRecordAndDebits() throws Exception {
        MainActivity main = signedInMain("100.00");
        final ChargeDetailActivity detail = startCharging(main);
        nextValues(detail, text(detail, R.id.UsedMoneyTextView));

        click(detail, R.id.stopTextView);
        // The latest dialog may still be the closed start dialog, so the wait holds out for one
        // that is showing with the exact stop text.
        waitFor("the stop dialog", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && "停止中...".equals(dialogText(d));
            }
        });
        final Dialog stopping = ShadowDialog.getLatestDialog();
        ServerState.Session session = state.session(state.user(PHONE).s("User_id"));
        // The stop request reached the server with end status "0" before the screen finished.
        assertEquals("0", session.endStatus);

        waitFinished(detail);
        assertFalse(stopping.isShowing());
        ChargeRecordDetailActivity record = opened(detail, ChargeRecordDetailActivity.class);
        // The newest charge record belongs to this session. Its AmountMoney is shown with 元 added
        // and is debited exactly: for example, a cost of 1.25 leaves 98.75, within 0.001.
        ServerState.Row row = state.chargeRecords.get(state.chargeRecords.size() - 1);
        assertEquals(session.tradeNo, text(record, R.id.ChargeRecordDetailTradeNumTV));
        assertEquals(row.s("AmountMoney") + "元", text(record, R.id.ChargeRecordDetailAmountTV));
        assertEquals("五一广场充电站", text(record, R.id.ChargeRecordDetailStatinNameTV));
        double cost = Double.parseDouble(row.s("AmountMoney"));
        assertTrue(cost > 0);
        assertEquals(100.0 - cost, Double.parseDouble(state.user(PHONE).s("Amount")), 0.001);
        assertEquals("账户订单", state.orders.get(state.orders.size() - 1).s("Trade_Class"));
        // After the stop the server writes an order of class 账户订单 and puts the pile back to 已插枪.
        assertEquals("已插枪", state.pileStatus("1", "1"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void pileStatusSetsTheButtonsAndAStartThatFallsBackFails() throws Exception {
        MainActivity main = signedInMain("100.00");
        final ChargePileDetailActivity pile = scan(main, "FZ010001");
        View charge = pile.findViewById(R.id.ChargePileDetailBeginChargeTV);
        View check = pile.findViewById(R.id.ChargePileDetailBeginCheckTV);

        // 未就绪 makes both buttons unclickable and leaves the charge button pressed. 空闲 makes both
        // clickable and unpressed, but the check then still gives the 请插枪 toast.
        state.setPileStatus("1", "1", "未就绪");
        waitText(pile, R.id.ChargePileDetailStatusTV, "未就绪");
        assertFalse(charge.isClickable());
        assertFalse(check.isClickable());
        assertTrue(charge.isPressed());

        state.setPileStatus("1", "1", "空闲");
        waitText(pile, R.id.ChargePileDetailStatusTV, "空闲");
        assertTrue(charge.isClickable());
        assertTrue(check.isClickable());
        assertFalse(charge.isPressed());
        click(pile, R.id.ChargePileDetailBeginCheckTV);
        assertEquals("请插枪", ShadowToast.getTextOfLatestToast());

        // A start that goes back from 启动中 to 已插枪 (stopped before charging) is a failed start;
        // its dialog, counting the seconds meanwhile, closes.
        state.setPileStatus("1", "1", "已插枪");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        final Dialog starting = ShadowDialog.getLatestDialog();
        waitText(pile, R.id.ChargePileDetailStatusTV, "启动中");
        String userId = state.user(PHONE).s("User_id");
        // A negative step holds the session in starting long enough for the dialog to count one
        // second before the server stop arrives.
        state.session(userId).step = -3; // a pile that takes some seconds to start
        waitFor("a counted second", new Callable<Boolean>() {
            public Boolean call() {
                return dialogText(starting).equals("安全启动中(1S)");
            }
        });
        // Ended on the server while starting, the start fails: a 启动失败 toast, the status back to
        // 已插枪, the pile screen kept open and the dialog closed.
        startOnServer("0");
        waitForToast("启动失败");
        assertEquals("已插枪", text(pile, R.id.ChargePileDetailStatusTV));
        assertFalse(pile.isFinishing());
        assertFalse(starting.isShowing());

        // A start the server refuses closes the dialog too.
        state.setPileStatus("1", "1", "空闲");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        waitForToast("请先插枪！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The next start counts its seconds from 1 again.
        waitText(pile, R.id.ChargePileDetailStatusTV, "空闲");
        state.setPileStatus("1", "1", "已插枪");
        waitText(pile, R.id.ChargePileDetailStatusTV, "已插枪");
        click(pile, R.id.ChargePileDetailBeginChargeTV);
        final Dialog again = ShadowDialog.getLatestDialog();
        waitText(pile, R.id.ChargePileDetailStatusTV, "启动中");
        state.session(userId).step = -3;
        // Waits for any counted second, then requires it to be 1S, so the counter restarted
        // instead of going on from the failed start.
        waitFor("the first counted second", new Callable<Boolean>() {
            public Boolean call() {
                return dialogText(again).endsWith("S)");
            }
        });
        assertEquals("安全启动中(1S)", dialogText(again));
    }

    @Test
    public void startWatchdogClosesTheWaitingScreenAfter120sAndItsOwnCheckButtonStartsACheck() throws Exception {
        signIn(PHONE, PWD);
        // Launched straight from pileIntent with no session, so the screen shows nothingLL. Its
        // watchdog closes it with a toast between 119 s and 121 s.
        final ChargeDetailActivity detail = launch(ChargeDetailActivity.class, pileIntent(ChargeDetailActivity.class));
        waitForView(detail, R.id.nothingLL);
        advance(119);
        assertFalse(detail.isFinishing());
        advance(2);
        assertEquals("充电失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // A session first seen already charging (IsEnd "false", Status 1) lets the screen stay.
        startOnServer("1");
        // The session was started on the server, not from this screen. With polls at 1 the
        // screen's first reply already reports charging, so the watchdog lets it stay at 121 s;
        // startOnServer("0") then ends the session before the next launch.
        state.session(state.user(PHONE).s("User_id")).polls = 1; // its starting reply went elsewhere
        ChargeDetailActivity charging = launch(ChargeDetailActivity.class, pileIntent(ChargeDetailActivity.class));
        waitForView(charging, R.id.stopTextView);
        advance(121);
        assertFalse(charging.isFinishing());
        startOnServer("0");

        ChargeDetailActivity checking = launch(ChargeDetailActivity.class, pileIntent(ChargeDetailActivity.class));
        waitForView(checking, R.id.nothingLL);
        // The empty view's own check button starts a check on the intent's pile, and the screen
        // switches to the session layout.
        click(checking, R.id.BeginCheckTV);
        waitForView(checking, R.id.stopTextView);
        assertTrue(state.session(state.user(PHONE).s("User_id")).check);
    }

    @Test
    public void noSessionShowsTheEmptyViewAndRefusesStopAndStartWithoutAPile() throws Exception {
        MainActivity main = signedInMain("100.00");
        click(main, R.id.chargeDetailLayout);
        ChargeDetailActivity detail = opened(main, ChargeDetailActivity.class);
        waitForView(detail, R.id.nothingLL);
        // Opening the screen with no session shows no toast. Stop and start are each refused with
        // their own toast, and the server still has no session.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(detail, R.id.stopTextView);
        assertEquals("您没有正在充电的订单!", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.BeginChargeTV);
        assertEquals("没有相应的充电桩信息，请重新扫码登录!", ShadowToast.getTextOfLatestToast());
        assertNull(state.session(state.user(PHONE).s("User_id")));

        // A session that has ended (IsEnd "true" with none seen before) is no session either.
        startOnServer("1");
        startOnServer("0");
        // Clears earlier toasts so the assertion below reads only this screen's. rlLoading turning
        // GONE marks the handled reply, after which the empty view must be the one shown.
        ShadowToast.reset();
        click(main, R.id.chargeDetailLayout);
        final ChargeDetailActivity after = opened(main, ChargeDetailActivity.class);
        waitFor("the ended session's reply", new Callable<Boolean>() {
            public Boolean call() {
                return after.findViewById(R.id.rlLoading).getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, after.findViewById(R.id.nothingLL).getVisibility());
        // Stopping an ended session must not add a charge record.
        int records = state.chargeRecords.size();
        click(after, R.id.stopTextView);
        assertEquals("您没有正在充电的订单!", ShadowToast.getTextOfLatestToast());
        assertEquals(records, state.chargeRecords.size());
    }
}

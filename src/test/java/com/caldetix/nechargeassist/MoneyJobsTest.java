/*
 * Robolectric tests that walk the reservation, recharge, balance, account-transaction and
 * charge-record screens and check both what they show and the rows of the local server's `state`.
 * Each test signs in first, because the seeding helpers (reservation, paid, chargeOnce) read the
 * signed-in user's row from the `me` field. Rows are seeded with timestamps a few seconds apart so
 * their newest-first order is known, and date and amount filters are driven through wheel pickers,
 * text fields and named click handlers. Other helpers make a footer load fail against a stopped
 * server, record the Authorization header of chosen requests, and feed the app the pay provider
 * answers that decide the result screens.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import chargeserver.ChargeServer;
import chargeserver.ServerState.Row;

import com.ab.view.pullview.AbPullToRefreshView;
import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.ui.AccountActivity;
import com.caldetix.nechargeassist.ui.AcountManageActivity;
import com.caldetix.nechargeassist.ui.BNDemoGuideActivity;
import com.caldetix.nechargeassist.ui.ChargeRecordActivity;
import com.caldetix.nechargeassist.ui.ChargeRecordDetailActivity;
import com.caldetix.nechargeassist.ui.ChargeStationDetailActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.MyOrderActivity;
import com.caldetix.nechargeassist.ui.MyOrderDetailActivity;
import com.caldetix.nechargeassist.ui.OrderActivity;
import com.caldetix.nechargeassist.ui.RechargeActivity;
import com.caldetix.nechargeassist.ui.RechargeRecordActivity;
import com.caldetix.nechargeassist.ui.RechargeRecordDetailActivity;
import com.caldetix.nechargeassist.ui.RechargeResultActivity;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.contrarywind.view.WheelView;
import com.prilelor.cntecharging.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/** Reservations, recharge, balance, orders and records, through the app's screens. */
public class MoneyJobsTest extends AppTest {

    /**
     * Used both to sign in and to find the user row, and sent as MobileTelephone by chargeOnce.
     */
    private static final String PHONE = "13912345678";

    /**
     * Stays null until a test has signed in; reservation, paid and chargeOnce read its User_id and
     * will fail before that.
     */
    private Row me;

    private MainActivity signedIn() throws Exception {
        signIn(PHONE, "abc123");
        // The user row is looked up by phone after sign-in so later assertions can read its
        // balance and Authorization token.
        me = state.user(PHONE);
        return startMain();
    }

    // ------------------------------------------------------------------ reserving a pile

    @Test
    public void reservePileWithPlateAndTime() throws Exception {
        signIn(PHONE, "abc123");
        me = state.user(PHONE);
        // The station detail as the home popup's "more" opens it; the pile's 预约 button is made
        // unclickable, so its row hands the button to the screen's callback as the adapter would.
        ChargeStationMsgObject station = JsonUtil.stringToList(post(GlobalValue.ServerMethod
                + "GetChargingMsgById", "{\"ChStation_id\":\"1\"}").getString("redata"), ChargeStationMsgObject.class).get(0);
        // The location and station extras are the two the detail screen is given here; the station
        // is the first one the server returns for id 1.
        Intent intent = new Intent().putExtra("CUR_LOCATION", new LatLng(26.0745, 119.2965)).putExtra("ChargeStation", station);
        // launch needs an explicit component, so the class is set on the intent.
        intent.setClass(RuntimeEnvironment.getApplication(), ChargeStationDetailActivity.class);
        ChargeStationDetailActivity detail = launch(ChargeStationDetailActivity.class, intent);
        // Pile rows arrive from the server asynchronously.
        waitFor("the piles", () -> rows(detail, R.id.chpileListView) > 0);
        detail.click(row(detail, R.id.chpileListView, 0).findViewById(R.id.OrderTV));
        OrderActivity order = opened(detail, OrderActivity.class);

        // Reserving before a time is chosen is refused with a toast and sends nothing.
        clickHandler(order, "Order_OrderClick");
        waitForToast("请设置预约时间");

        // Opens the plate keyboard dialog; the latest shown dialog is that keyboard.
        clickHandler(order, "Order_CarNumClick");
        Dialog keys = ShadowDialog.getLatestDialog();
        KeyboardView kv = keys.findViewById(R.id.keyboard_view);
        press(kv, "闽", "3", "A", "1", "2", "确定");
        waitForToast("非法的车牌号");
        // The 3 pressed right after the province key does not appear, so the field reads 闽A12 and
        // the plate is rejected.
        assertEquals("闽A12", ((TextView) keys.findViewById(R.id.carnumTmpTV)).getText().toString());
        press(kv, "3", "4", "5", "6", "7", "确定"); // at most 8 characters: the 7 is dropped
        assertEquals("闽A123456", text(order, R.id.OrderCarNumTV));

        // Confirming the picker with its initial values gives a time that is not after now, which
        // the reserve step refuses.
        clickHandler(order, "Order_TimeClick");
        click(order, R.id.btnSubmit);
        clickHandler(order, "Order_OrderClick");
        waitForToast("预约时间必须大于当前时间");

        clickHandler(order, "Order_TimeClick");
        // The last item of every wheel is the latest selectable year, month, day, hour and minute,
        // which gives a time in the future.
        for (int id : new int[]{R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min}) {
            WheelView w = order.findViewById(id);
            w.setCurrentItem(w.getItems().size() - 1);
        }
        order.findViewById(R.id.btnSubmit).performClick();
        // Read after confirming so it can be compared with the ReserveTime the server stored.
        String time = text(order, R.id.OrderDateTV);
        clickHandler(order, "Order_OrderClick");
        waitForToast("预约成功！");
        // The form finishes itself after a successful reservation.
        assertTrue(order.isFinishing());
        Row res = state.reservations.get(0);
        assertEquals("闽A123456", res.s("VehicleNumber"));
        assertEquals(time, res.s("ReserveTime"));
        assertEquals("1 1", res.s("ChStation_id") + " " + res.s("ChPile_id"));
        // Status 2 is the same status the seeded reservations carry with the label 预约中.
        assertEquals("2", res.s("ReserveStatus"));

        // With no stored user info the form still opens, and reserving sends nothing.
        GlobalValue.userInfoObject = null;
        detail.click(row(detail, R.id.chpileListView, 0).findViewById(R.id.OrderTV));
        clickHandler(opened(detail, OrderActivity.class), "Order_OrderClick");
        // Still the one reservation made above.
        assertEquals(1, state.reservations.size());
    }

    // ------------------------------------------------------------------ my reservations

    @Test
    public void myReservationsPagesAndFilters() throws Exception {
        MainActivity main = signedIn();
        // Twelve reservations made today, 12 down to 1 seconds ago, so YY101 is the newest and
        // YY112 the oldest.
        for (int i = 12; i >= 1; i--) {
            reservation("YY" + (100 + i), daysAgo(0, i));
        }
        // Day 1 of this month minus one day is the last day of the previous month.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DAY_OF_MONTH, -1);
        reservation("YY001", stamp(lastMonth));
        for (int i = 10; i < 20; i++) {
            // substring(0, 11) keeps the "yyyy-MM-dd " part, so these ten fall at 08:00:10 to
            // 08:00:19 on that day; with YY001 that makes 11 rows last month.
            reservation("YY0" + i, stamp(lastMonth).substring(0, 11) + "08:00:" + i);
        }
        MyOrderActivity a = fromMine(main, R.id.myOrderLayout, MyOrderActivity.class);
        int list = R.id.myOrderListView;
        // Only today's 12 reservations are in the default range, 10 of them on the first page.
        waitRows(a, list, 10);
        assertEquals("YY101", text(row(a, list, 0), R.id.reservationnum));
        assertEquals("预约车牌号：闽A12345", text(row(a, list, 0), R.id.reservationcarnum));
        assertEquals("预约中", text(row(a, list, 0), R.id.reservationstatus));
        // A failing footer load first, so the retry below proves a failed page can be loaded
        // again.
        footerLoadFails(a, R.id.mPullRefreshView);
        pull(a, R.id.mPullRefreshView).footerLoading();
        waitRows(a, list, 12);
        assertEquals("YY112", text(row(a, list, 11), R.id.reservationnum));
        // The footer hides once there is nothing more to load.
        assertEquals(View.GONE, pull(a, R.id.mPullRefreshView).getFooterView().getVisibility());

        row(a, list, 0).findViewById(R.id.reservationmore).performClick();
        MyOrderDetailActivity more = opened(a, MyOrderDetailActivity.class);
        assertEquals("YY101", text(more, R.id.MyOrderDetail_OrderTV));
        assertEquals("闽A12345", text(more, R.id.MyOrderDetail_PlateTV));

        clickHandler(a, "MyOrderActivity_CaleClick");
        // Both ends on last month's final day, so exactly its 11 reservations qualify: 10 on the
        // first page, 1 on the next.
        pickDates(a, "MyOrderActivity_StareTime", lastMonth, "MyOrderActivity_EndTime", lastMonth);
        clickHandler(a, "MyOrderActivity_SureClick");
        waitRows(a, list, 10);
        pull(a, R.id.mPullRefreshView).footerLoading();
        waitRows(a, list, 11);
        for (int i = 0; i < 11; i++) {
            assertTrue(text(row(a, list, i), R.id.reservationnum).startsWith("YY0"));
        }

        // A far-past day with no reservations, which must show the empty view and hide the list.
        Calendar y2000 = Calendar.getInstance();
        y2000.set(2000, 0, 1);
        pickDates(a, "MyOrderActivity_StareTime", y2000, "MyOrderActivity_EndTime", y2000);
        clickHandler(a, "MyOrderActivity_SureClick");
        waitFor("the empty view", () -> a.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(list).getVisibility());
    }

    @Test
    public void cancelReservationAfterConfirm() throws Exception {
        MainActivity main = signedIn();
        reservation("YY201", daysAgo(0, 2));
        // Made one second after YY201, so it is the newest and heads the list.
        Row second = reservation("YY202", daysAgo(0, 1));
        MyOrderActivity a = fromMine(main, R.id.myOrderLayout, MyOrderActivity.class);
        int list = R.id.myOrderListView;
        waitRows(a, list, 2);
        View cancel = row(a, list, 0).findViewById(R.id.reservationcancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Lets the confirm dialog show before it is looked up.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.asksure).performClick();
        waitForToast("取消预约成功！");
        waitFor("the reload", () -> "已取消".equals(text(row(a, list, 0), R.id.reservationstatus)));
        // The cancelled reservation is the newest one, now with status 3.
        assertEquals("3", second.s("ReserveStatus"));
        assertEquals(View.GONE, row(a, list, 0).findViewById(R.id.reservationcancel).getVisibility());
        // The other reservation is still pending and keeps its cancel button.
        assertEquals(View.VISIBLE, row(a, list, 1).findViewById(R.id.reservationcancel).getVisibility());
    }

    // ------------------------------------------------------------------ recharge

    @Test
    public void rechargeUnpaidShowsFailureScreens() throws Exception {
        MainActivity main = signedIn();
        // Cleared so the wait for the WeChat order below can only pass once a new order has been
        // stored.
        GlobalValue.rechargeResultObject = null;
        AccountActivity account = fromMine(main, R.id.mine_amountlayout, AccountActivity.class);
        clickHandler(account, "AccountActivity_ChargeClick");
        RechargeActivity r = opened(account, RechargeActivity.class);
        // With no amount typed or chosen the recharge is refused with a toast.
        clickHandler(r, "Recharge_RechargeButtonClick");
        waitForToast("请输入或选择金额");

        clickHandler(r, "Recharge_2OOClick");
        // Alipay is the payment used by default here; with nothing paid the flow ends on the
        // failure screen.
        clickHandler(r, "Recharge_RechargeButtonClick");
        RechargeResultActivity failed = next(r, RechargeResultActivity.class);
        assertEquals("充值失败", text(failed, R.id.RechargeResultTV));
        // Checks the failure icon by the drawable resource it was created from.
        assertEquals(R.drawable.ic_recharge_fail, shadowOf(failed.findViewById(R.id.payresultimageview).getBackground()).getCreatedFromResId());
        Row alipay = state.orders.get(0);
        // The server holds a waiting Alipay order of 200.00.
        assertEquals("支付宝订单 200.00 等待付款", alipay.s("Trade_Class") + " " + alipay.s("TradeMoney") + " " + alipay.s("Trade_Status"));

        // A typed amount clears the preset; WeChat Pay is handed the server's pay parameters.
        type(r, R.id.RechargeEditText, "50");
        clickHandler(r, "Recharge_WXPayLLClick");
        clickHandler(r, "Recharge_RechargeButtonClick");
        // The WeChat order's pay result object is set once the server's reply has been handled.
        waitFor("the WeChat order", () -> GlobalValue.rechargeResultObject != null);
        Row wx = state.orders.get(1);
        assertEquals("微信订单 50.00 等待付款", wx.s("Trade_Class") + " " + wx.s("TradeMoney") + " " + wx.s("Trade_Status"));
        // The app's pay object carries the same out-trade number as the server's order.
        assertEquals(wx.s("Out_Trade_No"), GlobalValue.rechargeResultObject.getOunt_Trade_No());
        // Error code -2 makes the WeChat result screen show failure.
        WXPayEntryActivity back = weChatAnswers(-2);
        assertEquals("充值失败", text(back, R.id.PayResultTV));
        // No payment reached the server, so the balance is still zero.
        assertEquals("0.00", me.s("Amount"));
    }

    @Test
    public void rechargePaidShowsSuccessScreens() throws Exception {
        MainActivity main = signedIn();
        AccountActivity account = fromMine(main, R.id.mine_amountlayout, AccountActivity.class);
        clickHandler(account, "AccountActivity_ChargeClick");
        RechargeActivity r = opened(account, RechargeActivity.class);
        clickHandler(r, "Recharge_1OOClick");
        clickHandler(r, "Recharge_RechargeButtonClick");
        // The reply waits on the main looper; once the server holds the order, Alipay is made to
        // answer that it was paid, with the result a paid order has.
        long end = System.currentTimeMillis() + 15000;
        while (state.orders.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        String no = state.orders.get(0).s("Out_Trade_No");
        Map<String, String> paid = new HashMap<String, String>();
        paid.put("resultStatus", "9000");
        paid.put("memo", "");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"app_id\":\"YOUR_ALIPAY_APP_ID\","
                + "\"out_trade_no\":\"" + no + "\",\"trade_no\":\"2024010122001\",\"total_amount\":\"100.00\",\"seller_id\":\"2088000000000000\","
                + "\"charset\":\"utf-8\",\"timestamp\":\"2024-01-01 12:00:00\"},\"sign\":\"SIGN\",\"sign_type\":\"RSA2\"}");
        // A static hook that PayTask is made to return; it is reset in the finally block so later
        // tests get no leftover answer.
        PayTask.answerForTests = paid;
        RechargeResultActivity ok;
        try {
            ok = next(r, RechargeResultActivity.class);
        } finally {
            PayTask.answerForTests = null;
        }
        assertEquals("充值成功", text(ok, R.id.RechargeResultTV));
        assertEquals("成功充值金额:100.00元", text(ok, R.id.RechargeAmountTV));
        clickHandler(ok, "RechargeResult_MoreClick");
        RechargeRecordDetailActivity detail = opened(ok, RechargeRecordDetailActivity.class);
        waitFor("the order", () -> no.equals(text(detail, R.id.RechargeDetailNumTV)));
        // Only the app's view of the payment was answered; no provider notice marked the server's
        // order, so it still waits for payment.
        assertEquals("等待付款", text(detail, R.id.RechargeDetailStatusTV));

        clickHandler(r, "Recharge_3OOClick");
        clickHandler(r, "Recharge_WXpayClick");
        clickHandler(r, "Recharge_RechargeButtonClick");
        // The earlier result object is not cleared here, so the wait also requires it to hold the
        // second order's number.
        waitFor("the WeChat order", () -> state.orders.size() == 2 && GlobalValue.rechargeResultObject != null
                && state.orders.get(1).s("Out_Trade_No").equals(GlobalValue.rechargeResultObject.getOunt_Trade_No()));
        WXPayEntryActivity back = weChatAnswers(0);
        assertEquals("充值成功", text(back, R.id.PayResultTV));
        // The WeChat screen shows the amount as 300 without decimals, unlike the Alipay screen's
        // 100.00.
        assertEquals("成功充值金额:300元", text(back, R.id.PayAmountTV));
    }

    // ------------------------------------------------------------------ recharge records and order details

    @Test
    public void rechargeRecordsFilterAndPage() throws Exception {
        MainActivity main = signedIn();
        // Installed before the screen loads, so every GetRechargeList request is captured.
        List<String> auth = authorizationTo("GetRechargeList");
        // Eleven Alipay orders 12 down to 2 seconds ago, then a WeChat one 1 second ago, which
        // heads the list: 12 in all.
        for (int i = 12; i >= 2; i--) {
            paid("支付宝订单", "100", daysAgo(0, i));
        }
        Row wx = paid("微信订单", "50", daysAgo(0, 1));
        AccountActivity account = fromMine(main, R.id.mine_amountlayout, AccountActivity.class);
        clickHandler(account, "AccountActivity_RcchargeRecordClick");
        RechargeRecordActivity a = opened(account, RechargeRecordActivity.class);
        int list = R.id.RechargeRecordListView;
        waitRows(a, list, 10);
        // The list titles the payment as 微信充值, not with the order's 微信订单 class.
        assertEquals("微信充值", text(row(a, list, 0), R.id.payTitleTextView));
        assertEquals("50.00", text(row(a, list, 0), R.id.payTradeTextView));
        footerLoadFails(a, R.id.mRechargeRecordPullRefreshView);
        pull(a, R.id.mRechargeRecordPullRefreshView).footerLoading();
        waitRows(a, list, 12);
        assertEquals(View.GONE, pull(a, R.id.mRechargeRecordPullRefreshView).getFooterView().getVisibility());

        ((ListView) a.findViewById(list)).performItemClick(row(a, list, 0), 0, 0);
        RechargeRecordDetailActivity detail = opened(a, RechargeRecordDetailActivity.class);
        // The detail shows the record row's Reserve5, not the order's out-trade number.
        waitFor("the detail", () -> wx.s("Reserve5").equals(text(detail, R.id.RechargeDetailNumTV)));

        clickHandler(a, "RechargeRecord_ChoseClick");
        clickHandler(a, "RechargeRecord_WXPayClick");
        clickHandler(a, "RechargeRecord_ChoseSure");
        // The WeChat-only filter leaves the single WeChat order.
        waitRows(a, list, 1);
        clickHandler(a, "RechargeRecord_AllClick");
        type(a, R.id.StartMoneyET, "200");
        type(a, R.id.EndMoneyET, "100");
        // A lower bound above the upper bound is refused.
        clickHandler(a, "RechargeRecord_ChoseSure");
        waitForToast("最大金额不能小于最小金额");
        // A lone dot is not read as an amount.
        type(a, R.id.StartMoneyET, ".");
        clickHandler(a, "RechargeRecord_ChoseSure");
        waitForToast("请输入正确的金额");
        clickHandler(a, "RechargeRecord_AlipayClick");
        type(a, R.id.StartMoneyET, "90");
        type(a, R.id.EndMoneyET, "110");
        clickHandler(a, "RechargeRecord_ChoseSure");
        // Alipay between 90 and 110 matches the eleven 100.00 orders, ten of them on the first
        // page.
        waitRows(a, list, 10);
        assertEquals("支付宝充值", text(row(a, list, 0), R.id.payTitleTextView));
        Calendar y2000 = Calendar.getInstance();
        y2000.set(2000, 0, 1);
        // A start after the end is refused.
        pickDates(a, "RechargeRecord_StareTime", Calendar.getInstance(), "RechargeRecord_EndTime", y2000);
        clickHandler(a, "RechargeRecord_ChoseSure");
        waitForToast("开始时间不能大于结束时间");
        // Every captured GetRechargeList call carried the user's own Authorization token.
        assertEquals(Collections.nCopies(auth.size(), me.s("Authorization")), auth);
    }

    @Test
    public void orderDetailShowsClassAndStatus() throws Exception {
        MainActivity main = signedIn();
        Row alipay = paid("支付宝订单", "100", daysAgo(0, 3));
        // An unpaid WeChat order, so the list mixes a paid, a waiting and a consumption order.
        state.orders.add(new Row().set("User_id", me.s("User_id")).set("Out_Trade_No", "W1").set("Trade_Class", "微信订单")
                .set("TradeMoney", "50.00").set("Trade_Status", "等待付款").set("Gmt_Create", daysAgo(0, 2)));
        chargeOnce();
        // chargeOnce adds its consumption order after these two, at index 2.
        Row consume = state.orders.get(2);
        AcountManageActivity a = fromMine(main, R.id.amountManageLayout, AcountManageActivity.class);
        waitRows(a, R.id.myAccountInfoListView, 3);
        // Newest first: consumption, WeChat, Alipay. Each entry holds number, class, amount and
        // status; the Alipay one is shown by its Reserve5.
        String[][] shown = {{consume.s("Out_Trade_No"), "消费订单", consume.s("TradeMoney"), "交易成功"},
                {"W1", "微信订单", "50.00", "等待付款"}, {alipay.s("Reserve5"), "支付宝订单", "100.00", "交易成功"}};
        for (int i = 0; i < 3; i++) {
            ((ListView) a.findViewById(R.id.myAccountInfoListView)).performItemClick(row(a, R.id.myAccountInfoListView, i), i, i);
            RechargeRecordDetailActivity d = opened(a, RechargeRecordDetailActivity.class);
            String[] want = shown[i];
            // The number arrives with the detail's reply, so it is waited for before the other
            // fields are read.
            waitFor("the order " + want[0], () -> want[0].equals(text(d, R.id.RechargeDetailNumTV)));
            assertEquals(want[1], text(d, R.id.RechargeDetailTypeTV));
            assertEquals(want[2], text(d, R.id.RechargeDetailAmountTV));
            assertEquals(want[3], text(d, R.id.RechargeDetailStatusTV));
        }
    }

    // ------------------------------------------------------------------ balance and account transactions

    @Test
    public void myBalanceAfterTheMineHeaderRefresh() throws Exception {
        MainActivity main = signedIn();
        paid("支付宝订单", "300", daysAgo(0, 1));
        click(main, R.id.footbar_main_layout4);
        // The mine tab's header refresh shows the 300 credited by the paid order.
        waitFor("the balance", () -> "300.00".equals(text(main, R.id.MineBalanceTextView)));
        AccountActivity a = fromMine(main, R.id.mine_amountlayout, AccountActivity.class);
        assertEquals("300.00", text(a, R.id.Account_moneyTextView));
        clickHandler(a, "Account_BillClick");
        // The bill and refund handlers only show a toast each.
        waitForToast("功能升级中...");
        clickHandler(a, "AccountActivity_RefundClick");
        waitForToast("功能待开发,请期待");
    }

    @Test
    public void accountTransactionsFilterAndPage() throws Exception {
        MainActivity main = signedIn();
        // Eleven Alipay orders, then a WeChat order, then chargeOnce's consumption order at index
        // 12: 13 in all, the consumption newest.
        for (int i = 12; i >= 2; i--) {
            paid("支付宝订单", "100", daysAgo(0, i));
        }
        paid("微信订单", "50", daysAgo(0, 1));
        chargeOnce();
        Row consume = state.orders.get(12);
        AcountManageActivity a = fromMine(main, R.id.amountManageLayout, AcountManageActivity.class);
        int list = R.id.myAccountInfoListView;
        waitRows(a, list, 10);
        // The consumption order heads the list as an account order.
        assertEquals("账户订单", text(row(a, list, 0), R.id.payTitleTextView));
        assertEquals("微信订单", text(row(a, list, 1), R.id.payTitleTextView));
        assertEquals("50.00", text(row(a, list, 1), R.id.payTradeTextView));
        footerLoadFails(a, R.id.mPullRefreshView);
        pull(a, R.id.mPullRefreshView).footerLoading();
        // The failed load added nothing; the retry brings the remaining 3 rows.
        waitRows(a, list, 13);
        assertEquals(View.GONE, pull(a, R.id.mPullRefreshView).getFooterView().getVisibility());
        ((ListView) a.findViewById(list)).performItemClick(row(a, list, 0), 0, 0);
        // The detail is opened for the consumption order's number.
        assertEquals(consume.s("Out_Trade_No"), opened(a, RechargeRecordDetailActivity.class).getIntent().getStringExtra("EXTRA_TRADE_NUM"));

        clickHandler(a, "AccountManageActivity_CaleClick");
        clickHandler(a, "AccountManageActivity_WXClick");
        clickHandler(a, "AccountActivity_SureClick");
        // WeChat only: the single 50.00 order.
        waitRows(a, list, 1);
        clickHandler(a, "AccountManageActivity_ConsumeClick");
        clickHandler(a, "AccountActivity_SureClick");
        // Consumption only; the list is updated in place, so its first title is waited for.
        waitFor("the consumption", () -> "账户订单".equals(text(row(a, list, 0), R.id.payTitleTextView)));
        clickHandler(a, "AccountManageActivity_AllClick");
        type(a, R.id.StartMoneyET, "200");
        type(a, R.id.EndMoneyET, "100");
        clickHandler(a, "AccountActivity_SureClick");
        waitForToast("最大金额不能小于最小金额");
        type(a, R.id.StartMoneyET, "90");
        type(a, R.id.EndMoneyET, "110");
        clickHandler(a, "AccountActivity_SureClick");
        // Alipay orders of 100 again, 10 on the first page.
        waitRows(a, list, 10);
        assertEquals("支付宝订单", text(row(a, list, 0), R.id.payTitleTextView));
        Calendar y2000 = Calendar.getInstance();
        y2000.set(2000, 0, 1);
        pickDates(a, "AccountManageActivity_StareTime", Calendar.getInstance(), "AccountManageActivity_EndTime", y2000);
        clickHandler(a, "AccountActivity_SureClick");
        waitForToast("开始时间不能大于结束时间");
        type(a, R.id.StartMoneyET, ".");
        clickHandler(a, "AccountActivity_SureClick");
        waitForToast("请输入正确的金额");
        // Refused queries leave the list's own filter for its next page.
        pull(a, R.id.mPullRefreshView).footerLoading();
        // The next page still uses the 90 to 110 filter, so the 11th Alipay order is added.
        waitRows(a, list, 11);
    }

    // ------------------------------------------------------------------ charge records

    @Test
    public void chargeRecordsPageAndDateDrawer() throws Exception {
        MainActivity main = signedIn();
        // Installed before the records screen loads, so its very first request is captured too.
        List<String> auth = authorizationTo("GetServer_DT_ChargeData");
        // With no records yet the empty view shows and there is nothing more to load.
        ChargeRecordActivity none = fromMine(main, R.id.chargeRecordLayout, ChargeRecordActivity.class);
        waitFor("the empty view", () -> none.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);
        // With no records the footer is hidden as well.
        assertEquals(View.GONE, pull(none, R.id.mPullRefreshView).getFooterView().getVisibility());
        for (int i = 0; i < 11; i++) {
            chargeOnce();
        }
        // The eleventh session is the newest and heads the list.
        Row last = state.chargeRecords.get(10);
        ChargeRecordActivity a = fromMine(main, R.id.chargeRecordLayout, ChargeRecordActivity.class);
        int list = R.id.ChargeRecordListView;
        waitRows(a, list, 10);
        View r0 = row(a, list, 0);
        assertEquals("1号枪", text(r0, R.id.txvPileName));
        assertEquals("五一广场充电站", text(r0, R.id.txvStationName));
        assertEquals("-" + last.s("AmountMoney"), text(r0, R.id.ChargeMoneyTV));
        // Duration and energy come from the server's record of each chargeOnce session.
        assertEquals("3分钟  (1.50度)", text(r0, R.id.ChargeEnergeTV));
        footerLoadFails(a, R.id.mPullRefreshView);
        pull(a, R.id.mPullRefreshView).footerLoading();
        waitRows(a, list, 11);
        assertEquals(View.GONE, pull(a, R.id.mPullRefreshView).getFooterView().getVisibility());
        ((ListView) a.findViewById(list)).performItemClick(r0, 0, 0);
        ChargeRecordDetailActivity detail = opened(a, ChargeRecordDetailActivity.class);
        // The detail shows the record's UserCard as its trade number.
        assertEquals(last.s("UserCard"), text(detail, R.id.ChargeRecordDetailTradeNumTV));

        // The drawer's fields start filled (first of the month, today); the pickers give yyyy-M-d.
        clickHandler(a, "ChargeRecordActivity_CaleClick");
        // An empty end date is refused before any request is sent.
        type(a, R.id.EndDateTV, "");
        clickHandler(a, "ChargeRecordChoseActivity_SureClick");
        waitForToast("请选择结束时间");
        clickHandler(a, "ChargeRecordChoseActivity_EndDateClick");
        // pick(a, 0) chooses each wheel's first item, which gives the earliest date.
        pick(a, 0);
        assertEquals("2000-1-1", text(a, R.id.EndDateTV));
        clickHandler(a, "ChargeRecordChoseActivity_SureClick");
        // The start still holds the first of this month, so it is after the new end.
        waitForToast("开始时间不能大于结束时间");
        type(a, R.id.StartDateTV, "");
        clickHandler(a, "ChargeRecordChoseActivity_SureClick");
        waitForToast("请选择开始时间");
        clickHandler(a, "ChargeRecordChoseActivity_StartDateClick");
        // Both dates are now the earliest day, which has no records.
        pick(a, 0);
        clickHandler(a, "ChargeRecordChoseActivity_SureClick");
        waitFor("the empty view", () -> a.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);
        assertEquals(Collections.nCopies(auth.size(), me.s("Authorization")), auth);
    }

    @Test
    public void chargeRecordDetailWithDistanceAndNavigation() throws Exception {
        // Set before sign-in so external storage reads as mounted from the app's start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = signedIn();
        // The distance below needs a location fix.
        waitFor("the location fix", () -> GlobalValue.curLocationObject.getLatitude() != 0);
        chargeOnce();
        Row rec = state.chargeRecords.get(0);
        ChargeRecordActivity records = fromMine(main, R.id.chargeRecordLayout, ChargeRecordActivity.class);
        waitRows(records, R.id.ChargeRecordListView, 1);
        ((ListView) records.findViewById(R.id.ChargeRecordListView)).performItemClick(row(records, R.id.ChargeRecordListView, 0), 0, 0);
        ChargeRecordDetailActivity d = opened(records, ChargeRecordDetailActivity.class);
        assertEquals("五一广场充电站", text(d, R.id.ChargeRecordDetailStatinNameTV));
        assertEquals(rec.s("AmountMoney") + "元", text(d, R.id.ChargeRecordDetailAmountTV));
        assertEquals("1.50度", text(d, R.id.ChargeRecordDetailEnergeTV));
        // The detail shows minutes with two decimals, the list shows whole minutes.
        assertEquals("3.00分钟", text(d, R.id.ChargeRecordDetailTimeLengthTV));
        assertEquals(rec.s("UserCard"), text(d, R.id.ChargeRecordDetailTradeNumTV));
        assertEquals("30%", text(d, R.id.ChargeRecordDetailStartSOCTV));
        assertEquals("36%", text(d, R.id.ChargeRecordDetailEndSOCTV));
        waitFor("the distance", () -> text(d, R.id.txvStationLocation).endsWith("公里"));
        double km = Double.parseDouble(text(d, R.id.txvStationLocation).replace("公里", ""));
        // The station lies between 0 and 4 km from the location fix.
        assertTrue(km + " km", km > 0 && km < 4);

        // Before the navigation SDK is ready a tap shows no progress dialog that would stay.
        boolean ready = naviInited(false);
        try {
            int shown = ShadowDialog.getShownDialogs().size();
            d.findViewById(R.id.imvStationNav).performClick();
            idle();
            // No dialog was added by the tap.
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        } finally {
            naviInited(ready);
        }
        d.findViewById(R.id.imvStationNav).performClick();
        idle();
        // The route's first node is the location fix and the second is station 1.
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().getRoutePlanNodes();
        Row station = state.station("1");
        assertEquals(Double.parseDouble(station.s("Latitude")), route.get(1).getLatitude(), 1e-9);
        assertEquals(Double.parseDouble(station.s("Longitude")), route.get(1).getLongitude(), 1e-9);
        assertEquals(26.0745, route.get(0).getLatitude(), 1e-9);
        // A ready SDK leads on to the guide screen.
        assertEquals(BNDemoGuideActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ rules

    /** Last day = today..tomorrow, last week = 7 days back, last month = one month back, on each drawer. */
    @Test
    public void quickRangesOfTheDrawers() throws Exception {
        MainActivity main = signedIn();
        // One reservation and one paid order each 0, 3, 20 and 40 days and 5 seconds back, so the
        // three quick ranges match 1, 2 and 3 items.
        for (int days : new int[]{0, 3, 20, 40}) {
            String t = daysAgo(days, 5);
            reservation("YY" + days, t);
            paid("支付宝订单", "100", t);
        }
        quickRanges(fromMine(main, R.id.myOrderLayout, MyOrderActivity.class), R.id.myOrderListView,
                "MyOrderActivity_", "MyOrderActivity_SureClick");
        quickRanges(fromMine(main, R.id.amountManageLayout, AcountManageActivity.class), R.id.myAccountInfoListView,
                "AccountManageActivity_", "AccountActivity_SureClick");
        AccountActivity account = fromMine(main, R.id.mine_amountlayout, AccountActivity.class);
        clickHandler(account, "AccountActivity_RcchargeRecordClick");
        quickRanges(opened(account, RechargeRecordActivity.class), R.id.RechargeRecordListView,
                "RechargeRecord_", "RechargeRecord_ChoseSure");
    }

    private static void quickRanges(Activity a, int list, String prefix, String sure) throws Exception {
        // rows() is -1 until the adapter exists, so >= 0 means the first load has set the list.
        waitFor("the first load", () -> rows(a, list) >= 0 || a.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE);
        String[] ranges = {"LastDayClick", "LastWeekClick", "LastMonthClick"};
        for (int i = 0; i < 3; i++) {
            clickHandler(a, prefix + ranges[i]);
            clickHandler(a, sure);
            // Range i must match i + 1 items: last day only day 0, last week adds day 3, last
            // month adds day 20; 40 days is in none.
            waitRows(a, list, i + 1);
        }
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T fromMine(MainActivity main, int id, Class<T> screen) {
        click(main, id);
        return opened(main, screen);
    }

    private Row reservation(String order, String created) {
        // ReserveTime keeps the first 16 characters, up to the minute; status 2 with the 预约中 label
        // is pending and can be cancelled.
        Row r = new Row().set("User_id", me.s("User_id")).set("ReservationOrder", order).set("CreateTime", created)
                .set("ReserveTime", created.substring(0, 16)).set("VehicleNumber", "闽A12345").set("ReserveStatus", "2")
                .set("DictionaryData_Name", "预约中").set("ChStationName", "五一广场充电站").set("ChStation_id", "1").set("ChPile_id", "1");
        state.reservations.add(r);
        return r;
    }

    /** Server time text of now minus days and seconds. */
    private static String daysAgo(int days, int seconds) {
        // For example daysAgo(3, 5) is now minus 3 days and 5 seconds, formatted as yyyy-MM-dd
        // HH:mm:ss.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.add(Calendar.SECOND, -seconds);
        return stamp(c);
    }

    private static String stamp(Calendar c) {
        // The same format the seeded rows and the server use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime());
    }

    /** Opens each date picker by its handler, turns its wheels to the date and confirms. */
    private static void pickDates(Activity a, String startHandler, Calendar start, String endHandler, Calendar end) throws Exception {
        clickHandler(a, startHandler);
        turn(a, start);
        clickHandler(a, endHandler);
        turn(a, end);
    }

    private static void turn(Activity a, Calendar date) throws Exception {
        int[] ids = {R.id.year, R.id.month, R.id.day};
        // Calendar months count from 0, so 1 is added; the wheels hold unpadded numbers, so
        // January is "1".
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            WheelView w = a.findViewById(ids[i]);
            w.setCurrentItem(w.getItems().indexOf(String.valueOf(values[i])));
        }
        click(a, R.id.btnSubmit);
    }

    private static AbPullToRefreshView pull(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A footer load while the server can't be reached: the network error shows, then the server is back. */
    private void footerLoadFails(Activity a, int pullId) {
        // Started and stopped at once to yield an address where nothing listens.
        ChargeServer dead = ChargeServer.start(0);
        dead.stop();
        pointAt(dead.baseUrl());
        pull(a, pullId).footerLoading();
        // The live server is restored only after the toast, so the failing request cannot reach
        // it.
        waitForToast(a.getString(R.string.network_error));
        pointAt(server.baseUrl());
    }

    /** The Authorization header of each request the app sends to the method from now on. */
    private static List<String> authorizationTo(String method) {
        // Copy-on-write because OkHttp threads add to it while the test thread reads.
        List<String> seen = new CopyOnWriteArrayList<String>();
        // Replaces the shared OkHttpUtils client; requests sent through it from now on pass this
        // interceptor.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Matches the path's last segment, so other methods with the same suffix do not count.
            if (chain.request().url().encodedPath().endsWith("/" + method)) {
                // A missing header is recorded as "null", which then fails the comparison with the
                // token.
                seen.add(String.valueOf(chain.request().header("Authorization")));
            }
            return chain.proceed(chain.request());
        }).build());
        return seen;
    }

    /**
     * Numbers this test's orders P1, P2, ... so each out-trade number is unique.
     */
    private int paidCount;

    /** A recharge order the provider's notice has marked paid: its record, the account order and the credit. */
    private Row paid(String tradeClass, String money, String time) {
        String no = "P" + (++paidCount);
        // Stored as waiting first, as a new order would be; the money gets a .00 suffix.
        state.orders.add(new Row().set("User_id", me.s("User_id")).set("Out_Trade_No", no).set("Trade_Class", tradeClass)
                .set("TradeMoney", money + ".00").set("Trade_Status", "等待付款").set("Gmt_Create", time).set("AddDate", time));
        // payRecharge marks the order paid and returns the record row, whose times are set to the
        // order's.
        return state.payRecharge(no).set("TradeTime", time).set("CreateTime", time);
    }

    /** One charging session on pile FZ010001 as the charging screens drive it: start, four status polls, stop. */
    private void chargeOnce() throws Exception {
        // The JSON is left open after OperationTag so the start and stop calls below can append
        // their tags.
        String pile = "{\"MobileTelephone\":\"" + PHONE + "\",\"ChStation_id\":\"1\",\"ChPile_id\":\"1\",\"OperationTag\":";
        post(GlobalValue.ServerUrl + "DeviceOperation", pile + "\"1\"}");
        for (int i = 0; i < 4; i++) {
            // Four status polls sent between the start and the stop.
            post(GlobalValue.ServerUrl + "GetServer_IN_ChargeDataUserAccountMSG", "{\"User_id\":\"" + me.s("User_id") + "\"}");
        }
        post(GlobalValue.ServerUrl + "DeviceOperation", pile + "\"0\"}");
    }

    /** The screen the given one started, once it has started it (replies and pay threads come later). */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> {
            // Peeks first so an unrelated start is not consumed.
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(from).getNextStartedActivity(); // MainActivity's permission request
                return false;
            }
            // True for the first started intent that names a component.
            return started != null;
        });
        return opened(from, screen);
    }

    /** WeChat's pay answer as WeChat sends it back to the app's WXPayEntryActivity. */
    private WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id is built from the current order's out-trade number.
        resp.prepayId = "wx" + GlobalValue.rechargeResultObject.getOunt_Trade_No();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Added after toBundle, next to the pay fields, so the message carries the token key as
        // well.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Aims the response at the app's own WXPayEntryActivity.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send must report that the response was delivered.
        assertTrue(MMessageActV2.send(app, args));
        // Launches the activity from the intent that send started.
        return launch(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** Presses the keys with these labels on the keyboard shown, as KeyboardView reports a key press. */
    private static void press(KeyboardView kv, String... labels) throws Exception {
        // The listener getter is not public, so it is reached through reflection once for all
        // labels.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        for (String label : labels) {
            Keyboard.Key key = null;
            // The last key whose label matches is used.
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(k.label))) {
                    key = k;
                }
            }
            assertNotNull("key " + label, key);
            ((KeyboardView.OnKeyboardActionListener) m.invoke(kv)).onKey(key.codes[0], key.codes);
            // Idling after each key lets the keyboard's handler run before the next press.
            idle();
        }
    }

    private static int rows(Activity a, int listId) {
        ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
        // -1 when no adapter is set yet, so "not loaded" differs from an empty list.
        return ad == null ? -1 : ad.getCount();
    }

    private static void waitRows(Activity a, int listId, int n) {
        waitFor(n + " rows", () -> rows(a, listId) == n);
    }

    private static View row(Activity a, int listId, int pos) {
        ListView l = a.findViewById(listId);
        // A null convertView builds a fresh row that is not attached to the list.
        return l.getAdapter().getView(pos, null, l);
    }
}

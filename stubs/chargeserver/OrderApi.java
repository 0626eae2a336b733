/*
 * Stand-in for the app's charging server, money area: reservations, recharge orders (left unpaid:
 * no payment reaches this server; ServerState.payRecharge plays the provider's notice), account
 * orders and recharge records with the screens' filters and paging, newest first. Each public
 * method answers the server method of its name.
 */
package chargeserver;

import chargeserver.ChargeServer.Reply;
import chargeserver.ChargeServer.Req;
import chargeserver.ServerState.Row;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static chargeserver.ChargeServer.fail;
import static chargeserver.ChargeServer.ok;
import static chargeserver.ServerState.find;
import static chargeserver.ServerState.inRange;
import static chargeserver.ServerState.mine;
import static chargeserver.ServerState.money;
import static chargeserver.ServerState.now;
import static chargeserver.ServerState.num;
import static chargeserver.ServerState.page;
import static chargeserver.ServerState.view;
import static chargeserver.ServerState.within;

public class OrderApi {

    private static final String NO_USER = "该用户不存在！";

    private final ServerState st;

    OrderApi(ServerState st) {
        this.st = st;
    }

    // ---------------------------------------------------------------- reservations

    public Reply PostReservationAskFor(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        Row p = st.pile(r.s("ChStation_id"), r.s("Charging_id"));
        if (p == null) return fail("该充电桩不存在！");
        if (ServerState.time(r.s("ReserveTime"), false) == null) return fail("请设置预约时间");
        Row s = st.station(p.s("ChStation_id"));
        Row res = Row.of(ServerState.RESERVATION).set("ChPile_id", p.s("ChPile_id")).set("Reservation_id", st.next("reservation"))
                .set("User_id", u.s("User_id")).set("ChStation_id", s.s("ChStation_id")).set("DateOfBirth", u.s("DateOfBirth"))
                .set("NativePlace", u.s("NativePlace")).set("ChStationName", s.s("ChStationName")).set("Address", s.s("Address"))
                .set("VehicleNumber", r.s("VehicleNumber")).set("PhoneNumber", u.s("MobileTelephone")).set("CreateTime", now())
                .set("ReserveTime", r.s("ReserveTime")).set("ReserveTimeLen", r.s("ReserveTimeLen").isEmpty() ? "60" : r.s("ReserveTimeLen"))
                .set("ReserveStatus", "2").set("ReserveCost", money(num(s.s("ReservePrice")))).set("ReservationOrder", "YY" + st.tradeNo())
                .set("DictionaryData_Name", "预约中").set("UserName", u.s("UserName")).set("MobileTelephone", u.s("MobileTelephone"));
        st.reservations.add(res);
        if (st.allowed(u, "AllowReservePush"))
            st.addPushMsg(u.s("User_id"), "1", "3", "预约成功", "您已预约" + s.s("ChStationName") + ServerState.serial(s, p)
                    + "号桩，预约时间" + r.s("ReserveTime") + "。");
        return ok("预约成功！");
    }

    /** A user's reservations by creation date, newest first: {TotalCount, DataTable (one page)}. */
    public Reply ReservationQuery(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> all = new ArrayList<>();
        for (Row res : mine(st.reservations, u, true))
            if ((r.s("ReservationOrder").isEmpty() || r.s("ReservationOrder").equals(res.s("ReservationOrder")))
                    && within(res.s("CreateTime"), r.s("StartDate"), r.s("EndDate"))) all.add(res);
        String total = String.valueOf(all.size());
        List<Row> rows = view(page(all, r.s("CurrentIndex"), r.s("PageSize")), ServerState.RESERVATION);
        for (Row res : rows) res.set("Total", total);
        return ok(new Row().set("TotalCount", total).set("DataTable", rows));
    }

    public Reply ReservationRevoke(Req r) {
        Row res = find(st.reservations, "ReservationOrder", r.s("ReservationOrder"));
        if (res == null) return fail("该预约不存在！");
        if (!res.s("ReserveStatus").equals("2")) return fail("该预约无法取消！");
        res.set("ReserveStatus", "3").set("DictionaryData_Name", "已取消");
        return ok("取消预约成功！");
    }

    // ---------------------------------------------------------------- recharge and records

    /** Creates an unpaid recharge order; answers Alipay's order string or WeChat's pay parameters. */
    public Reply UserRecharge(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        double amount = num(r.s("Amount"));
        if (amount <= 0) return fail("请输入正确的充值金额！");
        String type = r.s("Type");
        if (!type.equals("支付宝") && !type.equals("微信")) return fail("不支持的支付方式！");
        String no = st.tradeNo(), time = now();
        st.orders.add(Row.of(ServerState.ORDER).set("User_id", u.s("User_id")).set("Alipay_id", st.next("pay"))
                .set("Gmt_Create", time).set("AddDate", time).set("Total_Amount", money(amount)).set("TradeMoney", money(amount))
                .set("Receipt_Amount", "0.00").set("Refund_Fee", "0.00").set("Trade_Status", "等待付款")
                .set("Trade_Class", type.equals("微信") ? "微信订单" : "支付宝订单").set("Out_Trade_No", no));
        if (type.equals("支付宝")) {
            String biz = ServerState.GSON.toJson(new Row().set("out_trade_no", no).set("total_amount", money(amount))
                    .set("subject", "账户充值").set("product_code", "QUICK_MSECURITY_PAY"));
            return ok("app_id=YOUR_ALIPAY_APP_ID&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(time) + "&version=1.0");
        }
        Row pay = new Row().set("appid", "YOUR_WECHAT_APP_ID").set("partnerid", "YOUR_WECHAT_MCH_ID").set("prepayid", "wx" + no)
                .set("package", "Sign=WXPay").set("noncestr", st.token()).set("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"})
            signed.append(k).append('=').append(pay.s(k)).append('&');
        return ok(pay.set("sign", md5(signed + "key=YOUR_WECHAT_API_KEY")).set("Out_Trade_No", no));
    }

    /** Paid recharges, newest first; TradeType "" or "所有" = all, amounts 0 = no bound. */
    public Reply GetRechargeList(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        String type = r.s("TradeType");
        List<Row> out = new ArrayList<>();
        for (Row rec : mine(st.recharges, u, true))
            if ((type.isEmpty() || type.equals("所有") || type.equals(rec.s("TradeType")))
                    && inRange(rec.s("TradeMoney"), r.s("StartAccount"), r.s("EndAccount"))
                    && within(rec.s("TradeTime"), r.s("StartTime"), r.s("EndTime"))) out.add(rec);
        return ok(view(page(out, r.s("PageIndex"), r.s("PageSize")), ServerState.RECHARGE));
    }

    /** Account orders, newest first, by Out_Trade_No, Trade_Class, amount and date ("" = any). */
    public Reply GetOrderList(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> out = new ArrayList<>();
        for (Row o : mine(st.orders, u, true))
            if ((r.s("Out_Trade_No").isEmpty() || r.s("Out_Trade_No").equals(o.s("Out_Trade_No")))
                    && (r.s("Trade_Class").isEmpty() || r.s("Trade_Class").equals(o.s("Trade_Class")))
                    && inRange(o.s("TradeMoney"), r.s("StartAccount"), r.s("EndAccount"))
                    && within(o.s("Gmt_Create"), r.s("StartTime"), r.s("EndTime"))) out.add(o);
        return ok(view(page(out, r.s("PageIndex"), r.s("PageSize")), ServerState.ORDER));
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

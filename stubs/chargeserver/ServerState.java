/*
 * Stand-in for the app's charging server (which runs real charging piles and can't be had): the
 * in-memory state of ChargeServer. Seed data (areas, stations, piles, car types, news) comes from
 * seed.json beside this file on the class path; everything else is made through the app's calls.
 * Tests read the public lists and use the public methods to check or set up what the server holds.
 */
package chargeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerState {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // Field lists of the app's object classes: a reply row carries each of them ("" when empty).
    static final String USER = "Authorization DeviceToken CarNumber UserAccount_id AccountNum Amount CashAmount UnCashAmount Creater AccountStatus AccountType User_id UserName PassWord Sex Age DateOfBirth NativePlace Address IDCardNumber Telephone MobileTelephone MailBox Department Duty AddDate Remark HeadImgUrl MemberLevel ReceiveAddr UserType CollectedStations";
    static final String AREA = "Provinces_id PACName Belong AddDate CreaterName Remark UpdateTime";
    static final String STATION = "ChStation_id Provinces_id ChStationName Longitude Latitude PACName ValuationProgram_Code Versions StartDate EndDate Valuation VIPValuation UpdateTime ChStation_Yuliu1 ChStation_Yuliu2 ReservePrice Address ChStationImgUrl1 ChStationImgUrl2 ChStationImgUrl3 IdlePileCount TotalPileCount";
    static final String COLLECT = "ChStationImgUrl1 StartDate EndDate TotalPileCount Address UpdateTime ReservePrice VIPValuation ChStation_id Longitude IdlePileCount ChStation_Yuliu1 PACName ValuationProgram_Code Latitude ChStationName Valuation";
    static final String PILE = "ChPile_id ChStation_id AddDate NewStatus ChStation_Yuliu1 ChStation_Yuliu2 ChStationName";
    static final String PILE_USER = "ChPile_id ChStation_id MobileTelephone ChStation_Code TimePeriod Valuation ChPileStatus Amount";
    static final String CHARGE_DATA = "ChStation_id ChPile_id ChargeTimelength AmountMoney EndSOC EndVolt EndA Balance CellEndMaxtmp Charge_Yuliu1 Out_Trade_No IsEnd UseTime ResidueTime ChargeSum Status StatusName";
    static final String CHARGE_RECORD = "Charge_id ChStation_id UserCard User_id StartTime StartVolt StartA StartSOC ChargeSum ChargeTimelength EndA EndSOC AmountMoney EndTime Row ChPile_id ChStationName ChStationImgUrl1 ChPileName AddDate CreaterName Address EndVolt";
    static final String DIAGNOSE = "AddDate MaxChargingCellTotalVolte MaxChargingAllowElectricity PowerBatteryTotalEnergy PowerBatteryInsulationState PowerBatteryRatedTotalVoltage VIN BMSSoftwareVersion BatteryPackProperty BatteryPackChargeTimes BatteryCapacity BMSDiscontinueCause BMSMalfunctionCause BMSErrorCause MaxChargingTotalVoltage MaxAllowtmp CurrentBatteryVoltage ChargingPower TerminateChargeState PowerBatteryMinCellVolt PowerBatteryMaxCellVolt PowerBatteryMaxtmp PowerBatteryMintmp StartTime StartVolt StartA StartSOC CellVoltWarn ChargeCommVersion UserCard ChargeStateSOC ChargeTimelength EndTime EndVolt EndA EndSOC AmountMoney ChPileName ChStationName ChargeSum CreateName StartAvgCellVolt StartAvgCellTmp EndAvgCellVolt EndAvgCellTmp CellEndMinVolt CellEndMaxVolt CellEndMintmp CellEndMaxtmp CellStartMinVolt CellStartMaxVolt CellStartMintmp CellStartMaxtmp PowerBatteryOutputConn specifiedcapacity BMSALLA SOCMaxDeviation SOH BMSVersion CarBatteryRatedCapacity ResultValue SOCAvgDeviation TotalRows Address Charge_id ChStation_id Remark BatteryCode specifiedVolt BatteryManufacturer BatteryOrder BatteryProduceDate Batteryisolation BMSALLVolt TestResult ChPile_id ResidueTime PowerBatteryOvertmp User_id Insulationstate TestProject ChargeOvercurrent";
    static final String ADDRESS = "User_id RcvAddr_id RcvContact RcvTelephoneNum RcvCellPhoneNum RcvArea RcvAddr RcvPostCode UserId isDefaultAddr RcvStreet";
    static final String CAR_TYPE = "CarType_id CarBrandName CarType CarBrandNameImgUrl CarTypeImgUr CreaterName AddDate Remark CarTypeReserve1 CarTypeReserve2 CarTypeReserve3 CarTypeReserve4 CarTypeReserve5 CarTypeReserve6";
    static final String CAR = "UserCar_id User_id CreaterName CarBrandName CarType UserCarInfoId CarNumber CarTypeId UserId UserCarImgUrl AddDate Remark";
    static final String RESERVATION = "ChPile_id Reservation_id User_id ChStation_id DateOfBirth NativePlace ChStationName Address VehicleNumber PhoneNumber CreateTime ReserveTime ReserveTimeLen ReserveStatus ReserveCost RealChargeTime ReservationOrder DictionaryData_Name UserName MobileTelephone Total";
    static final String RECHARGE = "CreateTime Alipay_id TradeTime TradeType TradeMoney Reserve5 UserAccount_id AccountTradeRecord_id User_id";
    static final String ORDER = "Alipay_id ChStation_id ChPile_id Gmt_Create Alipay_Yuliu2 AddDate Total_Amount Trade_No Remark Gmt_Payment Refund_Fee Receipt_Amount TradeMoney Trade_Status Trade_Class Reservation_id ThisTag Out_Trade_No Gmt_Refund Alipay_Yuliu1";
    static final String PUSH_MSG = "PushMsg_id MsgTitle MsgSubTitle MsgContent User_id PushMode PushType AddDate additionalContent isOpened";
    static final String INVOICE = "InvoiceId InvoiceCorporation InvoiceIdentify InvoiceAddr InvoiceContact BankOfDeposit BankAccountNumber ServiceName Amount TaxRate TaxAmount Count ReceiverName DrawerName AddDate Remark User_id PersonName PersonContact CreaterName PersonMail";

    /** Status requests a battery check runs for before it finishes by itself. */
    static final int CHECK_STEPS = 6;

    /** One row: a JSON object of text values in field order (a few push-config values are ints). */
    public static class Row extends LinkedHashMap<String, Object> {
        static Row of(String fields) {
            Row r = new Row();
            for (String f : fields.split(" ")) r.put(f, "");
            return r;
        }

        public Row set(String key, Object value) {
            put(key, value == null ? "" : value);
            return this;
        }

        public String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        /** A copy holding exactly the given fields. */
        Row view(String fields) {
            Row r = new Row();
            for (String f : fields.split(" ")) r.put(f, containsKey(f) ? get(f) : "");
            return r;
        }
    }

    /** One charging or battery-check session of a user on a pile; it moves one step per status request. */
    public static class Session {
        public final Row user, pile, station;
        public final boolean check;
        public final String tradeNo, startTime;
        public int step, polls;
        /** null while it runs, else the final Status ("0" stopped, "2" full, "5" check done). */
        public String endStatus;

        Session(Row user, Row pile, Row station, boolean check, String tradeNo) {
            this.user = user;
            this.pile = pile;
            this.station = station;
            this.check = check;
            this.tradeNo = tradeNo;
            this.startTime = now();
        }

        int progress() { return Math.max(0, step - 1); }
        public double energy() { return check ? 0 : progress() * 0.5; }
        public double money() { return round(energy() * num(station.s("Valuation"))); }
        double amps() { return Math.min(80, 10 + 5 * progress()); }
        double volts() { return Math.min(420, 350 + 2 * progress()); }
        double soc() { return Math.min(100, 30 + 2 * progress()); }
    }

    public final List<Row> areas = new ArrayList<>(), stations = new ArrayList<>(), piles = new ArrayList<>(),
            carTypes = new ArrayList<>(), news = new ArrayList<>();
    public final List<Row> users = new ArrayList<>(), favourites = new ArrayList<>(), addresses = new ArrayList<>(),
            cars = new ArrayList<>(), reservations = new ArrayList<>(), orders = new ArrayList<>(),
            recharges = new ArrayList<>(), chargeRecords = new ArrayList<>(), diagnoses = new ArrayList<>(),
            pushConfigs = new ArrayList<>(), pushMsgs = new ArrayList<>(), invoices = new ArrayList<>(),
            feedbacks = new ArrayList<>();
    /** Last SMS code issued per phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by the relative path they are served under. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Each user's current or last session, by User_id. */
    public final Map<String, Session> sessions = new HashMap<>();
    public String accessToken = "";
    String baseUrl = "";
    final Random random = new Random();
    private final Map<String, Integer> counters = new HashMap<>();

    ServerState() {
        JsonObject seed;
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonArray a = e.getAsJsonArray();
            areas.add(Row.of(AREA).set("Provinces_id", a.get(0).getAsString()).set("PACName", a.get(1).getAsString())
                    .set("Belong", a.get(2).getAsString()));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("towns").entrySet()) {
            JsonArray names = e.getValue().getAsJsonArray();
            for (int i = 0; i < names.size(); i++)
                areas.add(Row.of(AREA).set("Provinces_id", e.getKey() + String.format("%03d", i + 1))
                        .set("PACName", names.get(i).getAsString()).set("Belong", e.getKey()));
        }
        for (JsonElement e : seed.getAsJsonArray("carTypes")) {
            JsonArray a = e.getAsJsonArray();
            carTypes.add(Row.of(CAR_TYPE).set("CarType_id", a.get(0).getAsString())
                    .set("CarBrandName", a.get(1).getAsString()).set("CarType", a.get(2).getAsString()));
        }
        JsonArray items = seed.getAsJsonArray("news");
        for (int i = 0; i < items.size(); i++) {
            JsonArray a = items.get(i).getAsJsonArray();
            news.add(new Row().set("id", String.valueOf(i + 1)).set("title", a.get(0).getAsString())
                    .set("digest", a.get(1).getAsString()).set("update_time", a.get(2).getAsLong()));
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            Row st = Row.of(STATION + " ChStation_Code TimePeriod");
            for (Map.Entry<String, JsonElement> f : o.entrySet())
                if (f.getValue().isJsonPrimitive()) st.set(f.getKey(), f.getValue().getAsString());
            st.set("ChStation_Yuliu2", st.s("ChStation_Code")).set("PACName", find(areas, "Provinces_id", st.s("Provinces_id")).s("PACName"));
            stations.add(st);
            for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("piles").entrySet())
                piles.add(new Row().set("ChStation_id", st.s("ChStation_id")).set("ChPile_id", p.getKey())
                        .set("Status", p.getValue().getAsString()).set("AddDate", "2020-01-01 00:00:00"));
        }
    }

    // ---------------------------------------------------------------- test API

    /** Registers a user the way UserRegister does (no SMS code needed here). */
    public synchronized Row addUser(String phone, String password) {
        String n = next("user");
        Row u = Row.of(USER).set("User_id", n).set("UserAccount_id", String.valueOf(1000 + Integer.parseInt(n)))
                .set("AccountNum", String.format("88%08d", Integer.parseInt(n))).set("MobileTelephone", phone)
                .set("PassWord", password).set("Amount", "0.00").set("CashAmount", "0.00").set("UnCashAmount", "0.00")
                .set("AccountStatus", "正常").set("AccountType", "个人账户").set("MemberLevel", "普通会员")
                .set("UserType", "1").set("AddDate", now());
        users.add(u);
        return u;
    }

    /** The user with this phone, User_id or AccountNum, or null. */
    public synchronized Row user(String key) {
        for (Row u : users)
            if (u.s("MobileTelephone").equals(key) || u.s("User_id").equals(key) || u.s("AccountNum").equals(key)) return u;
        return null;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized Row station(String stationId) {
        return find(stations, "ChStation_id", stationId);
    }

    public synchronized Row pile(String stationId, String pileId) {
        for (Row p : piles)
            if (p.s("ChStation_id").equals(stationId) && p.s("ChPile_id").equals(pileId)) return p;
        return null;
    }

    /** Sets a pile's own status ("空闲", "已插枪", "故障", "未就绪"); a running session still shows over it. */
    public synchronized void setPileStatus(String stationId, String pileId, String status) {
        pile(stationId, pileId).set("Status", status);
    }

    /** The status the app sees for a pile. */
    public synchronized String pileStatus(String stationId, String pileId) {
        return status(pile(stationId, pileId));
    }

    public synchronized Session session(String userId) {
        return sessions.get(userId);
    }

    /** Marks a recharge order paid, as the payment provider's notice would: credit, record, order status. */
    public synchronized Row payRecharge(String outTradeNo) {
        Row o = find(orders, "Out_Trade_No", outTradeNo);
        if (!o.s("Trade_Status").equals("等待付款")) return find(recharges, "Reserve5", outTradeNo);
        Row u = find(users, "User_id", o.s("User_id"));
        String time = now();
        o.set("Trade_Status", "").set("Gmt_Payment", time).set("Receipt_Amount", o.s("TradeMoney"))
                .set("Trade_No", "T" + tradeNo());
        u.set("Amount", money(num(u.s("Amount")) + num(o.s("TradeMoney"))));
        Row rec = Row.of(RECHARGE).set("CreateTime", time).set("Alipay_id", o.s("Alipay_id")).set("TradeTime", time)
                .set("TradeType", o.s("Trade_Class").equals("微信订单") ? "微信充值" : "支付宝充值")
                .set("TradeMoney", o.s("TradeMoney")).set("Reserve5", outTradeNo).set("UserAccount_id", u.s("UserAccount_id"))
                .set("AccountTradeRecord_id", next("trade")).set("User_id", u.s("User_id"));
        recharges.add(rec);
        return rec;
    }

    /** Adds a push message for a user (PushMode "1" messages, "2" activities). */
    public synchronized Row addPushMsg(String userId, String pushMode, String pushType, String title, String content) {
        Row m = Row.of(PUSH_MSG).set("PushMsg_id", next("msg")).set("MsgTitle", title).set("MsgSubTitle", title)
                .set("MsgContent", content).set("User_id", userId).set("PushMode", pushMode).set("PushType", pushType)
                .set("AddDate", now()).set("isOpened", false)
                .set("additionalContent", new Row().set("url", "").set("pushMode", pushMode).set("pushType", pushType));
        pushMsgs.add(m);
        return m;
    }

    // ---------------------------------------------------------------- helpers for the APIs

    String next(String table) {
        Integer n = counters.get(table);
        n = n == null ? 1 : n + 1;
        counters.put(table, n);
        return String.valueOf(n);
    }

    String tradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", Integer.parseInt(next("no")));
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static Row find(List<Row> rows, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Row r : rows) if (r.s(key).equals(value)) return r;
        return null;
    }

    /** The user a request names by User_id, UserId, MobileTelephone, AccountNum (or phone) or UserAccount_id. */
    Row userOf(ChargeServer.Req r) {
        Row u = find(users, "User_id", r.s("User_id"));
        if (u == null) u = find(users, "User_id", r.s("UserId"));
        if (u == null) u = find(users, "MobileTelephone", r.s("MobileTelephone"));
        if (u == null) u = find(users, "AccountNum", r.s("AccountNum"));
        if (u == null) u = find(users, "MobileTelephone", r.s("AccountNum"));
        if (u == null) u = find(users, "UserAccount_id", r.s("UserAccount_id"));
        return u;
    }

    /** The user's rows of a table, oldest first or newest first. */
    static List<Row> mine(List<Row> rows, Row user, boolean newestFirst) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) if (r.s("User_id").equals(user.s("User_id"))) out.add(newestFirst ? 0 : out.size(), r);
        return out;
    }

    static List<Row> view(List<Row> rows, String fields) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) out.add(r.view(fields));
        return out;
    }

    static List<Row> page(List<Row> rows, String index, String size) {
        int i = Math.max(1, (int) num(index)), n = (int) num(size);
        if (n < 1) n = 10;
        int from = Math.min(rows.size(), (i - 1) * n);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    Row userView(Row u) {
        Row v = u.view(USER);
        for (Row a : mine(addresses, u, false))
            if (a.s("isDefaultAddr").equals("2")) v.set("ReceiveAddr", a.s("RcvArea") + a.s("RcvStreet") + a.s("RcvAddr"));
        StringBuilder ids = new StringBuilder();
        for (Row f : mine(favourites, u, false)) ids.append(ids.length() > 0 ? "," : "").append(f.s("ChStation_id"));
        return v.set("CollectedStations", ids.toString());
    }

    Row stationView(Row st, String fields) {
        int idle = 0, total = 0;
        for (Row p : piles)
            if (p.s("ChStation_id").equals(st.s("ChStation_id"))) {
                total++;
                String s = status(p);
                if (s.equals("空闲") || s.equals("已插枪")) idle++;
            }
        return st.view(fields).set("IdlePileCount", String.valueOf(idle)).set("TotalPileCount", String.valueOf(total));
    }

    /** The running session on a pile, or null. */
    Session sessionOn(Row pile) {
        for (Session s : sessions.values()) if (s.pile == pile && s.endStatus == null) return s;
        return null;
    }

    String status(Row pile) {
        Session s = sessionOn(pile);
        if (s == null) return pile.s("Status");
        return s.step <= 1 ? "启动中" : "充电中";
    }

    static String serial(Row st, Row pile) {
        String id = pile.s("ChPile_id");
        return st.s("ChStation_Code") + (id.length() < 2 ? "000" : "00") + id;
    }

    /** One status request on a running session: a step further; a full battery or a finished check ends it. */
    void advance(Session s) {
        if (s.endStatus != null) return;
        s.step++;
        if (!s.check && s.soc() >= 100) end(s, "2");
        else if (s.check && s.step >= CHECK_STEPS) end(s, "5");
    }

    Row chargeData(Session s) {
        int seconds = s.progress() * 60;
        String status = s.endStatus != null ? s.endStatus : s.check ? "4" : "1";
        String[] names = {"手动停止", "充电中", "充电完成", "检测完成", "检测中", "检测完成"};
        double balance = num(s.user.s("Amount")) - (s.endStatus == null ? s.money() : 0);
        return Row.of(CHARGE_DATA).set("ChStation_id", s.station.s("ChStation_id")).set("ChPile_id", s.pile.s("ChPile_id"))
                .set("ChargeTimelength", String.valueOf(seconds)).set("AmountMoney", money(s.money()))
                .set("EndSOC", fmt(s.soc())).set("EndVolt", fmt(s.volts())).set("EndA", fmt(s.amps()))
                .set("Balance", money(balance)).set("CellEndMaxtmp", fmt(25 + s.progress() / 2.0))
                .set("Out_Trade_No", s.tradeNo).set("IsEnd", s.endStatus != null ? "true" : s.polls <= 1 ? "" : "false")
                .set("UseTime", String.valueOf(seconds)).set("ResidueTime", String.valueOf((int) (100 - s.soc()) * 30))
                .set("ChargeSum", fmt(s.energy())).set("Status", status).set("StatusName", names[Integer.parseInt(status)]);
    }

    /** Ends a session: the pile is free again (still plugged in); each writes a charge record (a check's
     *  with energy and money 0), a charge also its debit and account order, a check its vehicle check record. */
    void end(Session s, String status) {
        s.endStatus = status;
        s.pile.set("Status", "已插枪");
        Row u = s.user;
        String time = now(), pileName = serial(s.station, s.pile);
        if (s.check) {
            Row d = Row.of(DIAGNOSE).set("AddDate", time).set("StartTime", s.startTime).set("EndTime", time)
                    .set("User_id", u.s("User_id")).set("Charge_id", next("diag")).set("ChStation_id", s.station.s("ChStation_id"))
                    .set("ChPile_id", s.pile.s("ChPile_id")).set("ChPileName", pileName).set("ChStationName", s.station.s("ChStationName"))
                    .set("Address", s.station.s("Address")).set("UserCard", s.tradeNo).set("ChargeTimelength", String.valueOf(s.progress() * 60))
                    .set("ChargeSum", fmt(s.energy())).set("AmountMoney", money(0)).set("StartSOC", "30").set("EndSOC", fmt(s.soc()))
                    .set("StartVolt", "350").set("EndVolt", fmt(s.volts())).set("CurrentBatteryVoltage", fmt(s.volts()))
                    .set("StartA", "10").set("EndA", fmt(s.amps())).set("VIN", "LVN" + String.format("%014d", Long.parseLong(u.s("AccountNum"))))
                    .set("BMSSoftwareVersion", "V1.0").set("BMSVersion", "V1.0").set("ChargeCommVersion", "V1.1")
                    .set("BatteryPackProperty", "磷酸铁锂").set("BatteryPackChargeTimes", String.valueOf(mine(chargeRecords, u, false).size()))
                    .set("BatteryCapacity", "150").set("CarBatteryRatedCapacity", "150").set("PowerBatteryTotalEnergy", "52.5")
                    .set("MaxChargingCellTotalVolte", "3.65").set("MaxChargingAllowElectricity", "125").set("MaxChargingTotalVoltage", "420")
                    .set("MaxAllowtmp", "55").set("CellEndMinVolt", "3.28").set("CellEndMaxVolt", "3.34").set("CellEndMintmp", "25")
                    .set("CellEndMaxtmp", fmt(25 + s.progress() / 2.0)).set("SOH", "98").set("Insulationstate", "正常")
                    .set("BMSDiscontinueCause", "正常结束").set("BMSMalfunctionCause", "无").set("BMSErrorCause", "无")
                    .set("BatteryCode", "BAT" + u.s("AccountNum")).set("BatteryManufacturer", "未知").set("BatteryOrder", "1")
                    .set("BatteryProduceDate", "2020-01-01").set("TestResult", "正常");
            diagnoses.add(d);
            if (allowed(u, "AllowChargePush"))
                addPushMsg(u.s("User_id"), "1", "2", "车辆体检完成", "您在" + s.station.s("ChStationName") + "的车辆体检已完成，电池健康度98%。");
        }
        double cost = s.money();
        if (!s.check) u.set("Amount", money(num(u.s("Amount")) - cost));
        chargeRecords.add(Row.of(CHARGE_RECORD).set("Charge_id", next("charge")).set("ChStation_id", s.station.s("ChStation_id"))
                .set("UserCard", s.tradeNo).set("User_id", u.s("User_id")).set("StartTime", s.startTime).set("StartVolt", "350")
                .set("StartA", "10").set("StartSOC", "30").set("ChargeSum", fmt(s.energy()))
                .set("ChargeTimelength", String.valueOf(s.progress())).set("EndA", fmt(s.amps())).set("EndSOC", fmt(s.soc()))
                .set("AmountMoney", money(cost)).set("EndTime", time).set("ChPile_id", s.pile.s("ChPile_id"))
                .set("ChStationName", s.station.s("ChStationName")).set("ChStationImgUrl1", s.station.s("ChStationImgUrl1"))
                .set("ChPileName", pileName).set("AddDate", time).set("Address", s.station.s("Address")).set("EndVolt", fmt(s.volts())));
        if (s.check) return;
        orders.add(Row.of(ORDER).set("User_id", u.s("User_id")).set("ChStation_id", s.station.s("ChStation_id"))
                .set("ChPile_id", s.pile.s("ChPile_id")).set("Gmt_Create", time).set("AddDate", time).set("Gmt_Payment", time)
                .set("Total_Amount", money(cost)).set("Receipt_Amount", money(cost)).set("TradeMoney", money(cost))
                .set("Refund_Fee", "0.00").set("Trade_Class", "账户订单").set("Out_Trade_No", s.tradeNo).set("Trade_No", s.tradeNo));
        if (allowed(u, "AllowChargePush"))
            addPushMsg(u.s("User_id"), "1", "2", "充电结束", "您在" + s.station.s("ChStationName") + pileName + "号桩的充电已结束，充电"
                    + fmt(s.energy()) + "度，消费" + money(cost) + "元。");
    }

    Row pushConfig(Row u) {
        Row c = find(pushConfigs, "User_id", u.s("User_id"));
        if (c == null) {
            c = new Row().set("UserPushConfig_id", Integer.parseInt(next("pushcfg"))).set("User_id", Integer.parseInt(u.s("User_id")))
                    .set("AllowSystemPush", 1).set("AllowActivityPush", 1).set("AllowChargePush", 1).set("AllowReservePush", 1)
                    .set("PushFrequency", 1).set("CreaterName", "").set("AddDate", now()).set("Remark", "");
            for (int i = 1; i <= 6; i++) c.set("UserPushConfigReserve" + i, "");
            pushConfigs.add(c);
        }
        return c;
    }

    boolean allowed(Row u, String flag) {
        return pushConfig(u).s(flag).equals("1");
    }

    // ---------------------------------------------------------------- text, numbers and dates

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})(?:\\D+(\\d{1,2})\\D+(\\d{1,2})(?:\\D+(\\d{1,2}))?)?");

    /** Millis of a date in any form the app sends (yyyy-M-d, yyyy-MM-dd[ HH:mm[:ss[.SSS]]]); a bare end
     *  date means the end of that day. null for "" or text without a date. */
    static Long time(String s, boolean end) {
        Matcher m = DATE.matcher(s == null ? "" : s);
        if (!m.find()) return null;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
        if (m.group(4) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
            c.set(Calendar.SECOND, m.group(6) != null ? Integer.parseInt(m.group(6)) : end ? 59 : 0);
            if (end) c.set(Calendar.MILLISECOND, 999);
        } else if (end) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MILLISECOND, -1);
        }
        return c.getTimeInMillis();
    }

    static boolean within(String value, String start, String end) {
        Long v = time(value, false), a = time(start, false), b = time(end, true);
        return v == null || (a == null || v >= a) && (b == null || v <= b);
    }

    /** An amount filter: 0 (or empty) on either side means no bound. */
    static boolean inRange(String value, String min, String max) {
        double v = num(value), a = num(min), b = num(max);
        return (a <= 0 || v >= a) && (b <= 0 || v <= b);
    }
}

/*
 * Stand-in for the app's charging server, station area: provinces, cities and towns, stations and
 * piles, favourites, the pile-code lookups of the scanner, charging and battery-check sessions
 * (DeviceOperation and the status polls), charge records and vehicle check records. Each public
 * method answers the server method of its name.
 */
package chargeserver;

import chargeserver.ChargeServer.Reply;
import chargeserver.ChargeServer.Req;
import chargeserver.ServerState.Row;
import chargeserver.ServerState.Session;

import java.util.ArrayList;
import java.util.List;

import static chargeserver.ChargeServer.fail;
import static chargeserver.ChargeServer.ok;
import static chargeserver.ServerState.find;
import static chargeserver.ServerState.mine;
import static chargeserver.ServerState.now;
import static chargeserver.ServerState.page;
import static chargeserver.ServerState.view;
import static chargeserver.ServerState.within;

public class StationApi {

    private static final String NO_USER = "该用户不存在！";
    private static final String NO_STATION = "该充电站不存在！";
    private static final String NO_PILE = "该充电桩不存在！";
    private static final String NO_SESSION = "无该用户账户的充电信息！";

    private final ServerState st;

    StationApi(ServerState st) {
        this.st = st;
    }

    // ---------------------------------------------------------------- areas

    /** Provinces without an id; else the cities (rows) that belong to the id. */
    public Reply GetServer_IN_ProvincesAndCity(Req r) {
        String id = r.s("Provinces_id");
        return ok(areas(id.isEmpty() ? "0" : id));
    }

    /** Towns and streets of a 6-digit district code. */
    public Reply GetTownList(Req r) {
        return ok(areas(r.s("Belong").trim()));
    }

    private List<Row> areas(String belong) {
        List<Row> out = new ArrayList<>();
        for (Row a : st.areas) if (a.s("Belong").equals(belong)) out.add(a.view(ServerState.AREA));
        return out;
    }

    // ---------------------------------------------------------------- stations and piles

    /** The stations of a city id; all of them without one. */
    public Reply GetChargingStationMSG(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row s : st.stations)
            if (r.s("Provinces_id").isEmpty() || s.s("Provinces_id").equals(r.s("Provinces_id")))
                out.add(st.stationView(s, ServerState.STATION));
        return ok(out);
    }

    public Reply GetFnReturnOneStationDetails(Req r) {
        Row s = find(st.stations, "ChStation_id", r.s("ChStation_id"));
        return s == null ? fail(NO_STATION) : ok(UserApi.list(st.stationView(s, ServerState.STATION)));
    }

    public Reply GetChargingMsgById(Req r) {
        return GetFnReturnOneStationDetails(r);
    }

    /** The piles of a station with their current status. */
    public Reply GetproLinkQYGetChargingStatus(Req r) {
        Row s = find(st.stations, "ChStation_id", r.s("ChStation_id"));
        if (s == null) return fail(NO_STATION);
        List<Row> out = new ArrayList<>();
        for (Row p : st.piles)
            if (p.s("ChStation_id").equals(s.s("ChStation_id")))
                out.add(p.view(ServerState.PILE).set("NewStatus", st.status(p)).set("ChStation_Yuliu2", s.s("ChStation_Code"))
                        .set("ChStationName", s.s("ChStationName")));
        return ok(out);
    }

    /** One pile with price, hours, its status and the caller's balance; a status request (one step). */
    public Reply GetproReturnOnePileMsg(Req r) {
        Row p = st.pile(r.s("ChStation_id"), r.s("ChPile_id"));
        if (p == null) return fail(NO_PILE);
        Session running = st.sessionOn(p);
        if (running != null) st.advance(running);
        Row s = st.station(p.s("ChStation_id"));
        Row u = find(st.users, "MobileTelephone", r.s("MobileTelephone"));
        return ok(UserApi.list(Row.of(ServerState.PILE_USER).set("ChPile_id", p.s("ChPile_id")).set("ChStation_id", s.s("ChStation_id"))
                .set("MobileTelephone", r.s("MobileTelephone")).set("ChStation_Code", s.s("ChStation_Code"))
                .set("TimePeriod", s.s("TimePeriod")).set("Valuation", s.s("Valuation")).set("ChPileStatus", st.status(p))
                .set("Amount", u == null ? "0.00" : u.s("Amount"))));
    }

    /** The pile a typed or scanned pile code names (station code, zeros, pile id, e.g. FZ010001). */
    public Reply ThisStationNumber(Req r) {
        String code = r.s("ChStation_idNumber").trim();
        for (Row p : st.piles)
            if (ServerState.serial(st.station(p.s("ChStation_id")), p).equalsIgnoreCase(code))
                return ok(new Row().set("ChStation_id", p.s("ChStation_id")).set("ChPile_id", p.s("ChPile_id")));
        return fail("未找到该充电桩！");
    }

    // ---------------------------------------------------------------- favourites

    public Reply UserGetCollectionlist(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> out = new ArrayList<>();
        for (Row f : mine(st.favourites, u, false))
            out.add(st.stationView(st.station(f.s("ChStation_id")), ServerState.COLLECT));
        return ok(out);
    }

    public Reply UserSaveCollection(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        if (st.station(r.s("ChStation_id")) == null) return fail(NO_STATION);
        if (favourite(u, r.s("ChStation_id")) != null) return fail("您已收藏该充电站！");
        st.favourites.add(new Row().set("User_id", u.s("User_id")).set("ChStation_id", r.s("ChStation_id")).set("AddDate", now()));
        return ok("收藏成功");
    }

    public Reply UserCancelCollection(Req r) {
        Row u = st.userOf(r);
        Row f = u == null ? null : favourite(u, r.s("ChStation_id"));
        if (f == null) return fail("您未收藏该充电站！");
        st.favourites.remove(f);
        return ok("取消成功");
    }

    private Row favourite(Row u, String stationId) {
        for (Row f : mine(st.favourites, u, false)) if (f.s("ChStation_id").equals(stationId)) return f;
        return null;
    }

    // ---------------------------------------------------------------- charging

    /** OperationTag "1" starts charging, "2" a battery check (only on a plugged-in pile), "0" stops. */
    public Reply DeviceOperation(Req r) {
        String tag = r.s("OperationTag");
        Row u = find(st.users, "MobileTelephone", r.s("MobileTelephone"));
        Session s = u == null ? null : st.sessions.get(u.s("User_id"));
        if (tag.equals("0")) {
            Row p = st.pile(r.s("ChStation_id"), r.s("ChPile_id"));
            if (u == null && p != null) s = st.sessionOn(p);
            if (s == null || s.endStatus != null) return fail("您没有正在充电的订单!");
            st.end(s, "0");
            return ok(s.check ? "检测已停止" : "充电已停止");
        }
        if (!tag.equals("1") && !tag.equals("2")) return fail("未知的操作！");
        if (u == null) return fail(NO_USER);
        if (s != null && s.endStatus == null) return fail("您有正在进行的充电订单！");
        Row p = st.pile(r.s("ChStation_id"), r.s("ChPile_id"));
        if (p == null) return fail(NO_PILE);
        String status = st.status(p);
        if (status.equals("空闲")) return fail("请先插枪！");
        if (!status.equals("已插枪")) return fail("充电桩" + status + "，无法启动！");
        st.sessions.put(u.s("User_id"), new Session(u, p, st.station(p.s("ChStation_id")), tag.equals("2"), st.tradeNo()));
        return ok(tag.equals("2") ? "检测启动成功" : "充电启动成功");
    }

    /** The caller's session as it stands after this status request (one step). */
    public Reply GetServer_IN_ChargeDataUserAccountMSG(Req r) {
        Row u = st.userOf(r);
        Session s = u == null ? null : st.sessions.get(u.s("User_id"));
        if (s == null) return fail(NO_SESSION);
        s.polls++;
        st.advance(s);
        return ok(st.chargeData(s));
    }

    /** Charge records, newest first, by start date (end date inclusive), paged from CurrentIndex 1. */
    public Reply GetServer_DT_ChargeData(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> out = new ArrayList<>();
        for (Row c : mine(st.chargeRecords, u, true))
            if (within(c.s("StartTime"), r.s("StartDate"), r.s("EndDate"))) out.add(c);
        out = view(page(out, r.s("CurrentIndex"), r.s("PageSize")), ServerState.CHARGE_RECORD);
        for (int i = 0; i < out.size(); i++) out.get(i).set("Row", String.valueOf(i + 1));
        return ok(out);
    }

    /** Vehicle check records of an account, newest first. */
    public Reply GetUserAccountCarDiagnoseData(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> out = new ArrayList<>();
        for (Row d : mine(st.diagnoses, u, true))
            if (within(d.s("AddDate"), r.s("StartDate"), r.s("EndDate"))) out.add(d);
        out = view(page(out, r.s("CurrentIndex"), r.s("PageSize")), ServerState.DIAGNOSE);
        for (Row d : out) d.set("TotalRows", String.valueOf(mine(st.diagnoses, u, true).size()));
        return ok(out);
    }
}

/*
 * Stand-in for the app's charging server, user area: SMS codes, register, login, profile, avatar,
 * passwords, receiving addresses, cars and car types, push settings and messages, invoices,
 * feedback, and the WeChat token and news list. Each public method answers the server method of its name.
 */
package chargeserver;

import chargeserver.ChargeServer.Reply;
import chargeserver.ChargeServer.Req;
import chargeserver.ServerState.Row;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static chargeserver.ChargeServer.fail;
import static chargeserver.ChargeServer.ok;
import static chargeserver.ServerState.find;
import static chargeserver.ServerState.mine;
import static chargeserver.ServerState.now;
import static chargeserver.ServerState.view;

public class UserApi {

    private static final String PROFILE = "UserName Sex Age DateOfBirth NativePlace Address IDCardNumber Telephone MailBox Department Duty HeadImgUrl";
    private static final String NO_USER = "该用户不存在！";

    private final ServerState st;

    UserApi(ServerState st) {
        this.st = st;
    }

    // ---------------------------------------------------------------- SMS codes, register, login

    public Reply UserRegisterSendCode(Req r) {
        return sendCode(r.s("PhoneNum").trim(), true);
    }

    public Reply UserSendCode(Req r) {
        return sendCode(r.s("PhoneNum").trim(), false);
    }

    private Reply sendCode(String phone, boolean register) {
        if (!phone.matches("1\\d{10}")) return fail("非法的手机号码！");
        Row u = find(st.users, "MobileTelephone", phone);
        if (register && u != null) return fail("该手机号码已注册！");
        if (!register && u == null) return fail("该手机号码未注册！");
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        return ok(new Row().set("MobileTelephone", phone).set("Code", code));
    }

    public Reply UserRegister(Req r) {
        Req sms = r.o("Server_DT_SmsCodeData"), info = r.o("Server_IN_UserInformation");
        String phone = info.s("MobileTelephone").trim();
        if (!phone.matches("1\\d{10}")) return fail("非法的手机号码！");
        if (find(st.users, "MobileTelephone", phone) != null) return fail("该手机号码已注册！");
        if (!sms.s("SmsCode").equals(st.smsCodes.get(phone))) return fail("验证码错误！");
        if (info.s("PassWord").isEmpty()) return fail("请输入密码！");
        st.smsCodes.remove(phone);
        st.addUser(phone, info.s("PassWord")).set("CarNumber", r.o("Server_DT_UserCarInformation").s("CarNumber"));
        return ok("注册成功！");
    }

    public Reply UserLogin(Req r) {
        Row u = find(st.users, "MobileTelephone", r.s("MobileTelephone").trim());
        if (u == null) return fail(NO_USER);
        if (!u.s("PassWord").equals(r.s("PassWord"))) return fail("密码错误！");
        u.set("Authorization", st.token());
        return ok(list(st.userView(u)));
    }

    public Reply UserReeport(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        u.set("DeviceToken", r.s("DeviceToken"));
        return ok("上报成功");
    }

    public Reply UserOut(Req r) {
        return ok("退出成功");
    }

    // ---------------------------------------------------------------- profile, avatar, passwords

    public Reply UserGetInformation(Req r) {
        Row u = st.userOf(r);
        return u == null ? fail(NO_USER) : ok(list(st.userView(u)));
    }

    public Reply UserCompletingInfo(Req r) {
        Row u = find(st.users, "MobileTelephone", r.s("MobileTelephone"));
        if (u == null) return fail(NO_USER);
        for (String f : PROFILE.split(" ")) if (r.has(f)) u.set(f, r.s(f));
        return ok("保存成功！");
    }

    public Reply UserUploadImg(Req r) {
        byte[] img = r.files.get("imageName");
        if (img == null || img.length == 0) return fail("未收到图片！");
        String path = "Upload/HeadImg/" + st.next("img") + ".jpg";
        st.uploads.put(path, img);
        return ok(new Row().set("imgPath", path));
    }

    public Reply UserChagePassword(Req r) {
        Row u = find(st.users, "MobileTelephone", r.s("MobileTelephone"));
        if (u == null) return fail(NO_USER);
        if (!u.s("PassWord").equals(r.s("PassWord"))) return fail("原密码错误！");
        if (r.s("NewPassWord").isEmpty()) return fail("请输入新密码！");
        u.set("PassWord", r.s("NewPassWord"));
        return ok("修改成功！");
    }

    public Reply UserForgetPassword(Req r) {
        String phone = r.s("MobileTelephone").trim();
        Row u = find(st.users, "MobileTelephone", phone);
        if (u == null) return fail("该手机号码未注册！");
        if (!r.s("SmsCode").equals(st.smsCodes.get(phone))) return fail("验证码错误！");
        if (r.s("PassWord").isEmpty()) return fail("请输入密码！");
        st.smsCodes.remove(phone);
        u.set("PassWord", r.s("PassWord"));
        return ok("密码重置成功！");
    }

    // ---------------------------------------------------------------- receiving addresses

    public Reply GetReceiveAddressList(Req r) {
        Row u = st.userOf(r);
        return u == null ? fail(NO_USER) : ok(view(mine(st.addresses, u, false), ServerState.ADDRESS));
    }

    /** Adds an address, or edits the one RcvAddr_id names. */
    public Reply AddReceiveAddress(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        Row a;
        if (r.s("RcvAddr_id").isEmpty()) {
            String id = u.s("User_id");
            a = Row.of(ServerState.ADDRESS).set("RcvAddr_id", st.next("addr")).set("User_id", id).set("UserId", id).set("isDefaultAddr", "1");
            st.addresses.add(a);
        } else {
            a = owned(st.addresses, "RcvAddr_id", r.s("RcvAddr_id"), u);
            if (a == null) return fail("该地址不存在！");
        }
        for (String f : "RcvContact RcvTelephoneNum RcvCellPhoneNum RcvArea RcvAddr RcvPostCode RcvStreet".split(" "))
            if (r.has(f)) a.set(f, r.s(f));
        if (r.s("isDefaultAddr").equals("2")) makeDefault(u, a);
        return ok("保存成功！");
    }

    public Reply SettingDefaultAddress(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        Row a = owned(st.addresses, "RcvAddr_id", r.s("RcvAddr_id"), u);
        if (a == null) return fail("该地址不存在！");
        makeDefault(u, a);
        return ok("设置成功！");
    }

    public Reply DeleteReceiveAddress(Req r) {
        Row u = st.userOf(r);
        Row a = u == null ? null : owned(st.addresses, "RcvAddr_id", r.s("RcvAddr_id"), u);
        if (a == null) return fail("该地址不存在！");
        st.addresses.remove(a);
        return ok("删除成功！");
    }

    private void makeDefault(Row u, Row a) {
        for (Row other : mine(st.addresses, u, false)) other.set("isDefaultAddr", other == a ? "2" : "1");
    }

    private static Row owned(List<Row> rows, String key, String id, Row u) {
        Row row = find(rows, key, id);
        return row != null && row.s("User_id").equals(u.s("User_id")) ? row : null;
    }

    // ---------------------------------------------------------------- cars

    public Reply GetCarTypeInformation(Req r) {
        return ok(view(st.carTypes, ServerState.CAR_TYPE));
    }

    public Reply GetUserCarInfoList(Req r) {
        Row u = st.userOf(r);
        return u == null ? fail(NO_USER) : ok(view(mine(st.cars, u, false), ServerState.CAR));
    }

    /** Adds a car, or edits the one UserCar_id names; brand and model come from CarTypeId. */
    public Reply AddUserCarInfo(Req r) {
        Row c = find(st.cars, "UserCar_id", r.s("UserCar_id"));
        Row u = c != null ? find(st.users, "User_id", c.s("User_id")) : st.userOf(r);
        if (u == null) return fail(NO_USER);
        if (c == null && !r.s("UserCar_id").isEmpty()) return fail("该车辆不存在！");
        Row type = find(st.carTypes, "CarType_id", r.s("CarTypeId"));
        if (type == null) return fail("该车型不存在！");
        if (c == null) {
            String id = st.next("car");
            c = Row.of(ServerState.CAR).set("UserCar_id", id).set("UserCarInfoId", id).set("User_id", u.s("User_id"))
                    .set("UserId", u.s("User_id")).set("AddDate", now());
            st.cars.add(c);
        }
        c.set("CarNumber", r.s("CarNumber")).set("CarTypeId", type.s("CarType_id")).set("CarBrandName", type.s("CarBrandName"))
                .set("CarType", type.s("CarType"));
        if (r.has("UserCarImgUrl")) c.set("UserCarImgUrl", r.s("UserCarImgUrl"));
        return ok("保存成功！");
    }

    public Reply DeleteUserCarInfo(Req r) {
        Row c = find(st.cars, "UserCar_id", r.s("UserCar_id"));
        if (c == null) return fail("该车辆不存在！");
        st.cars.remove(c);
        return ok("删除成功！");
    }

    // ---------------------------------------------------------------- push settings and messages

    public Reply GetPushConfig(Req r) {
        Row u = st.userOf(r);
        return u == null ? fail(NO_USER) : ok(st.pushConfig(u));
    }

    public Reply SetPushConfig(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        Row c = st.pushConfig(u);
        for (String f : "AllowSystemPush AllowActivityPush AllowChargePush AllowReservePush PushFrequency".split(" "))
            if (r.has(f)) c.set(f, (int) ServerState.num(r.s(f)));
        return ok("设置成功！");
    }

    /** Messages of a user, newest first; PushMode "1" messages, "2" activities, "" both. */
    public Reply GetPushMsgDataList(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        List<Row> out = new ArrayList<>();
        for (Row m : mine(st.pushMsgs, u, true))
            if (r.s("PushMode").isEmpty() || r.s("PushMode").equals(m.s("PushMode"))) out.add(m);
        return ok(out);
    }

    public Reply ClearPushMsg(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        for (Iterator<Row> it = st.pushMsgs.iterator(); it.hasNext(); )
            if (it.next().s("User_id").equals(u.s("User_id"))) it.remove();
        return ok("清除成功！");
    }

    // ---------------------------------------------------------------- invoices, feedback

    public Reply AddInvoiceInformation(Req r) {
        Row u = st.userOf(r);
        if (u == null) return fail(NO_USER);
        Row inv = Row.of(ServerState.INVOICE);
        for (String f : inv.keySet().toArray(new String[0])) if (r.has(f)) inv.set(f, r.s(f));
        st.invoices.add(inv.set("InvoiceId", st.next("invoice")).set("User_id", u.s("User_id")).set("AddDate", now()));
        return ok("添加成功！");
    }

    public Reply GetInvoiceInformationList(Req r) {
        Row u = st.userOf(r);
        return u == null ? fail(NO_USER) : ok(mine(st.invoices, u, true));
    }

    public Reply AddFeedbackData(Req r) {
        if (r.s("Contact").trim().isEmpty() && r.s("Content").trim().isEmpty()) return fail("内容为空！");
        st.feedbacks.add(new Row().set("Contact", r.s("Contact")).set("Content", r.s("Content"))
                .set("FeedbackImgUrl1", r.s("FeedbackImgUrl1")).set("AddDate", now()));
        return ok("提交成功！");
    }

    // ---------------------------------------------------------------- WeChat token and news

    public Reply GetAccessToken(Req r) {
        // The token is made once and handed back on every later call, so it never lapses in this
        // stub even though the reply says expires_in 7200; a real WeChat access token stops
        // working once those seconds have passed.
        if (st.accessToken.isEmpty()) st.accessToken = st.token();
        return ok(new Row().set("access_token", st.accessToken).set("expires_in", 7200));
    }

    /** The WeChat material/batchget_material reply: news items newest first, from offset, count of them. */
    String wechatNews(String token, Req r) {
        if (token.isEmpty() || !token.equals(st.accessToken))
            return "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid or not latest\"}";
        List<Row> all = new ArrayList<>();
        // Any type other than news gives an empty list here, with total_count 0, unlike WeChat's
        // batchget_material, which also lists image, video and voice materials.
        if (r.s("type").equals("news"))
            for (Row n : st.news) all.add(0, n);
        int offset = Math.max(0, (int) ServerState.num(r.s("offset")));
        int count = Math.min(20, Math.max(1, (int) ServerState.num(r.s("count"))));
        List<Row> items = new ArrayList<>();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            Row n = all.get(i);
            Row item = new Row().set("title", n.s("title")).set("author", "").set("digest", n.s("digest"))
                    .set("url", st.baseUrl + "news/" + n.s("id") + ".html").set("thumb_url", st.baseUrl + "news/" + n.s("id") + ".png");
            items.add(new Row().set("media_id", "news" + n.s("id"))
                    .set("content", new Row().set("news_item", list(item)).set("create_time", n.get("update_time")).set("update_time", n.get("update_time")))
                    .set("update_time", n.get("update_time")));
        }
        return ServerState.GSON.toJson(new Row().set("total_count", all.size()).set("item_count", items.size()).set("item", items));
    }

    // ---------------------------------------------------------------- helpers

    static List<Row> list(Row row) {
        List<Row> l = new ArrayList<>();
        l.add(row);
        return l;
    }
}

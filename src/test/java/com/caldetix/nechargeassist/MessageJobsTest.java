/*
 * Robolectric tests that drive the news tab, the messages tab, incoming push messages and the push
 * settings screen against the local charge server, seeding and reading the shared `state` that
 * server answers from. The news tests count adapter rows page by page and join the news tab's
 * worker threads, so that each footer load has ended before its rows are checked. Network failures
 * are forced by pointing `GlobalValue.WeChatApiUrl` at a server that was started and stopped at
 * once, so nothing listens at its address. The settings tests read each saved flag from
 * `state.pushConfigs` under the state's lock, because the server writes that list from its own
 * threads.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import chargeserver.ChargeServer;
import chargeserver.ServerState;

import com.ab.view.pullview.AbPullToRefreshView;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.ui.InfoDetailActivity;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.MsgSettingActivity;
import com.caldetix.nechargeassist.ui.SettingActivity;
import com.caldetix.nechargeassist.ui.fragments.infoFragment;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The news tab, my messages, receiving a push, push settings, clearing messages. */
public class MessageJobsTest extends AppTest {

    /**
     * Builds a condition for waitFor. The null check keeps it false, not throwing, until the
     * fragment has set its adapter; after that it is true only at exactly `count` rows, so a list
     * that overshoots also fails the wait.
     */
    private static Callable<Boolean> rows(final ListView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        };
    }

    /** The text of a view in the row the list's adapter makes for the position. */
    private static String rowText(ListView list, int position, int id) {
        // Passing null as the convertView makes the adapter build a fresh row, so the text read
        // never comes from a recycled view.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the news tab's worker threads to end. */
    private static void joinNewsThreads() throws InterruptedException {
        // The key set is a snapshot of the threads alive now. Only threads whose class is nested
        // in infoFragment (names starting with "infoFragment$") are joined; any other thread keeps
        // running.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith(infoFragment.class.getName() + "$")) {
                t.join();
            }
        }
    }

    /** A footer pull, until its spinner is gone again; the rows change on the main thread only. */
    private static void footerPage(MainActivity main) throws InterruptedException {
        // The spinner is the footer's first child; its becoming GONE is what marks the end of a
        // footer load below.
        AbPullToRefreshView pull = (AbPullToRefreshView) main.findViewById(R.id.mPullRefreshView);
        final View spinner = ((ViewGroup) pull.getFooterView()).getChildAt(0);
        ListView list = (ListView) main.findViewById(R.id.wxmessage_listview);
        // Kept so the check after the join can prove the rows were not touched off the main
        // thread.
        int shown = list.getAdapter().getCount();
        pull.footerLoading();
        joinNewsThreads();
        // The worker has ended but its result is only posted to the main looper, so the adapter
        // must still hold the old count here.
        assertEquals(shown, list.getAdapter().getCount());
        waitFor("the footer load to finish", new Callable<Boolean>() {
            public Boolean call() {
                return spinner.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void j46NewsTabListsTheNewsPagesByTheFooterAndOpensAnArticle() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.footbar_main_layout2);
        ListView list = (ListView) main.findViewById(R.id.wxmessage_listview);
        // The first page holds 10 items.
        waitFor("the first page of news", rows(list, 10));
        // Newest first: the last seeded item heads the list in the big-image row.
        assertEquals("厦门软件园充电站开通", rowText(list, 0, R.id.txvNewsTittle));

        // The second page adds the remaining 2 items, giving 12 rows; row 11 is the oldest.
        footerPage(main);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("电动车冬季充电小贴士", rowText(list, 11, R.id.message_title));
        footerPage(main); // asks for the items after the 12 shown: there are none
        assertEquals(12, list.getAdapter().getCount());
        // Starting on port 0 and stopping at once yields a base URL that nothing listens on, so
        // the next request fails.
        ChargeServer dead = ChargeServer.start(0);
        dead.stop();
        GlobalValue.WeChatApiUrl = dead.baseUrl();
        footerPage(main); // a failed page ends the load with a message
        waitForToast(main.getString(R.string.network_error));
        assertEquals(12, list.getAdapter().getCount());

        // A null view is enough for the list's item click listener; position and id 11 pick the
        // last, oldest row.
        list.performItemClick(null, 11, 11);
        InfoDetailActivity detail = opened(main, InfoDetailActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.InfoWebView);
        // The last row's article is expected at news/1.html on the live server.
        assertEquals(server.baseUrl() + "news/1.html", shadowOf(web).getLastLoadedUrl());
        // An https article loads no plain-http scripts or images.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Opened again, the news tab starts no more image-loading threads.
        int threads = volleyThreads();
        // The live server must be restored first, or the second MainActivity would fail to load
        // its first page.
        GlobalValue.WeChatApiUrl = server.baseUrl();
        MainActivity again = startMain();
        waitFor("the news opened again", rows((ListView) again.findViewById(R.id.wxmessage_listview), 10));
        // The Volley thread count must be unchanged, so reopening the tab reuses the existing
        // request queue's threads.
        assertEquals(threads, volleyThreads());
    }

    /**
     * Counts live threads whose class lives in the com.android.volley package.
     */
    private static int volleyThreads() {
        int count = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.android.volley.")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void newsUnreachableShowsTheEmptyView() {
        // Unreachable from the start, so the very first page fails.
        ChargeServer dead = ChargeServer.start(0);
        dead.stop();
        GlobalValue.WeChatApiUrl = dead.baseUrl();
        final MainActivity main = startMain();
        waitFor("the empty view", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.nothingLL).getVisibility() == View.VISIBLE;
            }
        });
        // The list itself is hidden while the empty view shows.
        assertEquals(View.GONE, main.findViewById(R.id.wxmessage_listview).getVisibility());
    }

    @Test
    public void leavingBeforeTheNewsArriveDoesNotCrashTheApp() throws Exception {
        // Filled by the default handler from whichever thread crashes; it is read only after the
        // news threads have been joined.
        final List<Throwable> crashes = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is put back in the finally block so later tests keep normal
        // crash handling.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // A server socket that accepts but never answers keeps the news request pending; port
            // 0 picks a free port.
            ServerSocket wechat = new ServerSocket(0);
            // Bounds the accept below to 15 seconds if no request ever arrives.
            wechat.setSoTimeout(15000);
            GlobalValue.WeChatApiUrl = "http://127.0.0.1:" + wechat.getLocalPort() + "/";
            // setup() takes the activity through create, start and resume, which starts the news
            // load.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            idle();
            // Returns once the app's news request has connected.
            Socket call = wechat.accept(); // the news request is under way
            // The activity is torn down while its request is still open.
            main.pause().stop().destroy();
            wechat.close();
            // Closing both sockets makes the pending request fail after the activity is gone,
            // which is the path under test.
            call.close(); // and fails after the user has left
            // The failure runs on the news threads; joining them ensures any crash has reached the
            // handler before the assertion.
            joinNewsThreads();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes a failure print the collected exceptions.
        assertEquals(Collections.emptyList(), crashes);
    }

    // ---------------------------------------------------------------- messages

    /** Waits until the messages tab's list shows exactly the given titles (MsgSubTitle) in order. */
    private static void waitForMessages(final MainActivity main, final String... titles) {
        waitFor("the messages " + Arrays.toString(titles), new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) main.findViewById(R.id.MsgListView);
                // The list is null until the messages tab has been inflated, and a count mismatch
                // fails before any row is built.
                if (list == null || list.getAdapter().getCount() != titles.length) {
                    return false;
                }
                for (int i = 0; i < titles.length; i++) {
                    if (!titles[i].equals(rowText(list, i, R.id.MsgTitleTextView))) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void j47MessagesTabListsMyMessagesAndMyActivities() throws Exception {
        UserInfoObject me = signIn("13800000047", "pwd047");
        String id = me.getUser_id();
        // This message is expected on the my-messages list and the next one on the activities
        // list, as the waits below show; the third belongs to another user id and must show on
        // neither.
        state.addPushMsg(id, "1", "2", "充电结束", "您的充电已结束，消费12.50元。");
        state.addPushMsg(id, "2", "1", "充值优惠", "充100送10");
        state.addPushMsg("999", "1", "2", "别人的消息", "不应出现");
        MainActivity main = startMain();
        click(main, R.id.footbar_main_layout3);
        waitForMessages(main, "充电结束");
        ListView list = (ListView) main.findViewById(R.id.MsgListView);
        assertEquals("您的充电已结束，消费12.50元。", rowText(list, 0, R.id.MsgInfoTextView));

        // Switches the tab to the activities list.
        click(main, R.id.msg_action_radiobutton);
        waitForMessages(main, "充值优惠");

        // Back on the tab later: it reloads the current list, newest first.
        state.addPushMsg(id, "2", "1", "新站开业", "五一广场站开业");
        // Tapping the tab again reloads the list currently shown, which is still the activities
        // list, so the new item comes first.
        click(main, R.id.footbar_main_layout3);
        waitForMessages(main, "新站开业", "充值优惠");
    }

    // ---------------------------------------------------------------- a push arrives

    @Test
    public void j48PushServiceMessagesGiveTheCustomNotificationOrAToast() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler the app registered with the push agent; each handleMessage call below posts
        // at once.
        UmengMessageHandler handler = PushAgent.getInstance(app).getMessageHandler();
        UMessage push = new UMessage();
        // Builder id 1 is expected to give the app's own notification layout; `plain` keeps the
        // default builder id.
        push.builder_id = 1;
        push.title = "充电结束";
        push.text = "您的充电已结束";
        push.ticker = "充电结束";
        handler.handleMessage(app, push);
        UMessage plain = new UMessage();
        plain.title = "系统通知";
        plain.text = "默认样式";
        handler.handleMessage(app, plain);

        // Robolectric's shadow lists the posted notifications in the order they were posted.
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals(R.layout.notification_view, shown.get(0).contentView.getLayoutId());
        // Inflating the RemoteViews lets the test read the title and text as shown.
        View custom = shown.get(0).contentView.apply(app, null);
        assertEquals("充电结束", ((TextView) custom.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("您的充电已结束", ((TextView) custom.findViewById(R.id.notification_text)).getText().toString());
        // The plain push either has no content view or one with a layout other than the custom
        // one.
        assertTrue(shown.get(1).contentView == null || shown.get(1).contentView.getLayoutId() != R.layout.notification_view);

        UMessage message = new UMessage();
        // A custom display type posts no notification here; its custom text is shown as a toast
        // instead.
        message.display_type = "custom";
        message.custom = "今晚22点后充电半价";
        handler.handleMessage(app, message);
        waitForToast("今晚22点后充电半价");
    }

    // ---------------------------------------------------------------- push settings

    /** Settings from the mine tab's gear, then its message row. */
    private MsgSettingActivity openMsgSettings(MainActivity main) {
        click(main, R.id.footbar_main_layout4);
        click(main, R.id.SettingImageView);
        SettingActivity settings = opened(main, SettingActivity.class);
        // Invokes the settings screen's message-row handler by name rather than through a view
        // click.
        clickHandler(settings, "SettingActivity_MsgClick");
        return opened(settings, MsgSettingActivity.class);
    }

    private String flag(String userId, String name) {
        // Locks `state` as the server does while it writes pushConfigs. The first config row of
        // the user wins; null means the user has no row yet.
        synchronized (state) {
            for (ServerState.Row c : state.pushConfigs) {
                if (c.s("User_id").equals(userId)) {
                    return c.s(name);
                }
            }
        }
        return null;
    }

    private void waitForFlag(final String userId, final String name, final String value) {
        waitFor(name + " = " + value, new Callable<Boolean>() {
            public Boolean call() {
                // value.equals(null) is false, so the wait also covers the time before the user's
                // config row exists.
                return value.equals(flag(userId, name));
            }
        });
    }

    private static Callable<Boolean> switches(final MsgSettingActivity a, final boolean action, final boolean charge, final boolean order) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // All three switches must match together; a partial load keeps the condition
                // false.
                return ((Switch) a.findViewById(R.id.MsgSetActionSwitch)).isChecked() == action
                        && ((Switch) a.findViewById(R.id.MsgSetChargeSwitch)).isChecked() == charge
                        && ((Switch) a.findViewById(R.id.MSgSetOrderSwitch)).isChecked() == order;
            }
        };
    }

    @Test
    public void j49PushSwitchesLoadFromTheServerAndEachChangeIsSaved() throws Exception {
        String id = signIn("13800000049", "pwd049").getUser_id();
        // Sets only the charge flag to 0 before the screen opens, so the switches should load as
        // action on, charge off, order on.
        post(GlobalValue.ServerMethod + "SetPushConfig", "{\"User_id\":" + id + ",\"AllowChargePush\":0}");
        MsgSettingActivity msg = openMsgSettings(startMain());
        waitFor("the switches from the server", switches(msg, true, false, true));

        // Each tap flips one switch, and the screen saves it at once; the test waits for the
        // server's flag before the next tap.
        click(msg, R.id.MsgSetActionSwitch);
        waitForFlag(id, "AllowActivityPush", "0");
        click(msg, R.id.MsgSetChargeSwitch);
        waitForFlag(id, "AllowChargePush", "1");
        click(msg, R.id.MSgSetOrderSwitch);
        waitForFlag(id, "AllowReservePush", "0");
        waitForToast("设置成功！");
        // The earlier flags were not overwritten by the later saves.
        assertEquals("0", flag(id, "AllowActivityPush"));
        assertEquals("1", flag(id, "AllowChargePush"));

        // The same intent reloads the flags from the server, so every switch now shows the
        // opposite of its first state.
        MsgSettingActivity again = launch(MsgSettingActivity.class, msg.getIntent());
        waitFor("the saved switches", switches(again, false, true, false));
    }

    @Test
    public void j50ClearMyMessagesEmptiesMyMessagesTab() throws Exception {
        String id = signIn("13800000050", "pwd050").getUser_id();
        state.addPushMsg(id, "1", "2", "充电结束", "您的充电已结束");
        state.addPushMsg(id, "2", "1", "充值优惠", "充100送10");
        // Another user's message, kept so the test can check that clearing removes only the
        // signed-in user's messages.
        ServerState.Row others = state.addPushMsg("999", "1", "2", "别人的消息", "保留");
        MainActivity main = startMain();
        click(main, R.id.footbar_main_layout3);
        waitForMessages(main, "充电结束");

        MsgSettingActivity msg = openMsgSettings(main);
        clickHandler(msg, "MsgSetting_CleanMsgClick");
        waitForToast("清除成功！");
        // Only the other user's row survives the clear.
        assertEquals(1, state.pushMsgs.size());
        assertEquals(others, state.pushMsgs.get(0));

        click(main, R.id.footbar_main_layout3);
        // No titles means the wait holds only for an empty list.
        waitForMessages(main);
    }

    @Test
    public void pushSettingsSendNothingBeforeTheyLoadAndToastTheServersRefusals() throws Exception {
        String id = signIn("13800000051", "pwd051").getUser_id();
        // Looked up before the screen opens, so it can be removed from the server while the
        // switches are loaded.
        ServerState.Row me = state.user(id);
        MsgSettingActivity msg = openMsgSettings(startMain());
        waitFor("the switches from the server", switches(msg, true, true, true));
        synchronized (state) {
            // With the user gone the server refuses the save and the clear, and each refusal shows
            // a failure toast.
            state.users.remove(me);
        }
        click(msg, R.id.MSgSetOrderSwitch);
        waitForToast("设置失败");
        clickHandler(msg, "MsgSetting_CleanMsgClick");
        waitForToast("清除失败");
        // The refused save leaves the server's order flag at 1.
        assertEquals("1", flag(id, "AllowReservePush"));

        // GetPushConfig refused: a tap changes nothing and sends nothing.
        MsgSettingActivity unloaded = launch(MsgSettingActivity.class, msg.getIntent());
        waitFor("GetPushConfig to be answered", new Callable<Boolean>() {
            public Boolean call() {
                // The test waits until four GetPushConfig entries are logged, which it takes to
                // mean this screen's request has been answered.
                return netLog("GetPushConfig").size() == 4;
            }
        });
        click(unloaded, R.id.MsgSetActionSwitch);
        clickHandler(unloaded, "MsgSetting_CleanMsgClick");
        waitFor("ClearPushMsg to be answered", new Callable<Boolean>() {
            public Boolean call() {
                // Four ClearPushMsg entries mean the unloaded screen's clear has been answered as
                // well.
                return netLog("ClearPushMsg").size() == 4;
            }
        });
        // The only SetPushConfig is the refused one from the first screen; the tap on the unloaded
        // screen sent none.
        assertEquals(1, netLog("POST " + GlobalValue.ServerMethod + "SetPushConfig").size());
    }
}

package com.caldetix.nechargeassist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chargeserver.ChargeServer;
import chargeserver.ServerState;

import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.GuideActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.fragments.homeFragment;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.contrarywind.view.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: Robolectric hosts the app (MyApplication from the manifest), the
 * stand-in server runs in the same process, GlobalValue's addresses point at it and the location
 * setting is a point in Fuzhou. Screens are opened the way the app opens them: the intent one
 * screen starts is the one the next screen is built from, and results go back the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    public static final String FUZHOU = "26.0745,119.2965,福建省,福州市";

    protected ChargeServer server;
    protected ServerState state;
    private final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

    @Before
    public void startServer() {
        server = ChargeServer.start(0);
        state = server.state();
        pointAt(server.baseUrl());
        System.setProperty("stub.location", FUZHOU);
        // Process-wide state of the app survives between tests in one JVM: start each from none.
        UserManager.getInstance().logout();
        GlobalValue.userInfoObject = null;
        GlobalValue.authorization = null;
        GlobalValue.bLogin = false;
        GlobalValue.collectStationObjects = null;
        GlobalValue.curLocationObject = null;
        homeFragment.activityList.clear();
    }

    @After
    public void stopServer() {
        for (int i = CONTROLLERS.size() - 1; i >= 0; i--) {
            try {
                CONTROLLERS.get(i).pause().stop().destroy();
            } catch (Throwable alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        CONTROLLERS.clear();
        server.stop();
    }

    /** Points every address the app calls at the given host root. */
    public static void pointAt(String base) {
        GlobalValue.ServerUrl = base + "nebulaApi/NebulaWebAPi/";
        GlobalValue.ServerMethod = base + "nebulaApi/NebulaMethod/";
        GlobalValue.ServerMethod2 = base + "nebulaApi/NebulaMethod/";
        GlobalValue.ServerImageUrl = base + "nebulaApi/NebulaMethod/";
        GlobalValue.ServerImageUrlLoad = base;
        GlobalValue.stationImageUrl = base;
        GlobalValue.WeChatApiUrl = base;
    }

    /** Sets the navigation stand-in's engine state, which outlives a test in one JVM; answers the state before. */
    public static boolean naviInited(boolean inited) throws Exception {
        Field field = BaiduNaviManager.class.getDeclaredField("inited");
        field.setAccessible(true);
        boolean before = field.getBoolean(null);
        field.setBoolean(null, inited);
        return before;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError("waiting for " + what, e);
        }
    }

    /** Waits until the latest toast says the text, and returns it. */
    public static String waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return text;
    }

    /** Waits until the view shows the text. */
    public static void waitText(final Activity a, final int id, final String value) {
        waitFor(value + " shown", new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(a, id));
            }
        });
    }

    /** Waits until the screen has finished. */
    public static void waitFinished(final Activity a) {
        waitFor(a.getClass().getSimpleName() + " to close", new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** Turns the wheels of the picker shown in the activity to the indexes, then confirms it. */
    public static void pick(Activity a, int... indexes) {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < indexes.length; i++) {
            ((WheelView) root.findViewWithTag("options" + (i + 1))).setCurrentItem(indexes[i]);
        }
        root.findViewWithTag("btnSubmit").performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view under any root, e.g. a list row or a popup. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    /** Screens built in this test; each is destroyed after it, as Android would, so none keeps polling. */
    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<ActivityController<?>>();

    /** The app from its launcher: the splash loads provinces and cities, then opens MainActivity. */
    public MainActivity startApp() {
        final GuideActivity guide = launch(GuideActivity.class, new Intent());
        waitFor("the splash to open MainActivity", new Callable<Boolean>() {
            public Boolean call() {
                return guide.isFinishing() && GlobalValue.cityMaps.size() > 0;
            }
        });
        return opened(guide, MainActivity.class);
    }

    /** The app after the splash: MainActivity with its four tabs. */
    public MainActivity startMain() {
        MainActivity main = launch(MainActivity.class, new Intent());
        idle();
        return main;
    }

    /** Builds the screen that the given one started next, from the intent it started it with. */
    public <T extends Activity> T opened(Activity from, Class<T> expected) {
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.getNextStartedActivity();
        while (intent != null && PERMISSIONS.equals(intent.getAction())) {
            intent = shadow.getNextStartedActivity();
        }
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started no screen");
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        while (forResult != null && !forResult.intent.filterEquals(intent)) {
            forResult = shadow.getNextStartedActivityForResult();
        }
        T next = launch(expected, intent);
        if (forResult != null) {
            requests.put(next, forResult.intent);
            parents.put(next, from);
        }
        idle();
        return next;
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final Map<Activity, Activity> parents = new HashMap<Activity, Activity>();

    /** Hands the result the screen set when it finished back to the screen that started it. */
    public void returnResult(Activity child) {
        Activity parent = parents.get(child);
        if (parent == null) {
            fail(child.getClass().getSimpleName() + " was not started for a result");
        }
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(requests.get(child), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Logs a user in as LoginActivity does and MainActivity takes the result: server, Paper, GlobalValue. */
    public UserInfoObject signIn(String phone, String password) throws Exception {
        if (state.user(phone) == null) {
            state.addUser(phone, password);
        }
        JSONObject reply = post(GlobalValue.ServerUrl + "UserLogin",
                "{\"MobileTelephone\":\"" + phone + "\",\"PassWord\":\"" + password + "\"}");
        List<UserInfoObject> users = JsonUtil.stringToList(reply.getString("redata"), UserInfoObject.class);
        UserInfoObject user = users.get(0);
        UserManager.getInstance().saveUserInfo(user);
        GlobalValue.userInfoObject = user;
        GlobalValue.bLogin = true;
        return user;
    }

    public static JSONObject post(String url, String json) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Clicks the view whose android:onClick names the handler (many handler views have no id). */
    public static void clickHandler(Activity a, String handler) {
        clickHandler(a.getWindow().getDecorView(), handler);
    }

    /** The same under any root, e.g. a dialog's decor view. */
    public static void clickHandler(View root, String handler) {
        View v = withHandler(root, handler);
        if (v == null) {
            fail("no view calls " + handler);
        }
        v.performClick();
        idle();
    }

    private static View withHandler(View v, String handler) {
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        if (l != null && l.getClass().getName().endsWith("DeclaredOnClickListener")) {
            try {
                Field f = l.getClass().getDeclaredField("mMethodName");
                f.setAccessible(true);
                if (handler.equals(f.get(l))) {
                    return v;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withHandler(((ViewGroup) v).getChildAt(i), handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lines of the app's own network log (MyApplication's logging interceptor) that hold the text. */
    public static List<String> netLog(String part) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("网络日志")) {
            if (item.msg.contains(part)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }
}

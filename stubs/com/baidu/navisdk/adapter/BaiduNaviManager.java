/*
 * Stand-in for the Baidu Navigation SDK 3.x's BaiduNaviManager (com.baidu.navisdk.adapter), a
 * service. init() reports on the main thread: key check failed, start, success (from then on
 * isNaviInited() is true). launchNavigator() keeps the route's nodes (getRoutePlanNodes()) and
 * answers on the main thread that the route is planned (onJumpToNavigator), or that planning failed
 * (onRoutePlanFailed) when a node lies outside the SDK's coverage (China's bounding box; e.g. the
 * 0,0 of a device without a fix). No guide screen of its own is shown.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static BaiduNaviManager instance;
    private static boolean inited;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<BNRoutePlanNode> routePlanNodes;

    private BaiduNaviManager() {
    }

    public static synchronized BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     final NaviInitListener listener, Object ttsCallback, Handler ttsHandler,
                     TTSPlayStateListener ttsPlayStateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthResult(1, "stand-in: no key");
                listener.initStart();
                inited = true;
                listener.initSuccess();
            }
        });
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        routePlanNodes = new ArrayList<BNRoutePlanNode>(nodes);
        boolean covered = true;
        for (BNRoutePlanNode n : nodes) {
            covered &= n.getLatitude() > 3.8 && n.getLatitude() < 53.6 && n.getLongitude() > 73.5 && n.getLongitude() < 135.1;
        }
        final boolean planned = covered;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (planned) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return true;
    }

    /** The nodes of the last route planned. */
    public List<BNRoutePlanNode> getRoutePlanNodes() {
        return routePlanNodes;
    }
}

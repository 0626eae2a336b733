/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary) as the app uses it: init() makes the
 * activity draw under a transparent status bar and, once titleBar(id) names the title bar, pads
 * that view's top (and grows a fixed height) by the status bar height, once per view.
 * setStatusBarView sizes a placeholder view to the status bar height; setTitleBar pads a view
 * like titleBar does.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Set<View> padded = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity activity;
    private int titleBarId;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (titleBarId != 0) {
            View titleBar = activity.findViewById(titleBarId);
            if (titleBar != null) {
                setTitleBar(activity, titleBar);
            }
        }
    }

    static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarView(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight(activity);
        view.setLayoutParams(params);
    }

    public static void setTitleBar(Activity activity, View view) {
        if (!padded.add(view)) {
            return;
        }
        int height = statusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}

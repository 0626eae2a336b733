/*
 * Stand-in for SlidingMenu (com.slidingmenu.lib) as CarTypeActivity uses it. setMenu(layout)
 * inflates the menu into this view, so slidingMenu.findViewById finds the menu's views.
 * attachToActivity(activity, SLIDING_CONTENT) lays this view over the activity's content, hidden;
 * toggle() shows or hides the menu on the side set by setMode (RIGHT here), leaving a strip of
 * the content the width of setBehindOffsetRes visible. With setTouchModeAbove(TOUCHMODE_FULLSCREEN)
 * a tap on that strip closes the menu. setShadowWidth draws a shadow on the menu's inner edge.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends LinearLayout {

    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private final View offsetView;
    private final FrameLayout menuFrame;
    private final GradientDrawable shadow = new GradientDrawable();
    private int mode;
    private int touchModeAbove;
    private int shadowWidth;

    public SlidingMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
        offsetView = new View(context);
        offsetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
                    toggle();
                }
            }
        });
        menuFrame = new FrameLayout(context);
        menuFrame.setBackgroundColor(0xFFFFFFFF);
        menuFrame.setClickable(true);
        addView(menuFrame, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(offsetView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        removeView(offsetView);
        addView(offsetView, mode == RIGHT ? 0 : 1);
    }

    public void setMenu(int layoutRes) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, true);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) (slideStyle == SLIDING_CONTENT
                ? activity.findViewById(android.R.id.content)
                : activity.getWindow().getDecorView());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        offsetView.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        offsetView.requestLayout();
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void toggle() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bringToFront();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowWidth > 0) {
            int edge = mode == RIGHT ? menuFrame.getLeft() : menuFrame.getRight();
            int left = mode == RIGHT ? edge - shadowWidth : edge;
            shadow.setOrientation(mode == RIGHT ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
            shadow.setColors(new int[]{0x66000000, 0x00000000});
            shadow.setBounds(left, 0, left + shadowWidth, getHeight());
            shadow.draw(canvas);
        }
    }
}

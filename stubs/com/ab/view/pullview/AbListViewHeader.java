/*
 * Stand-in for andbase's AbListViewHeader, the header that AbPullToRefreshView adds above its
 * content: a progress indicator and a text for the pull-down states.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewHeader extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public AbListViewHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(pad, 0, 0, 0);
        addView(textView);
        setState(false, false);
    }

    public void setHeaderProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    /** Shows the state: refreshing, or (while pulled) whether releasing would refresh. */
    void setState(boolean refreshing, boolean released) {
        progressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        textView.setText(refreshing ? "正在刷新..." : released ? "松开刷新" : "下拉刷新");
    }
}

/*
 * Stand-in for andbase's AbListViewFooter, the footer that AbPullToRefreshView adds below its
 * content: a progress indicator and a text for the load-more states.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a centred row of an indeterminate progress indicator and a text, padded and sized by
 * screen density; setState shows the indicator and switches the text between idle and loading.
 */
public class AbListViewFooter extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public AbListViewFooter(Context context) {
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
        setState(false);
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    void setState(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(loading ? "正在加载..." : "载入更多");
    }
}

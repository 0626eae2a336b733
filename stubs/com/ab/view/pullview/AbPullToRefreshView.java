/*
 * Stand-in for andbase's AbPullToRefreshView: a vertical LinearLayout that holds the layout's
 * content child (a list or scroll view) between a header and a footer it adds itself. Pulling
 * the content down past the header (while the content is at its top) fires
 * OnHeaderRefreshListener.onHeaderRefresh; pulling it up past the footer (while at its bottom)
 * fires OnFooterLoadListener.onFooterLoad. The indicator stays shown until onHeaderRefreshFinish()
 * or onFooterLoadFinish(). headerRefreshing() and footerLoading() start the same refresh or load
 * without a gesture (for tests); they do nothing while that direction is disabled or has no
 * listener, or while another refresh or load is running.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Runs a touch state machine kept in one int field. onInterceptTouchEvent takes over a gesture
 * once the finger has moved past the touch slop in a direction that can pull, and onTouchEvent
 * then scrolls the whole view by half the finger travel. On ACTION_UP, a pull that reached the
 * header or footer height calls headerRefreshing or footerLoading; any other release, and every
 * ACTION_CANCEL, calls reset. While REFRESHING or LOADING both touch handlers return false, until
 * the matching finish call resets the state and scroll.
 */
public class AbPullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private AbListViewHeader header;
    private AbListViewFooter footer;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private boolean pullRefreshEnable = true;
    private boolean loadMoreEnable = true;
    private int state = IDLE;
    private float downY;
    private final int touchSlop;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new AbListViewHeader(context);
        footer = new AbListViewFooter(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Content children always go between the header and the footer. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (footer != null && child != footer && footer.getParent() == this) {
            int footerIndex = indexOfChild(footer);
            if (index < 0 || index > footerIndex) {
                index = footerIndex;
            }
            index = Math.max(index, 1);
        }
        super.addView(child, index, params);
    }

    public AbListViewHeader getHeaderView() {
        return header;
    }

    public AbListViewFooter getFooterView() {
        return footer;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        header.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** Starts a header refresh as a completed pull-down gesture would. */
    public void headerRefreshing() {
        if (!pullRefreshEnable || headerListener == null || state == REFRESHING || state == LOADING) {
            return;
        }
        state = REFRESHING;
        header.setState(true, false);
        scrollTo(0, -header.getMeasuredHeight());
        headerListener.onHeaderRefresh(this);
    }

    /** Starts a footer load as a completed pull-up gesture would. */
    public void footerLoading() {
        if (!loadMoreEnable || footerListener == null || state == REFRESHING || state == LOADING) {
            return;
        }
        state = LOADING;
        footer.setState(true);
        scrollTo(0, footer.getMeasuredHeight());
        footerListener.onFooterLoad(this);
    }

    public void onHeaderRefreshFinish() {
        if (state == REFRESHING) {
            reset();
        }
    }

    public void onFooterLoadFinish() {
        if (state == LOADING) {
            reset();
        }
    }

    private void reset() {
        state = IDLE;
        header.setState(false, false);
        footer.setState(false);
        scrollTo(0, 0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return pullRefreshEnable && headerListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return loadMoreEnable && footerListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    /** Header and footer take their natural height; the content fills this view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (child == header || child == footer) {
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    /** The header sits above the top edge and the footer below the content, both out of sight. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int y = getPaddingTop();
        if (header.getVisibility() != View.GONE) {
            header.layout(left, y - header.getMeasuredHeight(), right, y);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() != View.GONE) {
                child.layout(left, y, right, y + child.getMeasuredHeight());
                y += child.getMeasuredHeight();
            }
        }
        if (footer.getVisibility() != View.GONE) {
            footer.layout(left, y, right, y + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            state = IDLE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY() - downY);
        }
        return false;
    }

    private boolean startPull(float dy) {
        if (dy > touchSlop && canPullDown()) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            state = PULL_UP;
        }
        return state == PULL_DOWN || state == PULL_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startPull(dy);
                }
                if (state == PULL_DOWN) {
                    int offset = (int) Math.max(0, dy / 2);
                    scrollTo(0, -offset);
                    header.setState(false, offset >= header.getMeasuredHeight());
                } else if (state == PULL_UP) {
                    scrollTo(0, (int) Math.max(0, -dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = state;
                state = IDLE;
                if (pulled == PULL_DOWN && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && -getScrollY() >= header.getMeasuredHeight()) {
                    headerRefreshing();
                } else if (pulled == PULL_UP && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && getScrollY() >= footer.getMeasuredHeight()) {
                    footerLoading();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}

/*
 * Stand-in for andbase's AbSlidingTabView as the app uses it: a vertical LinearLayout with a
 * scrollable strip of title tabs over a support ViewPager whose pages are framework
 * (android.app) Fragments, added through the activity's framework FragmentManager.
 * addItemViews(titles, fragments) builds one tab per fragment (a title beyond the fragment count
 * is dropped, a missing one is empty); tapping a tab shows its page, and the current page's tab
 * takes the select colour. setSlidingEnabled(false) stops swiping between pages.
 */
package com.ab.view.sliding;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps tabs and fragments in parallel lists that only grow: addItemViews appends to both, creates
 * the pager adapter on its first call and otherwise notifies it, then recolours the tabs for the
 * current page. The style setters store their values so that later tabs get them too, and they
 * restyle the tabs that already exist. The inner adapter gathers its add, attach and detach calls
 * into one transaction, which finishUpdate commits at once. It adds each fragment under a tag
 * built from the pager's generated id and the page position. The pager's touch overrides return
 * false while sliding is off, but tapping a tab still changes the page.
 */
public class AbSlidingTabView extends LinearLayout {

    private final HorizontalScrollView tabScroll;
    private final LinearLayout tabLayout;
    private final ViewPager viewPager;
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private boolean slidingEnabled = true;
    private int tabTextColor = 0xFF000000;
    private int tabSelectColor = 0xFF000000;
    private int tabBackgroundResource;
    private int[] tabPadding;

    public AbSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabScroll.setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabScroll.addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return slidingEnabled && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return slidingEnabled && super.onTouchEvent(ev);
            }
        };
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabBackgroundResource(int resid) {
        tabBackgroundResource = resid;
        for (TextView tab : tabs) {
            tab.setBackgroundResource(resid);
        }
    }

    public void setTabLayoutBackgroundResource(int resid) {
        tabLayout.setBackgroundResource(resid);
    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        tabPadding = new int[]{left, top, right, bottom};
        for (TextView tab : tabs) {
            tab.setPadding(left, top, right, bottom);
        }
    }

    public void addItemViews(List<String> titles, List<Fragment> items) {
        int start = fragments.size();
        fragments.addAll(items);
        for (int i = start; i < fragments.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(i < titles.size() ? titles.get(i) : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            if (tabBackgroundResource != 0) {
                tab.setBackgroundResource(tabBackgroundResource);
            }
            if (tabPadding != null) {
                tab.setPadding(tabPadding[0], tabPadding[1], tabPadding[2], tabPadding[3]);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new FragmentAdapter(activityOf(getContext()).getFragmentManager()));
        } else {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? tabSelectColor : tabTextColor);
            tabs.get(i).setSelected(i == position);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Pages of framework fragments: attached while near the current page, detached otherwise. */
    private class FragmentAdapter extends PagerAdapter {
        private final FragmentManager manager;
        private FragmentTransaction transaction;

        FragmentAdapter(FragmentManager manager) {
            this.manager = manager;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (transaction == null) {
                transaction = manager.beginTransaction();
            }
            Fragment fragment = fragments.get(position);
            if (fragment.isAdded()) {
                transaction.attach(fragment);
            } else {
                transaction.add(container.getId(), fragment, "AbSlidingTabView:" + container.getId() + ":" + position);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = manager.beginTransaction();
            }
            transaction.detach((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }
    }
}

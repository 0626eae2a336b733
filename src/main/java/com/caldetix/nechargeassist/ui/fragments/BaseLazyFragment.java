/*
 * Fires onVisible each time a tab page becomes visible to the user, covering both ViewPager page
 * switches and resumes. Subclasses supply the layout id and override onVisible.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * 主界面四个标签页的基类：页面对用户可见时（视图已创建）回调 onVisible
 * 子类在自己的 onCreateView 中加载布局
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract int setLayoutId();

    /**
     * 页面对用户可见时调用
     */
    protected void onVisible() {
    }

    // ViewPager 切换到本页
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; in that case the onResume check covers the
        // first showing.
        if (isVisibleToUser && isResumed() && getView() != null) {
            onVisible();
        }
    }

    // 首次显示或从其他界面返回
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden() && getView() != null) {
            onVisible();
        }
    }
}

/*
 * Loads a fragment's data lazily, which suits pages hosted in a view pager. initView runs each
 * time the view is created, but initData runs only the first time the fragment is both visible to
 * the user and has a view. Umeng page start and end are reported in onResume and onPause.
 */
package com.talbelix.student.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseViewPageFragment extends MyBaseFragment {

    /**
     * Set once initData has run and never reset, so initData runs at most once per fragment
     * instance.
     */
    private boolean mIsDataInited;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // This covers a fragment that is already visible when its view is created, for example the
        // first page of a pager.
        if (!mIsDataInited && getUserVisibleHint()) {
            initData();
            mIsDataInited = true;
        }
    }

    /**
     * 懒加载
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This covers a page that becomes visible later. isVisible is false before the view
        // exists, so initData never runs ahead of initView; in that case the check in
        // onViewCreated takes over.
        if (isVisibleToUser && isVisible() && !mIsDataInited) {
            initData();
            mIsDataInited = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName().intern());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName().intern());
    }

    /**
     * 初始化布局
     */
    @Override
    public abstract void initView();
    /**
     * 初始化数据
     */
    @Override
    public abstract void initData();


}

/*
 * Runs initView and then initData as soon as the fragment's view is created. It also reports the
 * page start and end to the Umeng analytics agent in onResume and onPause, so subclasses only
 * supply the two abstract init methods.
 */
package com.talbelix.student.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseNoViewPageFragment extends MyBaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run again whenever the view is recreated, because no flag guards them here.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the subclass's simple name, and onPause ends the page under the same
        // name.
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

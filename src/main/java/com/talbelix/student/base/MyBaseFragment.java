/*
 * Binds each newly inflated view but drops the Unbinder, so nothing here unbinds when the view is
 * destroyed. initView and initData are only declared and are never called from this class.
 */
package com.talbelix.student.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 旧版 Fragment 的基类：onCreateView 加载 getLayout() 的布局并绑定控件；initView、initData 由
 * BaseViewPageFragment（懒加载）或 BaseNoViewPageFragment 在 onViewCreated 里调用。
 */
public abstract class MyBaseFragment extends Fragment {

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}

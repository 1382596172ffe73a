/*
 * One Unbinder is held at a time: it is replaced for every new view and cleared in onDestroyView,
 * so the bound fields are nulled once the view is gone.
 */
package com.talbelix.student.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 普通页面 Fragment 的基类：onCreateView 加载 getLayout() 的布局，onViewCreated 里绑定控件，
 * 再依次调用 initView、getData、initListener（与 BaseActivity 的顺序相同）。
 * 子类可以自己重写 onCreateView（比如缓存根布局），绑定仍在 onViewCreated 里进行。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The concrete subclass's simple name, taken at construction, not "BaseFragment".
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * 所在的 Activity，onAttach 时赋值；子类拿它当 Context 或 runOnUiThread。
     */
    protected Activity activity;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    public abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set from getActivity() at the moment of attaching.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Releases a binding left from an earlier view before binding the new one.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when no view was bound since the last onDestroyView, and the check
        // skips unbinding in that case.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

package com.talbelix.student.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab page with its own status bar and no presenter: binds its views, sets up the status bar,
 * then runs initView.
 */
public abstract class BaseImmersionFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public abstract void initView();

    /**
     * Does nothing by default. Subclasses override it to set up their own status bar.
     */
    public void initImmersionBar() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before initImmersionBar and initView, so both can already use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

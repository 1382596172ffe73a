/*
 * Everything happens in onCreateView, so the bound fields are set before setPresenter and initView
 * run. onDestroyView detaches the presenter, which disposes its pending requests, before
 * unbinding.
 */
package com.talbelix.student.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base MVP page: the view asks for its presenter, binds its views, then runs initView and getData.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    protected P presenter;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setPresenter(null);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter stays null if setPresenter assigned none, and then the detach is skipped.
        if (presenter != null) {
            presenter.detachView();
        }
        // Clears the fields bound in onCreateView.
        unbinder.unbind();
    }
}

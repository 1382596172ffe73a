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
 * Base tab page with its own status bar: asks for its presenter, binds its views, sets up the
 * status bar, then runs initView and getData.
 */
public abstract class BaseImmersionFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initView();

    protected void getData() {
    }

    /**
     * Empty by default. Pages with their own status bar override it.
     */
    public void initImmersionBar() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called after binding and before initView and getData, so a presenter set here is ready
        // for both.
        setPresenter(null);
        initImmersionBar();
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        // The unbinder is set in onCreateView, so this assumes a view was created.
        unbinder.unbind();
    }
}

package com.talbelix.student.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talbelix.student.util.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base MVP screen: sets the layout, binds its views, asks for its presenter, registers with
 * AppManager, then runs initView and getData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity implements BaseView<P> {

    protected P presenter;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        setPresenter(null);
        AppManager.getAppManager().addActivity(this);
        initView();
        getData();
    }

    /**
     * Called when data should be loaded again after the network comes back; screens override it.
     */
    public void onReNetRefreshData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }
}

package com.talbelix.student.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talbelix.student.util.AppManager;

import butterknife.ButterKnife;

/**
 * Base MVP screen: sets the layout, binds its views, asks for its presenter, registers with
 * AppManager, then runs initView and getData. Like BaseActivity it never unbinds: the screens' own
 * onDestroy code uses their views after super.onDestroy().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity implements BaseView<P> {

    protected P presenter;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Views are bound before setPresenter and initView, so both can use them.
        ButterKnife.bind(this);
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
        // Detaching disposes the presenter's pending requests, so none reach the destroyed screen.
        if (presenter != null) {
            presenter.detachView();
        }
        // Registered with AppManager in onCreate and handed back to it here.
        AppManager.getAppManager().finishActivity(this);
    }
}

/*
 * Base screen with the same startup, analytics and no-network handling as BaseActivity, except
 * that it sets no content view itself. ButterKnife binding and the rl_rv lookup therefore act on
 * whatever content the subclass has set by the time they run. onCreate binds views, registers with
 * AppManager, sets the status bar style, then calls initView, getData and initListener. A focus
 * gain while offline swaps rl_rv for the no-network layout, and the retry button restores it and
 * calls onReNetRefreshData once a connection is found.
 */
package com.talbelix.student.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.talbelix.student.R;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.BlackWindowUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNoLayoutActivity extends FragmentActivity {

    protected String TAG = this.getClass().getSimpleName();
    protected int total;
    /**
     * Set true while the placeholder is shown and false after it is swapped back; it prevents
     * duplicate placeholders on repeated focus gains.
     */
    private boolean haveShowNetView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no setContentView here, only views already present in the window can be bound.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);//将该活动添加到堆栈对象
        BlackWindowUtils.setStatusBarLightMode(getWindow(), this);
        initView();
        getData();
        initListener();
    }
    public abstract void initListener();

    public abstract void getData();

    public abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName().intern());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName().intern());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //默认所有没网都显示这个
            initNoNetView(R.id.rl_rv);
        }
    }

    /**
     * 初始化网络连接页
     */
    private void initNoNetView(final int... resIds) {
        if (!NetWorkUtil.isNetworkConnected(this) && !haveShowNetView) {
            final List<View> viewList = new ArrayList<>();
            for (int resId : resIds) {
                // Null if the current content lacks rl_rv; such entries are skipped by the swap
                // methods.
                View view = findViewById(resId);
                viewList.add(view);
            }
            final View noNetView = View.inflate(this, R.layout.layout_no_net, null);
            noNetView.findViewById(R.id.btn_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed retry only shows a toast and leaves the placeholder in place.
                    if (NetWorkUtil.isNetworkConnected(BaseNoLayoutActivity.this)) {
                        showHaveNetView(viewList, noNetView);
                    } else {
                        ToastUtil.showToastCenter("没有获取到网络，请重试...");
                    }
                }
            });
            showNoNetView(viewList, noNetView);
        }
    }

    /**
     * 切换到有网
     */
    private void showHaveNetView(List<View> viewList, View noNetView) {
        // Restores the first non-null view only, then lets subclasses reload through
        // onReNetRefreshData.
        for (View view : viewList) {
            if (view != null) {
                haveShowNetView = false;
                transView(noNetView, view);
                onReNetRefreshData();
                break;
            }
        }
    }

    /**
     * 切换到没网
     */
    private void showNoNetView(List<View> viewList, View noNetView) {
        // With no non-null view the flag stays false, so the next focus gain tries again.
        for (View view : viewList) {
            if (view != null) {
                haveShowNetView = true;
                transView(view, noNetView);
                break;
            }
        }
    }

    /**
     * 若需要重新获取网络数据，则在这里获取
     */
    public void onReNetRefreshData() {

    }

    /**
     * 切换View
     */
    protected void transView(View oldView, View newView) {
        // The old view must be attached to a ViewGroup; its index and layout params are captured
        // before removal so the new view fills the same position.
        ViewGroup parent = (ViewGroup) oldView.getParent();
        int index = parent.indexOfChild(oldView);
        ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
        parent = (ViewGroup) oldView.getParent();
        parent.removeView(oldView);
        parent.addView(newView, index, layoutParams);
    }


}

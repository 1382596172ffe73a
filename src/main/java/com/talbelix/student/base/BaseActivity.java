/*
 * Base screen that sets the subclass's layout, binds its views, registers itself with AppManager,
 * sets the status bar style and then runs initView, getData and initListener in that order.
 * onResume and onPause report page start and end to Umeng analytics under the class's simple name.
 * Each time the window gains focus while the device is offline, the view with id rl_rv is swapped
 * for an inflated no-network layout. Its retry button swaps the original view back once a
 * connection exists and then calls onReNetRefreshData. haveShowNetView records whether the
 * placeholder is currently in the hierarchy.
 */
package com.talbelix.student.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.talbelix.student.R;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.BlackWindowUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

    protected String TAG = this.getClass().getSimpleName();
    protected int total;
    /**
     * True only while the no-network layout occupies the content view's slot; it stops later focus
     * gains from inflating and inserting a second placeholder.
     */
    private boolean haveShowNetView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it, and before
        // the init hooks, so subclasses see bound fields.
        setContentView(getLayout());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);//将该活动添加到堆栈对象
        BlackWindowUtils.setStatusBarLightMode(getWindow(), this);
        // Subclasses may rely on views being ready in getData, and on data requests having started
        // before listeners attach.
        initView();
        getData();
        initListener();
    }
    public abstract void initListener();

    public abstract void getData();

    public abstract void initView();
    public abstract int getLayout();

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
        // Focus is gained on first display and again on returning to the window, so connectivity
        // is rechecked each time.
        if (hasFocus) {
            //默认所有没网都显示这个
            initNoNetView(R.id.rl_rv);
        }
    }

    /**
     * 初始化网络连接页
     */
    private void initNoNetView(final int... resIds) {
        // Both conditions are needed: online means nothing to do, and an existing placeholder must
        // not be replaced again.
        if (!NetWorkUtil.isNetworkConnected(this) && !haveShowNetView) {
            final List<View> viewList = new ArrayList<>();
            for (int resId : resIds) {
                // A layout without rl_rv yields null here; nulls stay in the list and the swap
                // methods skip them.
                View view = findViewById(resId);
                viewList.add(view);
            }
            // Inflated without a parent; transView gives it the replaced view's layout params.
            final View noNetView = View.inflate(this, R.layout.layout_no_net, null);
            noNetView.findViewById(R.id.btn_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When still offline the placeholder stays and only a centred toast appears,
                    // so the button can be pressed repeatedly.
                    if (NetWorkUtil.isNetworkConnected(BaseActivity.this)) {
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
        // Only the first non-null view is restored; if all are null the flag and hierarchy stay
        // unchanged.
        for (View view : viewList) {
            if (view != null) {
                haveShowNetView = false;
                transView(noNetView, view);
                // The refresh hook runs after the content view is back in place, so subclasses can
                // reload data into visible views.
                onReNetRefreshData();
                break;
            }
        }
    }

    /**
     * 切换到没网
     */
    private void showNoNetView(List<View> viewList, View noNetView) {
        // If every looked-up view is null, the flag stays false and the next focus gain inflates a
        // fresh placeholder.
        for (View view : viewList) {
            if (view != null) {
                haveShowNetView = true;
                transView(view, noNetView);
                break;
            }
        }
    }

    /**
     * 旧版页面的标题栏（include_base_title）：标题、返回、右侧图标
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText(title);
    }

    /**
     * Just finishes the activity, with no other cleanup.
     */
    public void onViewClicked() {
        finish();
    }

    public void setRightImageVisibity(boolean visible) {
        findViewById(R.id.iv_basetitle_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener starts cls from the given activity with a plain intent carrying no extras.
     */
    public void setRightImageOnClickListener(final Activity activity, final Class<?> cls) {
        findViewById(R.id.iv_basetitle_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, cls));
            }
        });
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
        // oldView must currently sit inside a ViewGroup parent.
        ViewGroup parent = (ViewGroup) oldView.getParent();
        // Index and params are read before removal so the new view takes the same slot; for
        // example, an old view at index 2 leaves the new one at index 2 with the same size rules.
        int index = parent.indexOfChild(oldView);
        ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
        parent = (ViewGroup) oldView.getParent();
        parent.removeView(oldView);
        parent.addView(newView, index, layoutParams);
    }


}

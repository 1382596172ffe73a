/*
 * Shows a static about page. The base activity inflates the layout named by getLayout, initView
 * sets the header title once, and tapping the back row closes the screen through the shared
 * activity manager.
 */
package com.talbelix.student.module.user.activity;

import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView title;


    @Override
    public int getLayout() {
        return R.layout.activity_app_help;
    }

    @Override
    public void initView() {
        title.setText("关于我们");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.ll_back})
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }
}

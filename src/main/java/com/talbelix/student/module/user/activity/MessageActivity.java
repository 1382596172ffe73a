/*
 * Sets up the message screen: three fragments sit in a MyViewPager with a TabLayout on top, and
 * the back row closes the screen through AppManager. getData is empty, so the activity itself
 * fetches nothing.
 */
package com.talbelix.student.module.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.user.fragment.CommunityMessageFragment;
import com.talbelix.student.module.user.fragment.SchoolMessageFragment;
import com.talbelix.student.module.user.fragment.SystemMessageFragment;
import com.talbelix.student.util.AppManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的消息: the school, system and community messages, one tab each.
 */
public class MessageActivity extends BaseActivity {

    /**
     * The order matches the fragments added in initView: school, system, community.
     */
    private final String[] titleArray = {"驾校消息", "系统消息", "社区消息"};

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title)).setText("我的消息");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SchoolMessageFragment());
        fragmentList.add(new SystemMessageFragment());
        fragmentList.add(new CommunityMessageFragment());
        MyViewPager vp_message = (MyViewPager) findViewById(R.id.vp_message);
        TabLayout tb_message = (TabLayout) findViewById(R.id.tb_message);
        vp_message.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titleArray)));
        // With three pages, a limit of 3 keeps all of them once created, so switching tabs does
        // not rebuild them.
        vp_message.setOffscreenPageLimit(3);
        // Builds the tabs from the adapter's pages and keeps tab and page selection in step, so it
        // runs after setAdapter.
        tb_message.setupWithViewPager(vp_message);
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}

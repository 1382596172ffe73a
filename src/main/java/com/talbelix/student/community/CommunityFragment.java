/*
 * Builds a screen (an activity, since it extends BaseActivity) that shows one or two tabbed pages.
 * The pages depend on a communityLogin flag read from the launching Intent. initView sets that
 * flag, then builds a title array and a matching fragment list, hands both to a pager adapter and
 * links the TabLayout to the pager. The tab listener restyles each tab's custom text view on
 * selection, and a deferred reflection step resizes and shifts the tab views. The write button
 * leads to a login or a publish screen depending on a stored phone value, and back presses and
 * pauses are first passed to the video player.
 */
package com.talbelix.student.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.talbelix.student.R;
import com.talbelix.student.activity.LoginActivity;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.community.main.fragment.AttentionFragment;
import com.talbelix.student.community.main.fragment.RecommendFragment;
import com.talbelix.student.community.publish.activity.PublishActivity;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.viewpage.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunityFragment extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tb_communt)
    TabLayout tabLayout;
    @BindView(R.id.vp_communt)
    MyViewPager vp_communt;

    /**
     * Indexed in step with titleList: addfragment fills both in the same order, so page i shows
     * fragmentList.get(i) under titleList.get(i).
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleArray;
    private List<String> titleList;
    private boolean communityLogin;

    @Override
    public int getLayout() {
        return R.layout.actvity_community;
    }


    @Override
    public void getData() {


    }

    @Override
    public void initView() {
        // getExtras() is used without a null check, so the launching Intent must carry an extras
        // Bundle; the flag defaults to false when the key is absent.
        communityLogin = getIntent().getExtras().getBoolean("communityLogin", false);
        if (communityLogin) {
            // The title order here must match the fragment order in addfragment: the first title
            // goes with AttentionFragment and the second with RecommendFragment.
            titleArray = new String[]{"关注", "推荐"};
        } else {
            titleArray = new String[]{"推荐"};
        }
        // This order is required: initTabLayout builds the adapter from fragmentList and
        // titleList, so both must be filled first.
        addfragment();
        initTabLayout();
    }

    @Override
    public void initListener() {

    }

    /**
     * Appends to fragmentList, which is never cleared, so this must run only once per instance or
     * the pages would be duplicated.
     */
    private void addfragment() {
        if (communityLogin) {
            fragmentList.add(new AttentionFragment());
            fragmentList.add(new RecommendFragment());
        } else {
            fragmentList.add(new RecommendFragment());
        }
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);

    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        vp_communt.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(vp_communt);
        // post defers the reflection until the UI thread's queued work runs, by which time
        // setupWithViewPager has added the tab views it needs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();//改变tabLayout tab指示器宽度
            }
        });
        // With two tabs the pager opens on index 1 (RecommendFragment) and keeps both pages alive.
        // With one tab the pager keeps its default settings.
        if (titleArray.length == 2) {
            vp_communt.setCurrentItem(1);
            vp_communt.setOffscreenPageLimit(2);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab has no custom view until it is first selected or unselected, so the layout is
        // inflated here. That layout must contain a TextView with id android.R.id.text1, or the
        // next line dereferences null.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        // The selected style is 18sp bold black, against 16sp regular grey in onTabUnselected; the
        // two methods must be changed together.
        tabTextView.setTextSize(18);
        tabTextView.setTextColor(Color.parseColor("#000000"));
        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        tabTextView.setTextSize(16);
        tabTextView.setTextColor(Color.parseColor("#666666"));
        tabTextView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Reaches the private slidingTabIndicator field of the support TabLayout to get the
     * LinearLayout that holds the tab views. If that field is missing, the exception is only
     * printed and the tabs keep their default layout.
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);

            LinearLayout llTabIndicator = (LinearLayout) tabStrip.get(tabLayout);


            // Converts 2 dp to pixels with the system display metrics, and the cast truncates; at
            // density 3.0 this gives 6 px on each side.
            int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics());
            int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < llTabIndicator.getChildCount(); i++) {
                View tabView = llTabIndicator.getChildAt(i);

                tabView.setPadding(0, 0, 0, 0);

                //设置新的宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;
                //判断默认选中指示器字数不一样设置不同的长度
                if (llTabIndicator.getChildCount() == 2) {
                    if (i == 0) {
                        params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 38)); // 设置左边距
                    } else if (i == 1) {
                        params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 108)); // 设置左边距
                    }
                } else {
                    params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 68));
                }
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_write, R.id.ll_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_write:
                //发表帖子
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("fininshCommunity", true));
                } else {
                    startActivity(new Intent(this, PublishActivity.class));
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When backPress() returns true the player has handled the back press, so the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground, so playback does not continue
        // behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }

}

/*
 * Shows the student's saved items in four fixed tabs over a pager: all, trends, news and coaches.
 * Each tab has its own fragment. initView builds the fragment and title lists first, then attaches
 * them to the pager and links the tabs to it. Tab selection changes restyle the tab text: dark and
 * bold when selected, grey and normal when not. A network retry rebuilds both lists and the pager
 * adapter.
 */
package com.talbelix.student.module.user.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.user.fragment.AllCollectionFragment;
import com.talbelix.student.module.user.fragment.CollectionCoachFragment;
import com.talbelix.student.module.user.fragment.CollectionNewsFragment;
import com.talbelix.student.module.user.fragment.CollectionTrendFragment;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.tab_collection)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    MyViewPager vp_course;

    /**
     * The titles are in the same order as the fragments added in addfragment.
     */
    private String[] titleArray = new String[]{"全部", "动态", "资讯", "教练"};
    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Override
    public int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        title.setText("我的收藏");
        addfragment();
        initTabLayout();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    /**
     * Creates new fragment and title lists each time it is called, replacing the fields.
     */
    private void addfragment() {

        fragmentList = new ArrayList<>();
        fragmentList.add(new AllCollectionFragment());
        fragmentList.add(new CollectionTrendFragment());
        fragmentList.add(new CollectionNewsFragment());
        fragmentList.add(new CollectionCoachFragment());
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);

    }

    private void initTabLayout() {
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        // The indicator is drawn only as wide as the tab's text.
        // tab_course.setTabIndicatorFullWidth(false); // not in TabLayout 27.0.2 (added in 28.0.0)
        vp_course.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // A limit of 4 covers the three other pages, so all tabs stay loaded.
        vp_course.setOffscreenPageLimit(4);
        tab_course.addOnTabSelectedListener(this);
        tab_course.setupWithViewPager(vp_course);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {//选中
        // The first time a tab is selected it gets the custom text layout, and its text1 view is
        // styled bold and dark.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#1A1A1A"));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {//选中改变
        if (tab.getCustomView() == null) {
            tab.setCustomView(null);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Reaches TabLayout's private slidingTabIndicator field through reflection and gives each tab
     * child equal weight, 26dp start and end margins, and 15 top and bottom margins. A missing or
     * inaccessible field is only printed.
     */
    public void reflexTabIndicatorWidth() {
        Class<? extends TabLayout> tabClass = tab_course.getClass();
        try {
            Field tabStrip = tabClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab_course);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View tab = ll_tab.getChildAt(i);
                tab.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DensityUtils.dp2px(MyCollectionActivity.this, 26));
                params.setMarginEnd(DensityUtils.dp2px(MyCollectionActivity.this, 26));
                // These margins are raw pixels, unlike the dp-converted side margins above.
                params.topMargin = 15;
                params.bottomMargin = 15;
                tab.setLayoutParams(params);
                tab.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {//点击

    }


    @OnClick({R.id.ll_back})
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Clearing empties the lists that the current adapter still holds. addfragment then swaps in
     * new lists, and initTabLayout sets a new adapter over them.
     */
    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        fragmentList.clear();
        titleList.clear();
        addfragment();
        initTabLayout();
    }
}

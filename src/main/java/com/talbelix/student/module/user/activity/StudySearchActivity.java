/*
 * Shows a study overview as three swipeable pages for class hours, booked lessons and exams,
 * joined to a tab bar. initView builds the fragment and title lists in matching order and then
 * wires a TabVpAdapter to the pager and tabs. Tab select and unselect callbacks restyle a custom
 * tab view, bold black when selected and plain grey otherwise. On network recovery both lists are
 * rebuilt and the adapter set again.
 */
package com.talbelix.student.module.user.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.user.fragment.StudentKaoShiFragment;
import com.talbelix.student.module.user.fragment.StudentXueShiFragment;
import com.talbelix.student.module.user.fragment.StudentYueKeFragment;
import com.talbelix.student.util.AppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudySearchActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    TextView title;

    TabLayout tab_course;

    // ViewPager控件
    MyViewPager vp_course;

    private List<Fragment> fragmentList;
    private List<String> titleList;
    /**
     * Tab titles, in the same order as the fragments added in addfragment.
     */
    private String[] titleArray = {"学时情况", "约课情况", "考试情况"};

    @Override
    public int getLayout() {
        return R.layout.activity_study_search;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        title.setText("学习查询");

        addfragment();
        init();

    }

    /**
     * Index i of fragmentList is shown under title i, so both lists must keep the same order.
     */
    private void addfragment() {
        // 创建页卡数据, 并添加到List中
        fragmentList = new ArrayList<>();

        fragmentList.add(new StudentXueShiFragment());
        fragmentList.add(new StudentYueKeFragment());
        fragmentList.add(new StudentKaoShiFragment());

        // 创建标题组
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    /**
     * 初始化视图控件ViewPager
     */
    private void init() {
        //设置TabLayout的模式
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        // tab_course.setTabIndicatorFullWidth(false); // not in TabLayout 27.0.2 (added in 28.0.0)
        // 通过PagerAdapter适配器将页卡数据填充到ViewPager中
        vp_course.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Keeping as many offscreen pages as there are titles, three here, holds every fragment in
        // memory instead of recreating it on swipe.
        vp_course.setOffscreenPageLimit(titleList.size());
        // The listener is added before setupWithViewPager so it receives the selection that
        // linking the pager causes.
        tab_course.addOnTabSelectedListener(this);
        tab_course.setupWithViewPager(vp_course);

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        // Empties the lists the previous adapter still holds before addfragment assigns new ones
        // and init sets a new adapter.
        fragmentList.clear();
        titleList.clear();
        addfragment();
        init();
    }

    /**
     * 改变tab选中的形式
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom tab layout is inflated the first time a tab is selected and reused after
        // that.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }

        TextView tab1 = tab.getCustomView().findViewById(android.R.id.text1);
        // Size 15 is in sp, the default unit of setTextSize.
        tab1.setTextSize(15);
        tab1.setTextColor(Color.parseColor("#000000"));
        tab1.setTypeface(Typeface.DEFAULT_BOLD);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        if (tab.getCustomView() == null) {
            tab.setCustomView(null);
        }
        // The unselected style keeps the same size but uses grey #666666 text in the normal
        // typeface.
        TextView tab1 = tab.getCustomView().findViewById(android.R.id.text1);
        tab1.setTextSize(15);
        tab1.setTextColor(Color.parseColor("#666666"));
        tab1.setTypeface(Typeface.DEFAULT);


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Bound to the back view by StudySearchActivity_ViewBinding.
     */
    public void viewClick() {
        AppManager.getAppManager().finishActivity();

    }

}

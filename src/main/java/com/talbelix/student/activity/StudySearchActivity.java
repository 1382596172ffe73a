/*
 * Hosts three fragments as tabs over a MyViewPager. onCreate binds the views, registers the
 * activity with MyApp, builds the fragment and title lists in addfragment, and then calls init to
 * attach the adapter and the TabLayout. fragmentList and titleList are parallel: the fragment at
 * index i gets the title at index i. addfragment must therefore run before init hands both lists
 * to the adapter. After the tabs exist, a posted task uses reflection to reach TabLayout's
 * internal tab strip and narrow each tab with margins.
 */
package com.talbelix.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.fragment.StudentKaoShiFragment;
import com.talbelix.student.fragment.StudentXueShiFragment;
import com.talbelix.student.fragment.StudentYueKeFragment;
import com.talbelix.student.viewpage.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudySearchActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    MyViewPager vp_course;

    private List<Fragment> fragmentList;
    private List<String> titleList;
    /**
     * The order must match the order in which addfragment adds the fragments, because titles are
     * matched to pages by index.
     */
    private String[] titleArray = {"约课情况", "学时情况", "考试情况"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_search);
        ButterKnife.bind(StudySearchActivity.this);
        MyApp.addActivity(StudySearchActivity.this);
        setTitleText("学习");
        addfragment();
        init();

    }

    private void addfragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new StudentYueKeFragment());
        fragmentList.add(new StudentXueShiFragment());
        fragmentList.add(new StudentKaoShiFragment());
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    private void init() {

        //设置Tab是自动填充满屏幕的
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        //设置ViewPger适配器
        vp_course.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        vp_course.setOffscreenPageLimit(3); //设置缓存页的数量
        tab_course.addOnTabSelectedListener(this);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The selection
        // listener is registered before this call.
        tab_course.setupWithViewPager(vp_course);
        // Posting defers the margin change until the tabs created by setupWithViewPager are in the
        // strip.
        tab_course.post(new Runnable() {//下划线长度
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });

    }


    /**
     * 反射修改Tab的边距，减短指示器的宽度
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        // Reads TabLayout's private field "slidingTabIndicator" as the LinearLayout that holds the
        // tab views. If the field is absent or not accessible, the exception is printed and the
        // tabs keep their default layout. Each tab gets zero padding, width 0 with weight 1,
        // margins of 25dp on each side and 15 raw pixels (not dp) above and below.
        Class tabLayoutClass = tab_course.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            llTab = (LinearLayout) tabStrip.get(tab_course);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // For example, at density 3.0, dip2px(25) gives 75.5 truncated to 75 pixels.
                params.setMarginStart(dip2px(StudySearchActivity.this, 25)); // 左边距
                params.setMarginEnd(dip2px(StudySearchActivity.this, 25));   // 右边距
                params.topMargin = 15;    //上下边距
                params.bottomMargin = 15;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds 0.5 before the int cast so positive values round to the nearest pixel. For example,
     * 25dp at density 1.5 gives 37.5 + 0.5 = 38.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The tab callbacks are empty: page switching comes entirely from setupWithViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}

/*
 * Shows a course record screen with two tabs, completed and unfinished courses, each backed by a
 * fragment in a MyViewPager linked to a TabLayout. onCreate binds views, joins the app's activity
 * list and EventBus, builds the fragment and title lists, then init attaches the adapter and links
 * the tabs. init also narrows the tab views through reflection and positions a separate indicator
 * view. The indicator's left margin is then moved as pages scroll. onDestroy leaves EventBus and
 * the activity list.
 */
package com.talbelix.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.bean.EventEvaMsg;
import com.talbelix.student.fragment.FinishCourseFragment;
import com.talbelix.student.fragment.UnFinishCourseFragment;
import com.talbelix.student.viewpage.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseRecordActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_course)
    TabLayout tab_course;
    @BindView(R.id.vp_course)
    MyViewPager vp_course;
    @BindView(R.id.tabIndicator)
    View tabIndicator;

    /**
     * Left margin in pixels that centres a 40dp indicator under the first tab: a quarter of the
     * screen width minus half the indicator width. Example: width 1080 and density 3 give 270 -
     * 120/2 = 210.
     */
    int initMargin;
    /**
     * Full screen width; each page step moves the indicator by half of it.
     */
    int tabWidth;

    private List<Fragment> fragmentList;
    /**
     * Order matches fragmentList: index 0 is completed courses, index 1 unfinished.
     */
    private String[] titleArray = new String[]{"已完成课程", "未完成课程"};//标题内容
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_record);
        ButterKnife.bind(this);

        MyApp.addActivity(CourseRecordActivity.this);
        setTitleText("课程记录");
        // Paired with unregister in onDestroy; EventBus rejects register on a class without a
        // @Subscribe method, which getEven provides.
        EventBus.getDefault().register(this);

        // addfragment must run before init because the adapter is built from fragmentList and
        // titleList.
        addfragment();
        init();
    }

    /**
     * @describe 添加fragment
     */
    private void addfragment() {

        //1.实例化fragment
        //2.将实例化的fragment添加到集合中
        //3.fragment对应的标题也添加到集合中
        fragmentList = new ArrayList<>();
        fragmentList.add(new FinishCourseFragment());
        fragmentList.add(new UnFinishCourseFragment());

        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    private void init() {

        // Fixed mode keeps both tabs visible at once, which the half-width indicator arithmetic
        // assumes.
        tab_course.setTabMode(TabLayout.MODE_FIXED);
        //TabLayout加载viewpager
        vp_course.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tab_course.addOnTabSelectedListener(this);
        // setupWithViewPager creates tabs from the adapter, so it must follow setAdapter; the
        // reflective resize needs those tabs and so comes after.
        tab_course.setupWithViewPager(vp_course);
        reflexTabIndicatorWidth();  //tablayout的指示器下划线的宽度

        DisplayMetrics dm = getResources().getDisplayMetrics();
        initMargin = dm.widthPixels / 2 / 2 - dip2px(getApplicationContext(), 40f) / 2;
        tabWidth = dm.widthPixels;

        // Deferred to the view's message queue so the initial margin is applied after the current
        // setup pass.
        tab_course.post(new Runnable() {

            @Override
            public void run() {
                // The cast requires the indicator's parent to supply margin layout params; any
                // other params type throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabIndicator.getLayoutParams();
                params.leftMargin = initMargin;
                tabIndicator.setLayoutParams(params);
            }
        });

        vp_course.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabIndicator.getLayoutParams();
                // arg0 is the leftmost visible page and the offset fraction arg1 is not used, so
                // the indicator jumps per page. Example: width 1080, page 1: 540 * 1 + 210 = 750.
                params.leftMargin = tabWidth / 2 * arg0
                        + initMargin;
                tabIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyApp.removeActivity(this);
    }

    /**
     * @describe tablayout的指示器下划线的宽度
     * @note 通过反射获取tablayout的指示器
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        // Reads the private slidingTabIndicator field declared on the runtime class; if it is
        // absent, the exception is printed and the tabs keep their default layout.
        Class<?> tablayout = tab_course.getClass();
        try {
            Field tabStrip = tablayout.getDeclaredField("slidingTabIndicator");//获取指示器的成员变量
            tabStrip.setAccessible(true);
            LinearLayout.LayoutParams layoutParams;

            final LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab_course);//获取tablayout的指示器（其实就是LinearLayout）
            // Each child is one tab view: zero width with weight 1 shares the strip equally, and
            // 45dp margins on each side shrink the tab. The top and bottom margins are raw pixels,
            // not dp.
            for (int i = 0; i < ll_tab.getChildCount(); i++) {//循环改变tablayout指示器的宽度
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // setMarginStart and setMarginEnd need API 17, which the NewApi suppression
                // covers.
                layoutParams.setMarginStart(dip2px(getApplicationContext(), 45f));
                layoutParams.setMarginEnd(dip2px(getApplicationContext(), 45f));
                layoutParams.topMargin = 20;
                layoutParams.bottomMargin = 18;
                child.setLayoutParams(layoutParams);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * @describe dp转px
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 45dp at
        // density 1.5 gives 67.5 + 0.5, which becomes 68.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @describe 接收观察者传来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEven(EventEvaMsg survey200Msg) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onRequestStart(int requestCode) {

    }

    @Override
    public void onRequestEnd(int requestCode) {

    }

}

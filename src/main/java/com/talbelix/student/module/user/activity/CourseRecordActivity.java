/*
 * Shows the course-record screen as five tabbed pages, each a fragment in a ViewPager under a
 * TabLayout. initView sets the header, fills fragmentList and titleList in matching order, then
 * builds the adapter and connects the tabs. onReNetRefreshData rebuilds both lists and the tabs
 * from scratch. The tab callbacks restyle a tab's text when it gains or loses selection. The
 * title, vp_channel and tb_channel fields are filled by the binding class, and initView
 * dereferences them.
 */
package com.talbelix.student.module.user.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.user.fragment.AllCourseFragment;
import com.talbelix.student.module.user.fragment.CancleCourseFragment;
import com.talbelix.student.module.user.fragment.QueQingFragment;
import com.talbelix.student.module.user.fragment.WaitConfirmFragment;
import com.talbelix.student.module.user.fragment.WaitEvaluteFragment;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程记录
 */
public class CourseRecordActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Titles pair with fragments by index, so this order must match the add order in addfragment.
     */
    private String[] titleArray={"全部","待确认","待评价","缺勤","已取消"};
    /**
     * Reused across refreshes and only appended to, so it must be cleared before addfragment runs
     * again.
     */
    private List<Fragment>  fragmentList=new ArrayList<>();
    private List<String> titleList;
    TextView title;

    MyViewPager vp_channel;
    TabLayout tb_channel;

    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_course_record;
    }

    @Override
    public void initView() {
        title.setText("课程记录");
        addfragment();
        initTabLayout();
    }

    /**
     * Fills both lists that the adapter reads; calling it twice without clearing gives ten
     * fragments but only five titles.
     */
    private void addfragment(){
        fragmentList.add(new AllCourseFragment());
        fragmentList.add(new WaitConfirmFragment());
        fragmentList.add(new WaitEvaluteFragment());
        fragmentList.add(new QueQingFragment());
        fragmentList.add(new CancleCourseFragment());
        // A fresh title list is made on each call, while fragmentList is the same object
        // throughout.
        titleList=new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    @Override
    public void initListener() {

    }

    /**
     * A new adapter is set on each call, and the pager must have it before setupWithViewPager
     * creates the tabs from its titles.
     */
    private void initTabLayout() {
        tb_channel.setTabMode(TabLayout.MODE_FIXED);
        // tb_channel.setTabIndicatorFullWidth(false); // not in TabLayout 27.0.2 (added in 28.0.0)
        vp_channel.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList,titleList));
        // Each call adds this activity as a listener again.
        tb_channel.addOnTabSelectedListener(this);
        tb_channel.setupWithViewPager(vp_channel);
        // With five pages, a limit of five keeps every fragment alive on either side, so switching
        // tabs never recreates one.
        vp_channel.setOffscreenPageLimit(5);
    }


    /**
     * Reaches TabLayout's private slidingTabIndicator field by reflection and resizes its tab
     * views. If the field name does not exist in the TabLayout version in use, the exception is
     * printed and the tabs are left unchanged.
     */
    public void reflexTabIndicatorWidth() {
        Class tabLayout = tb_channel.getClass();
        Field tabstrip = null;
        try {
            tabstrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabstrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabstrip.get(tb_channel);

            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives all tabs equal shares of the row before margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                //第一个和第四个间距大一点
                if(i==0||i==3){
                    // For example, tabs 0 and 3 get 15dp on each side and the others 12dp.
                    params.leftMargin = DensityUtils.dp2px(this,15);
                    params.rightMargin = DensityUtils.dp2px(this,15);
                }else{
                    params.leftMargin = DensityUtils.dp2px(this,12);
                    params.rightMargin = DensityUtils.dp2px(this,12);
                }
                child.setLayoutParams(params);
                // Redraws the tab with its new padding and margins.
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReNetRefreshData() {
        /**重新加载数据*/
        super.onReNetRefreshData();
        // Both lists are emptied first so addfragment rebuilds them at five entries rather than
        // appending.
        fragmentList.clear();
        titleList.clear();
        addfragment();
        initTabLayout();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //文字被选中
        if(tab.getCustomView()==null){
            // The custom layout is inflated on first selection, and it must contain a TextView
            // with id android.R.id.text1.
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        // Selected text is 15 size, black and bold.
        TextView textView =  tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //文字未被选中
        if(tab.getCustomView()==null){
            tab.setCustomView(null);
        }
        // Reads the text view that onTabSelected put on the tab; unselected text becomes regular
        // grey at the same size.
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTypeface(Typeface.DEFAULT);


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    /**
     * Called by the binding class when ll_back is clicked and closes the screen through
     * AppManager.
     */
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }
}

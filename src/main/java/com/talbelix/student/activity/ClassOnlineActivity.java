/*
 * Shows a week-style row of bookable dates and, below it, one course page per subject for the
 * chosen date. Creation sends the date-list request, and onReceivedData handles each reply in a
 * chain. A good date reply fills the row, picks the first date and then requests the subject table
 * for that date. A good subject reply builds the titles, ids and fragments and wires the tabs to
 * the pager. A date click updates the static currentDate and notifies EventBus subscribers, while
 * a not-logged-in reply sends the user to login.
 */
package com.talbelix.student.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.DateList;
import com.talbelix.student.bean.SubjectBean;
import com.talbelix.student.fragment.SubjectCourseFragment;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.activity.MyCoachActivity;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassOnlineActivity extends BaseActivity implements HttpEngine.DataListener, TabLayout.OnTabSelectedListener {


    @BindView(R.id.Select_Month)
    TextView SelectMonth;
    @BindView(R.id.LL_Date)
    LinearLayout LLDate;
    @BindView(R.id.tab_subject)
    TabLayout tabLayout;
    @BindView(R.id.vp_course)
    MyViewPager myViewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleArray;
    private List<String> titleList;
    /**
     * Kept parallel to titleArray: index i holds the id for the subject titled titleArray[i], and
     * addfragment reads both by that index.
     */
    private List<String> subjectIdList=new ArrayList<>();
    SharedPrefsUtil sp;
    private String phone;
    /**
     * Index of the highlighted child in LLDate; valid because day views are added in list order to
     * a row cleared just before.
     */
    int clickPosition=0;
    /**
     * Static and public, so the chosen date outlives this instance and any class can read it; it
     * is set to the first date when the list loads and changed on each new date click.
     */
    public static String currentDate="";

    @Override
    public int getLayout() {
        return R.layout.activity_class_online;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("在线约课");
        setRightImageVisibity(true);
        setRightImageOnClickListener(this,MyCoachActivity.class);
        // The phone number is read first because it is an argument of the date-list request below.
        phone = sp.getStringValue(this, "phone", "");
        // Starts the request chain; the reply lands in onReceivedData, which then asks for the
        // subject table.
        RetrofitService.getInstance().FindOnlineClassDateList(this,phone,"");

    }


    /**
     * Must run after addfragment, because the adapter needs the filled fragmentList and the
     * non-null titleList.
     */
    private void initTabLayout() {
        //设置标签
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        myViewPager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout.setupWithViewPager(myViewPager);
        tabLayout.addOnTabSelectedListener(this);

        //解决tablayout item较少时 从左到右平分tablayout
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Side margins shrink as the tab count grows; for example two subjects get 60 dp
                // on each side, and four or more get 12 dp.
                if (titleArray.length==1){
                    setIndicator(tabLayout,160,160);
                }else if (titleArray.length==2){
                    setIndicator(tabLayout,60,60);
                }else if (titleArray.length==3){
                    setIndicator(tabLayout,28,28);
                }else {
                    setIndicator(tabLayout,12,12);
                }

            }
        });
    }

    /**
     * 添加fragment
     *
     */
    private void addfragment() {
        // Requires subjectIdList to hold at least titleArray.length entries, or get(i) throws.
        for (int i = 0; i < titleArray.length; i++) {
            fragmentList.add(SubjectCourseFragment.newInstence(subjectIdList.get(i)));
        }

        titleList=new ArrayList<>();
        Collections.addAll(titleList,titleArray);

        // A limit equal to the page count keeps every subject page alive when the user swipes
        // between them.
        myViewPager.setOffscreenPageLimit(titleArray.length);
    }

    /**
     * //解决tablayout item较少时 从左到右平分tablayout
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    @SuppressLint("NewApi")
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class of tabs; if the field is not
            // there, llTab stays null and no tab is changed.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp become pixels by the system density; for
        // example 60 dp at density 2.0 gives 120 px.
        int left= (int) TypedValue.applyDimension(1, leftDip, Resources.getSystem().getDisplayMetrics());
        int right= (int) TypedValue.applyDimension(1, rightDip, Resources.getSystem().getDisplayMetrics());

        if (llTab != null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives every tab an equal share of the strip. The top and
                // bottom margins below are raw pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                params.topMargin=15;
                params.bottomMargin=20;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the day views, whose click listeners hold this activity.
        LLDate.removeAllViews();
        AppManager.getAppManager().removeActivity(this);
    }



    @Override
    public void onRequestStart(int requestId) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int requestId, Object data, int jsonStr) {
        // For this request id the cast assumes a SubjectBean. Tabs are built only when flg is 1
        // and the list is non-empty.
        if (requestId==RetrofitService.Api_findSubjectTable&&data!=null){
            SubjectBean subjectBean=(SubjectBean) data;
            if (subjectBean.getFlg()==1&&subjectBean.getData()!=null&&subjectBean.getData().size()>0){
                titleArray=new String[subjectBean.getData().size()];
                for (int i = 0; i <subjectBean.getData().size() ; i++) {
                    titleArray[i]=subjectBean.getData().get(i).getSubjectName();
                    subjectIdList.add(subjectBean.getData().get(i).getSubjectId()+"");
                }
                addfragment();
                initTabLayout();
            }


        }
        if (requestId==RetrofitService.Api_findOnlineClassDateList&&data!=null){
            DateList dateList=(DateList)data;
            // Any flg other than 1 closes the screen and shows the server message.
            if (dateList.getFlg()==1){
                // Clears earlier day views so a repeated reply does not duplicate the row.
                LLDate.removeAllViews();
                for (int i = 0; i < dateList.getData().getList().size(); i++) {
                    DateList.DataBean.ListBean dayBean=dateList.getData().getList().get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.item_date,null);
                    TextView week = (TextView)view.findViewById(R.id.week);
                    TextView day = (TextView)view.findViewById(R.id.day);
                    TextView img_mark = (TextView)view.findViewById(R.id.img_mark);
                    week.setText(TbUtil.GetWeek(dayBean.getDate()));
                    // Shows the last two characters of the date; a date ending in "07" shows "07".
                    day.setText(dayBean.getDate().substring(dayBean.getDate().length() - 2, dayBean.getDate().length()));
                    // The first day is the default pick: it sets currentDate, the header and the
                    // highlight.
                    if (i==0){
                        currentDate=dayBean.getDate();
                        SelectMonth.setText(dayBean.getDate());
                        clickPosition=0;
                        day.setBackgroundResource(R.drawable.blue_shape_round);
                        day.setTextColor(Color.parseColor("#ffffff"));
                    }
                    // This runs after the first-day branch, so its text colour replaces the white
                    // set there.
                    if (dayBean.getHas()==1){
                        day.setTextColor(Color.parseColor("#73c054"));
                        img_mark.setVisibility(View.VISIBLE);
                    }else {
                        day.setTextColor(Color.parseColor("#000000"));
                        img_mark.setVisibility(View.INVISIBLE);
                    }

                    // A final copy lets each click listener capture its own index.
                    final int position=i;//日期的position
                    Display display = getWindowManager().getDefaultDisplay();
                    // Each day takes one seventh of the display width, so seven days fill the row.
                    LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(display.getWidth()/7,LinearLayout.LayoutParams.WRAP_CONTENT);

                    view.setLayoutParams(itemParam);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SelectMonth.setText(dayBean.getDate());
                            // Clicking the date that is already chosen only resets the header.
                            // Otherwise the old highlight is removed, the new one is drawn, and an
                            // EvenMsg with code 1778 is posted.
                            if (position!=clickPosition){
                                currentDate=dayBean.getDate();
                                View clickOldDateView=LLDate.getChildAt(clickPosition);
                                TextView oldDay = (TextView)clickOldDateView.findViewById(R.id.day);
                                oldDay.setBackground(null);
                                clickPosition=position;
                                TextView day = (TextView) v.findViewById(R.id.day);
                                day.setBackground(getResources().getDrawable(R.drawable.blue_shape_round));
                                EventBus.getDefault().post(new EvenMsg(1778));

                            }
                        }
                    });

                    LLDate.addView(view);

                }

                // Sent after the row is built so currentDate holds the first date; if the list is
                // empty, it keeps its earlier value.
                RetrofitService.getInstance().findSubjectTable(this, SharedPreferencesUtil.getInstance().getString("studentId"), currentDate);
            }else {
                finish();
                ToastUtil.showToastCenter(dateList.getMsg());
            }

        }

        if (requestId==RetrofitService.Api_NoLogin){
            // A sticky post is still delivered to subscribers that register after it is sent.
            EventBus.getDefault().postSticky(new EvenMsg(1773));
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestEnd(int requestId) {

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

}

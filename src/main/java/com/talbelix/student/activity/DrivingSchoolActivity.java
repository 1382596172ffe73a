/*
 * Shows one driving school's details. initView reads the school id from the intent and hides the
 * sign-up bar when a "schoolId" preference already holds a value. It also picks the "JXXQ" entry
 * from the cached share JSON, which controls the share icon. getData needs the id that initView
 * stored: it requests the school's information, builds six tab fragments that all carry that id,
 * and opens the tab given by the "index" extra. onReceivedData fills the header and sets
 * information and lngLat, and the phone, sign-up and map branches of onViewClicked rely on those
 * two fields.
 */
package com.talbelix.student.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.talbelix.student.app.App;
import com.talbelix.student.R;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.bean.SchoolInformation;
import com.talbelix.student.bean.ShareDataBean;
import com.talbelix.student.bean.SignUpBean;
import com.talbelix.student.module.home.fragment.BanCheFragment;
import com.talbelix.student.module.home.fragment.CoachFragment;
import com.talbelix.student.module.home.fragment.SchoolExePlaceFragment;
import com.talbelix.student.fragment.PointFragment;
import com.talbelix.student.fragment.StyleShowFragment;
import com.talbelix.student.module.home.fragment.SummaryFragment;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.StartUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.widget.GlideApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers as the HttpEngine.DataListener for the school information request; the three TabLayout
 * callbacks are registered but have empty bodies.
 */
public class DrivingSchoolActivity extends BaseActivity implements HttpEngine.DataListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.School_Icon)
    ImageView SchoolIcon;
    @BindView(R.id.School_Name)
    TextView SchoolName;
    @BindView(R.id.School_Bottom)
    LinearLayout SchoolBottom;
    @BindView(R.id.school_distance)
    TextView school_distance;
    @BindView(R.id.School_Address)
    TextView SchoolAddress;
    @BindView(R.id.ToSignUp)
    TextView ToSignUp;

    /**
     * Set from the "schoolId" intent extra, and null if that extra is absent. It is used as the
     * request key, as the fragments' "SchoolId" argument, in the SignUpBean event and as the share
     * link's query value.
     */
    private String schoolIdDetail;
    @BindView(R.id.tab_school)
    TabLayout tabLayout;
    @BindView(R.id.vp_school)
    MyViewPager myViewPager;
    @BindView(R.id.belive_leave1)
    ImageView belive_leave1;
    @BindView(R.id.belive_leave2)
    ImageView belive_leave2;
    @BindView(R.id.belive_leave3)
    ImageView belive_leave3;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.iv_share)
    ImageView iv_share;//分享
    /**
     * Show and dismiss animations for the phone dialog; setBasIn and setBasOut can swap them after
     * initView sets the defaults.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * addfragment appends the six fragments in the same order as the six titles in titleArray, and
     * both lists go to TabVpAdapter together, so position i pairs fragment i with title i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleArray = new String[]{"简介", "风采展示", "报名点", "训练场地", "教练员", "班车信息"
    };
    private List<String> titleList;
    /**
     * Stays null until a school information response arrives; every reader uses element 0 of its
     * data list.
     */
    SchoolInformation information;
    SharedPrefsUtil sp;
    /**
     * shareDataBean is parsed from the cached "shareData" JSON, and dataBean is its first entry
     * with link code "JXXQ". Either stays null when nothing matches, and then sharing does
     * nothing.
     */
    private ShareDataBean shareDataBean = null;
    private ShareDataBean.DataBean dataBean = null;
    private Gson gson = new Gson();

    @Override
    public int getLayout() {
        return R.layout.activity_driving_school;
    }


    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        schoolIdDetail = getIntent().getStringExtra("schoolId");
        // A stored school id hides the sign-up bar; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if (!TbUtil.isEmpty(sp.getStringValue(this, "schoolId", ""))) {
            ll_sign.setVisibility(View.INVISIBLE);
        } else {
            ll_sign.setVisibility(View.VISIBLE);
        }
        //获取分享数据
        String shareData = SharedPreferencesUtil.getInstance().getString("shareData", "");
        // An empty cached string skips parsing, so shareDataBean stays null and the loop below is
        // skipped.
        if (!TextUtils.isEmpty(shareData)) {
            shareDataBean = gson.fromJson(shareData, ShareDataBean.class);
        }
        //遍历获取驾校详情分享数据
        if (shareDataBean != null && shareDataBean.getData().size() > 0) {
            // The break keeps the first match; for link codes [A, JXXQ, JXXQ] dataBean becomes the
            // entry at index 1.
            for (int i = 0; i < shareDataBean.getData().size(); i++) {
                if ("JXXQ".equals(shareDataBean.getData().get(i).getLinkCode())) {
                    dataBean = shareDataBean.getData().get(i);
                    break;
                }
            }
        }
        // The share icon shows only for a matching entry whose link state is 0; any other state,
        // or no entry, removes it with GONE.
        if (dataBean != null && dataBean.getLinkState() == 0) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_back)
    public void backPage() {
        finish();
    }


    @Override
    public void getData() {
        // With no school id no request is sent, so information stays null, but the tabs are still
        // built.
        if (!TbUtil.isEmpty(schoolIdDetail)) {
            RetrofitService.getInstance().FindSchoolInformation(this, schoolIdDetail);
        }
        // addfragment must run before initTabLayout, because it fills titleList, which is null
        // until then and is needed by the adapter.
        addfragment();
        initTabLayout();
        // Bundle.getInt returns 0 when "index" is missing, so the first tab (the summary) is the
        // default; the second argument animates the page change.
        int type = getIntent().getExtras().getInt("index");
        myViewPager.setCurrentItem(type, true);

    }

    /**
     * Holds "longitude,latitude" text from the response; while it is null or empty, tapping the
     * address only shows a toast.
     */
    String lngLat;

    /**
     * 初始化下方标签
     */
    private void initTabLayout() {
        //设置标签模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置viewpager适配器
        myViewPager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        //TabLayout和ViewPager绑定
        tabLayout.setupWithViewPager(myViewPager);
        tabLayout.addOnTabSelectedListener(this);
        // Deferred with post so the resize runs after setupWithViewPager has finished adding the
        // tab views it changes.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });
    }

    /**
     * Every fragment shares the same Bundle, whose key is "SchoolId" with a capital S, unlike the
     * intent key. Each call appends six more fragments, so this runs once per screen.
     */
    private void addfragment() {
        Bundle bundle = new Bundle();
        bundle.putString("SchoolId", schoolIdDetail);
        // 创建6个Fragment
        SummaryFragment summaryFragment = new SummaryFragment();
        summaryFragment.setArguments(bundle);
        StyleShowFragment styleShowFragment = new StyleShowFragment();
        styleShowFragment.setArguments(bundle);
        PointFragment pointFragment = new PointFragment();
        pointFragment.setArguments(bundle);
        SchoolExePlaceFragment exePlaceFragment = new SchoolExePlaceFragment();
        exePlaceFragment.setArguments(bundle);
        CoachFragment coachFragment = new CoachFragment();
        coachFragment.setArguments(bundle);
        BanCheFragment carFragment = new BanCheFragment();
        carFragment.setArguments(bundle);
        // 将6个Fragment加入集合中
        fragmentList.add(summaryFragment);
        fragmentList.add(styleShowFragment);
        fragmentList.add(pointFragment);
        fragmentList.add(exePlaceFragment);
        fragmentList.add(coachFragment);
        fragmentList.add(carFragment);

        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    /**
     * Reaches TabLayout's private "slidingTabIndicator" through reflection on the view's runtime
     * class. getDeclaredField does not search superclasses, and if the field is not found the
     * exception is printed and the tabs keep their default layout.
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {
        Class<?> tabLayout = this.tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");

            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            try {
                ll_tab = (LinearLayout) tabStrip.get(this.tabLayout);
                // Converts 5 dp to pixels with the system display metrics; at density 3.0 this
                // gives 15 px, and the int cast drops any fraction.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
                int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
                for (int i = 0; i < ll_tab.getChildCount(); i++) {
                    View child = ll_tab.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // A width of 0 with weight 1 gives every tab an equal share of the strip. The
                    // top margin of 15 and the bottom margin of 30 are raw pixels, not dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                    params.leftMargin = padding;
                    params.rightMargin = padding1;
                    params.topMargin = 15;
                    params.bottomMargin = 30;
                    child.setLayoutParams(params);
                    child.invalidate();
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void setBasIn(BaseAnimatorSet mBasIn) {
        this.mBasIn = mBasIn;
    }

    public void setBasOut(BaseAnimatorSet mBasOut) {
        this.mBasOut = mBasOut;
    }

    /**
     * One handler for four views; the ids are wired to it in DrivingSchoolActivity_ViewBinding,
     * and each branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.Call_Phone, R.id.School_Address, R.id.ToSignUp, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Call_Phone://打电话
                // Before the response arrives there is no number to show, so the tap is ignored.
                if (information == null) {
                    return;
                }
                if (TextUtils.isEmpty(information.getData().getList().get(0).getPhone())) {
                    ToastUtil.showToastCenter("驾校未绑定号码");
                    return;
                }
                final MaterialDialog phoneDialog = new MaterialDialog(DrivingSchoolActivity.this);
                phoneDialog.content(information.getData().getList().get(0).getPhone())
                        .btnText("取消", "呼叫")
                        .showAnim(mBasIn)
                        .isTitleShow(false)
                        .widthScale(0.55f)
                        .contentTextSize(20f)
                        .dismissAnim(mBasOut)
                        .show();
                // The first listener belongs to the cancel button and only closes the dialog; the
                // second closes it and then opens the dialer with the same number.
                phoneDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        phoneDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        phoneDialog.dismiss();
                        diallPhone(information.getData().getList().get(0).getPhone());
                    }
                });


                break;
            case R.id.School_Address://驾校地址跳转到驾校位置
                toSchoolMap();
                break;
            case R.id.ToSignUp:
                // An empty stored "id" sends the user to login, and the sign-up flow is not
                // started.
                if (TbUtil.isEmpty(sp.getStringValue(this, "id", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (information == null) {
                    return;
                }
                // The SignUpBean is posted before SubscribeApplyActivity starts. finish then
                // closes this screen, so going back does not return here.
                EventBus.getDefault().post(new SignUpBean(schoolIdDetail));
                startActivity(new Intent(this, SubscribeApplyActivity.class)
                        .putExtra("SchoolName", information.getData().getList().get(0).getSchoolName())
                        .putExtra("SchoolId", schoolIdDetail));
                finish();
                break;
            case R.id.ll_share:
                // Clicks that TbUtil.isNotFastClick rejects are dropped. The link is the entry's
                // address plus the query, for example ".../detail" + "?schoolId=42".
                if (TbUtil.isNotFastClick()) {
                    //分享
                    if (dataBean != null) {
                        StartUtils.getInstance(this).shareDialog(dataBean.getLinkTitle(), dataBean.getLinkIntroduction(), dataBean.getLinkPictureAddr(), dataBean.getLinkAddr() + "?schoolId=" + schoolIdDetail);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so the share flow started from this screen
        // receives its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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

    //打开驾校位置页面
    private void toSchoolMap() {
        // lngLat is set only in onReceivedData, right after information, so a non-empty lngLat
        // means information is present for the name lookup.
        if (!TextUtils.isEmpty(lngLat)) {
            Intent intent = new Intent(this, SchoolLocationActivity.class);
            intent.putExtra("lngLat", lngLat);
            intent.putExtra("schoolName", information.getData().getList().get(0).getSchoolName());
            startActivity(intent);
        } else {
            ToastUtil.showToast("驾校暂无地址信息");
        }
    }

    //拨打电话
    public void diallPhone(String MobilePhone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + MobilePhone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onReceivedData(int requestCode, Object data, int failed) {
        // information stays null until this response arrives. Until then the phone and sign-up
        // actions return at once, and the map action finds lngLat empty and shows its toast.
        if (requestCode == RetrofitService.Api_SchoolInformation && data != null) {
            information = (SchoolInformation) data;
            // Only a flag of 1 fills the header; with any other flag, information is kept but the
            // views are unchanged.
            if (information.getFlg() == 1) {
                SchoolInformation.DataBean.ListBean bean = information.getData().getList().get(0);
                GlideApp.with(DrivingSchoolActivity.this).load(TbUtil.getimgUrl(bean.getSchoolPhoto())).error(R.drawable.default_school).into(SchoolIcon);
                SchoolName.setText(bean.getSchoolName());
                SchoolAddress.setText(bean.getAddress());
                int reputationLevel = bean.getReputationLevel();
                // Level 1, 2 or 3 shows that many star icons from the left; any other level hides
                // all three, and INVISIBLE keeps their spacing.
                if (reputationLevel == 1) {//星级
                    belive_leave1.setVisibility(View.VISIBLE);
                    belive_leave2.setVisibility(View.INVISIBLE);
                    belive_leave3.setVisibility(View.INVISIBLE);
                } else if (reputationLevel == 2) {
                    belive_leave1.setVisibility(View.VISIBLE);
                    belive_leave2.setVisibility(View.VISIBLE);
                    belive_leave3.setVisibility(View.INVISIBLE);
                } else if (reputationLevel == 3) {
                    belive_leave1.setVisibility(View.VISIBLE);
                    belive_leave2.setVisibility(View.VISIBLE);
                    belive_leave3.setVisibility(View.VISIBLE);
                } else {
                    belive_leave1.setVisibility(View.INVISIBLE);
                    belive_leave2.setVisibility(View.INVISIBLE);
                    belive_leave3.setVisibility(View.INVISIBLE);
                }
                lngLat = bean.getLngLat();
                if (!TextUtils.isEmpty(bean.getLngLat())) {
                    // "116.40,39.90" splits into endlon 116.40 and endlat 39.90; the school's
                    // point is passed first, then the device's.
                    String[] split = bean.getLngLat().split(",");
                    double endlon = Double.parseDouble(split[0]);
                    double endlat = Double.parseDouble(split[1]);
                    // App.longtitude and App.latitude must already hold numeric strings here,
                    // or parseDouble throws.
                    double longtitude = Double.parseDouble(App.longtitude);
                    double latitude = Double.parseDouble(App.latitude);
                    // The result is divided by 1000. For a raw value of 12345.6 this gives
                    // 12.3456, and the text before "." becomes "12", so the shown value is cut
                    // off, not rounded.
                    double distance = TbUtil.getDistance(endlon, endlat, longtitude, latitude) / 1000;
                    String summary = distance+"";
                    summary = summary.substring(0,summary.indexOf("."));
                    school_distance.setText(summary);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request start and end callbacks are empty, so no loading state is shown for the school
     * request.
     */
    @Override
    public void onRequestStart(int requestCode) {

    }

    @Override
    public void onRequestEnd(int requestCode) {

    }
}

/*
 * Shows one driving school's detail screen: getData asks SchoolPresenter for the school by the
 * "schoolId" intent extra, and resultSchoolDetail fills the header views and stores the phone, id,
 * name and coordinates. viewClick later reads those stored fields to dial, open a map app or start
 * sign-up. The five tab fragments are built in initView and shown through a ViewPager tied to the
 * TabLayout, with this class restyling each tab's title on selection. onResume picks the call
 * button's style from values in SharedPreferencesUtil.
 */
package com.talbelix.student.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.home.fragment.BanCheFragment;
import com.talbelix.student.module.home.fragment.BanXingFragment;
import com.talbelix.student.module.home.fragment.CoachFragment;
import com.talbelix.student.module.home.fragment.SchoolPointFragment;
import com.talbelix.student.module.home.fragment.SummaryFragment;
import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;
import com.talbelix.student.module.home.present.SchoolPresenter;
import com.talbelix.student.module.home.view.SchoolView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.UmengStatisticsUtil;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolDetailActivity extends BaseMvpActivity<SchoolPresenter> implements SchoolView, TabLayout.OnTabSelectedListener {

    /**
     * The view fields without a modifier are assigned by SchoolDetailActivity_ViewBinding, which
     * needs them package-visible.
     */
    TabLayout tab_school;
    MyViewPager vp_school;
    TextView title;
    RoundImageView iv_school_img;
    TextView school_name,leave1,leave2,leave3,tv_address,tv_distance,tv_baoming,tv_call_phone;

    FpShadowLayout fl_shadow1, fl_shadow2;
    /**
     * These titles pair by index with the fragments that addfragment adds, so their order must
     * match that list.
     */
    private String[] titleArray = new String[]{"简介", "班型", "报名点", "教练员", "班车信息"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList;

    private String schoolName, schoolId;

    /**
     * Filled from the detail response; viewClick shows a toast instead of dialling while it is
     * still null or empty.
     */
    private String schoolPhone = null;

    /**
     * Both stay "" until the response carries coordinates; viewClick and the map dialog test and
     * parse lat.
     */
    private String lat = "", lng = "";

    ImageView iv_gold_school, iv_dangyuan;

    @Override
    public void initView() {
        title.setText("驾校详情");
        // The fragments and titles must exist before initTabLayout hands them to the adapter.
        addfragment();
        initTabLayout();
    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            // This local value shadows the schoolId field; the field is only set later from the
            // response.
            String schoolId = getIntent().getExtras().getString("schoolId", "");
            presenter.getSchoolDetail(schoolId);
        }
    }

    @Override
    public void resultBusList(BusBean listBean) {

    }

    @Override
    public void resultSchoolDetail(SchoolDetailBean bean) {
        // A null bean shows the error toast, while a non-null bean whose flg is not 1 changes
        // nothing on screen.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Only the first school in the returned list is used.
                SchoolDetailBean.DataBean.ListBean listBean = bean.getData().getList().get(0);
                schoolPhone = listBean.getPhone();
                schoolId = listBean.getSchoolId();

                schoolName = listBean.getSchoolName();

                // Each badge is shown only when its flag equals 1; any other value hides it.
                if (listBean.getIsGoldMedal() == 1) {
                    iv_dangyuan.setVisibility(View.VISIBLE);
                } else {
                    iv_dangyuan.setVisibility(View.GONE);
                }

                if (listBean.getIsUnion() == 1) {
                    iv_gold_school.setVisibility(View.VISIBLE);
                } else {
                    iv_gold_school.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(listBean.getLngLat())) {
                    // The string holds longitude first and latitude second, so "116.40,39.90"
                    // gives lng "116.40" and lat "39.90".
                    String[] split = listBean.getLngLat().split(",");
                    lat = split[1];
                    lng = split[0];
                    // The distance is computed only when the app holds a current latitude;
                    // otherwise tv_distance keeps its layout text.
                    if (!"".equals(App.latitude)) {
                        double distance = TbUtil.getDistance(Double.parseDouble(lng), Double.parseDouble(lat),
                                Double.parseDouble(App.longtitude), Double.parseDouble(App.latitude));
                        // The distance is divided by 1000 and rounded to a whole number, so 12500
                        // becomes 12.5 and shows as "13km".
                        tv_distance.setText(Math.round(distance / 1000) + "km");
                    }
                }

                GlideApp.with(this).load("http://203.0.113.10:9001/" + listBean.getSchoolPhoto()).placeholder(R.mipmap.common_image).into(iv_school_img);

                school_name.setText(listBean.getSchoolName());

                // TbUtil.formatSchoolLeave turns the reputation level into the three level views.
                TbUtil.formatSchoolLeave(leave1, leave2, leave3, listBean.getReputationLevel());

                tv_address.setText(listBean.getAddress());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean bean) {

    }

    @Override
    public void resultSchoolPoint(SchoolPointBean pointBean) {

    }

    @Override
    public void resultCoachList(CoachBean coachBean) {

    }

    @Override
    public void resultSchoolType(SchoolTypeBean typeBean) {

    }

    @Override
    public void resultSchoolStyle(SchoolStyleBean styleBean) {

    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the button's style catches up after the user returns from
        // login or sign-up. No stored phone, or a phone with no stored schoolId, gives the
        // outlined style with fl_shadow2 visible; only when both are stored does the button turn
        // filled, hide fl_shadow2 and recolour fl_shadow1's shadow.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
            fl_shadow2.setVisibility(View.VISIBLE);
            tv_call_phone.setBackgroundResource(R.drawable.shape_white_3399_20dp);
            tv_call_phone.setTextColor(getResources().getColor(R.color.c_3399));
        } else {
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("schoolId", ""))) {
                fl_shadow2.setVisibility(View.INVISIBLE);
                tv_call_phone.setBackgroundResource(R.drawable.btn_3399_20dp);
                tv_call_phone.setTextColor(Color.WHITE);
                fl_shadow1.setShadowColor(Color.parseColor("#c1e0ff"));
            } else {
                fl_shadow2.setVisibility(View.VISIBLE);
                tv_call_phone.setBackgroundResource(R.drawable.shape_white_3399_20dp);
                tv_call_phone.setTextColor(getResources().getColor(R.color.c_3399));
            }
        }
    }

    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // The presenter is created and attached to this view only when the argument is null.
        if (presenter == null) {
            this.presenter = new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }

    private void addfragment() {
        fragmentList.add(new SummaryFragment());
        fragmentList.add(new BanXingFragment());
        fragmentList.add(new SchoolPointFragment());
        fragmentList.add(new CoachFragment());
        fragmentList.add(new BanCheFragment());
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    private void initTabLayout() {
        // tab_school.setTabIndicatorFullWidth(false); // not in TabLayout 27.0.2 (added in 28.0.0)
        // Scrollable mode lets the five tab titles fit without squeezing.
        tab_school.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter is set before setupWithViewPager, so the tabs take their titles from
        // titleList.
        vp_school.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tab_school.addOnTabSelectedListener(this);
        tab_school.setupWithViewPager(vp_school);
        // A limit of 6 is above the four off-screen pages that five tabs can have, so no fragment
        // is destroyed while paging.
        vp_school.setOffscreenPageLimit(6);
        tab_school.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom layout is inflated on a tab's first selection; after that the same view is
        // restyled.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        // The custom layout must contain a TextView with android.R.id.text1, or view is null here.
        TextView view = tab.getCustomView().findViewById(android.R.id.text1);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#1A1A1A"));
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(null);
        }
        TextView view = tab.getCustomView().findViewById(android.R.id.text1);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * All four clickable views bound in SchoolDetailActivity_ViewBinding send their clicks here,
     * and the switch tells them apart by view id.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                if (TbUtil.isNotFastClick()) {
                    // A lat of "" or "0" means the school gave no coordinates, so the map dialog
                    // is not opened.
                    if (TextUtils.isEmpty(lat) || "0".equals(lat)) {
                        ToastUtil.showToastCenter("该驾校没有提供地址");
                        return;
                    }
                    showMap();
                }
                break;
            case R.id.tv_call_phone:
                if (TbUtil.isNotFastClick()) {
                    if (!TextUtils.isEmpty(schoolPhone)) {
                        diallPhone(schoolPhone);
                    } else {
                        ToastUtil.showToastCenter("暂无驾校的联系方式");
                    }
                }
                break;
            case R.id.tv_baoming:
                // schoolName and schoolId come from the detail response, so they are null if it
                // has not arrived yet.
                if (TbUtil.checkLogin(this)) {
                    Intent intent = new Intent(this, SignUpActivity.class);
                    intent.putExtra("schoolName", schoolName);
                    intent.putExtra("schoolId", schoolId);
                    startActivity(intent);
                    UmengStatisticsUtil.statisticsEvent(this, "1770");
                }
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    private void showMap() {
        String[] items = new String[]{"高德地图", "百度地图"};
        // Item positions follow the items array: 0 picks the first map app and 1 the second.
        ActionSheetDialog dialog = new ActionSheetDialog(SchoolDetailActivity.this, items, null);
        dialog.title("在app中打开").titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The app is checked before launching because the intent below is limited to
                    // that package.
                    if (TbUtil.isInstallPackage(SchoolDetailActivity.this, "com.autonavi.minimap"))
                        openGaoDeNavi(SchoolDetailActivity.this, 0, 0, "", Double.parseDouble(lat), Double.parseDouble(lng), schoolName);
                    else {
                        ToastUtil.showToastCenter("您尚未安装高德地图");
                    }
                } else if (position == 1) {
                    if (TbUtil.isInstallPackage(SchoolDetailActivity.this, "com.baidu.BaiduMap"))
                        openBaiDuNavi(SchoolDetailActivity.this, 0, 0, "", Double.parseDouble(lat), Double.parseDouble(lng), schoolName);
                    else {
                        ToastUtil.showToastCenter("您尚未安装百度地图");
                    }
                }
                // The dialog closes after either choice, including when only the not-installed
                // toast was shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * @param context 上下文
     * @param sLat    开始纬度
     * @param sLon    开始经度
     * @param sName   开始名称
     * @param dLat    目的纬度
     * @param dLon    目的经度
     * @param dName   目的名称
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        // The URL is built by appending query parameters in turn; for a destination of 39.9, 116.4
        // named X with no start it ends in "&dlat=39.9&dlon=116.4&dname=X&dev=0&t=0".
        String uri = "amapuri://route/plan?sourceApplication=maxuslife";

        // A start latitude of exactly 0 is read as "no start point", so sname, slat and slon are
        // left out.
        if (0 != sLat) {
            uri += "&sname=" + sName + "&slat=" + sLat + "&slon=" + sLon;
        }

        uri += "&dlat=" + dLat + "&dlon=" + dLon + "&dname=" + dName + "&dev=0"
                + "&t=0";
        Intent intent = new Intent("android.intent.action.VIEW");
        // Limiting the intent to one package means startActivity throws ActivityNotFoundException
        // when that app is missing, which is why callers check the install first.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        // The destination goes through TbUtil.changePoints before use, and so does the start point
        // below when one is given.
        LatLng latLng = TbUtil.changePoints(dLat, dLon);
        dLat = latLng.latitude;
        dLon = latLng.longitude;
        String uri = "baidumap://map/direction?mode=driving&";
        // As in openGaoDeNavi, a start latitude of 0 leaves out the origin part of the URL.
        if (sLat != 0) {
            LatLng sStart = TbUtil.changePoints(sLat, sLon);
            sLat = sStart.latitude;
            sLon = sStart.longitude;
            uri += "origin=latlng:" + sLat + "," + sLon + "|name:" + sName;
        }
        uri += "&destination=latlng:" + dLat + "," + dLon + "|name:" + dName;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_school_detail;
    }


    public void diallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}

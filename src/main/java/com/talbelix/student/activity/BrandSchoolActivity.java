/*
 * Shows a list of brand schools with an image carousel as the list header, using pull-to-refresh
 * and load-more paging. addBanner builds the header and the adapter around the shared list.
 * setData then requests both the carousel images and one page of schools. Replies return through
 * onReceivedData. School pages are appended to the list, and the carousel is rebuilt from the
 * image URLs or hidden. Refresh clears the list and resets the page to 1, and load-more increases
 * the page. Both wait two seconds before they request data again.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.adapter.BrandSchoolAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.BrandSchoolBanner;
import com.talbelix.student.bean.HomePageSchool;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.GlideImageLoader;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own banner, item and refresh listener and as the data listener for every request.
 */
public class BrandSchoolActivity extends BaseActivity implements OnBannerListener, HttpEngine.DataListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.rl_school)
    RecyclerView rl_school;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private View headerView;
    SharedPrefsUtil sp;
    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call.
     */
    private List<HomePageSchool.DataBean.ListBean> list = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent as a string together with MyApp.rows as the page size.
     */
    private int page = 1;
    private BrandSchoolAdapter adapter;
    private Banner banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_school);
        ButterKnife.bind(this);
        MyApp.addActivity(this);
        setTitleText("品牌驾校");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more still triggers when the first page does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // addBanner must run before setData, because the reply handlers use adapter and banner.
        addBanner();
        setData();
    }


    @Override
    public void onRequestStart(int requestId) {

    }

    private void addBanner() {
        rl_school.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter places it as a header.
        headerView = getLayoutInflater().inflate(R.layout.flashview, (ViewGroup) rl_school.getParent(), false);
        banner = headerView.findViewById(R.id.school_flashview);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setOnBannerListener(this);

        adapter = new BrandSchoolAdapter(list);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(headerView);
        rl_school.setAdapter(adapter);
    }

    private void setData() {
        RetrofitService.getInstance().brandSchoolBanner(this);
        // Each call also asks for the banner again, so every refresh or load-more rebuilds the
        // carousel.
        RetrofitService.getInstance().GetHomeSchoolInfo(this, "0", page + "", MyApp.rows + "", MyApp.latitude, MyApp.longtitude);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int requestId, Object data, int errorType) {
        if (requestId == RetrofitService.Api_HomePage_Schools) {
            if (data != null) {
                HomePageSchool homePageSchool = (HomePageSchool) data;
                if (homePageSchool.getFlg() == 1) {
                    // A non-empty page is appended to the rows already shown. An empty or null
                    // page adds nothing but still notifies the adapter.
                    if (homePageSchool.getData().getList() != null && homePageSchool.getData().getList().size() > 0) {
                        list.addAll(homePageSchool.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (requestId == RetrofitService.Api_brandSchoolBanner) {
            if (data != null) {
                BrandSchoolBanner brandSchoolBanner = (BrandSchoolBanner) data;
                if (brandSchoolBanner.getFlg() == 1) {
                    // The list is cleared first so that repeated banner replies replace the images
                    // instead of adding to them.
                    bannerList.clear();
                    // Inside this loop, banner names the list item; after it, banner means the
                    // Banner field again.
                    for (BrandSchoolBanner.DataBean.ListBean banner : brandSchoolBanner.getData().getList()) {
                        bannerList.add(Utils.getimgUrl(banner.getBrandSchoolRollPicture()));
                    }
                    // If the server returns no images, or a flg other than 1, the carousel is
                    // hidden instead of started.
                    if (bannerList.size() > 0) {
                        banner.setImages(bannerList);
                        banner.start();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                } else {
                    banner.setVisibility(View.GONE);
                    ToastUtils.showToastCenter(brandSchoolBanner.getMsg());
                }
            }
        }

        if (requestId == RetrofitService.Api_Error) {
            if (data != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
                ToastUtils.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
    }

    @Override
    public void onRequestEnd(int requestId) {

    }


    @Override
    public void OnBannerClick(int position) {
        // Every carousel position opens the same intro screen with type ppjs.
        startActivity(new Intent(this, IntroActivity.class).putExtra("type", "ppjs"));
    }


    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            // 结束轮播
            banner.stopAutoPlay();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The school id is converted to a string for the next screen.
        HomePageSchool.DataBean.ListBean listBean = list.get(position);
        startActivity(new Intent(this, DrivingSchoolActivity.class).putExtra("schoolId", listBean.getSchoolId() + ""));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After a 2000 ms delay the page goes up by one and the next page is requested. The
        // loading indicator is closed right away, before the reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page += 1;
                setData();
                refreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, after two load-mores the page is 3. Refresh sets it back to 1 and
                // empties the list, so the first page is not appended after old rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                setData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}

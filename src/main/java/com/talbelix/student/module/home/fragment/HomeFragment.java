/*
 * Drives the student home screen, which shows one of two layouts depending on whether a school id
 * is stored in shared preferences. The logged-in layout loads the pending-item count, a banner,
 * the student's school with subject hours and bus routes, a training-hours summary and a three-tab
 * pager. The logged-out layout loads a banner, brand schools, coach studios and a paged,
 * filterable school list. Each request goes through HomePresenter, and its answer returns through
 * a HomeView result method, which fills an adapter-backed list and notifies the adapter. EventBus
 * messages can re-run the login check, apply new filter values or refresh the pending count.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseImmersionFragment;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.content.Contents;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.activity.BanCheDetailActivity;
import com.talbelix.student.module.home.activity.BrandSchoolActivity;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.module.home.activity.SchoolSearchActivity;
import com.talbelix.student.module.home.activity.ShaiXuanActivity;
import com.talbelix.student.module.home.activity.TouSuActivity;
import com.talbelix.student.module.home.activity.WaitEventActivity;
import com.talbelix.student.module.home.adapter.AllSchoolAdapter;
import com.talbelix.student.module.home.adapter.BrandSchoolAdapter;
import com.talbelix.student.module.home.adapter.GoldCoachAdapter;
import com.talbelix.student.module.home.adapter.XueShiAdapter;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.module.home.model.BannerBean;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.module.home.model.Marquee;
import com.talbelix.student.module.home.model.MySchoolBean;
import com.talbelix.student.module.home.model.WaitEventBean;
import com.talbelix.student.module.home.present.HomePresenter;
import com.talbelix.student.module.home.view.HomeView;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.activity.CourseRecordActivity;
import com.talbelix.student.module.user.activity.StudySearchActivity;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.CommonX5WebView;
import com.talbelix.student.webview.HomeBannerWebView;
import com.talbelix.student.widget.GlideImageLoader;
import com.talbelix.student.widget.MarqueeView;
import com.talbelix.student.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Implements HomeView so the presenter can deliver each response to the matching result method,
 * and listens to its own tab strip to restyle the selected and unselected tab titles.
 */
public class HomeFragment extends BaseImmersionFragment<HomePresenter> implements HomeView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab_main)
    TabLayout tab_main;
    @BindView(R.id.vp_main)
    MyViewPager vp_main;
    @BindView(R.id.banner_login)
    Banner banner_login;
    @BindView(R.id.rl_xueshi)
    RecyclerView rl_xueshi;
    @BindView(R.id.rl_school_brand)
    RecyclerView rl_school_brand;
    @BindView(R.id.rl_gold_coach)
    RecyclerView rl_gold_coach;
    @BindView(R.id.rl_all_school)
    RecyclerView rl_all_school;
    @BindView(R.id.tv_my_school)
    TextView tv_my_school;
    @BindView(R.id.banner_unlogin)
    Banner banner_unlogin;
    @BindView(R.id.tv_search_pingpai)
    TextView tv_search_pingpai;
    @BindView(R.id.tv_search_all)
    TextView tv_search_all;
    @BindView(R.id.tv_search_distance)
    TextView tv_search_distance;
    @BindView(R.id.tv_shuaxuan)
    TextView tv_shuaxuan;
    @BindView(R.id.view_1)
    RelativeLayout view_1;
    @BindView(R.id.view_2)
    RelativeLayout view_2;
    @BindView(R.id.view_3)
    RelativeLayout view_3;
    @BindView(R.id.tv_wait_count)
    TextView tv_wait_count;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_shaixuan)
    ImageView iv_shaixuan;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * Exactly one of these two containers is visible at a time, and checkIsStudent decides which
     * from the stored school id.
     */
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    @BindView(R.id.layout_unlogin)
    LinearLayout layout_unlogin;
    /**
     * Guide image for the appointment feature: initYueKeGuideView shows it once, and selecting the
     * second tab hides it.
     */
    @BindView(R.id.iv_more_find)
    ImageView iv_more_find;


    @BindView(R.id.tv_pxxs)
    TextView tv_pxxs;
    /**
     * One pull-to-refresh container per layout; initView turns off load-more on both because the
     * school list pages through its own scroll listener.
     */
    @BindView(R.id.smart_refresh_login)
    SmartRefreshLayout smart_refresh_login;
    @BindView(R.id.smart_refresh_unlogin)
    SmartRefreshLayout smart_refresh_unlogin;


    /**
     * Banner that the next resultHomeRollPicture fills. Only one target is held, so the banner
     * from the latest getBannerList call receives whichever roll-picture result is handled next.
     */
    private Banner userBanner;

    /**
     * Full image URLs rebuilt on every roll-picture result and handed to whichever banner is being
     * configured.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Last successful roll-picture response; both banner click listeners look up the tapped item
     * in it by position.
     */
    private BannerBean bannerBean;
    private List<BrandSchoolBean.DataBean.ListBean> brandSchoolList = new ArrayList<>();
    private BrandSchoolAdapter brandSchoolAdapter;
    private List<GoldCoachBean.DataBean> coachList = new ArrayList<>();
    private GoldCoachAdapter coachAdapter;
    /**
     * Rows currently shown in the school list.
     */
    private List<AllSchoolBean.DataBean.ListBean> allSchoolList = new ArrayList<>();
    /**
     * Next page, fetched ahead of time and held here until the user scrolls to the end, when it is
     * moved into allSchoolList.
     */
    private List<AllSchoolBean.DataBean.ListBean> cashList = new ArrayList<>();
    private AllSchoolAdapter allSchoolAdapter;


    /**
     * Slots 0 to 2 match the brand, all and distance sort buttons; they are filled only in the
     * logged-out branch of checkIsStudent.
     */
    TextView[] tvArr = new TextView[3];
    RelativeLayout[] viewArr = new RelativeLayout[3];

    private List<MySchoolBean.DataBean.SubjectBean> xueshiList = new ArrayList<>();//登录后
    private XueShiAdapter xueShiAdapter;

    /**
     * Tab titles in order; addfragment pairs them by index with the three pager fragments.
     */
    private String[] titleArray = new String[]{"理论网络远程教学", "在线约课", "模拟学习"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Derived from the stored school id in checkIsStudent; checkLoginStatus reacts to an expired
     * session only while this is true.
     */
    private boolean LOGIN_SUCCESS = true;//是否登录成功 true成功,false未登陆
    /**
     * One-based page number sent to findSchoolList; a page-1 result replaces the list, and every
     * later page goes to the cache.
     */
    private int page = 1;
    /**
     * Runs the delayed first school query; onDestroy clears its pending callbacks.
     */
    Handler mHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        smart_refresh_login.setEnableLoadMore(false);
        smart_refresh_unlogin.setEnableLoadMore(false);


        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true, R.color.white);
        // Chooses the layout and sends the first round of requests, so the views it touches must
        // already be bound at this point.
        checkIsStudent();

        smart_refresh_login.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Requests are sent after a 2000 ms delay, and finishRefresh is called right after
                // sending them, not when their results arrive.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The phone is read again on each refresh, so a login change made since
                        // the first load is used.
                        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
                        //获取待办事宜
                        findWaitEvent(phone);
                        //获取轮播图
                        getBannerList(phone, banner_login);
                        findMySchool(phone);
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        smart_refresh_unlogin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //轮播图
                        getBannerList("", banner_unlogin);
                        //车驾校推荐
                        getSchoolAndCoach(1);

                        //优质教练
                        getSchoolAndCoach(2);

                        //驾校类型
                        page = 1;
                        getTypeSchool();

                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects registering the
        // same subscriber twice, hence the check.
        if (EventBus.getDefault().isRegistered(this) != true)
            EventBus.getDefault().register(this);

        // Only the logged-in banner is resumed here; onStop pauses it again.
        banner_login.startAutoPlay();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
        // Drops the delayed first school query if the fragment is destroyed within its 1000 ms
        // delay.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivered on the main thread. A filter message replaces service, rating and area and
     * restarts paging from page 1, while schoolType and orderType keep the values set by the last
     * sort button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == MsgType.UPDATE_HOME_FRAGMENT) {
            checkIsStudent();
        } else if (msg.getType() == MsgType.UPDATE_HOME_SHAIXUAN) {
            page = 1;
            service = msg.getService();
            rating = msg.getRating();
            aera = msg.getAera();
            getTypeSchool();
        } else if (msg.getType() == MsgType.UPDATE_HOME_READ_COUNT) {
            //刷新待办历史
            findWaitEvent(SharedPreferencesUtil.getInstance().getString("phone", ""));
        }
    }

    /**
     * Empty or "0" school id counts as logged out. This runs again on UPDATE_HOME_FRAGMENT and
     * after an expired session, and each run rebuilds the adapters and click listeners for the
     * chosen layout.
     */
    private void checkIsStudent() {
        //判断是否已登录学员信息（驾校信息存在）
        String schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        if (TextUtils.isEmpty(schoolId) || "0".equals(schoolId)) {
            LOGIN_SUCCESS = false;
        } else {
            LOGIN_SUCCESS = true;
        }

        if (LOGIN_SUCCESS) {//登录
            layout_login.setVisibility(View.VISIBLE);
            layout_unlogin.setVisibility(View.GONE);

            findWaitEvent(phone);
            //轮播图
            getBannerList(phone, banner_login);
            findMySchool(phone);


            // A new adapter is created on each call but is bound to the same xueshiList, which
            // resultFindMySchool fills later.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_xueshi.setLayoutManager(manager);
            xueShiAdapter = new XueShiAdapter(xueshiList);
            rl_xueshi.setAdapter(xueShiAdapter);
            xueShiAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {//学时查询
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), CourseRecordActivity.class));
            });

            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() { //班车
                @Override
                public void onItemClick(int i, View view) {
                    startActivity(new Intent(getActivity(), BanCheDetailActivity.class)
                            .putExtra("isHomeEnter", 1)
                            .putExtra("schoolId", SharedPreferencesUtil.getInstance().getString("schoolId")));
                }
            });


            // Must run before initTabLayout, which hands fragmentList and titleList to the pager
            // adapter.
            addfragment();

            initTabLayout();
        } else { //未登录
            layout_login.setVisibility(View.GONE);
            layout_unlogin.setVisibility(View.VISIBLE);
            // setViewSearch indexes these slots, so they must be filled before any sort button is
            // handled.
            tvArr[0] = tv_search_pingpai;
            tvArr[1] = tv_search_all;
            tvArr[2] = tv_search_distance;

            viewArr[0] = view_1;
            viewArr[1] = view_2;
            viewArr[2] = view_3;

            getBannerList("", banner_unlogin);
            //车驾校推荐
            getSchoolAndCoach(1);
            //优质教练
            getSchoolAndCoach(2);
            //驾校类型
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTypeSchool();
                }
            }, 1000);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_school_brand.setLayoutManager(manager);
            brandSchoolAdapter = new BrandSchoolAdapter(brandSchoolList);
            rl_school_brand.setAdapter(brandSchoolAdapter);


            LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
            manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_gold_coach.setLayoutManager(manager2);
            coachAdapter = new GoldCoachAdapter(coachList);
            rl_gold_coach.setAdapter(coachAdapter);


            // Kept in a local because the scroll listener below asks it for the last visible
            // position and the item count.
            LinearLayoutManager manager3 = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            manager3.setOrientation(LinearLayoutManager.VERTICAL);
            rl_all_school.setLayoutManager(manager3);
            allSchoolAdapter = new AllSchoolAdapter(allSchoolList);
            rl_all_school.setAdapter(allSchoolAdapter);


            allSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (TbUtil.isNotFastClick())
                        startActivity(new Intent(getActivity(), SchoolDetailActivity.class)
                                .putExtra("schoolId", allSchoolList.get(i).getSchoolId()));
                }
            });

            brandSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (TbUtil.isNotFastClick())
                        startActivity(new Intent(getActivity(), SchoolDetailActivity.class)
                                .putExtra("schoolId", brandSchoolList.get(i).getSchoolId()));
                }
            });


            coachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (TbUtil.isNotFastClick()) {
                        Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                        // The studio page link carries the tapped studio's id and the stored phone
                        // as query parameters.
                        intent.putExtra("link", Contents.STUDIO_COACH_URL + "?id=" + coachList.get(i).getStudioId() + "&phone=" + SharedPreferencesUtil.getInstance().getString("phone"));
                        intent.putExtra("title", coachList.get(i).getStudioName());
                        startActivity(intent);
                    }
                }
            });

            // checkIsStudent can run more than once, so old scroll listeners are removed before
            // one is added; otherwise each run would add another page advance per scroll stop.
            rl_all_school.clearOnScrollListeners();
            rl_all_school.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Paging: when scrolling stops with the last row visible, the cached page is
                    // appended, and the following page is fetched into the cache. For example,
                    // after page 1 shows 8 rows and page 2 sits in cashList, reaching the end
                    // appends page 2, sets page to 3 and requests page 3. An empty cache makes
                    // this a no-op.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            manager3.findLastVisibleItemPosition() == manager3.getItemCount() - 1) {
                        if (cashList.size() > 0) {
                            allSchoolList.addAll(cashList);
                            cashList.clear();
                            allSchoolAdapter.notifyDataSetChanged();

                            page++;
                            getTypeSchool();
                        }
                    }
                }
            });

        }

        //设置轮播图点击事件
        banner_unlogin.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (TbUtil.isNotFastClick()) {
                    if (bannerBean.getData().getList() != null && bannerBean.getData().getList().size() > 0) {
                        if (bannerBean.getData().getList().get(position).getIsInteractive() == 1) {
                            Intent intent = new Intent(getActivity(), HomeBannerWebView.class);
                            intent.putExtra("link", bannerBean.getData().getList().get(position).getInteractiveContent());
                            intent.putExtra("title", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        banner_login.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (TbUtil.isNotFastClick()) {
                    if (bannerBean.getData().getList() != null && bannerBean.getData().getList().size() > 0) {
                        if (bannerBean.getData().getList().get(position).getIsInteractive() == 1) {
                            Intent intent = new Intent(getActivity(), HomeBannerWebView.class);
                            intent.putExtra("link", bannerBean.getData().getList().get(position).getInteractiveContent());
                            intent.putExtra("title", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    /**
     * A stored flag of 0 means the guide has not been shown; it is set to 1 before the image is
     * shown, so the guide appears only once.
     */
    private void initYueKeGuideView() {
        //预约教练新功能引导
        if (SharedPreferencesUtil.getInstance().getInt("appointGuideView", 0) == 0) {
            SharedPreferencesUtil.getInstance().putInt("appointGuideView", 1);
            iv_more_find.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the target banner before the asynchronous request, so resultHomeRollPicture knows
     * which banner to fill.
     */
    private void getBannerList(String phone, Banner userBanner) {
        this.userBanner = userBanner;
        presenter.getHomeRollPicture(phone);
    }

    /**
     * The guide is considered only when the fragment becomes visible and both a phone and a school
     * id are stored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
            String schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(schoolId)) {
                initYueKeGuideView();
            }
        }
    }

    /**
     * 获取待办事项总数
     */
    private void findWaitEvent(String phone) {
        presenter.findStuffCount(phone);
    }


    /**
     * Sends two requests: school data returns in resultFindMySchool, and the hours summary returns
     * in resultStudentTrainningSummary.
     */
    private void findMySchool(String phone) {
        presenter.findMySchool(phone);
        presenter.getStudentTrainningSummaryNew(phone);
    }

    /**
     * 1：品牌驾校2：优质教练
     */
    private void getSchoolAndCoach(int type) {
        // Any type other than 1 or 2 sends nothing.
        if (type == 1) {
            presenter.getHomePageSchoolList();
        } else if (type == 2) {
            presenter.findHomepageStudioList();
        }
    }

    /**
     * Set by the sort buttons in viewClick: brand is schoolType 1 with orderType 2, all is 2 with
     * 2, and distance is 2 with 1.
     */
    private int schoolType = 1;
    private int orderType = 2;//排序方式
    private String service = "";// 服务特色
    private String rating = "";// 服务评价分
    private String aera = ""; //(多个地址逗号拼接)

    /**
     * 查询驾校数据
     */
    private void getTypeSchool() {
        // A missing location is sent as "0". All arguments go as strings, with a page size of 8,
        // and the fifth argument is always empty.
        String longitude = TextUtils.isEmpty(App.longtitude) ? "0" : App.longtitude;
        String latitude = TextUtils.isEmpty(App.latitude) ? "0" : App.latitude;
        int mPageSize = 8; //每页加载数量
        presenter.findSchoolList(schoolType + "", orderType + "", longitude, latitude, "", service, rating, aera, page + "", mPageSize + "");
    }


    /**
     * Only when the argument is null does this create a HomePresenter and attach this fragment as
     * its view.
     */
    @Override
    public void setPresenter(HomePresenter presenter) {
        if (presenter == null) {
            this.presenter = new HomePresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * The selection listener is registered before setupWithViewPager, and an offscreen limit of 3
     * keeps all three tab fragments alive instead of the default of one.
     */
    private void initTabLayout() {
//        设置模式
        tab_main.setTabMode(TabLayout.MODE_FIXED);//fixed  scrollable
//        设置指示器宽度是否填满Tab
        // tab_main.setTabIndicatorFullWidth(false); // not in TabLayout 27.0.2 (added in 28.0.0)
        vp_main.setAdapter(new TabVpAdapter(getChildFragmentManager(), fragmentList, titleList));
        tab_main.addOnTabSelectedListener(this);
        tab_main.setupWithViewPager(vp_main);
        vp_main.setOffscreenPageLimit(3);//预加载 默认是一个
    }

    /**
     * Clearing both lists first keeps exactly three fragments aligned by index with the three
     * titles when checkIsStudent runs again.
     */
    private void addfragment() {
        fragmentList.clear();
        titleList.clear();

        fragmentList.add(new OnlineStudyFragment());
        fragmentList.add(new OnlineAppointFragment());//在线预约
        fragmentList.add(new TheoryStudyFragment());

        Collections.addAll(titleList, titleArray);
    }

    /**
     * Configures the given banner from the shared imageList, with circle indicators centred, a
     * depth-page transition and a 4000 ms interval; start must come last so the earlier settings
     * take effect.
     */
    private void setBannerCongfig(Banner banner) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);

        //pager轮播间时间
        banner.setDelayTime(4000);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * Each sort button resets page and all filters before querying, so a sort change discards any
     * filter chosen in the filter screen.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_school:
                startActivity(new Intent(getActivity(), SchoolSearchActivity.class));
                break;
            case R.id.ll_search_pingpai:
                setViewSearch(0);
                page = 1;
                schoolType = 1;
                orderType = 2;
                service = "";
                rating = "";
                aera = "";
                getTypeSchool();
                break;
            case R.id.ll_search_all:
                setViewSearch(1);
                page = 1;
                schoolType = 2;
                orderType = 2;
                service = "";
                rating = "";
                aera = "";
                getTypeSchool();
                break;
            case R.id.ll_search_distance:
                setViewSearch(2);
                page = 1;
                schoolType = 2;
                orderType = 1;
                service = "";
                rating = "";
                aera = "";
                getTypeSchool();
                break;
            // Both the hours text and its progress bar open the study search screen.
            case R.id.tv_pxxs://培训学时
            case R.id.progressBar:
                getActivity().startActivity(new Intent(getActivity(), StudySearchActivity.class));
                break;
            case R.id.gold_coach_more:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                    intent.putExtra("link", Contents.STUDIO_URL + "?phone=" + SharedPreferencesUtil.getInstance().getString("phone", ""));
                    intent.putExtra("title", "金牌工作室");
                    startActivity(intent);
                }
                break;
            case R.id.tv_school_more:
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), BrandSchoolActivity.class));
                break;
            case R.id.tv_tousu:
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), TouSuActivity.class));
                break;
            case R.id.tv_ykjl://约课记录
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), CourseRecordActivity.class));
                break;
            case R.id.rl_daiban: //进入待办
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), WaitEventActivity.class));
                break;
            case R.id.ll_banche://班车
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), BanCheDetailActivity.class)
                            .putExtra("isHomeEnter", 1)
                            .putExtra("schoolId", SharedPreferencesUtil.getInstance().getString("schoolId")));
                break;

            case R.id.ll_shaixuan://筛选
                if (TbUtil.isNotFastClick())
                    startActivity(new Intent(getActivity(), ShaiXuanActivity.class));
                break;
        }
    }

    /**
     * Highlights the chosen sort button and shows its marker view; the others turn grey with
     * markers set to INVISIBLE, so the row keeps its layout size.
     */
    private void setViewSearch(int type) {
        for (int i = 0; i < tvArr.length; i++) {
            if (type == i) {
                tvArr[i].setTextColor(getResources().getColor(R.color.c_1A));
                viewArr[i].setVisibility(View.VISIBLE);
            } else {
                tvArr[i].setTextColor(getResources().getColor(R.color.c_999999));
                viewArr[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void requestErrResult(String err) {

    }


    /**
     * Runs only while logged in and only when the message contains one of the two session-failure
     * texts. It clears the stored phone, student id and school id, then re-runs checkIsStudent,
     * which now finds an empty school id and switches to the logged-out layout, and finally opens
     * the login screen.
     */
    private void checkLoginStatus(String msg) {
        if (LOGIN_SUCCESS && (msg.contains("用户未登录") || msg.contains("未找到对应学员信息"))) {
            SharedPreferencesUtil.getInstance().putString("phone", "");
            SharedPreferencesUtil.getInstance().putString("studentId", "");
            SharedPreferencesUtil.getInstance().putString("schoolId", "");
            checkIsStudent();
            ToastUtil.showToastCenter("登录已失效");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);//overridePendingTransition方法调用要放在startActivity（）方法之后
        }
    }

    /**
     * Bus routes from resultFindMySchool, each holding a start place and an end place, that feed
     * the marquee.
     */
    private List<Marquee> marquees = new ArrayList<>();

    @Override
    public void  onStop() {
        super.onStop();
        banner_login.stopAutoPlay();
    }


    /**
     * Inflates the custom tab layout on first selection, then bolds the title in dark grey with a
     * size taken from DensityUtils.dp2px of 6. Selecting position 1 also hides the guide image.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (null == tab.getCustomView())
            tab.setCustomView(R.layout.custom_tab_layout_text);
        View customView = tab.getCustomView();
        TextView tv_text = (TextView) customView.findViewById(android.R.id.text1);
        tv_text.setTextSize(DensityUtils.dp2px(getActivity(), 6));
        tv_text.setTextColor(Color.parseColor("#1A1A1A"));
        tv_text.setTypeface(Typeface.DEFAULT_BOLD);
        if (tab.getPosition() == 1) {
            iv_more_find.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the title to grey and a normal typeface while keeping the same size as the selected
     * state.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (null == tab.getCustomView())
            tab.setCustomView(null);
        View customView = tab.getCustomView();
        TextView tv_text = (TextView) customView.findViewById(android.R.id.text1);
        tv_text.setTextSize(DensityUtils.dp2px(getActivity(), 6));
        tv_text.setTextColor(Color.parseColor("#999999"));
        tv_text.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The image list is cleared first, and the banner is set INVISIBLE on a null bean, a failure
     * flag or an empty list. checkLoginStatus may switch layouts before the images are built. Each
     * URL is a fixed server prefix followed by the item's picture path.
     */
    @Override
    public void resultHomeRollPicture(BannerBean bean) {
        userBanner.setVisibility(View.VISIBLE);
        imageList.clear();
        if (null != bean) {
            checkLoginStatus(bean.getMsg());
            if (bean.getFlg() == 1) {//成功
                bannerBean = bean;
                if (bannerBean.getData().getList() != null && bannerBean.getData().getList().size() > 0) {
                    for (int i = 0; i < bannerBean.getData().getList().size(); i++) {
                        imageList.add("http://203.0.113.10:9001/" + bannerBean.getData().getList().get(i).getHomeRollPicture());
                    }
                    setBannerCongfig(userBanner);
                } else {
                    userBanner.setVisibility(View.INVISIBLE);
                }

            } else {
                userBanner.setVisibility(View.INVISIBLE);
            }
        } else {
            userBanner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The count string is shown as received and hidden when it is "0", when data is null or when
     * the flag signals failure; a null bean leaves the badge unchanged.
     */
    @Override
    public void resultFindStuffCount(WaitEventBean bean) {
        if (null != bean) {
            checkLoginStatus(bean.getMsg());
            if (bean.getFlg() == 1) {
                if (bean.getData() != null && !"0".equals(bean.getData().getStuffCount())) {
                    tv_wait_count.setVisibility(View.VISIBLE);
                    tv_wait_count.setText(bean.getData().getStuffCount());
                } else {
                    tv_wait_count.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_wait_count.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Null data returns before anything is cleared, so the previous subjects and routes stay on
     * screen. Otherwise both lists are rebuilt, a missing school name shows as empty, and the
     * marquee restarts with the new routes.
     */
    @Override
    public void resultFindMySchool(MySchoolBean bean) {
        if (null != bean) {
            checkLoginStatus(bean.getMsg());
            if (bean.getData() == null) return;
            xueshiList.clear();
            marquees.clear();

            tv_my_school.setText(TextUtils.isEmpty(bean.getData().getSchoolName()) ? "" : bean.getData().getSchoolName());

            if (bean.getData().getSubject() != null && bean.getData().getSubject().size() > 0) {
                //学时查询
                xueshiList.addAll(bean.getData().getSubject());
            }
            if (bean.getData().getBus() != null && bean.getData().getBus().size() > 0) {
                for (MySchoolBean.DataBean.BusBean busBean : bean.getData().getBus()) {
                    marquees.add(new Marquee(busBean.getStartPlace(), busBean.getEndPlace()));
                }
            }
            xueShiAdapter.notifyDataSetChanged();
            marqueeView.startWithList(marquees);
        }
    }

    /**
     * The list is cleared before the checks, so a null or failed response leaves the brand row
     * empty.
     */
    @Override
    public void resultHomePageSchoolList(BrandSchoolBean bean) {
        brandSchoolList.clear();
        if (null != bean) {
            if (bean.getFlg() == 1) {//成功
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        brandSchoolList.add(bean.getData().getList().get(i));
                    }
                }
            }
        }
        brandSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultHomepageStudioList(GoldCoachBean bean) {
        coachList.clear();
        if (null != bean) {
            if (bean.getFlg() == 1) {//成功
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        coachList.add(bean.getData().get(i));
                    }
                }
            }
        }
        coachAdapter.notifyDataSetChanged();
    }

    /**
     * A page-1 success replaces the rows and immediately requests page 2 into the cache; a result
     * for any later page overwrites the cache. A failure shows the server message, and a null
     * response shows a generic server error.
     */
    @Override
    public void resultFindSchoolList(AllSchoolBean bean) {
        if (null != bean) {
            if (bean.getFlg() == 1) {//成功
                if (page == 1) {
                    allSchoolList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        allSchoolList.addAll(bean.getData().getList());
                    }
                    allSchoolAdapter.notifyDataSetChanged();
                    page++;
                    getTypeSchool();
                } else {
                    cashList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        cashList.addAll(bean.getData().getList());
                    }
                }
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    //获取学生训练总结
    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {
        try {
            if (bean != null && bean.getData() != null) {
                float sub1CompleteHours = Float.parseFloat(bean.getData().getSub1CompleteHours());
                float sub4CompleteHours = Float.parseFloat(bean.getData().getSub4CompleteHours());
                float completeHours = sub1CompleteHours + sub4CompleteHours;
                float sub1TotalHours = Float.parseFloat(bean.getData().getSub1TotalHours());
                float sub4TotalHours = Float.parseFloat(bean.getData().getSub4TotalHours());
                float totalHours = sub1TotalHours + sub4TotalHours;
                tv_pxxs.setText("培训学时查询 " + completeHours + "/" + totalHours);
                if (totalHours > 0) {
                    float completeRate = completeHours / totalHours;
                    if (completeRate > 1) {
                        progressBar.setProgress(100);
                    } else {
                        progressBar.setProgress((int) (completeRate * 100));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

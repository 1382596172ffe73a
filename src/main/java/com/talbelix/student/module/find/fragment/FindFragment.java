/*
 * Builds the discovery screen: an icon grid, a banner, information and activity lists, and
 * horizontal rows of schools and coach studios. initView wires each RecyclerView to an adapter
 * that shares one of the list fields. getData shows a loading dialog and sends six presenter
 * requests. The presenter answers through the result callbacks, which hide the dialog, refill the
 * matching list in place, show or hide the section and notify the adapter. Click listeners read
 * the same lists by position to open web pages or native screens.
 */
package com.talbelix.student.module.find.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseImmersionFragment;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.find.activity.HuoDongActivity;
import com.talbelix.student.module.find.activity.ZiXunActivity;
import com.talbelix.student.module.find.adapter.FindActivityAdapter;
import com.talbelix.student.module.find.adapter.FindTopAdapter;
import com.talbelix.student.module.find.adapter.JpzxAdapter;
import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.module.find.model.FindBannerBean;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.module.find.model.FindInformationBean;
import com.talbelix.student.module.find.present.FindPresenter;
import com.talbelix.student.module.find.view.FindView;
import com.talbelix.student.module.home.activity.BrandSchoolActivity;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.module.home.adapter.BrandSchoolAdapter;
import com.talbelix.student.module.home.adapter.GoldCoachAdapter;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.DisplayCountUtil;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.webview.CommonX5WebView;
import com.talbelix.student.webview.ZiXunX5WebView;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FindFragment extends BaseImmersionFragment<FindPresenter> implements FindView, OnRefreshListener {

    @BindView(R.id.tv_jpzx)
    TextView tv_jpzx;
    @BindView(R.id.ll_tjhd)
    LinearLayout ll_tjhd;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rl_status_bar;
    @BindView(R.id.rl_top)
    RecyclerView rl_top;
    @BindView(R.id.rl_jpzx)
    RecyclerView rl_jpzx;
    @BindView(R.id.rl_activity)
    RecyclerView rl_activity;
    @BindView(R.id.rl_ppjx)
    RelativeLayout rl_ppjx;
    @BindView(R.id.rl_school_brand)
    RecyclerView rl_school_brand;
    @BindView(R.id.rl_jpjl)
    RelativeLayout rl_jpjl;
    @BindView(R.id.rl_gold_coach)
    RecyclerView rl_gold_coach;

    /**
     * Holds the dialog from the most recent showLoading call. Each call builds a new Dialog and
     * overwrites this field, so hideLoading acts only on that latest one.
     */
    private Dialog mProgressDialog;

    private JpzxAdapter jpzxAdapter;
    private FindActivityAdapter findActivityAdapter;
    private FindTopAdapter findTopAdapter;
    private BrandSchoolAdapter brandSchoolAdapter;
    private GoldCoachAdapter coachAdapter;

    /**
     * Each list is handed to its adapter by reference in initView, and click handlers index into
     * it by position. Callbacks must clear and refill these lists, never reassign them, or the
     * adapters and handlers would point at stale data.
     */
    private List<FindInformationBean.DataBean> informationList = new ArrayList<>();
    private List<FindActivityBean.DataBean> activityList = new ArrayList<>();
    private List<FindIconBean.DataBean> findTopList = new ArrayList<>();
    /**
     * Full image URLs for the banner. resultGetBanner rebuilds them and setBannerCongfig gives
     * them to the banner.
     */
    private List<String> imageList = new ArrayList<>();
    private List<BrandSchoolBean.DataBean.ListBean> brandSchoolList = new ArrayList<>();
    private List<GoldCoachBean.DataBean> coachList = new ArrayList<>();

    @BindView(R.id.banner_find)
    Banner banner_find;

    /**
     * When the reported status bar height exceeds 80 px, rl_status_bar gets that height converted
     * by DensityUtils.px2dp and truncated to an int. Otherwise it keeps the height from its
     * layout.
     */
    private void isNotch() {
        int statusBarHeight = DisplayCountUtil.getStatusBarHeight(getActivity());
        if (statusBarHeight > 80) {
            ViewGroup.LayoutParams layoutParams = rl_status_bar.getLayoutParams();
            layoutParams.height = Float.valueOf(DensityUtils.px2dp(getActivity(), Float.parseFloat(statusBarHeight + ""))).intValue();
            rl_status_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initView() {
        // With the stored "isChuiZi" flag set, the bar is set up without fitsSystemWindows, and
        // isNotch alone controls the spacer height.
        if (SharedPreferencesUtil.getInstance().getBoolean("isChuiZi", false)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        isNotch();
        // Load-more is switched off, so pull-to-refresh is the only gesture. It goes to this
        // fragment's onRefresh.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        // Icons are laid out four per row. Turning off nested scrolling on each list lets the
        // outer container scroll the whole page as one.
        rl_top.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rl_top.setNestedScrollingEnabled(false);
        findTopAdapter = new FindTopAdapter(findTopList);
        rl_top.setAdapter(findTopAdapter);


        rl_jpzx.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl_jpzx.setNestedScrollingEnabled(false);
        jpzxAdapter = new JpzxAdapter(informationList);
        rl_jpzx.setAdapter(jpzxAdapter);

        rl_activity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl_activity.setNestedScrollingEnabled(false);
        findActivityAdapter = new FindActivityAdapter(activityList);
        rl_activity.setAdapter(findActivityAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_school_brand.setLayoutManager(linearLayoutManager);
        rl_school_brand.setNestedScrollingEnabled(false);
        brandSchoolAdapter = new BrandSchoolAdapter(brandSchoolList);
        rl_school_brand.setAdapter(brandSchoolAdapter);

        LinearLayoutManager coachManager = new LinearLayoutManager(getActivity());
        coachManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_gold_coach.setLayoutManager(coachManager);
        rl_gold_coach.setNestedScrollingEnabled(false);
        coachAdapter = new GoldCoachAdapter(coachList);
        rl_gold_coach.setAdapter(coachAdapter);

        // The tapped studio's id and the stored phone, default empty, are added to
        // STUDIO_COACH_URL as query parameters. The web view opens with the studio name as its
        // title, and isNotFastClick drops rapid repeat taps.
        coachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    LogUtils.i("STUDIO_COACH_URL", Contents.STUDIO_COACH_URL + "&id=" + coachList.get(position).getStudioId()+ "&phone=" + SharedPreferencesUtil.getInstance().getString("phone",""));
                    Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                    intent.putExtra("link", Contents.STUDIO_COACH_URL + "?id=" + coachList.get(position).getStudioId()+ "&phone=" + SharedPreferencesUtil.getInstance().getString("phone",""));
                    intent.putExtra("title", coachList.get(position).getStudioName());
                    startActivity(intent);
                }
            }
        });

        // Must run after all adapters above are created, because initListener registers listeners
        // on them.
        initListener();
    }

    private void initListener() {
        // Icons whose link contains "http" or "www" open in the web view. The icon named "金牌工作室"
        // uses STUDIO_URL with the stored phone instead of its own link. Other icons are matched
        // by name to native screens, and any unmatched name does nothing. A null link would throw
        // at contains.
        findTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    String link = findTopList.get(position).getLink_addr();
                    String name = findTopList.get(position).getName();
                    if (link.contains("http") || link.contains("www")) {
                        if ("金牌工作室".equals(findTopList.get(position).getName())) {
                            Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                            intent.putExtra("link", Contents.STUDIO_URL+ "?phone=" + SharedPreferencesUtil.getInstance().getString("phone",""));
                            intent.putExtra("title", name);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                            intent.putExtra("link", link);
                            intent.putExtra("title", name);
                            startActivity(intent);
                        }
                    } else {
                        if ("资讯".equals(name)) {
                            Intent intent = new Intent(getActivity(), ZiXunActivity.class);
                            startActivity(intent);
                        } else if ("活动".equals(name)) {
                            Intent intent = new Intent(getActivity(), HuoDongActivity.class);
                            startActivity(intent);
                        } else if ("品牌驾校".equals(name)) {
                            Intent intent = new Intent(getActivity(), BrandSchoolActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        jpzxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    // Only items with non-empty content open. The content path is joined to the
                    // server base, and id, label and date go along as extras for the web view.
                    String url = informationList.get(position).getContent();
                    String title = informationList.get(position).getTitle();

                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), ZiXunX5WebView.class);
                        intent.putExtra("link", "http://203.0.113.30:9001"+url);
                        intent.putExtra("title", title);
                        intent.putExtra("id", informationList.get(position).getId());
                        intent.putExtra("tip", informationList.get(position).getLable());
                        intent.putExtra("time", informationList.get(position).getDate());
                        startActivity(intent);
                    }
                }
            }
        });

        findActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    // Only activities with a non-empty link_addr open. The path is joined to the
                    // server base and shown under the activity name.
                    String url = activityList.get(position).getLink_addr();
                    String title = activityList.get(position).getName();

                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                        intent.putExtra("link", "http://203.0.113.30:9001"+url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            }
        });

        brandSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    // Opens the school detail screen, passing the tapped school's id as
                    // "schoolId".
                    startActivity(new Intent(getActivity(), SchoolDetailActivity.class).putExtra("schoolId", brandSchoolList.get(position).getSchoolId()));
                }
            }
        });

    }

    /**
     * Shows one loading dialog, then sends six requests whose results arrive in any order. Each
     * result callback calls hideLoading, so the first response to arrive dismisses the dialog.
     * Runs again on each pull-to-refresh, which builds a fresh dialog.
     */
    @Override
    protected void getData() {
        showLoading();
        presenter.getIconList("", "");
        presenter.getBannerList("", "");
        presenter.getHomePageInfoList();
        presenter.getHomePageActivityList();
        presenter.getHomePageSchoolList();
        presenter.findHomepageStudioList();
    }

    /**
     * Runs again each time banner data arrives. The banner is given imageList itself, so the list
     * must be filled before this call, and start must stay last.
     */
    private void setBannerCongfig(Banner banner) {
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    //开始轮播
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the carousel stops while the fragment
        // is not visible.
        banner_find.startAutoPlay();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        banner_find.stopAutoPlay();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * The "more" links: schools open the native brand school list, and coaches open the studio
     * page in the web view with the stored phone.
     */
    @OnClick({R.id.tv_more_school, R.id.tv_more_coach})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_school:
                if (TbUtil.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), BrandSchoolActivity.class));
                }
                break;
            case R.id.tv_more_coach:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                    intent.putExtra("link", Contents.STUDIO_URL+ "?phone=" + SharedPreferencesUtil.getInstance().getString("phone"));
                    intent.putExtra("title", "金牌工作室");
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void setPresenter(FindPresenter presenter) {
        if (presenter == null) {
            this.presenter = new FindPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload is delayed 2000 ms, and the spinner finishes right after the requests are
        // sent, not when they return. A screen closed in the meantime reloads nothing.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    /**
     * Shows a progress dialog whose animated loading image is loaded through Glide.
     */
    void showLoading() {
        mProgressDialog = new Dialog(getActivity(), R.style.CommProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView loadingImageView = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(getActivity()).load(R.mipmap.loading).into(loadingImageView);
        mProgressDialog.show();
    }

    /**
     * Safe to call any number of times. It acts only when a dialog exists and is showing, so
     * repeat calls from the six callbacks do nothing after the first.
     */
    void hideLoading() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void resultFindIcon(FindIconBean findIconBean) {
        hideLoading();
        // Success means a non-null response with flg equal to 1. Its data must then be non-null,
        // since addAll is called on it directly. On failure the previous icons stay unchanged.
        if (findIconBean != null && findIconBean.getFlg() == 1) {
            findTopList.clear();
            findTopList.addAll(findIconBean.getData());
            findTopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resultGetBanner(FindBannerBean findBannerBean) {
        hideLoading();
        // An empty or missing image list hides the banner. A response without success leaves the
        // banner and its images as they were.
        if (findBannerBean != null && findBannerBean.getFlg() == 1) {
            if (findBannerBean.getData() != null && findBannerBean.getData().size() > 0) {
                banner_find.setVisibility(View.VISIBLE);
                imageList.clear();
                for (int i = 0; i < findBannerBean.getData().size(); i++) {
                    imageList.add("http://203.0.113.30:9001" + findBannerBean.getData().get(i).getFile_url());
                }
                setBannerCongfig(banner_find);
            }else {
                banner_find.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resultGetInformationList(FindInformationBean findInformationBean) {
        hideLoading();
        // A response without success leaves informationList untouched, but the adapter is still
        // notified. An empty success hides the section title and leaves the list empty.
        if (findInformationBean != null && findInformationBean.getFlg() == 1) {
            informationList.clear();
            if (findInformationBean.getData() != null && findInformationBean.getData().size() > 0) {
                tv_jpzx.setVisibility(View.VISIBLE);
                informationList.addAll(findInformationBean.getData());
            } else {
                tv_jpzx.setVisibility(View.GONE);

            }
        }
        jpzxAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultFindInformation(FindInformationBean findInformationBean) {

    }

    @Override
    public void resultActivityList(FindActivityBean findActivityBean) {

    }

    @Override
    public void resultGetHomePageActivity(FindActivityBean findActivityBean) {
        hideLoading();
        // Same pattern as the information list: success replaces the entries and shows ll_tjhd, an
        // empty success hides it, and failure keeps the old entries.
        if (findActivityBean != null && findActivityBean.getFlg() == 1) {
            activityList.clear();
            if (findActivityBean.getData() != null && findActivityBean.getData().size() > 0) {
                ll_tjhd.setVisibility(View.VISIBLE);
                activityList.addAll(findActivityBean.getData());
            } else {
                ll_tjhd.setVisibility(View.GONE);
            }
        }
        findActivityAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultHomePageSchoolList(BrandSchoolBean brandSchoolBean) {
        hideLoading();
        // The list is cleared before success is checked, so a response without success empties the
        // row while rl_ppjx keeps its current visibility. A successful response needs non-null
        // data, since getList is read from it directly.
        brandSchoolList.clear();
        if (brandSchoolBean != null && brandSchoolBean.getFlg() == 1) {
            if (brandSchoolBean.getData().getList() != null && brandSchoolBean.getData().getList().size() > 0) {
                rl_ppjx.setVisibility(View.VISIBLE);
                for (int i = 0; i < brandSchoolBean.getData().getList().size(); i++) {
                    brandSchoolList.add(brandSchoolBean.getData().getList().get(i));
                }
            } else {
                rl_ppjx.setVisibility(View.GONE);
            }

        }
        brandSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultHomepageStudioList(GoldCoachBean goldCoachBean) {
        hideLoading();
        // Cleared first, as with schools. A failed response empties the coach row without hiding
        // rl_jpjl, and a successful empty one hides it.
        coachList.clear();
        if (goldCoachBean != null && goldCoachBean.getFlg() == 1) {
            if (goldCoachBean.getData() != null && goldCoachBean.getData().size() > 0) {
                rl_jpjl.setVisibility(View.VISIBLE);
                for (int i = 0; i < goldCoachBean.getData().size(); i++) {
                    coachList.add(goldCoachBean.getData().get(i));
                }
            } else {
                rl_jpjl.setVisibility(View.GONE);
            }

        }
        coachAdapter.notifyDataSetChanged();
    }

    /**
     * Request errors change nothing on screen here. The loading dialog is dismissed only by the
     * result callbacks above.
     */
    @Override
    public void requestErrResult(String error) {

    }
}

/*
 * Shows a pull-to-refresh list of activity entries, fetched eight rows per request through
 * FindPresenter, and opens a tapped entry's link in CommonX5WebView. Page 1 fills informationList
 * directly and at once triggers a request for the next page, whose rows are parked in cashList.
 * Scrolling to the last row moves that cache onto the screen and requests the page after it. The
 * shared page counter therefore normally holds the page most recently requested, one ahead of what
 * is shown, and pull-to-refresh sets it back to 1 to restart the cycle.
 */
package com.talbelix.student.module.find.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.find.adapter.FindActivityAdapter;
import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.module.find.model.FindBannerBean;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.module.find.model.FindInformationBean;
import com.talbelix.student.module.find.present.FindPresenter;
import com.talbelix.student.module.find.view.FindView;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.CommonX5WebView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe:活动
 */

public class HuoDongActivity extends BaseMvpActivity<FindPresenter> implements FindView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_rv)
    RecyclerView rl_rv;

    /**
     * Number of the page most recently asked for. It starts at 1 and goes up before each follow-up
     * request, so while page 1 is on screen and page 2 is being prefetched it reads 2.
     */
    private int page = 1;
    private FindActivityAdapter findActivityAdapter;
    /**
     * Rows on screen. The adapter is built around this same list object, so changes made here
     * appear after notifyDataSetChanged.
     */
    private List<FindActivityBean.DataBean> informationList = new ArrayList<>();
    /**
     * Holds the prefetched next page until the user reaches the bottom. Each later-page response
     * replaces its contents rather than adding to them.
     */
    private List<FindActivityBean.DataBean> cashList = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_huodong;
    }

    @Override
    public void initView() {
        title.setText("活动");
        // Built-in load-more is turned off because paging is driven by the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_rv.setLayoutManager(layoutManager);
        findActivityAdapter = new FindActivityAdapter(informationList);
        findActivityAdapter.setOnItemClickListener(this);
        rl_rv.setAdapter(findActivityAdapter);
        rl_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Acts only once scrolling has stopped with the final row visible. For example,
                // with 8 rows the last visible position must be 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1) {
                    // An empty cache means the last fetched page had no rows or the next page has
                    // not arrived, so nothing is appended and no further request is made.
                    if (cashList.size() > 0) {
                        informationList.addAll(cashList);
                        cashList.clear();
                        findActivityAdapter.notifyDataSetChanged();
                        // 存在下一页
                        page++;
                        // Prefetches the page after the one just shown, so rows are ready for the
                        // next bottom scroll.
                        getData();
                    }
                }
            }
        });
    }

    @Override
    public void requestErrResult(String msg) {

    }

    @Override
    public void getData() {
        // When offline, no request is sent and no result callback follows. After a scroll this
        // leaves cashList empty, so further bottom scrolls add nothing until a refresh.
        if (NetWorkUtil.isNetworkConnected(this)) {
            // Page number and page size are sent as strings, with 8 rows per page.
            presenter.getActivityList(page + "", "8");
        }
    }

    //活动
    @Override
    public void resultActivityList(FindActivityBean findActivityBean) {
        if (findActivityBean != null) {
            // A flg other than 1 is dropped without a message, and both lists stay as they were.
            if (findActivityBean.getFlg() == 1) {
                // Page 1 means a first load or a refresh. For example, 8 rows replace the list,
                // page becomes 2, and page 2 is requested; its rows then land in cashList.
                if (page == 1) {
                    informationList.clear();
                    if (findActivityBean.getData() != null && findActivityBean.getData().size() > 0) {
                        informationList.addAll(findActivityBean.getData());
                    }
                    findActivityAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Any later page goes only into the cache and appears on the next bottom
                    // scroll. An empty page leaves the cache empty, which ends paging.
                    cashList.clear();
                    if (findActivityBean.getData() != null && findActivityBean.getData().size() > 0) {
                        cashList.addAll(findActivityBean.getData());
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultFindIcon(FindIconBean findIconBean) {

    }

    @Override
    public void resultFindInformation(FindInformationBean informationBean) {

    }

    @Override
    public void resultGetInformationList(FindInformationBean informationBean) {

    }

    @Override
    public void resultGetBanner(FindBannerBean findBannerBean) {

    }

    @Override
    public void resultGetHomePageActivity(FindActivityBean findActivityBean) {

    }

    @Override
    public void resultHomepageStudioList(GoldCoachBean goldCoachBean) {

    }

    @Override
    public void resultHomePageSchoolList(BrandSchoolBean brandSchoolBean) {

    }

    @Override
    public void setPresenter(FindPresenter presenter) {
        // Creates and attaches its own FindPresenter only when given null. attachView hands the
        // new presenter this activity as the FindView that receives results.
        if (presenter == null) {
            this.presenter = new FindPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()) {
            // The position indexes informationList, the same list that backs the adapter.
            String link = informationList.get(position).getLink_addr();
            String title = informationList.get(position).getName();
            // Entries with an empty or null link do nothing when tapped.
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(this, CommonX5WebView.class);
                intent.putExtra("link", link);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // The reload starts 2000 ms after the pull. finishRefresh runs right after the request is
        // sent, not when its result arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @OnClick({R.id.ll_back})
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }

}

/*
 * Shows a pull-to-refresh news list, fetched eight rows per page through FindPresenter with the
 * phone number saved in SharedPreferences, and opens a tapped item in ZiXunX5WebView. The first
 * page goes straight into informationList and immediately triggers a fetch of page 2 into
 * cashList. Reaching the bottom of the list moves that cache onto the screen and fetches one more
 * page. The page field thus runs one ahead of the rows shown, and pull-to-refresh sets it back to
 * 1 to restart the cycle.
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
import com.talbelix.student.module.find.adapter.JpzxAdapter;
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
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.ZiXunX5WebView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe:资讯
 */

public class ZiXunActivity extends BaseMvpActivity<FindPresenter> implements FindView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_rv)
    RecyclerView rl_rv;

    private int page = 1;
    /**
     * Read once in initView and sent with every list request.
     */
    private String phone;
    private JpzxAdapter jpzxAdapter;
    private List<FindInformationBean.DataBean> informationList = new ArrayList<>();
    /**
     * Prefetched next page. Each later-page response replaces it, and a bottom scroll drains it
     * into informationList.
     */
    private List<FindInformationBean.DataBean> cashList = new ArrayList<>();

    @Override
    public int getLayout() {
        // Reuses the layout named activity_brand_school, which must contain every id bound above.
        return R.layout.activity_brand_school;
    }

    @Override
    public void initView() {
        title.setText("资讯");
        // Load-more is left to the scroll listener instead of the refresh layout.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // With no saved phone, requests carry an empty string.
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_rv.setLayoutManager(layoutManager);
        jpzxAdapter = new JpzxAdapter(informationList);
        jpzxAdapter.setOnItemClickListener(this);
        rl_rv.setAdapter(jpzxAdapter);
        rl_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Acts only once scrolling stops with the last row visible. With 8 rows that is
                // position 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1) {
                    if (cashList.size() > 0) {
                        informationList.addAll(cashList);
                        cashList.clear();
                        jpzxAdapter.notifyDataSetChanged();
                        // 存在下一页
                        page++;
                        // Fetches the following page into the now empty cache.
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
        // When offline nothing is requested and no callback arrives. After a scroll the cache then
        // stays empty, and paging stalls until a refresh.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.getInformationList(phone, page + "", "8");
        }
    }


    @Override
    public void resultFindInformation(FindInformationBean informationBean) {
        if (informationBean != null) {
            // Responses whose flg is not 1 are ignored without any message.
            if (informationBean.getFlg() == 1) {
                // For example, after a refresh a page-1 response with 8 rows replaces the list,
                // and page becomes 2 and is requested. Its response fills cashList, and a bottom
                // scroll then shows 16 rows and requests page 3.
                if (page == 1) {
                    informationList.clear();
                    if (informationBean.getData() != null && informationBean.getData().size() > 0) {
                        informationList.addAll(informationBean.getData());
                    }
                    jpzxAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Later pages only refill the cache. An empty page leaves it empty, which
                    // stops further appends.
                    cashList.clear();
                    if (informationBean.getData() != null && informationBean.getData().size() > 0) {
                        cashList.addAll(informationBean.getData());
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultActivityList(FindActivityBean findActivityBean) {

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
    public void resultFindIcon(FindIconBean findIconBean) {

    }

    @Override
    public void resultHomepageStudioList(GoldCoachBean goldCoachBean) {

    }

    @Override
    public void resultHomePageSchoolList(BrandSchoolBean brandSchoolBean) {

    }

    @Override
    public void setPresenter(FindPresenter presenter) {
        // Builds and attaches a new FindPresenter only when passed null. attachView gives it this
        // activity as the FindView for results.
        if (presenter == null) {
            this.presenter = new FindPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()) {
            // Items whose content is empty or null are not opened.
            String content = informationList.get(position).getContent();
            String title = informationList.get(position).getTitle();
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent(this, ZiXunX5WebView.class);
                // The content value is treated as a path and joined onto a fixed server origin to
                // form the page address.
                intent.putExtra("link", "http://203.0.113.10:9001" + content);
                intent.putExtra("title", title);
                intent.putExtra("id", informationList.get(position).getId());
                // The item's label travels under the key tip, next to its id and date.
                intent.putExtra("tip", informationList.get(position).getLable());  //标签
                intent.putExtra("time", informationList.get(position).getDate());  //时间
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Reloads page 1 after a 2000 ms delay and ends the refresh animation as soon as the
        // request goes out.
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
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }
}

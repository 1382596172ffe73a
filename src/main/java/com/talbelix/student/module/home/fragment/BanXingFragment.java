/*
 * Lists the entries that SchoolPresenter.findSchoolClass returns for one school, eight per
 * request, keeping the next page fetched ahead of time. initView wires the list, pull-to-refresh
 * and a scroll listener, and getData requests the current page. resultSchoolType shows page 1
 * directly and prefetches page 2 into cashList. The scroll listener then moves each cached page
 * onto the screen when the bottom row is reached, and requests the following one. The shared page
 * counter and the two lists tie these callbacks together; refreshing resets the counter to 1.
 */
package com.talbelix.student.module.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.home.adapter.SchoolTypeAdapter;
import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;
import com.talbelix.student.module.home.present.SchoolPresenter;
import com.talbelix.student.module.home.view.SchoolView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as the SchoolView for its presenter, but only resultSchoolType has a body here, and the
 * rows have no click handling.
 */
public class BanXingFragment extends BaseMvpFragment<SchoolPresenter> implements SchoolView, OnRefreshListener {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_banxing)
    RecyclerView rl_banxing;
    private SchoolTypeAdapter schoolTypeAdapter;
    /**
     * Rows on screen, handed to the adapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<SchoolTypeBean.DataBean> schoolTypeList = new ArrayList<>();
    /**
     * Fetched page still waiting to be shown. While it is empty, reaching the bottom does nothing.
     */
    private List<SchoolTypeBean.DataBean> cashList = new ArrayList<>();
    /**
     * Next page to request. The value 1 marks the response as a replacement for the whole list.
     */
    private int page = 1;
    private String schoolId;

    @Override
    public void initView() {
        // Turns off the library's load-more footer, because paging is driven by the scroll
        // listener instead.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        // Uses an empty string if the activity intent has no schoolId extra.
        schoolId = getActivity().getIntent().getExtras().getString("schoolId", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_banxing.setLayoutManager(layoutManager);
        schoolTypeAdapter = new SchoolTypeAdapter(schoolTypeList);
        rl_banxing.setAdapter(schoolTypeAdapter);

        rl_banxing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requires both an idle scroll state and the last row being visible. With 8 rows
                // that is position 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE //当前滚动停止了
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)  //并且是可见item中的最后一个
                        ){  //数据集合有数据
                    // Appends the cached page and requests the next. With page 2 cached: 8 rows
                    // become 16, page becomes 3, and page 3 goes into the cache. An empty cache
                    // stops paging.
                    if(cashList.size()>0){
                        schoolTypeList.addAll(cashList);
                        cashList.clear();
                        schoolTypeAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }

                }
            }
        });

    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Page and size are sent as strings, with size fixed at 8. When offline, nothing is
            // sent and no callback follows.
            presenter.findSchoolClass(schoolId, "" + page, "8");
        }
    }


    @Override
    public void resultSchoolType(SchoolTypeBean bean) {
        if (bean != null) {
            // Only a flag of 1 is handled; other flags change nothing and show nothing.
            if (bean.getFlg() == 1) {
                // On page 1 the rows are replaced, even by an empty result. Page then advances to
                // 2 and is fetched at once, ready for the scroll listener.
                if (page == 1) {//第一页
                    schoolTypeList.clear();
                    if(bean.getData()!=null&&bean.getData().size()>0){
                        schoolTypeList.addAll(bean.getData());
                    }
                    schoolTypeAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Any later page only overwrites the cache and stays off screen until the user
                    // scrolls to the bottom.
                    cashList.clear();
                    if(bean.getData()!=null&&bean.getData().size()>0){
                        cashList.addAll(bean.getData());
                    }
                }
            }
        } else {
            // A null response shows a centered toast.
            ToastUtil.showToastCenter("\u670d\u52a1\u5668\u5f02\u5e38");
        }

    }

    @Override
    public void resultSchoolPoint(SchoolPointBean bean) {

    }

    @Override
    public void resultSchoolStyle(SchoolStyleBean bean) {

    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean bean) {

    }

    @Override
    public void resultSchoolDetail(SchoolDetailBean bean) {

    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void resultBusList(BusBean bean) {

    }

    @Override
    public void resultCoachList(CoachBean bean) {

    }

    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // A presenter is built and attached only when null is passed in; any other argument is not
        // kept.
        if (presenter == null) {
            this.presenter = new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // After a 2000 ms delay on the refresh view, restarts from page 1 and ends the refresh
        // animation without waiting for the reply.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_banxing;
    }
}

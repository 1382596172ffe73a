/*
 * Lists a school's points from the presenter's findSchoolPoint call, eight per page, for the
 * school id in the hosting activity's intent, and opens the dialer when a row's phone view is
 * tapped. getData asks for the current page. resultSchoolPoint shows page 1 and at once asks for
 * page 2, which is held back in cashList. Scrolling to the last row appends the held page and
 * fetches the next. Pull-to-refresh resets to page 1. The page counter, read when a response
 * arrives, routes it either to the shown list or to cashList.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.home.adapter.SchoolPointAdapter;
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

public class SchoolPointFragment extends BaseMvpFragment<SchoolPresenter> implements SchoolView, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned by SchoolPointFragment_ViewBinding from the layout ids rl_point and smart_refresh.
     */
    RecyclerView rl_point;
    SmartRefreshLayout smart_refresh;
    private SchoolPointAdapter schoolPointAdapter;
    /**
     * Page the next getData call asks for; 1 means the response replaces schoolTypeList, and
     * higher values route it to cashList.
     */
    private int page = 1;
    /**
     * Despite its name it holds point rows; the adapter and the phone click handler both index
     * into this same list.
     */
    private List<SchoolPointBean.DataBean.ListBean> schoolTypeList = new ArrayList<>();
    /**
     * One fetched but unshown page; empty when that page has not arrived or had no rows.
     */
    private List<SchoolPointBean.DataBean.ListBean> cashList = new ArrayList<>();
    private String schoolId;

    @Override
    public int getLayout() {
        return R.layout.fragment_point;
    }



    @Override
    public void initView() {
        // Reads the "schoolId" extra, or "" when the key is absent.
        schoolId = getActivity().getIntent().getExtras().getString("schoolId", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_point.setLayoutManager(layoutManager);
        schoolPointAdapter = new SchoolPointAdapter(schoolTypeList);
        rl_point.setAdapter(schoolPointAdapter);
        // Routes taps on child views inside rows to onItemChildClick.
        schoolPointAdapter.setOnItemChildClickListener(this);
        // Load-more is off because the scroll listener below drives paging.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        rl_point.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // the next page is prefetched into cashList and shown once the list is scrolled to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The final row is on screen when the last visible position equals count minus
                    // one.
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // An empty held page appends nothing and sends no request, which stops
                        // paging.
                        if (cashList.size() > 0) {
                            schoolTypeList.addAll(cashList);
                            cashList.clear();
                            schoolPointAdapter.notifyDataSetChanged();
                            // Advancing first makes the fetch ask for the page after the one just
                            // appended: after page 2 it asks for page 3.
                            page++;
                            getData();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Without a network nothing is requested, so no callback follows.
            presenter.findSchoolPoint(schoolId, page + "", "8");
        }
    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    public void resultSchoolPoint(SchoolPointBean result) {
        // A null result shows a centered toast; a flg other than 1 is ignored.
        if (result != null) {
            if (result.getFlg() == 1) {
                // Trace: after a refresh page is 1, the returned rows replace the list, page
                // becomes 2 and page 2 is prefetched into cashList.
                if (page == 1) {
                    schoolTypeList.clear();
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        schoolTypeList.addAll(result.getData().getList());
                    }
                    schoolPointAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Clearing first makes each later response replace the held page rather than
                    // add to it.
                    cashList.clear();
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        cashList.addAll(result.getData().getList());
                    }
                }


            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }


    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // A presenter is created and given this fragment only when the argument is null.
        if (presenter == null) {
            this.presenter = new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload starts 2000 ms later; finishRefresh ends the spinner as soon as the request
        // is sent.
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
    public void resultSchoolStyle(SchoolStyleBean result) {

    }

    @Override
    public void resultBusList(BusBean result) {

    }

    @Override
    public void resultSchoolDetail(SchoolDetailBean result) {

    }

    @Override
    public void resultCoachList(CoachBean result) {

    }

    @Override
    public void resultSchoolType(SchoolTypeBean result) {

    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean result) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on ll_phone act; position indexes schoolTypeList, the list the adapter shows.
        switch (view.getId()) {
            case R.id.ll_phone:
                // Rows without a phone number do nothing.
                if (!TextUtils.isEmpty(schoolTypeList.get(position).getPointPhone()))
                    diallPhone(schoolTypeList.get(position).getPointPhone());
                break;

        }
    }

    public void diallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}

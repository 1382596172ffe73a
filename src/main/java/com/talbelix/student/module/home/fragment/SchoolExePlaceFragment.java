/*
 * Lists a school's entries from the presenter's findSchoolRegion call, eight per page, for the
 * school id in the hosting activity's intent. getData asks for the current page. resultSchoolExe
 * shows page 1 and at once asks for page 2, which is held back in cashList. When the list stops
 * scrolling with its last row on screen, the held page is appended and the page after it is
 * fetched. Pull-to-refresh resets to page 1. The shared page counter, read when a response
 * arrives, decides whether that response replaces the list or is held back.
 */
package com.talbelix.student.module.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.home.adapter.SchoolExePlaceAdapter;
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

public class SchoolExePlaceFragment extends BaseMvpFragment<SchoolPresenter> implements SchoolView, OnRefreshListener {
    /**
     * Assigned by SchoolExePlaceFragment_ViewBinding from the layout ids rl_point and
     * smart_refresh.
     */
    RecyclerView rl_exe;
    SmartRefreshLayout smart_refresh;
    private SchoolExePlaceAdapter schoolExePlaceAdapter;
    /**
     * Page number the next getData call asks for; while it is 1 a response replaces the shown
     * list, and above 1 a response goes to cashList.
     */
    private int page = 1;
    /**
     * Handed to the adapter once, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<SchoolExePlaceBean.DataBean.ListBean> schoolExePlaceList = new ArrayList<>();
    /**
     * Holds at most one fetched page that is not yet shown; empty means that page has not arrived
     * or came back with no rows.
     */
    private List<SchoolExePlaceBean.DataBean.ListBean> cashList = new ArrayList<>();
    private String schoolId;

    @Override
    public int getLayout() {
        return R.layout.fragment_point;
    }


    @Override
    public void initView() {
        // Load-more is off because paging runs through the scroll listener below; pull-to-refresh
        // only reloads from page 1.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // Reads the "schoolId" extra, or "" when the key is absent.
        schoolId = getActivity().getIntent().getExtras().getString("schoolId", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_exe.setLayoutManager(layoutManager);
        schoolExePlaceAdapter=new SchoolExePlaceAdapter(schoolExePlaceList);
        rl_exe.setAdapter(schoolExePlaceAdapter);
        rl_exe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // the next page is prefetched into cashList and shown once the list is scrolled to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last row is on screen when the last visible position equals count minus
                    // one, for example index 15 of 16 rows.
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // With nothing held back, nothing is appended and no further request is
                        // sent, so an empty page ends the paging.
                        if (cashList.size() > 0) {
                            schoolExePlaceList.addAll(cashList);
                            cashList.clear();
                            schoolExePlaceAdapter.notifyDataSetChanged();
                            // Advancing before the fetch asks for the page after the one just
                            // shown: once page 2 is appended, page becomes 3 and page 3 is
                            // requested.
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
            // Page and page size go as strings; without a network nothing is requested and no
            // callback follows.
            presenter.findSchoolRegion(schoolId, page + "", "8");
        }
    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean result) {
        // A null result shows a centered toast; a flg other than 1 is ignored without notice.
        if (result != null) {
            if (result.getFlg() == 1) {
                if (result.getFlg() == 1) {
                    // Trace: a refresh sets page 1, eight returned rows replace the list, page
                    // becomes 2 and page 2 is requested, and that response then lands in cashList.
                    if (page == 1) {
                        schoolExePlaceList.clear();
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            schoolExePlaceList.addAll(result.getData().getList());
                        }
                        schoolExePlaceAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    } else {
                        // Clearing first makes each later response replace the held page instead
                        // of adding to it.
                        cashList.clear();
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            cashList.addAll(result.getData().getList());
                        }
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSchoolPoint(SchoolPointBean result) {

    }

    @Override
    public void resultSchoolType(SchoolTypeBean result) {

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
        // After a 2000 ms delay the page resets and the request goes out; finishRefresh runs right
        // away, not when the response arrives.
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
}

/*
 * Shows course records for the status passed as "3" in a pull-to-refresh list, fetching one page
 * ahead of what the user sees. initView wires the list, adapter and listeners, getData asks
 * UserSecondPresenter for the current page, and resultCourseRecord receives the answer. Page 1
 * replaces the visible rows and at once requests page 2; later pages are parked in cashList until
 * the scroll listener sees the bottom, moves them into the list and requests the next page.
 * Tapping a row opens its detail screen; of the result callbacks only resultCourseRecord does
 * anything.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.user.activity.CourseRecordDetailActivity;
import com.talbelix.student.module.user.adapter.CourseRecordAdapter;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.module.user.present.UserSecondPresenter;
import com.talbelix.student.module.user.view.UserSecondView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QueQingFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_course_record)
    RecyclerView rl_course_record;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private CourseRecordAdapter courseRecordAdapter;
    /**
     * Read from SharedPreferences under "phone" in initView, empty when unset, and sent with every
     * course record request.
     */
    private String phone;
    // 课程记录
    private List<CourseRecordBean.DataBean.ListBean> courseList = new ArrayList<>();
    /**
     * Holds the last fetched page that is not yet on screen; empty means the next page is still
     * loading or came back with no rows.
     */
    private List<CourseRecordBean.DataBean.ListBean> cashList = new ArrayList<>();
    /**
     * Number of the page last requested, which is the page held in or being fetched into cashList,
     * one more than the last page shown.
     */
    private int page = 1;

    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Built-in load-more stays off because paging is driven by the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        // Final so the scroll listener can compare the last visible position with the item count.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_course_record.setLayoutManager(layoutManager);
        // The adapter is built over courseList itself, so list changes show after
        // notifyDataSetChanged and click positions index courseList directly.
        courseRecordAdapter = new CourseRecordAdapter(courseList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_course_record.setAdapter(courseRecordAdapter);
        // 加载更多数据
        rl_course_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 判断状态      判断是否到了最后一条数据
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1))) {
                    // With nothing cached, no rows are appended and no further page is requested,
                    // so an empty page ends the paging.
                    if (cashList.size() > 0) {
                        courseList.addAll(cashList);
                        cashList.clear();
                        courseRecordAdapter.notifyDataSetChanged();
                        // Advanced before fetching so the request asks for the page after the one
                        // just appended.
                        page++;
                        getData();
                    }

                }
            }
        });
    }

    @Override
    public void getData() {
        // Offline, nothing is requested and the list keeps its current rows.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            //待确认
            presenter.findCourseRecord("3",phone, page + "","8");
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 课程详情
        if (TbUtil.isNotFastClick()) {
            // The tapped bean travels to the detail screen as the "courseBean" extra.
            startActivity(new Intent(getActivity(), CourseRecordDetailActivity.class)
                    .putExtra("courseBean", courseList.get(position)));
        }
    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Page 1 means the first load or a pull-to-refresh, so rows are replaced; e.g. 5
                // rows returned gives 5 rows shown, page becomes 2 and page 2 is requested at once
                // to fill the cache.
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        courseList.addAll(bean.getData().getList());
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    courseRecordAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Later pages only replace the cache; they reach the screen through the scroll
                    // listener.
                    cashList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        cashList.addAll(bean.getData().getList());
                    }

                }

            }
        } else {
            // A null bean gives a toast, while a flg other than 1 leaves list, cache and page
            // untouched.
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // When handed null it creates its own presenter and attaches this view; a non-null
        // argument is not stored.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_allcourse_record;
    }

    @Override
    public void requestErrResult(String errMsg) {

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 2000 ms after the pull, and the spinner closes as soon as the request
        // is sent rather than when the answer arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes resultCourseRecord replace the list instead of filling the
                // cache.
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}

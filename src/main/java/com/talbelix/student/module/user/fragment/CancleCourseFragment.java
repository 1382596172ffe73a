/*
 * Shows the course records for the phone number stored in preferences, a page at a time, with
 * pull-to-refresh and a prefetch that keeps one page ahead in place of the refresh layout's
 * load-more. The first response fills courseList and at once requests the next page, whose rows
 * wait in cashList. When the list comes to rest with its last row visible, the cached rows are
 * appended and the following page is requested. page holds the number of the last page requested,
 * and the scroll listener and resultCourseRecord both change page and the two lists. Tapping a row
 * opens a detail screen for that row's bean.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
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

public class CancleCourseFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_course_record)
    RecyclerView rl_course_record;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Built in initView over courseList, so changes to that list appear on screen after
     * notifyDataSetChanged.
     */
    private CourseRecordAdapter courseRecordAdapter;
    /**
     * Rows now shown; the adapter reads this same list, and onItemClick indexes it by adapter
     * position.
     */
    private List<CourseRecordBean.DataBean.ListBean> courseList = new ArrayList<>();
    /**
     * Holds the most recently fetched page that is not yet displayed. It is empty when no further
     * page exists or the next page has not arrived.
     */
    private List<CourseRecordBean.DataBean.ListBean> cashList = new ArrayList<>();
    /**
     * Number of the last page requested; getData sends it as a decimal string, and both the first
     * load and a refresh start at 1.
     */
    private int page = 1;
    /**
     * Read once in initView, with an empty string as the default, and sent with every record
     * request.
     */
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.fragment_allcourse_record;
    }

    /**
     * Turns off load-more so that paging depends only on the scroll listener below, then connects
     * the adapter and its click handler to the list.
     */
    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");

// 不开启加载
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_course_record.setLayoutManager(layoutManager);
        courseRecordAdapter = new CourseRecordAdapter(courseList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_course_record.setAdapter(courseRecordAdapter);
        // Reacts only to scroll state changes, so rows are appended when a drag or fling ends, not
        // while the list is moving. Example: with 10 rows and the list idle at index 9,
        // getItemCount() - 1 is 9, so the cache is drained.
        rl_course_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 如果是滑动到底部  并且缓存数据中有数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {

                    if (cashList.size() > 0) {
// 将获取到的数据添加到列表
                        courseList.addAll(cashList);
                        cashList.clear();
// 刷新适配器
                        courseRecordAdapter.notifyDataSetChanged();
                        // After page N is appended from the cache, page becomes N + 1 and that
                        // page is requested to refill the cache; after the first load page is 2,
                        // so this step moves it to 3.
                        page++;
// 发起网络请求
                        getData();

                    }
                }
            }
        });
    }

    /**
     * Creates its own presenter and attaches this fragment as its view only when it is passed
     * null.
     */
    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * With no network connection nothing is requested and no message is shown, so the list and the
     * cache stay as they are.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
//            进行接口的调用
            presenter.findCourseRecord("4", phone, page + "", "8");
        }
    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    /**
     * Branches on page: page 1 replaces the visible list and shows the empty view when no rows
     * come back, while any later page only fills the cache. A response whose flg is not 1 changes
     * nothing, and a null bean shows a centered toast.
     */
    @Override
    public void resultCourseRecord(CourseRecordBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData().getList() == null || bean.getData().getList().size() <= 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        courseList.addAll(bean.getData().getList());
                        ll_no_data.setVisibility(View.GONE);
                    }
                    courseRecordAdapter.notifyDataSetChanged();
                    // Chains the prefetch: page moves to 2 and that page is requested at once, so
                    // its rows are waiting in cashList before the user reaches the end.
                    page++;
                    getData();
                } else {
                    // Cleared first, so a later page with no rows leaves the cache empty, and the
                    // scroll listener then stops appending and requesting.
                    cashList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        cashList.addAll(bean.getData().getList());
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    /**
     * Opens CourseRecordDetailActivity with the tapped row under the extra courseBean, but only
     * when TbUtil.isNotFastClick() returns true.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), CourseRecordDetailActivity.class).putExtra("courseBean", courseList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms on the refresh layout's view, then resets to page 1 and requests it; the
        // page 1 branch of resultCourseRecord then clears the list and starts the prefetch again.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                // Ends the refresh animation as soon as the request is sent, not when its response
                // arrives.
                refreshLayout.finishRefresh();

            }
        }, 2000);

    }
}

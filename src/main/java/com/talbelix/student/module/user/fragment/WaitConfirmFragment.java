/*
 * Shows the course records for the phone number saved in shared preferences, loading one page
 * ahead of what is on screen. initView wires the refresh layout, the list and a scroll listener.
 * getData asks the presenter for page `page`, and the answer arrives in resultCourseRecord. Page 1
 * replaces the list and at once requests page 2 into cashList. When the user stops scrolling on
 * the last item, cashList is appended, page is advanced and the next page is fetched.
 * Pull-to-refresh resets page to 1 after a two-second delay.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

public class WaitConfirmFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private CourseRecordAdapter courseRecordAdapter;
    /**
     * Not private, because WaitConfirmFragment_ViewBinding assigns this field and the other two
     * bound views directly.
     */
    LinearLayout ll_no_data;
    private String phone;
    RecyclerView rl_course_record;
    SmartRefreshLayout smart_refresh;
    /**
     * Passed to the adapter in initView; the code edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<CourseRecordBean.DataBean.ListBean> courseList = new ArrayList<>();
    // 预加载的下一页数据，滚动到底部时再追加显示
    private List<CourseRecordBean.DataBean.ListBean> cashList = new ArrayList<>();
    /**
     * Number of the page last requested. After the first load it is 2, and cashList holds or
     * awaits that page.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_allcourse_record;
    }

    @Override
    public void initView() {
        // An empty string is used when no phone has been saved.
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // The refresh layout's own load-more is turned off because paging is driven by the scroll
        // listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_course_record.setLayoutManager(layoutManager);
        courseRecordAdapter = new CourseRecordAdapter(courseList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_course_record.setAdapter(courseRecordAdapter);
        rl_course_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的itemPosition
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // The listener checks only when scrolling has stopped, so it runs once per
                    // scroll, not on every frame.
                    int itemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastItemPosition == (itemCount - 1)) {
                        if(cashList.size() > 0){
                            // cashList is emptied once shown, so another scroll to the end
                            // before the next response appends nothing.
                            courseList.addAll(cashList);
                            cashList.clear();
                            courseRecordAdapter.notifyDataSetChanged();
                            // page is advanced before getData so the request asks for the page
                            // after the one just shown.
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
        // With no network nothing is requested and no message is shown.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // The page number is turned into a string by concatenation; "1" and "8" are passed
            // through unchanged.
            presenter.findCourseRecord("1", phone, page + "", "8");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that follow too quickly after a previous one, so one tap opens one detail
        // screen.
        if(TbUtil.isNotFastClick()){
            // position indexes courseList, the same list the adapter shows.
            startActivity(new Intent(getActivity(), CourseRecordDetailActivity.class).putExtra("courseBean", courseList.get(position)));
        }
    }

    @Override
    public void resultCourseRecord(CourseRecordBean br) {
        // A null response shows a toast, while a response whose flg is not 1 is ignored without
        // feedback.
        if (br != null) {
            if (br.getFlg() == 1) {
                // Page 1 (first load or refresh) replaces the visible list and controls the
                // empty-state view.
                if(page == 1){
                    courseList.clear();
                    if (br.getData().getList() != null && br.getData().getList().size() > 0) {
                        courseList.addAll(br.getData().getList());
                        ll_no_data.setVisibility(View.GONE);
                    }else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    courseRecordAdapter.notifyDataSetChanged();
                    // Advancing to 2 and fetching at once fills cashList before the user reaches
                    // the end of the list.
                    page++;
                    getData();
                }else {
                    // Later pages only refill the cache; they become visible on the next scroll to
                    // the bottom. An empty page leaves cashList empty, which stops further paging.
                    cashList.clear();
                    if (br.getData().getList() != null && br.getData().getList().size() > 0) {
                        cashList.addAll(br.getData().getList());
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and attached only when the argument is null; a non-null argument
        // is not stored.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 2000 ms before reloading.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 sends the next response down the replace branch of
                // resultCourseRecord.
                page = 1;
                getData();
                // The refresh indicator is closed right after the request is sent, not when its
                // answer arrives.
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    /**
     * Request errors are ignored, and the callbacks below do nothing in this fragment.
     */
    @Override
    public void requestErrResult(String s) {}

    @Override
    public void resultCancelCollection(CommonBean bean) {}

    @Override
    public void resultCancleCourse(CommonBean bean) {}

    @Override
    public void resultClassType(StudentClassBean bean) {}

    @Override
    public void resultCoachChange(CommonBean bean) {}

    @Override
    public void resultCollectionList(CollectionBean bean) {}

    @Override
    public void resultDeleteCollection(CommonBean bean) {}

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {}

    @Override
    public void resultMyCoach(MyCoachBean bean) {}

    @Override
    public void resultSaveCollection(CommonBean bean) {}

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {}

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {}

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {}

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {}
}

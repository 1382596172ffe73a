/*
 * Shows a paged list of course records fetched through UserSecondPresenter and opens a detail
 * screen for a tapped row. Loading runs one page ahead. The first response fills the visible list
 * and at once requests the next page into cashList. Reaching the bottom of the list moves that
 * cached page into view and requests the following one. Pull-to-refresh and an EventBus message
 * both set page back to 1 and reload. courseList, cashList and page are the shared state, and only
 * resultCourseRecord and the scroll listener change the two lists.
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
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as view for the presenter, row-click listener for the adapter and refresh listener for
 * the layout; only the course-record callback, the click and the refresh do work, the other view
 * callbacks are empty.
 */
public class WaitEvaluteFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener{

    @BindView(R.id.rl_course_record)
    RecyclerView rl_course_record;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private CourseRecordAdapter courseRecordAdapter;
    /**
     * Read once in initView, with an empty default, and sent with every page request.
     */
    private String phone;
    /**
     * Rows on screen; passed to the adapter in initView and changed in place, each change followed
     * by notifyDataSetChanged, and onItemClick indexes it by adapter position, so it must match
     * what is displayed.
     */
    private List<CourseRecordBean.DataBean.ListBean> courseList = new ArrayList<>();
    //缓存数据用作加载更多 当滚动底部时候
    private List<CourseRecordBean.DataBean.ListBean> cashList = new ArrayList<>();
    /**
     * Number of the next page to request; after page 1 is shown it already points at the page
     * being prefetched, e.g. 1 is loaded, then 2 goes into cashList, and reaching the bottom shows
     * 2 and sets 3.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_allcourse_record;
    }

    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Built-in load-more stays off; paging is driven only by the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_course_record.setLayoutManager(layoutManager);
        courseRecordAdapter = new CourseRecordAdapter(courseList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_course_record.setAdapter(courseRecordAdapter);
        rl_course_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling stops with the final row visible; an empty cashList
                // means the prefetch returned nothing or has not arrived, so nothing is appended
                // and page is left as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    //说明当前可能已经滑动到底部
                    if (cashList.size() > 0) {
                        courseList.addAll(cashList);
                        cashList.clear();
                        courseRecordAdapter.notifyDataSetChanged();
                        // page is advanced before getData so the request asks for the page after
                        // the one just moved into view.
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        // Offline, no request is made and page, courseList and cashList keep their values; "2" and
        // "8" are fixed arguments and page is sent as text.
        if (NetWorkUtil.isNetworkConnected(getActivity()))
            presenter.findCourseRecord("2", phone, page + "","8");
    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and attached to this fragment only when the argument is null; a
        // non-null argument is not stored by this method.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }


    @Override
    public void resultCourseRecord(CourseRecordBean bean) {
        // A null bean shows a toast; a bean whose flg is not 1 is dropped without any change.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // page 1 means a fresh load (first open, refresh or event), so the visible list is
                // replaced and the empty-state view toggled by whether any rows came back.
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        courseList.addAll(bean.getData().getList());
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    courseRecordAdapter.notifyDataSetChanged();
                    // Moves to page 2 and prefetches it; that response takes the else branch and
                    // only fills cashList, so it stays hidden until the user scrolls to the
                    // bottom.
                    page += 1;
                    getData();
                } else {
                    // The cache is replaced, not appended to; a page with no rows leaves it empty,
                    // which stops the scroll listener from requesting further pages.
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
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    /**
     * An error changes nothing here: the lists, the cache and page keep their values.
     */
    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance; the check avoids a second registration,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload may touch views; setting page to 1 makes
     * resultCourseRecord replace the list instead of filling the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == MsgType.UPDATE_EVALUATE_COURSERECORD) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // isNotFastClick filters rapid repeat taps; the row goes into the Intent as an extra, so
        // its type must be one putExtra accepts, such as Serializable or Parcelable.
        if (TbUtil.isNotFastClick())
            startActivity(new Intent(getActivity(), CourseRecordDetailActivity.class).putExtra("courseBean", courseList.get(position)));
    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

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
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Waits 2000 ms on the layout's view, then reloads from page 1 and ends the refresh
        // animation straight after issuing the request, not when its response arrives, and also
        // when offline and nothing is sent.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }
}

/*
 * Lists the user's course records page by page from UserSecondPresenter, and both pull-to-refresh
 * and an event-bus message reload from the first page. The first reply fills courseList and at
 * once requests the next page into cashList. Scrolling to the last row appends that buffer and
 * fetches one more page, so the page counter both selects the request and tells resultCourseRecord
 * whether a reply replaces the list or only refills the buffer. Tapping a row opens either the
 * appointment detail or the course record detail, chosen from the row's formatted status.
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
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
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

import butterknife.BindView;

/**
 * Serves as the presenter's view, the adapter's tap listener and the refresh listener, so all of
 * them share the paging fields below.
 */
public class AllCourseFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener,OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rl_course_record)
    RecyclerView rl_course_record;

    private CourseRecordAdapter courseRecordAdapter;

    /**
     * Backing list passed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same object.
     */
    private List<CourseRecordBean.DataBean.ListBean> courseList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_allcourse_record;
    }

    /**
     * Next page fetched but not yet shown; empty when paging has reached the end or the next page
     * has not arrived.
     */
    private List<CourseRecordBean.DataBean.ListBean> cashList = new ArrayList<>();

    /**
     * Next page to request. A value of 1 means the reply replaces courseList, and larger values
     * route it into cashList.
     */
    private int page = 1;

    private String phone;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Built-in load-more is off; the scroll listener and cashList handle paging instead.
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
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //在滚动停止后，调用layoutmanager的方法获取最后可见的item位置position
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    //进行判断是否最后一项
                    int allItemCount = layoutManager.getItemCount();
                    // Worked case: with 16 rows loaded and position 15 last visible, 15 equals 16
                    // - 1, so the buffer is checked. An empty buffer requests nothing.
                    if(lastItemPosition == (allItemCount-1)){
                        if(cashList.size() > 0) {
                            //加载更多
                            courseList.addAll(cashList);
                            cashList.clear();
                            courseRecordAdapter.notifyDataSetChanged();
                            // Example: when pages 1 and 2 are now shown and page is 2, this moves
                            // page to 3 so getData prefetches page 3.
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
        // With no connection, no request is sent and no message appears, so the list keeps what it
        // shows.
        if (NetWorkUtil.isNetworkConnected(getActivity())){

            presenter.findCourseRecord("0", phone, page + "", "8");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check matters because the fragment stays registered until onDestroy. A second
        // onStart would otherwise register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread; other message types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == MsgType.UPDATE_ALL_COURSERECORD){
            page = 1;
            getData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()){
            // TbUtil.formateCourseStatus turns the status and evaluation flag into display text.
            // Only that exact text leads to the appointment detail, and every other status opens
            // the record detail.
            if ("待上课".equals(TbUtil.formateCourseStatus(courseList.get(position).getStatus(),courseList.get(position).getIsEvaluation()))){
                // 待上课 跳转预约详情
                Intent intent = new Intent(getActivity(), AppointDetailActivity.class);
                intent.putExtra("appointmentId",courseList.get(position).getAppointmentId());
                intent.putExtra("studentId",courseList.get(position).getStudentId());
                intent.putExtra("enterType",2);
                startActivity(intent);
            }else {
                // The whole list item travels as an Intent extra, which compiles only for
                // Serializable or Parcelable objects, so the bean must stay one of them.
                startActivity(new Intent(getActivity(), CourseRecordDetailActivity.class)
                        .putExtra("courseBean",courseList.get(position)));
            }
        }

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and given this fragment as its view only when the argument is
        // null; a non-null argument is not stored here.
        if (presenter == null){
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload runs after a fixed 2000 ms delay, and finishRefresh is called as soon as the
        // request is sent, before the reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        },2000);
    }

    /**
     * UserSecondView callbacks that this screen does not act on have empty bodies, so their
     * results and errors are dropped.
     */
    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {
        // A null reply shows a server error toast, and a flag other than 1 is ignored. A
        // successful reply must carry a non-null data object, since getData() is read without a
        // check.
        if (bean != null){
            if (bean.getFlg() ==1){
                // First page: replace the list, show or hide the empty view, then advance to page
                // 2 and prefetch it into the buffer.
                if (page == 1){
                    courseList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0){
                        courseList.addAll(bean.getData().getList());
                        ll_no_data.setVisibility(View.GONE);
                    }else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    courseRecordAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                }else {
                    // Later pages only replace the buffer. A null or empty list leaves it empty,
                    // which ends paging in the scroll listener.
                    cashList.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0){
                        cashList.addAll(bean.getData().getList());
                    }

                }
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }
}

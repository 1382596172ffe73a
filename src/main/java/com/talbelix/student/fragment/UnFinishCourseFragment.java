/*
 * Lists booked course records one page at a time for the phone number kept in shared preferences,
 * in a RecyclerView inside a SmartRefreshLayout. The page field drives paging. Pull-to-refresh and
 * an EvenMsg of type UPDATE_UNFINISH_COURSE reset it to 1, and load-more increments it. getData
 * sends it with the page size to FindStudentCourseRecord. onReceivedData clears the list for page
 * 1 and then appends each record whose status is not 10. Tapping a row opens ClassOnline2Activity,
 * and a row's call button offers to open the dialer with the coach's number.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talbelix.student.content.Contents;
import com.talbelix.student.R;
import com.talbelix.student.activity.ClassOnline2Activity;
import com.talbelix.student.adapter.NoFinishCourseAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ClassListByDate;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 已预约的咚课
public class UnFinishCourseFragment extends BaseViewPageFragment implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Holds the value getData last read from preferences; the call button uses its own local coach
     * number instead.
     */
    private String phone;

    @BindView(R.id.rl_unfinish_course)
    RecyclerView rl_unfinish_course;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private NoFinishCourseAdapter adapter;
    SharedPrefsUtil sp;

    /**
     * Accumulates records across pages until a page-1 response clears it; adapter positions index
     * straight into it.
     */
    private List<CourseRecord.DataBean.UlistBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_unfinish_course;
    }


    @Override
    public void initView() {
        rl_unfinish_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NoFinishCourseAdapter(list);
        // Row taps go to onItemClick below, and refresh and load-more gestures go to onRefresh and
        // onLoadMore.
        adapter.setOnItemClickListener(this);
        smart_refresh.setOnRefreshLoadMoreListener(this);
        smart_refresh.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        rl_unfinish_course.setAdapter(adapter);
        // These are the call dialog's enter and exit animations; assigning them here replaces
        // anything passed earlier through setBasIn or setBasOut.
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only btn_call is handled; a blank coach phone shows a toast instead of the
                // dialog.
                if (view.getId() == R.id.btn_call) {

                    final String phone = list.get(position).getCoachPhone();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToastCenter("暂无该教练联系方式");
                        return;
                    }
                    final MaterialDialog phoneDialog = new MaterialDialog(getActivity());
                    // Two buttons, cancel first and call second, with no title, a 0.55 width scale
                    // and 20 sp content text.
                    phoneDialog.content(phone)
                            .btnText("取消", "呼叫")
                            .showAnim(mBasIn)
                            .isTitleShow(false)

                            .widthScale(0.55f)
                            .contentTextSize(20f)
                            .dismissAnim(mBasOut)
                            .show();
                    // Listeners follow the button order set above: the first only closes the
                    // dialog, and the second closes it and then dials.
                    phoneDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            phoneDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            phoneDialog.dismiss();
                            diallPhone(phone);
                        }
                    });

                }
            }
        });
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:12345", and leaves
     * placing the call to the user.
     */
    public void diallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    public void setBasIn(BaseAnimatorSet basIn) {
        mBasIn = basIn;
    }

    public void setBasOut(BaseAnimatorSet basOut) {
        mBasOut = basOut;
    }

    /**
     * One-based page index shared by getData, onReceivedData, onRefresh, onLoadMore and onEvent.
     */
    private int page = 1;

    @Override
    public void onStart() {
        // onStart runs on each return to the foreground, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvenMsg msg) {
        // 1775: course records need reloading
        if (msg.getTYPE() == MsgType.UPDATE_UNFINISH_COURSE) {
            // Resetting to 1 makes the response replace the list rather than append to it.
            page = 1;
            getData();
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestEnd(int requestId) {

    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // An empty stored phone sends no request, so the list keeps whatever it already held.
        phone = sp.getStringValue(getActivity(), "phone", "");
        if (!TbUtil.isEmpty(phone)) {
            // Page and page size go as strings, e.g. page 2 with Contents.rows of 10 sends "2" and
            // "10".
            RetrofitService.getInstance().FindStudentCourseRecord(this, phone, page + "", Contents.rows + "");
        }
    }

    /**
     * The page parameter goes unread; the branches below go by this.page, the page most recently
     * requested.
     */
    @Override
    public void onReceivedData(int requestId, Object obj, int page) {
        // Any response other than Api_Error is cast to CourseRecord, as FindStudentCourseRecord is
        // the only request this fragment sends.
        if (requestId != RetrofitService.Api_Error && obj != null) {
            CourseRecord bean = (CourseRecord) obj;
            if (bean.getFlg() == 1) {
                // After a refresh, page is 1 and the old rows are dropped; after one load-more,
                // page is 2 and the new rows are appended.
                if (this.page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.getData().getUlist() != null && bean.getData().getUlist().size() > 0) {
                    for (CourseRecord.DataBean.UlistBean lesson : bean.getData().getUlist()) {
                        // Records with status 10 are left out, so a page of 10 with three such
                        // records adds seven rows.
                        if (lesson.getStatus() != 10) {
                            list.add(lesson);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        }
        if (requestId == RetrofitService.Api_Error) {
            if (obj != null) {
                ToastUtil.showToastCenter(((ResultInfoDataNull) obj).getMsg());
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that isNotFastClick rejects as too quick are dropped, so a double tap opens only
        // one screen.
        if (!TbUtil.isNotFastClick()) {
            return;
        }
        CourseRecord.DataBean.UlistBean bean = list.get(position);

        // Builds the ListBean type that SubjectCourseFragment also sends as "bean", filled with
        // just the appointment and student ids from the record.
        ClassListByDate.DataBean.ListBean bean1 = new ClassListByDate.DataBean.ListBean();
        bean1.setAppointmentId(bean.getAppointmentId());
        bean1.setStudentId(bean.getStudentId());

        // advanceTime goes as an empty string, and a Position of 2 is added to the extras that
        // SubjectCourseFragment sends.
        startActivity(new Intent(getActivity(), ClassOnline2Activity.class).putExtra("isCountDown", true).putExtra("bean", bean1).putExtra("appointmentId", bean1.getAppointmentId() + "").putExtra("studentId", bean1.getStudentId() + "").putExtra("time", bean.getPeriodTime()).putExtra("advanceTime", "").putExtra("Position", 2));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After a 2000 ms delay the next page is requested. The load-more indicator stops as soon
        // as the request is sent, not when the data arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getData();
                refreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Uses the same delay as load-more; setting page to 1 makes the response replace the list.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);

    }


}

/*
 * Runs a cascade of presenter requests. getData asks for bookable dates, resultClassDate picks a
 * date and asks for its subjects, resultClassType picks a subject and asks for its courses, and
 * resultClassList shows them. currentDate and subjectId carry the selection between the steps and
 * across reloads. Clicking a date cell or subject tab restarts the cascade from that step. Each
 * result handler stops with a toast on a null bean or a flag other than 1, leaving the previous
 * content on screen, and the EventBus subscription lasts from onStart to onDestroy.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
import com.talbelix.student.module.home.activity.CourseSearchActivity;
import com.talbelix.student.module.home.adapter.SubDetailAdapter;
import com.talbelix.student.module.home.adapter.SubTypeAdapter;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;
import com.talbelix.student.module.home.present.AppointPresenter;
import com.talbelix.student.module.home.view.AppointView;
import com.talbelix.student.util.LogUtils;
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
 * 首页“在线约课”页：学员可预约的课程。请求依次为可约日期 → 所选日期的科目 → 所选科目当天的课程；
 * 点课程进入 AppointDetailActivity 预约或签到，右上角进入课程搜索。收到 EventMsg 10013
 * （UPDATE_ONLINE_COURSE，预约、签到或取消之后）时按当前选中的日期和科目重新加载。
 */
public class OnlineAppointFragment extends BaseMvpFragment<AppointPresenter> implements AppointView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.rl_subType)
    RecyclerView rl_subType;
    @BindView(R.id.rl_sub_list)
    RecyclerView rl_sub_list;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Both adapters wrap the list fields below directly. Those lists are only ever cleared and
     * refilled in place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private SubTypeAdapter subTypeAdapter;
    private SubDetailAdapter subDetailAdapter;
    private List<ClassDateBean.DataBean.ListBean> dateList = new ArrayList<>();
    private List<ClassTypeBean.DataBean> subTypeList = new ArrayList<>();
    private List<ClassListBean.DataBean.ListBean> subDetailList = new ArrayList<>();

    /**
     * 当前选中的日期（yyyy-MM-dd）与科目；重新加载时若它们仍在新数据里就保持选中，否则选第一项。
     */
    private String currentDate = "";
    /**
     * Kept as a string because the subject id from the bean is joined with "" before it is
     * compared or stored. An empty value means no subject is chosen, and getOnlineList then sends
     * nothing.
     */
    private String subjectId = "";

    @Override
    public int getLayout() {
        return R.layout.fragment_online_appoint;
    }

    @Override
    public void initView() {
        // A horizontal row of subject tabs. This fragment handles their clicks itself, in
        // onItemClick.
        LinearLayoutManager typeLinear = new LinearLayoutManager(getActivity());
        typeLinear.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_subType.setLayoutManager(typeLinear);
        subTypeAdapter = new SubTypeAdapter(subTypeList);
        subTypeAdapter.setOnItemClickListener(this);
        rl_subType.setAdapter(subTypeAdapter);

        rl_sub_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        subDetailAdapter = new SubDetailAdapter(subDetailList);
        rl_sub_list.setAdapter(subDetailAdapter);
        subDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guarded by TbUtil.isNotFastClick. position indexes subDetailList, which is the
                // adapter's own list, so it matches the tapped row.
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), AppointDetailActivity.class);
                    intent.putExtra("appointmentId", subDetailList.get(position).getAppointmentId());
                    intent.putExtra("studentId", subDetailList.get(position).getStudentId());
                    intent.putExtra("enterType", 1);
                    startActivity(intent);
                }
            }
        });
        // 两个列表随首页一起滚动
        rl_subType.setNestedScrollingEnabled(false);
        rl_sub_list.setNestedScrollingEnabled(false);
    }

    /**
     * 右上角的课程搜索入口（按教练、日期、时间段查课程）。
     */
    public void viewClick(View view) {
        // The binding class wires only ll_search to this method, so other ids fall through.
        switch (view.getId()) {
            case R.id.ll_search:
                if (TbUtil.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), CourseSearchActivity.class));
                }
                break;
        }
    }

    /**
     * 先取可约日期；未登录（没有手机号或驾校）或没有网络时不请求。
     */
    @Override
    public void getData() {
        // Both values are read on every call. An empty phone or schoolId ends the cascade before
        // it starts, and the screen keeps whatever it showed.
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        String schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(schoolId)) {
            return;
        }
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findOnlineClassDate(phone, "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // unregister happens only in onDestroy, and onStart can run again after onStop. The
        // isRegistered check avoids a second register, which EventBus rejects with an exception.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Reloads from the date step. The saved currentDate and subjectId stay selected if they
        // still exist in the fresh data.
        if (msg.getType() == MsgType.UPDATE_ONLINE_COURSE) {
            LogUtils.i("onlineCourse", "更新在线约课");
            getData();
        }
    }

    /**
     * Asks for the subjects of currentDate, keyed by studentId, while the date and course requests
     * use phone.
     */
    private void getOnlineClassType() {
        String studentId = SharedPreferencesUtil.getInstance().getString("studentId", "");
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findOnlineClass(studentId, currentDate);
        }
    }

    private void getOnlineList() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // An empty subjectId means no subject is selected. No course request goes out, and the
        // course list keeps its current rows.
        if (!TextUtils.isEmpty(subjectId) && NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findOnlineList(phone, subjectId, currentDate, "", "");
        }
    }

    @Override
    public void resultClassDate(ClassDateBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器异常");
            return;
        }
        if (bean.getFlg() != 1) {
            ToastUtil.showToastCenter(bean.getMsg());
            return;
        }
        // Cleared only after the flag checks pass, so a failed reload leaves the old strip and
        // lists unchanged.
        dateList.clear();
        if (bean.getData() != null && bean.getData().getList() != null) {
            dateList.addAll(bean.getData().getList());
        }
        // With no dates, every level is reset: the strip, the date label, the course list (which
        // shows the empty hint) and the subject tabs.
        if (dateList.isEmpty()) {
            currentDate = "";
            ll_date.removeAllViews();
            tv_select_date.setText("");
            showCourses(null);
            subTypeList.clear();
            subTypeAdapter.notifyDataSetChanged();
            return;
        }
        // 上次选中的日期还在时保持选中
        int selected = 0;
        // Example: with dates [d1, d2, d3] and currentDate equal to d2, selected becomes 1. On
        // first load currentDate is empty, no date matches, and index 0 is used.
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getDate() != null && dateList.get(i).getDate().equals(currentDate)) {
                selected = i;
                break;
            }
        }
        // Must be set before buildDateStrip, which writes it into the label, and before
        // getOnlineClassType, which sends it.
        currentDate = dateList.get(selected).getDate();
        buildDateStrip(selected);
        getOnlineClassType();
    }

    /**
     * 日期条：每格占屏宽的七分之一，选中的一格蓝底白字，有课的日期下方有绿点。
     */
    private void buildDateStrip(int selected) {
        ll_date.removeAllViews();
        // Integer division: a 1080 px wide screen gives 154 px cells, so seven cells fill the
        // width.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / 7;
        for (int i = 0; i < dateList.size(); i++) {
            // Copied to a final local so the click listener can capture this cell's index.
            final int index = i;
            ClassDateBean.DataBean.ListBean item = dateList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_appoint_date, ll_date, false);
            TextView tv_week = (TextView) view.findViewById(R.id.tv_week);
            TextView tv_day = (TextView) view.findViewById(R.id.tv_day);
            View v_mark = view.findViewById(R.id.v_mark);
            String date = item.getDate() == null ? "" : item.getDate();
            tv_week.setText("周" + TbUtil.formateWeek(date));
            // 日期只显示最后两位，例如 "2019-05-07" 显示 "07"
            tv_day.setText(date.length() >= 2 ? date.substring(date.length() - 2) : date);
            // getHas() == 1 marks a date that has courses. Any other value hides the dot, but
            // INVISIBLE keeps its space, so every cell has the same height.
            v_mark.setVisibility(item.getHas() == 1 ? View.VISIBLE : View.INVISIBLE);
            if (i == selected) {
                tv_day.setBackgroundColor(Color.parseColor("#3399FF"));
                tv_day.setTextColor(Color.WHITE);
            } else {
                tv_day.setBackgroundColor(Color.TRANSPARENT);
                tv_day.setTextColor(item.getHas() == 1 ? Color.parseColor("#73c054") : Color.parseColor("#1A1A1A"));
            }
            view.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String date = dateList.get(index).getDate();
                    // Tapping the date that is already selected does nothing. Otherwise the whole
                    // strip is rebuilt to move the highlight and subjects are requested for the
                    // new date. subjectId is left as it is, so the same subject stays selected if
                    // the new date offers it.
                    if (date != null && !date.equals(currentDate)) {
                        currentDate = date;
                        buildDateStrip(index);
                        getOnlineClassType();
                    }
                }
            });
            ll_date.addView(view);
        }
        // Shows currentDate, which every caller sets before this runs.
        tv_select_date.setText(currentDate);
    }

    @Override
    public void resultClassType(ClassTypeBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器异常");
            return;
        }
        if (bean.getFlg() != 1) {
            ToastUtil.showToastCenter(bean.getMsg());
            return;
        }
        subTypeList.clear();
        // No subjects: subjectId is cleared, the tabs are emptied and the course list shows the
        // empty hint.
        if (bean.getData() == null || bean.getData().size() == 0) {
            subjectId = "";
            subTypeAdapter.notifyDataSetChanged();
            showCourses(null);
            return;
        }
        // 上次选中的科目还在时保持选中，否则选第一个
        int selected = 0;
        for (int i = 0; i < bean.getData().size(); i++) {
            // The bean's subject id is turned into a string for the comparison, the same way
            // subjectId is stored.
            if ((bean.getData().get(i).getSubjectId() + "").equals(subjectId)) {
                selected = i;
                break;
            }
        }
        // New DataBean copies are built so that only the chosen index has click 1. onItemClick
        // relies on that value to ignore a tap on the current tab.
        for (int i = 0; i < bean.getData().size(); i++) {
            ClassTypeBean.DataBean typeBean = new ClassTypeBean.DataBean();
            typeBean.setSubjectId(bean.getData().get(i).getSubjectId());
            typeBean.setSubjectName(bean.getData().get(i).getSubjectName());
            typeBean.setClick(i == selected ? 1 : 0);
            subTypeList.add(typeBean);
        }
        subTypeAdapter.notifyDataSetChanged();
        // Stored after the list is rebuilt, from the same selected index, so the highlighted tab
        // and the requested subject agree.
        subjectId = subTypeList.get(selected).getSubjectId() + "";
        getOnlineList();
    }

    @Override
    public void resultClassList(ClassListBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器异常");
            return;
        }
        if (bean.getFlg() != 1) {
            ToastUtil.showToastCenter(bean.getMsg());
            return;
        }
        // A missing data object is treated like an empty list, so the empty hint shows.
        showCourses(bean.getData() == null ? null : bean.getData().getList());
    }

    /**
     * 换上新的课程列表；没有课程时显示空页提示。
     */
    private void showCourses(List<ClassListBean.DataBean.ListBean> list) {
        subDetailList.clear();
        if (list != null) {
            subDetailList.addAll(list);
        }
        subDetailAdapter.notifyDataSetChanged();
        ll_no_data.setVisibility(subDetailList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 科目标签点击：只有一个科目或点的是已选中的科目时不做事。
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes subTypeList, the adapter's list. Example: with tabs [A click 1, B click
        // 0], tapping B sets A to 0 and B to 1, stores B's id and asks for B's courses on
        // currentDate.
        if (subTypeList.size() > 1 && subTypeList.get(position).getClick() != 1) {
            for (int i = 0; i < subTypeList.size(); i++) {
                subTypeList.get(i).setClick(i == position ? 1 : 0);
            }
            subTypeAdapter.notifyDataSetChanged();
            subjectId = subTypeList.get(position).getSubjectId() + "";
            getOnlineList();
        }
    }

    /**
     * This page makes no detail, booking or cancel request, so these three callbacks do nothing.
     */
    @Override
    public void resultClassListDetail(ClassListDetailBean bean) {
    }

    @Override
    public void resultOperateAppoint(OperateAppointBean bean) {
    }

    @Override
    public void resultCancleCourse(CommonBean bean) {
    }

    @Override
    public void requestErrResult(String msg) {
        // Request errors are only logged: no toast is shown, and the lists keep their previous
        // content.
        LogUtils.i("requestErrResult", msg);
    }

    @Override
    public void setPresenter(AppointPresenter presenter) {
        // Creates and attaches its own AppointPresenter when given null. That field is what
        // getData and the request helpers call.
        if (presenter == null) {
            this.presenter = new AppointPresenter();
            this.presenter.attachView(this);
        }
    }
}

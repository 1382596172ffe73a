/*
 * Shows the courses found for the coach, date and time range passed in the launching Intent, in
 * two lists: subject tabs across the top and class rows below. Loading runs as a chain of
 * presenter callbacks. onResume asks for class dates, and a non-empty date result requests the
 * subject types. The subject result fills the tabs, selects the first one and requests its class
 * list, which resultClassList then shows. The search fields and subjectId are shared by these
 * steps, and subjectId has to be set before getOnlineList sends it.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.home.adapter.SubDetailAdapter;
import com.talbelix.student.module.home.adapter.SubTypeAdapter;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;
import com.talbelix.student.module.home.present.AppointPresenter;
import com.talbelix.student.module.home.view.AppointView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchResultActivity extends BaseMvpActivity<AppointPresenter> implements AppointView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_search_content)
    TextView tv_search_content;
    @BindView(R.id.rl_subType)
    RecyclerView rl_subType;
    @BindView(R.id.rl_sub_list)
    RecyclerView rl_sub_list;

    private String phone;
    private String coachName;
    private String coachId;
    /**
     * Holds the "searchDate" extra and is sent with the date, subject and list requests; when it
     * is empty, no request is made on resume.
     */
    private String currentDate;
    /**
     * Time filter built in initView from the start and end extras and sent with each class-list
     * request.
     */
    private String searchTime;
    private String searchStartTime;
    private String searchEndTime;
    private String studentId;
    /**
     * String form of the selected tab's subject id; it stays null until the first subject result
     * or tab tap sets it.
     */
    private String subjectId;

    private SubTypeAdapter subTypeAdapter;
    private SubDetailAdapter subDetailAdapter;

    /**
     * Both adapters wrap these same list objects, so results are cleared and re-added in place and
     * then notified, never swapped for new lists.
     */
    private List<ClassTypeBean.DataBean> subTypeList = new ArrayList<>();
    private List<ClassListBean.DataBean.ListBean> subDetailList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_course_search_result;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        coachName = getIntent().getExtras().getString("coachName", "");
        coachId = getIntent().getExtras().getString("coachId", "");
        currentDate = getIntent().getExtras().getString("searchDate", "");
        searchStartTime = getIntent().getExtras().getString("searchStartTime", "");
        searchEndTime = getIntent().getExtras().getString("searchEndTime", "");
        // The dash is added only when both ends are present: "09:00" and "10:00" give
        // "09:00-10:00", start "09:00" alone gives "09:00", and both empty give "".
        if (!TextUtils.isEmpty(searchStartTime) && !TextUtils.isEmpty(searchEndTime)) {
            tv_search_content.setText(coachName + "  " + currentDate + " " + searchStartTime + "-" + searchEndTime);
            searchTime = searchStartTime + "-" + searchEndTime;
        } else {
            tv_search_content.setText(coachName + "  " + currentDate + " " + searchStartTime + searchEndTime);
            searchTime = searchStartTime + searchEndTime;
        }
        LinearLayoutManager typeLinear = new LinearLayoutManager(this);
        typeLinear.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_subType.setLayoutManager(typeLinear);
        subTypeAdapter = new SubTypeAdapter(subTypeList);
        subTypeAdapter.setOnItemClickListener(this);
        rl_subType.setAdapter(subTypeAdapter);

        LinearLayoutManager listLinear = new LinearLayoutManager(this);
        listLinear.setOrientation(LinearLayoutManager.VERTICAL);
        rl_sub_list.setLayoutManager(listLinear);
        subDetailAdapter = new SubDetailAdapter(subDetailList);
        rl_sub_list.setAdapter(subDetailAdapter);
        subDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    // Passes the tapped row's appointmentId and studentId, plus enterType 1, to
                    // the detail screen.
                    Intent mIntent = new Intent(CourseSearchResultActivity.this, AppointDetailActivity.class);
                    mIntent.putExtra("appointmentId", subDetailList.get(position).getAppointmentId());
                    mIntent.putExtra("studentId", subDetailList.get(position).getStudentId());
                    mIntent.putExtra("enterType", 1);
                    startActivity(mIntent);
                }
            }
        });
        rl_subType.setNestedScrollingEnabled(false);
        rl_sub_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载网络数据
        if (NetWorkUtil.isNetworkConnected(this)) {
            if (!TextUtils.isEmpty(currentDate)) {
                presenter.findOnlineClassDate(phone, currentDate);
            } else {
                ToastUtil.showToastCenter("当前时间段内相关课程");
            }
        }
    }

    private void getOnlineClassType() {
        // Re-read from preferences on each call, so it reflects the value stored at request time.
        studentId = SharedPreferencesUtil.getInstance().getString("studentId", "");
        if (NetWorkUtil.isNetworkConnected(CourseSearchResultActivity.this)) {
            presenter.findOnlineClass(studentId, currentDate);
        }
    }

    private void getOnlineList() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        if (NetWorkUtil.isNetworkConnected(CourseSearchResultActivity.this)) {
            presenter.findOnlineList(phone, subjectId, currentDate, searchTime, coachId);
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_content})
    public void viewClick(View view) {
        // Both ids close the screen the same way.
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.rl_content:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored when there are fewer than two tabs, or when the tapped tab already has
        // click 1, so re-tapping the selected tab sends no request. The loop leaves exactly one
        // tab flagged 1.
        if (subTypeList != null && subTypeList.size() > 1) {
            if (subTypeList.get(position).getClick() != 1) {
                for (int i = 0; i < subTypeList.size(); i++) {
                    if (position == i) {
                        subTypeList.get(i).setClick(1);
                    } else {
                        subTypeList.get(i).setClick(0);
                    }
                }
                subTypeAdapter.notifyDataSetChanged();
                subjectId = subTypeList.get(position).getSubjectId() + "";
                getOnlineList();
            }
        }
    }

    @Override
    public void requestErrResult(String error) {

    }

    @Override
    public void setPresenter(AppointPresenter presenter) {
        // Creates and attaches a new AppointPresenter only when the argument is null; a non-null
        // argument is not stored here.
        if (presenter == null) {
            this.presenter = new AppointPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void resultCancleCourse(CommonBean result) {

    }

    @Override
    public void resultOperateAppoint(OperateAppointBean result) {

    }

    @Override
    public void resultClassList(ClassListBean result) {
        // A flg of 1 is success, and any other flg shows the server's message. On success with
        // data, old rows are cleared even when the new list is empty. A null data object leaves
        // the current rows unchanged.
        if (result != null) {
            if (result.getFlg() == 1) {
                if (result.getData() != null) {
                    subDetailList.clear();
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        subDetailList.addAll(result.getData().getList());
                    }
                    subDetailAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultClassListDetail(ClassListDetailBean result) {

    }

    @Override
    public void resultClassDate(ClassDateBean result) {
        // The date result only acts as a gate: a successful but empty list stops the chain without
        // a message.
        if (result != null) {
            if (result.getFlg() == 1) {
                if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    getOnlineClassType();
                }
            } else {
                ToastUtil.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultClassType(ClassTypeBean result) {
        if (result != null) {
            if (result.getFlg() == 1) {
                // Rebuilds the tabs, copying only subjectId and subjectName and flagging the first
                // tab. For example, ids 3 and 7 give two tabs with 3 selected, subjectId "3", and
                // a list request for it. Empty data leaves the old tabs and rows as they were.
                if (result.getData() != null && result.getData().size() > 0) {
                    subTypeList.clear();
                    for (int i = 0; i < result.getData().size(); i++) {
                        ClassTypeBean.DataBean typeBean = new ClassTypeBean.DataBean();
                        typeBean.setSubjectId(result.getData().get(i).getSubjectId());
                        typeBean.setSubjectName(result.getData().get(i).getSubjectName());
                        if (i == 0) {
                            typeBean.setClick(1);
                        } else {
                            typeBean.setClick(0);
                        }
                        subTypeList.add(typeBean);
                    }
                    subTypeAdapter.notifyDataSetChanged();
                    subjectId = subTypeList.get(0).getSubjectId() + "";
                    getOnlineList();
                }
            } else {
                ToastUtil.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }
}

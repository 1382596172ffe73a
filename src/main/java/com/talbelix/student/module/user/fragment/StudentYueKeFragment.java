/*
 * Lists the student's appointments in a RecyclerView, with a placeholder layout shown when a reply
 * has none. initView creates YueKeQkAdapter around the fragment's own yueKeQkList. getData asks
 * UserSecondPresenter for appointment info keyed by the stored phone number.
 * resultStudentAppointmentInfo then refills that same list in place and notifies the adapter.
 */
package com.talbelix.student.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.user.adapter.YueKeQkAdapter;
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
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentYueKeFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView {

    @BindView(R.id.rl_yueke)
    RecyclerView rl_yueke;
    /**
     * Shown instead of rows when a successful reply carries no entries.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private YueKeQkAdapter yueKeQkAdapter;
    /**
     * Created once and handed to the adapter in initView; later replies clear and refill this same
     * object rather than replacing it.
     */
    private List<AppointmentClassBean.DataBean> yueKeQkList = new ArrayList<>();

    @Override
    public void initView() {
        // The RecyclerView needs a layout manager before it can lay out any rows; this one stacks
        // them vertically.
        rl_yueke.setLayoutManager(new LinearLayoutManager(getActivity()));
        yueKeQkAdapter = new YueKeQkAdapter(yueKeQkList);
        rl_yueke.setAdapter(yueKeQkAdapter);
    }

    @Override
    public void getData() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Offline, no request is made and the list stays as it is.
        if (NetWorkUtil.isNetworkConnected(getActivity())) presenter.getStudentAppointmentInfo(phone);
    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {
        // A null bean gets a centered toast; a flg other than 1 is ignored.
        if (bean != null) {
            if (bean.getFlg()==1) {
                // Example: a reply with three entries hides the placeholder, replaces the list
                // contents with those three and redraws. Null or empty data only shows the
                // placeholder.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    // Clearing before addAll makes a repeated reply replace the rows instead of
                    // appending to them.
                    yueKeQkList.clear();
                    yueKeQkList.addAll(bean.getData());
                    yueKeQkAdapter.notifyDataSetChanged();
                } else ll_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean data) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean courseRecordBean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean coachBean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // Only a null argument leads to a new presenter, which gets this fragment attached as its
        // view.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        // This layout must define rl_yueke and ll_no_data, the ids looked up by
        // StudentYueKeFragment_ViewBinding.
        return R.layout.fragment_study_yueke;
    }
}

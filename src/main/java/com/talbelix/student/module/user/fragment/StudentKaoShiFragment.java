/*
 * Shows the student's exam results in a plain list with no paging or refresh. initView attaches
 * KaoShiQkAdapter over kaoShiList, getData asks UserSecondPresenter for the results of the stored
 * phone, and resultStudentExamResultInfo copies a non-empty result into the list. Apart from
 * setPresenter and getLayout, every other UserSecondView callback is empty.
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
import com.talbelix.student.module.user.adapter.KaoShiQkAdapter;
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

public class StudentKaoShiFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView {

    @BindView(R.id.rl_kaoshi)
    RecyclerView rl_kaoshi;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    // 考试信息
    private List<ExamResultBean.DataBean.ListBean> kaoShiList = new ArrayList<>();
    /**
     * Built over kaoShiList, so refilling that list and notifying is enough to redraw.
     */
    private KaoShiQkAdapter kaoShiQkAdapter;

    @Override
    public void initView() {

        rl_kaoshi.setLayoutManager(new LinearLayoutManager(getActivity()));
        kaoShiQkAdapter = new KaoShiQkAdapter(kaoShiList);
        rl_kaoshi.setAdapter(kaoShiQkAdapter);

    }

    @Override
    public void getData() {
        // Read on every call, so a newly stored phone is picked up; empty when unset.
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Offline, nothing is requested and the list stays as it is.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findStudentExamResultInfo(phone);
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
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // 顺利返回
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    kaoShiList.clear();
                    kaoShiList.addAll(bean.getData().getList());
                    kaoShiQkAdapter.notifyDataSetChanged();
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // A null bean gives a toast, while a flg other than 1 leaves the screen unchanged.
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {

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
        return R.layout.fragment_study_kaoshi;
    }

    @Override
    public void requestErrResult(String errMsg) {

    }
}

/*
 * Shows the details of the student's class type. getData reads the "classId" extra, empty if
 * absent, and when the network is up asks UserSecondPresenter.findStudentClass for it. The reply
 * comes back through resultClassType, which fills the six detail TextViews. Among the
 * UserSecondView callbacks only resultClassType does anything here. The back row, wired by
 * BanXinActivity_ViewBinding, calls viewClick to close the page.
 */
package com.talbelix.student.module.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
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
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;

public class BanXinActivity extends BaseMvpActivity<UserSecondPresenter> implements UserSecondView{

    /**
     * Assigned by BanXinActivity_ViewBinding and set to null by its unbind.
     */
    TextView title;
    TextView tv_class;
    TextView tv_sub;
    TextView tv_time;
    TextView tv_jieson;
    TextView tv_car;
    TextView tv_nazheng;

    @Override
    public int getLayout() {
        return R.layout.activity_banxin;
    }

    @Override
    public void initView() {
        title.setText("班型");
    }

    @Override
    public void getData() {
        // getExtras() must not be null here, as the bundle is read without a check.
        Bundle bundle = getIntent().getExtras();

        String classId = bundle.getString("classId", "");
        // When offline nothing is requested and no message is shown, so the views keep their
        // layout defaults.
        if (NetWorkUtil.isNetworkConnected(BanXinActivity.this)) {
            presenter.findStudentClass(classId);
        }
    }

    @Override
    public void requestErrResult(String errMsg) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean commonBean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean commonBean) {

    }

    @Override
    public void resultSaveCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {
        // A null bean is ignored, and flg 1 with null data also leaves the views unchanged; any
        // other flg shows the not-bound toast.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                StudentClassBean.DataBean data = bean.getData();
                if (data != null) {
                    // Values go to views by getter, not by matching names: for example tv_sub gets
                    // the car allocation and tv_jieson the pick-up type.
                    tv_class.setText(data.getClassName());
                    tv_sub.setText(data.getCarAllocation());
                    tv_time.setText(data.getPracticeTime());
                    tv_nazheng.setText(data.getDriverLicense());
                    tv_car.setText(data.getPracticeCar());
                    tv_jieson.setText(data.getPickUpType());
                }
            } else {
                ToastUtil.showToastCenter("您还未绑定班型");
            }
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
    public void resultCancleCourse(CommonBean bean) {

    }

    /**
     * Builds and attaches its own UserSecondPresenter only when passed null; getData uses that
     * presenter.
     */
    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * No-argument handler called by the binding's back-row listener; it closes the current
     * activity through AppManager.
     */
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }
}

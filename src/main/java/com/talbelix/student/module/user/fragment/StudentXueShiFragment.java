/*
 * Shows a per-subject breakdown for the phone number stored under the "phone" preference. getData
 * asks UserSecondPresenter for the summary, and the reply arrives in
 * resultStudentTrainningSummary. That method writes the total, complete and surplus values of four
 * subjects into twelve TextViews, then sets three notice views through handleStatus. All fifteen
 * views are assigned by StudentXueShiFragment_ViewBinding, so they must be bound before a reply is
 * handled.
 */
package com.talbelix.student.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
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

public class StudentXueShiFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView {

    /**
     * Row n holds subject n: the _1 view gets the total value, _2 the complete value and _3 the
     * surplus value, as filled in resultStudentTrainningSummary.
     */
    @BindView(R.id.sub1_1) TextView sub1_1;
    @BindView(R.id.sub1_2) TextView sub1_2;
    @BindView(R.id.sub1_3) TextView sub1_3;
    @BindView(R.id.sub2_1) TextView sub2_1;
    @BindView(R.id.sub2_2) TextView sub2_2;
    @BindView(R.id.sub2_3) TextView sub2_3;
    @BindView(R.id.sub3_1) TextView sub3_1;
    @BindView(R.id.sub3_2) TextView sub3_2;
    @BindView(R.id.sub3_3) TextView sub3_3;
    @BindView(R.id.sub4_1) TextView sub4_1;
    @BindView(R.id.sub4_2) TextView sub4_2;
    @BindView(R.id.sub4_3) TextView sub4_3;
    /**
     * sub14_tip takes the combined sub14 status, while sub2_tip and sub3_tip each take their own
     * subject's status.
     */
    @BindView(R.id.sub14_tip) TextView sub14_tip;
    @BindView(R.id.sub2_tip) TextView sub2_tip;
    @BindView(R.id.sub3_tip) TextView sub3_tip;
    /**
     * Notice shown for status "1"; status2 below is the notice shown for status "2".
     */
    private String status1 = "学时上传中，请稍后查看";
    private String status2 = "学时已长传交警12123平台，请学员登录交警12123APP进行考试预约";


    @Override
    public void getData() {
        // Falls back to an empty string when no phone is stored. While offline no request is sent,
        // so the views keep whatever text they already had.
        String phone = SharedPreferencesUtil.getInstance().getString("phone","");
        if(NetWorkUtil.isNetworkConnected(getActivity()))
            presenter.getStudentTrainningSummaryNew(phone);
    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {
        // A null bean is reported with a centered toast. A non-null bean whose flg is not 1
        // changes nothing on screen.
        if(bean!=null){
            if(bean.getFlg() ==1){
                sub1_1.setText(bean.getData().getSub1TotalHours());
                sub1_2.setText(bean.getData().getSub1CompleteHours());
                sub1_3.setText(bean.getData().getSub1SurplusHours());
                sub2_1.setText(bean.getData().getSub2TotalHours());
                sub2_2.setText(bean.getData().getSub2CompleteHours());
                sub2_3.setText(bean.getData().getSub2SurplusHours());
                sub3_1.setText(bean.getData().getSub3TotalHours());
                sub3_2.setText(bean.getData().getSub3CompleteHours());
                sub3_3.setText(bean.getData().getSub3SurplusHours());
                sub4_1.setText(bean.getData().getSub4TotalHours());
                sub4_2.setText(bean.getData().getSub4CompleteHours());
                sub4_3.setText(bean.getData().getSub4SurplusHours());
                // Status codes are compared as strings; for example, a sub14 status of "2" shows
                // status2 under the combined row.
                handleStatus(bean.getData().getSub14Status(), sub14_tip);
                handleStatus(bean.getData().getSub2Status(), sub2_tip);
                handleStatus(bean.getData().getSub3Status(), sub3_tip);
            }

        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    /**
     * Maps a status code to the tip. "0" hides it, and "1" or "2" shows it with status1 or
     * status2. Any other value, null included, leaves its visibility and text as they were.
     * Example: status "1" makes tip VISIBLE with the upload-in-progress notice.
     */
    void handleStatus(String status,TextView tip){
        // Calling equals on the constant keeps a null status from throwing.
        if("0".equals(status)){
            tip.setVisibility(View.GONE);
        }else if("1".equals(status)){
            tip.setVisibility(View.VISIBLE);
            tip.setText(status1);
        }else if("2".equals(status)){
            tip.setVisibility(View.VISIBLE);
            tip.setText(status2);
        }
    }

    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // With a null argument the fragment builds its own presenter and attaches itself as its
        // view, so getData has a presenter to call.
        if(presenter == null){
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        // This layout must contain every id looked up in StudentXueShiFragment_ViewBinding.
        return R.layout.fragment_study_xueshi;
    }

    @Override
    public void initView() {

    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean data) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }
}

/*
 * Screen where a student asks to change coach. It shows the student, coach and subject names
 * passed in the launching intent and counts the typed reason. On commit it validates the reason
 * and sends it through UserSecondPresenter, together with the stored phone number and the coach,
 * class and subject IDs. The server's answer is handled in resultCoachChange, which closes the
 * screen on success and shows the returned message; most other callbacks of the shared view
 * interface are left empty.
 */
package com.talbelix.student.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;

public class CoachChangeActivity extends BaseMvpActivity<UserSecondPresenter> implements UserSecondView{

    /**
     * Filled by CoachChangeActivity_ViewBinding and set back to null by its unbind.
     */
    TextView title;
    TextView studentName;
    TextView coachName;
    TextView subjectName;
    EditText et_content;
    TextView tv_count;

    @Override
    public void initView() {
        title.setText("申请更换教练");

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed before counting, so the counter matches the rule viewClick
                // enforces; typing 'ab cd' shows 4/500.
                String temp = s.toString();
                temp = temp.replaceAll(" ","");
                // Past 500 characters only a toast is shown and the counter keeps its last value;
                // the text itself is not cut.
                if (temp.length()>500){
                    ToastUtil.showToastCenter("内容超过500字");
                    return;
                }
                tv_count.setText(temp.length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The names come straight from the intent extras, so getExtras() must be non-null when the
        // screen starts.
        setData();
    }

    /**
     * 填充数据
     */
    private void setData() {

        //学员名字
        studentName.setText(getIntent().getExtras().getString("studentName"));
        //教练名字
        coachName.setText(getIntent().getExtras().getString("coachName"));
        //科目
        subjectName.setText(getIntent().getExtras().getString("subjectName"));

    }

    /**
     * Handles both the commit button and the back area; the binding routes both ids here.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                //手机号
                String phone = SharedPreferencesUtil.getInstance().getString("phone","");
                //教练ID
                String coachId = getIntent().getExtras().getString("coachId");
                //学员班级ID
                String classId = getIntent().getExtras().getString("classId");
                //科目ID
                String subjectId = getIntent().getExtras().getString("subjectId");
                //申请原因
                String content = et_content.getText().toString().trim();
                //去除空格
                content = content.replaceAll(" ","");

                //判断申请原因
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToastCenter("请填写申请原因后再提交");
                    return;
                }
                // Length is counted after trimming and removing spaces, so ' ab cd e ' becomes
                // 'abcde', length 5, and passes, while 'ab cd' gives 4 and is rejected.
                if (content.length() < 5) {
                    ToastUtil.showToastCenter("申请原因不少于5个字");
                    return;
                }
                if (content.length() > 500) {
                    ToastUtil.showToastCenter("申请原因不能超过500字");
                    return;
                }

                // Without a connection no request is made from here. coachId, classId and
                // subjectId are taken as they are from the extras and are null if absent.
                if (NetWorkUtil.isNetworkConnected(this))
                    presenter.coachChange(phone,content,coachId,classId,subjectId);

                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Only a null argument causes a new presenter to be created and attached to this view; that
     * presenter is the one viewClick calls.
     */
    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * Empty, like the other result callbacks on this screen except resultCoachChange.
     */
    @Override
    public void resultDeleteCollection(CommonBean commonBean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean myCoachBean) {

    }

    @Override
    public void resultSaveCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCancelCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCollectionList(CollectionBean collectionBean) {

    }

    @Override
    public void resultCancleCourse(CommonBean commonBean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean trainningSummaryBean) {

    }

    @Override
    public void resultClassType(StudentClassBean studentClassBean) {

    }

    @Override
    public void resultCoachChange(CommonBean commonBean) {
        // A null bean is treated as a server failure. A flg of 1 closes this screen, and the
        // server message is toasted whether or not the request succeeded.
        if (commonBean != null) {
            if (commonBean.getFlg() == 1) {
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.showToastCenter(commonBean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean appointmentClassBean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean examResultBean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean courseEvaluateBean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean saveEvaluateBean) {

    }

    /**
     * Nothing is loaded on start; all shown data comes from the intent.
     */
    @Override
    public void getData() {

    }

    /**
     * Request errors get no handling on this screen.
     */
    @Override
    public void requestErrResult(String errResultMsg) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_coach_change;
    }

}

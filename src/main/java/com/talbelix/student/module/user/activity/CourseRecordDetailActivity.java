/*
 * Shows one course record, passed in the intent as the serializable extra "courseBean": the coach,
 * school, subject, hours, time, car, photo and badges. The status text from
 * TbUtil.formateCourseStatus picks the status icon and which bottom buttons appear with which
 * labels. viewClick later reads those labels back to decide the action, so the label strings tie
 * setup to click handling. The attendance actions post status 6 or 7 straight through OkhttpUtils
 * and close the screen on a success flag of 1.
 */
package com.talbelix.student.module.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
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
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 课程详情页面
 */
public class CourseRecordDetailActivity extends BaseMvpActivity<UserSecondPresenter> implements UserSecondView {

    CircleImageView iv_coach_img;
    ImageView iv_shijia;
    ImageView iv_jinpai;
    ImageView iv_type;
    TextView tv_coach_name;
    TextView tv_school_name;
    TextView tv_course_type;
    TextView tv_sub_name;
    TextView tv_xueshi;
    TextView tv_class_time;
    TextView tv_car;
    Button btn_confirm;
    Button btn_cancle;
    RelativeLayout rl_bottom;
    RelativeLayout rl_cancel;
    /**
     * Set once in initView and read again by viewClick and operateClass.
     */
    private CourseRecordBean.DataBean.ListBean  courseBean;



    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_courserecord_detail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        // The intent must carry extras with this key; without them this line throws before any
        // view is filled.
        courseBean = (CourseRecordBean.DataBean.ListBean) getIntent().getExtras().getSerializable("courseBean");
        tv_coach_name.setText(courseBean.getCoachName());
        tv_school_name.setText(courseBean.getSchoolName());
        tv_sub_name.setText(courseBean.getSubjectName());
        // For example, hours 2 shows as "2学时".
        tv_xueshi.setText(courseBean.getHours()+"学时");
        tv_class_time.setText(courseBean.getPeriodTime());
        tv_car.setText(courseBean.getCarNo());
        // The stored photo path is appended to a fixed server base, and the default coach image
        // shows until loading ends.
        GlideApp.with(this).load("http://203.0.113.10:9001/"+courseBean.getCoachPhoto()).
                placeholder(R.mipmap.ic_defalut_coach).into(iv_coach_img);

        if (!TextUtils.isEmpty(courseBean.getIdentity())) {
            // Index 0 of the result shows iv_jinpai and index 1 shows iv_shijia; a false entry
            // leaves that view as the layout set it.
            boolean[] booleans = TbUtil.formatIdentity(courseBean.getIdentity());
            if (booleans[0]) {
                iv_jinpai.setVisibility(View.VISIBLE);
            }
            if (booleans[1]) {
                iv_shijia.setVisibility(View.VISIBLE);
            }
        } else {
            iv_jinpai.setVisibility(View.GONE);
            iv_shijia.setVisibility(View.GONE);
        }

        // The first keyword the status contains picks the branch. Only the 已完成, 待学员确认 and 待评价
        // branches show rl_bottom, and only 待学员确认 keeps both buttons.
        String status=TbUtil.formateCourseStatus(courseBean.getStatus(),courseBean.getIsEvaluation());
        tv_course_type.setText(status);
        if(status.contains("已取消")){
            iv_type.setImageResource(R.mipmap.ic_sub_status);
            rl_cancel.setVisibility(View.VISIBLE);
        }else if(status.contains("已完成")){
            iv_type.setImageResource(R.mipmap.ic_complete);
            rl_cancel.setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.GONE);
            btn_confirm.setText("查看评价");
        }else if(status.contains("待学员确认")){
            iv_type.setImageResource(R.mipmap.ic_wait);
            rl_cancel.setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            btn_cancle.setText("没有去上课");
            btn_confirm.setText("确认已上课");
        }else if(status.contains("待教练确认")){
            iv_type.setImageResource(R.mipmap.ic_wait);
            rl_cancel.setVisibility(View.INVISIBLE);
        }else if(status.contains("待确认")){
            iv_type.setImageResource(R.mipmap.ic_wait);
            rl_cancel.setVisibility(View.INVISIBLE);
        }else if(status.contains("待评价")){
            iv_type.setImageResource(R.mipmap.ic_wait);
            rl_cancel.setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.GONE);
            btn_confirm.setText("去评价");
        }else if(status.contains("缺勤")){
            iv_type.setImageResource(R.mipmap.ic_sub_status);
            rl_cancel.setVisibility(View.INVISIBLE);
        }else {
            // An unmatched status hides the icon instead of picking one.
            iv_type.setVisibility(View.INVISIBLE);
            rl_cancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches by view id. The button actions compare the current label exactly against the
     * strings set in initView, and TbUtil.isNotFastClick must allow the click.
     */
    @SuppressWarnings("all")
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_confirm:
                String confirm=btn_confirm.getText().toString();
                if(TbUtil.isNotFastClick()){
                    if (confirm.equals("确认已上课")){
                        // Confirming attendance sends status 6; the two evaluation labels instead
                        // open CourseEvaluateActivity with type 1 or 2 and the same course record.
                        operateClass("6");
                    }else if(confirm.equals("查看评价")){
                        startActivity(new Intent(this,CourseEvaluateActivity.class).putExtra("type",1).putExtra("courseBean",courseBean));
                    }else if(confirm.equals("去评价")){
                        startActivity(new Intent(this,CourseEvaluateActivity.class).putExtra("type",2).putExtra("courseBean",courseBean));
                    }
                }
                break;
            case R.id.btn_cancle:
                String calcle=btn_cancle.getText().toString();
                if(TbUtil.isNotFastClick()){
                    if (calcle.equals("没有去上课")){
                        // Reporting absence sends status 7, and no other cancel label does
                        // anything here.
                        operateClass("7");
                    }
                }
                break;
        }
    }

    /**
     * Posts the record id and status as form params; the reply arrives on an OkHttp background
     * thread, and a network failure does nothing visible.
     */
    private void operateClass(String operateType){//6确认已上课，7 没有上课
        Map<String, String> params = new HashMap<>();
        params.put("courseRecordId", courseBean.getCourseRecordId());
        params.put("status", operateType);
        try {
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/course/studentAttendance", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read into a string once, which consumes it.
                    String result = response.body().string();
                    Gson gson = new Gson();
                    CommonBean bean;
                    try {
                        bean= gson.fromJson(result,CommonBean.class);
                    } catch (JsonParseException e) {
                        // A reply that is not valid JSON for CommonBean is dropped silently.
                        return;
                    }
                    // Finishing the activity and showing a toast are UI work, so they run on the
                    // main thread.
                    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // Only a flag of 1 acts: the screen finishes and the server's message is toasted,
            // while any other flag shows nothing.
            if(bean!=null&&bean.getFlg()==1){

                if(bean.getFlg()==1){
                    AppManager.getAppManager().finishActivity();
                }
                ToastUtil.showToastCenter(bean.getMsg());
            }
        }
    });


                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while starting the request, not those inside the callback.
            e.printStackTrace();
        }
    }


    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and attached only when the argument is null; a non-null argument
        // is ignored and this.presenter is not set from it.
        if(presenter ==null){
            this. presenter=new UserSecondPresenter();
            this. presenter.attachView( this );
        }
    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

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
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void requestErrResult(String result) {

    }
}

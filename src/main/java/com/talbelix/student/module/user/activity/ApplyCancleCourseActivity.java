/*
 * Shows the course being cancelled, collects a reason, and sends the cancellation through
 * AppointPresenter. initView fills the coach, subject, hours and time views from the "courseBean"
 * extra and keeps its course and appointment ids. The radio group listener turns the checked
 * position into a reason code, showing the free-text box only for the last choice. viewClick
 * validates the code and text, then calls cancleAppointCourse. The presenter answers through
 * resultCancleCourse, which on success notifies other screens over EventBus and closes this page.
 */
package com.talbelix.student.module.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;
import com.talbelix.student.module.home.present.AppointPresenter;
import com.talbelix.student.module.home.view.AppointView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ApplyCancleCourseActivity extends BaseMvpActivity<AppointPresenter> implements AppointView, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled in by ApplyCancleCourseActivity_ViewBinding and set back to null by its unbind.
     */
    TextView title;
    CircleImageView iv_image;
    TextView tv_coach_name;

    TextView tv_sub_name;
    TextView tv_sub_xueshi;
    TextView tv_class_time;
    RadioGroup rb;
    EditText et_reson;

    private int enterType;
    private String courseId;
    private ClassListDetailBean.DataBean dataBean;
    private String appointmentId;
    /**
     * Holds the chosen reason as a string code: "0" until a radio button is checked, then "1" to
     * "4" as set by onCheckedChanged; viewClick refuses to submit while it is "0".
     */
    private String reasonLabel="0";

    @Override
    public int getLayout() {
        return R.layout.activity_apply_cancle;
    }

    @Override
    public void initView() {
        title.setText("取消约课");
        Bundle bundle = getIntent().getExtras();
        enterType = bundle.getInt("enterType");

        // The intent must carry a "courseBean" extra, since its fields are read straight away; the
        // course and appointment ids kept here are what the cancel request sends.
        dataBean = (ClassListDetailBean.DataBean) getIntent().getExtras().getSerializable("courseBean");
        courseId = dataBean.getCourseId();
        LogUtils.i("courseId", "courseId:" + courseId);
        appointmentId = dataBean.getAppointmentId();
        // The coach photo path is appended to a fixed server base, with the default coach image
        // shown until it loads.
        GlideApp.with(ApplyCancleCourseActivity.this)
                .load("http://203.0.113.10:9001/" + dataBean.getCoachPhoto())
                .placeholder(R.mipmap.ic_defalut_coach)
                .into(iv_image);
        tv_coach_name.setText(dataBean.getCoachName());
        tv_sub_name.setText(dataBean.getSubjectName());
        // Hours get a lesson-unit suffix, so a bean with 2 hours displays as "2课时".
        tv_sub_xueshi.setText(dataBean.getHours() + "课时");
        tv_class_time.setText(dataBean.getPeriodTime());
        rb.setOnCheckedChangeListener(this);
    }

    @Override
    public void getData() {

    }

    /**
     * Reply to cancleAppointCourse: flg 1 means success, which posts both refresh events for the
     * course list and detail screens, closes this page through AppManager and toasts the server
     * message; any other flg only toasts that message, and a null bean toasts a fixed server-error
     * text.
     */
    @Override
    public void resultCancleCourse(CommonBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                //取消成功了
                //发送EventBus取消约课
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_ONLINE_COURSE));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_ONLINE_COURSE_DETAIL));
                //返回上一页
                AppManager.getAppManager().finishActivity();
                ToastUtil.showToastCenter(bean.getMsg());
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void requestErrResult(String errMsg) {

    }

    @Override
    public void resultClassType(ClassTypeBean bean) {

    }

    @Override
    public void resultOperateAppoint(OperateAppointBean bean) {

    }

    @Override
    public void resultClassDate(ClassDateBean bean) {

    }

    @Override
    public void resultClassList(ClassListBean bean) {

    }

    @Override
    public void resultClassListDetail(ClassListDetailBean bean) {

    }

    /**
     * Creates and attaches its own AppointPresenter only when given null; a non-null argument
     * leaves the presenter field unchanged.
     */
    @Override
    public void setPresenter(AppointPresenter presenter) {
        if (presenter == null) {
            this.presenter = new AppointPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * Shared click handler, wired by the binding class to the confirm button and the back row.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String repssionType = et_reson.getText().toString().trim();

                if ("0".equals(reasonLabel)) {
                    ToastUtil.showToastCenter("请您选择取消原因");
                    return;
                }
                // Code "4" is the free-text reason, so only then must the trimmed text be
                // non-empty; for "1" to "3" the box was cleared and hidden, so an empty string is
                // sent.
                if ("4".equals(reasonLabel)&&TextUtils.isEmpty(repssionType)) {
                    ToastUtil.showToastCenter("请您填写取消原因");
                    return;
                }
                // The request goes out only if both the fast-click check and the network check
                // pass; otherwise the tap does nothing and shows no message.
                if (TbUtil.isNotFastClick()) {
                    LogUtils.i("courseId", "" + courseId);
                    if (NetWorkUtil.isNetworkConnected(ApplyCancleCourseActivity.this)) {

                        presenter.cancleAppointCourse(courseId, TbUtil.stringToUtf8(repssionType), reasonLabel, appointmentId);

                    }

                }
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The reason is picked by the button's position among the group's children, not by its id:
        // checking the third child gives index 2 and code "3".
        RadioButton rb = group.findViewById(checkedId);
        int index = group.indexOfChild(rb);
        if (index == 0) {
            et_reson.setText("");
            et_reson.setVisibility(View.GONE);
            reasonLabel = "1";
        } else if (index == 1) {
            et_reson.setText("");
            et_reson.setVisibility(View.GONE);
            reasonLabel = "2";
        } else if (index == 2) {
            et_reson.setText("");
            et_reson.setVisibility(View.GONE);
            reasonLabel = "3";
        } else {
            // Every index other than 0 to 2 lands here; the text box is shown and any text typed
            // earlier is kept, unlike the other branches, which clear it.
            reasonLabel = "4";
            et_reson.setVisibility(View.VISIBLE);
        }
    }
}

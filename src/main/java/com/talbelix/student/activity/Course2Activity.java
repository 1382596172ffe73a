/*
 * Shows one booked lesson, taken from a CourseRecord ClistBean passed in the Intent, and lets the
 * student act on it according to its status code. onCreate reads the bean, and initData fills the
 * coach, lesson and seat views. initData then maps the status to a badge and to the state of the
 * ToEvaluate button or the GoToClass bar. onViewClicked reads only the button's displayed text to
 * choose between opening the evaluation result and opening the evaluation form. Confirming or
 * disputing attendance goes through RetrofitService, whose reply arrives in onReceivedData, and
 * EventBus messages can relabel the button or close the screen.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.bean.EventEvaMsg;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Course2Activity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.img_coach)
    ImageView imgCoach;
    @BindView(R.id.name_coach)
    TextView nameCoach;
    @BindView(R.id.ratbar)
    RatingBar ratbar;
    @BindView(R.id.teachType)
    TextView teachType;
    @BindView(R.id.schoolName)
    TextView schoolName;
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.periodTime)
    TextView periodTime;
    @BindView(R.id.Times)
    TextView Times;
    @BindView(R.id.ToEvaluate)
    TextView ToEvaluate;
    @BindView(R.id.GoToClass)
    LinearLayout GoToClass;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.all_num)
    TextView allNum;//计划人数
    @BindView(R.id.appointmentNum)
    TextView hasNum;//已约人数

    @BindView(R.id.Tv_noAppointmentNum)
    TextView surplusNum;//剩余人数
    @BindView(R.id.tv_now_status)
    TextView status;
    @BindView(R.id.iv_jinpai)
    ImageView iv_jinpai;
    @BindView(R.id.iv_shijia)
    ImageView iv_shijia;

    /**
     * The lesson on screen. It is read once in onCreate and handed on unchanged as the "bean"
     * extra to EvaluateResultActivity or CourseDetailsActivity.
     */
    private CourseRecord.DataBean.ClistBean bean;
    /**
     * Attendance code last sent from the yes/no clicks: 6 or 7, and 0 before either is pressed.
     */
    int Type = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_course2;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to come after ButterKnife.bind, because a sticky EventMsg can be
        // delivered right away and onEvent touches ToEvaluate.
        EventBus.getDefault().register(this);

        setTitleText("课程详情");
        // The extra key must be "clistbean". initData uses bean on its first line without a null
        // check, so a missing extra fails there.
        bean = (CourseRecord.DataBean.ClistBean) getIntent().getSerializableExtra("clistbean");
        initData();
    }

    /**
     * @param star 格式化星级
     */
    private float formatStar(float star) {
        // new BigDecimal(float) takes the exact binary value of star, and HALF_UP then keeps one
        // decimal, so 4.25 becomes 4.3.
        BigDecimal bigDecimal = new BigDecimal(star);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * eventBus 粘性事件
     * @param msg
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Because the subscription is sticky, an UPDATE_DETAIL_COURSE posted by
        // CourseDetailsActivity after a successful evaluation reaches this screen whether it was
        // posted before or after registration. The "查看评价" text set here is what onViewClicked
        // later matches to open EvaluateResultActivity.
        if (msg.getType() == MsgType.UPDATE_DETAIL_COURSE) {
            ToEvaluate.setVisibility(View.VISIBLE);
            ToEvaluate.setClickable(true);
            ToEvaluate.setBackgroundResource(R.drawable.school_apply_blue);
            ToEvaluate.setText("查看评价");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        // Index 0 of the flags controls iv_jinpai and index 1 controls iv_shijia. A false flag
        // leaves that icon as the layout set it, while an empty identity hides both.
        if (!TextUtils.isEmpty(bean.getIdentity())) {
            boolean identity[] = TbUtil.formatIdentity(bean.getIdentity());
            if (identity[0]) {
                iv_jinpai.setVisibility(View.VISIBLE);
            }

            if (identity[1]) {
                iv_shijia.setVisibility(View.VISIBLE);
            }
        } else {
            iv_jinpai.setVisibility(View.GONE);
            iv_shijia.setVisibility(View.GONE);
        }

        // The photo path is turned into a URL by TbUtil.getimgUrl, and a failed load shows
        // default_coach.
        GlideApp
                .with(this)
                .load(TbUtil.getimgUrl(bean.getCoachPhoto()))
                .error(R.drawable.default_coach)
                .into(imgCoach);

        // coachStar is taken as a 0–10 score: dividing by 10 and multiplying by 5 maps it onto
        // five stars, so "10" gives 5.0. An empty value leaves the bar at its layout rating, and a
        // non-numeric one makes parseFloat throw.
        if (!TbUtil.isEmpty(bean.getCoachStar())) {//判断是否有星星
            Float y = Float.parseFloat(bean.getCoachStar()) / 10;
            Float x = y * 5;
            ratbar.setRating(formatStar(x));
        }

        nameCoach.setText(bean.getCoachName());
        // An empty teach age shows only the type; otherwise age "5" and type T give "5年执教 T".
        // getTeachAge must not return null, since equals is called on it.
        teachType.setText(bean.getTeachAge().equals("") ? bean.getTeachType() :
                bean.getTeachAge() + "年执教 " + bean.getTeachType());
        schoolName.setText(bean.getSchoolName());
        subjectName.setText(bean.getSubjectName());
        periodTime.setText(bean.getPeriodTime());//上课时间
        Times.setText(bean.getHours() + "小时");
        // Concatenating with "" passes a CharSequence, so a numeric count is never taken as a
        // string resource id by the setText(int) overload.
        allNum.setText(bean.getMaxNum() + "");  //所有人数
        hasNum.setText(bean.getAppointmentNum() + "");  //已约人数
        surplusNum.setText(bean.getNoAppointmentNum() + "");  //剩余人数
        // These ifs are independent, but each status code matches at most one of them. Codes not
        // listed, such as 8 or 9, leave the badge as the layout set it.
        if (bean.getStatus() == 2 || bean.getStatus() == 6) {  ////////已签到 已评价状态
            if (!TbUtil.isEmpty(bean.getCoachScore())) {
                status.setText("已完成");
                status.setTextColor(Color.parseColor("#4498ff"));
                status.setBackgroundResource(R.drawable.bg_wancheng);
            } else {
                status.setTextColor(Color.parseColor("#4498ff"));
                status.setBackgroundResource(R.drawable.bg_wancheng);
                status.setText("待评价");
            }
        }
        if (bean.getStatus() == 3 || bean.getStatus() == 7) {  ///////缺勤状态
            status.setTextColor(Color.parseColor("#FF4545"));
            status.setText("缺勤");
            status.setBackgroundResource(R.drawable.bg_queqing);
        }
        if (bean.getStatus() == 0) {  ///////已预约状态
            status.setTextColor(Color.parseColor("#4498ff"));
            status.setText("已预约");
            status.setBackgroundResource(R.drawable.bg_wancheng);
        }
        if (bean.getStatus() == 1) {  /////////////////学员签到状态
            status.setTextColor(Color.parseColor("#73c054"));
            status.setText("学员签到");
            status.setBackgroundResource(R.drawable.bg_xueyuanqiandao);
        }
        if (bean.getStatus() == 4) {  //////////////未签到状态
            status.setTextColor(Color.parseColor("#ff8c05"));
            status.setText("未签到");
            status.setBackgroundResource(R.drawable.bg_dengdai);
        }
        if (bean.getStatus() == 5) {  //////////////等待确认状态
            status.setTextColor(Color.parseColor("#ff8c05"));
            status.setText("等待确认");
            status.setBackgroundResource(R.drawable.bg_dengdai);
        }
        if (bean.getStatus() == 10) { ///////////// 取消约课状态
            status.setTextColor(Color.parseColor("#ff8c05"));
            status.setText("取消约课");
            status.setBackgroundResource(R.drawable.bg_dengdai);
        }


        // onViewClicked dispatches on the trimmed button text, so only the exact labels "查看评价" and
        // "立即评价" do anything. Status 10 and unlisted codes leave the button as the layout set it.
        if (bean.getStatus() == 2 || bean.getStatus() == 6) {//已签到——————待评价
            //立即评价 or 查看评价
            ToEvaluate.setVisibility(View.VISIBLE);
            ToEvaluate.setClickable(true);
            ToEvaluate.setBackgroundResource(R.drawable.school_apply_blue);
            if (!TbUtil.isEmpty(bean.getCoachScore())) {//已经评价过
                ToEvaluate.setText("查看评价");
            } else {
                ToEvaluate.setText("立即评价");
            }

        } else if (bean.getStatus() == 3 || bean.getStatus() == 7) {//缺勤
            ToEvaluate.setVisibility(View.VISIBLE);
            ToEvaluate.setText("缺勤");
            ToEvaluate.setClickable(false);
            ToEvaluate.setBackgroundResource(R.drawable.school_apply_gray);
        } else if (bean.getStatus() == 0 || bean.getStatus() == 1 || bean.getStatus() == 4) {//已预约and学员签到and未签到

            ToEvaluate.setVisibility(View.GONE);
            ToEvaluate.setText("未确认");
            ToEvaluate.setClickable(false);
            ToEvaluate.setBackgroundResource(R.drawable.school_apply_gray);
        } else if (bean.getStatus() == 5) {//等待确认
            // Status 5 is the only case that hides the evaluation button and reveals GoToClass
            // instead.
            ToEvaluate.setVisibility(View.GONE);
            GoToClass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate, so EventBus drops its reference to
        // this activity. removeActivity then drops the activity from AppManager.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(Course2Activity.this);
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int api, Object response, int id) {
        // Only the attendance reply is handled. A flg other than 1 shows nothing and keeps the
        // screen open. On success, UPDATE_FINISH_COURSE is posted sticky so that subscribers
        // registering later still receive it, and then this screen closes.
        if (api == RetrofitService.Api_studentAttendance) {
            if (response != null) {
                // The cast assumes the engine delivers a ResultInfoDataNull for
                // Api_studentAttendance.
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) response;
                if (resultInfoDataNull.getFlg() == 1) {
                    ToastUtil.showToastCenter(resultInfoDataNull.getMsg());
                    EventBus.getDefault().postSticky(new EventMsg(MsgType.UPDATE_FINISH_COURSE));
                    finish();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventEvaMsg msg) {
        // The subscription is not sticky, so only an EventEvaMsg posted while this activity is
        // registered can close it.
        if (msg.isFinish())
            finish();
    }

    @OnClick({R.id.ToEvaluate, R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ToEvaluate:////////////立即评价
                // The visible label selects the target screen, so any change to the texts set in
                // initData or onEvent must be mirrored here. Both targets receive the same bean
                // under the "bean" extra, the key CourseDetailsActivity reads.
                if (ToEvaluate.getText().toString().trim().equals("查看评价")) {
                    startActivity(new Intent(this, EvaluateResultActivity.class).putExtra("bean", bean));
                } else if (ToEvaluate.getText().toString().trim().equals("立即评价")) {
                    startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("bean", bean));
                }
                break;
            case R.id.yes:///////////////////确认上课
                // Code 6 confirms the lesson and code 7 disputes it. courseRecordId is sent as a
                // string, and the reply is expected in onReceivedData under Api_studentAttendance.
                Type = 6;
                RetrofitService.getInstance().StudentAttendance(this, bean.getCourseRecordId() + "", "6");
                break;
            case R.id.no://///////////////////质疑上课
                Type = 7;
                RetrofitService.getInstance().StudentAttendance(this, bean.getCourseRecordId() + "", "7");
                break;
        }
    }
}

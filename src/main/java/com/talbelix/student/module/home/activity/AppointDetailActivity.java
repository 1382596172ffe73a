/*
 * Shows the detail of one online course appointment and lets the student book it, sign in, or open
 * a cancellation request. initView reads the appointment and student ids from the launching
 * intent, getData asks AppointPresenter for the detail, and the presenter calls back
 * resultClassListDetail, which stores the bean and renders it through initClassDetailView. Booking
 * and sign-in go through studentAppointment, which stores the requested operation code in the
 * status field so that resultOperateAppoint can pick the right button layout when the reply
 * arrives. An EventBus message of type UPDATE_ONLINE_COURSE_DETAIL, received while registered
 * between onStart and onDestroy, triggers a fresh load.
 */
package com.talbelix.student.module.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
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
import com.talbelix.student.module.user.activity.ApplyCancleCourseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.GlideApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class AppointDetailActivity extends BaseMvpActivity<AppointPresenter> implements AppointView{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_has_num)
    TextView tv_has_num;
    @BindView(R.id.tv_shengyu)
    TextView tv_shengyu;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_coach)
    ImageView iv_coach;
    @BindView(R.id.tv_coach_name)
    TextView tv_coach_name;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.tv_class_time)
    TextView tv_class_time;
    @BindView(R.id.tv_xueshi)
    TextView tv_xueshi;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_school_phone)
    TextView tv_school_phone;
    @BindView(R.id.ToSubscribe)
    TextView ToSubscribe;
    @BindView(R.id.LL_SignAndCacel)
    LinearLayout LLSignAndCacel;
    @BindView(R.id.SignedIn)
    TextView SignedIn;
    /**
     * Appointment and student ids come from the intent extras, defaulting to "" when absent, and
     * are sent with every detail and operate request.
     */
    private String appointmentId;
    /**
     * School phone stored only when the course is full and the server sends a non-empty number;
     * used by the tv_school_phone click.
     */
    private String phoneNum;
    private String studentId;
    /**
     * Raw period string from the last loaded detail; resultOperateAppoint parses it again to
     * compute the sign-in window after booking.
     */
    private String perTime ="";
    /**
     * Minutes before the start time at which sign-in opens; multiplied by 60 * 1000 to get
     * milliseconds, so 15 would open it 900,000 ms early.
     */
    private int TadvanceSignInTime = 0;
    @BindView(R.id.Sign)
    TextView Sign;
    @BindView(R.id.Cacel)
    TextView Cacel;
    @BindView(R.id.tv_now_status)
    TextView tv_now_status;
    @BindView(R.id.rl_now_status)
    LinearLayout rl_now_status;
    @BindView(R.id.ll_school_phone)
    LinearLayout ll_school_phone;
    @BindView(R.id.iv_jinpai)
    ImageView iv_jinpai;
    @BindView(R.id.iv_shijia)
    ImageView iv_shijia;
    @BindView(R.id.flstudent)
    FpShadowLayout flstudent;
    @BindView(R.id.ll_look_student)
    LinearLayout ll_look_student;
    @BindView(R.id.ll_student_yueke)
    LinearLayout ll_student_yueke;
    /**
     * Set from the loaded detail and passed to operateOnlineAppoint, so booking or sign-in needs a
     * detail load first.
     */
    private String schoolId;
    /**
     * Server cancel flag; only 0 makes the cancel button clickable.
     */
    private int isCancle = 1;
    /**
     * Operation code of the last request ("0", "1" or "10" parsed to int); read in
     * resultOperateAppoint to choose which views to show.
     */
    private int status;

    /**
     * Last detail received with flg 1; handed to ApplyCancleCourseActivity when the cancel button
     * is pressed.
     */
    private ClassListDetailBean.DataBean dataBean;
    private int enterType;

    /**
     * Loading dialog; showLoading replaces it with a new one on each call, so hideLoading only
     * dismisses the latest.
     */
    private Dialog mProgressDialog;
    @Override
    public int getLayout() {
        return R.layout.activity_appoint_detail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // getExtras() must be non-null here, so the activity has to be started with extras;
        // enterType 2 switches the title and header image, and any other value keeps the default
        // title.
        enterType = getIntent().getExtras().getInt("enterType");
        if (enterType==2){
            title.setText("待上课");
            iv_type.setImageResource(R.mipmap.ic_daishangke);
        }else {
            title.setText("在线约课");
        }
        appointmentId = getIntent().getExtras().getString("appointmentId","");
        studentId = getIntent().getExtras().getString("studentId","");
    }

    @Override
    public void getData() {
        // With no connection nothing is requested and no message is shown, so the screen keeps
        // whatever it last rendered.
        if (NetWorkUtil.isNetworkConnected(this)){
            presenter.findOnlineListDetail(appointmentId,studentId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching the destroyed activity;
        // hideLoading then closes any loading dialog so it does not outlive the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Only the detail-update message is handled; other types are ignored.
        if (msg.getType() == MsgType.UPDATE_ONLINE_COURSE_DETAIL){
            LogUtils.i("onlineCourse", "更新课程详情");
            getData();
        }
    }
    @Override
    public void resultClassType(ClassTypeBean classTypeBean) {

    }

    @Override
    public void resultClassDate(ClassDateBean classDateBean) {

    }

    @Override
    public void resultClassList(ClassListBean classListBean) {

    }

    @Override
    public void resultClassListDetail(ClassListDetailBean classListDetailBean) {
        // A null bean shows a server-error toast, while a bean whose flg is not 1 is silently
        // ignored and the old view stays.
        if (classListDetailBean!=null){
            if (classListDetailBean.getFlg()==1){
                dataBean = classListDetailBean.getData();
                initClassDetailView(classListDetailBean.getData());
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultOperateAppoint(OperateAppointBean operateAppointBean) {
        // Closes the dialog opened by the booking click before any result handling, on success and
        // failure alike.
        hideLoading();
        if (operateAppointBean!=null){
            if (operateAppointBean.getFlg()==1){
                // Notifies other screens that the course list changed, then reloads this detail
                // from the server.
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_ONLINE_COURSE));
                presenter.findOnlineListDetail(appointmentId,studentId);
                // Status 0 is a booking: the sign/cancel row replaces the book button and the sign
                // button is enabled only inside the sign-in window.
                if (status ==0){
                ToastUtil.showToastCenter(operateAppointBean.getMsg());
                    LLSignAndCacel.setVisibility(View.VISIBLE);
                    ToSubscribe.setVisibility(View.GONE);
                    // perTime is expected as "yyyy-MM-dd HH:mm-HH:mm"; removing the last six
                    // characters ("-HH:mm") leaves the start in the parser's pattern.
                    String startTimeStr = perTime.substring(0, perTime.length() - 6);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long sdate = 0l;
                    long edate = 0l;
                    try {
                        sdate = sdf.parse(startTimeStr).getTime();
                        // Splitting on the space gives the date and "HH:mm-HH:mm"; the part after
                        // the dash is the end time, joined back to the date.
                        String endTime = perTime.split(" ")[0]+" "+perTime.split(" ")[1].split("-")[1];
                        edate = sdf.parse(endTime).getTime();
                    } catch (ParseException e) {
                        // On a parse failure sdate and edate stay 0, so the window check below is
                        // false and the sign button stays disabled.
                        e.printStackTrace();
                    }
                    //取得当前时间的毫秒数
                    long cdate = System.currentTimeMillis();
                    // Clickable only after start minus the advance minutes and before the end;
                    // with an advance of 0 the window is exactly start to end.
                    if (cdate>sdate-(TadvanceSignInTime*60*1000)&&cdate<(edate)){
                        Sign.setBackgroundResource(R.drawable.btn_3399_20dp);
                        Sign.setClickable(true);
                    }else {
                        Sign.setBackgroundResource(R.drawable.btn_bad9ff_20dp);
                        Sign.setClickable(false);
                    }
                    getData();
                    rl_now_status.setVisibility(View.VISIBLE);
                }else if (status ==1){
                    ToastUtil.showToastCenter(operateAppointBean.getMsg());
                    rl_now_status.setVisibility(View.VISIBLE);
                    LLSignAndCacel.setVisibility(View.GONE);
                    SignedIn.setVisibility(View.VISIBLE);
                }else if (status==10){
                    ToastUtil.showToastCenter(operateAppointBean.getMsg());
                    rl_now_status.setVisibility(View.GONE);
                    ToSubscribe.setVisibility(View.VISIBLE);
                    LLSignAndCacel.setVisibility(View.GONE);
                }
            }else {
                ToastUtil.showToastCenter(operateAppointBean.getMsg());
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultCancleCourse(CommonBean commonBean) {

    }

    /**
     * 初始化约课信息
     */
    @SuppressLint("SetTextI18n")
    private void initClassDetailView(ClassListDetailBean.DataBean items) {
        try {
            ToSubscribe.setVisibility(View.GONE);
            LLSignAndCacel.setVisibility(View.GONE);
            SignedIn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(items.getIdentity())) {
                // The first and second flags of the parsed identity control the two badge images.
                boolean[] aBoolean = TbUtil.formatIdentity(items.getIdentity());
                if (aBoolean[0]) {
                    iv_jinpai.setVisibility(View.VISIBLE);
                }
                if (aBoolean[1]) {
                    iv_shijia.setVisibility(View.VISIBLE);
                }
            }else {
                iv_jinpai.setVisibility(View.GONE);
                iv_shijia.setVisibility(View.GONE);
            }
            tv_car.setText(items.getCarNo());
            GlideApp.with(this).load("http://203.0.113.10:9001/"+items.getCoachPhoto()).placeholder(R.mipmap.ic_defalut_coach).into(iv_coach);
            tv_coach_name.setText(items.getCoachName());
            tv_school_name.setText(items.getSchoolName());
            tv_sub_name.setText(items.getSubjectName());
            tv_class_time.setText(items.getPeriodTime());
            tv_xueshi.setText(items.getHours() + "学时");
            tv_all_num.setText(items.getMaxNum()+"");
            // This local status string is the server state shown in the status label; it shadows
            // the int field, which stays unchanged.
            String status = items.getStatus();

            tv_has_num.setText(items.getAppointmentNum() + "");
            tv_shengyu.setText(items.getNoAppointmentNum() + "");
            tv_tips.setText("预约的课程如因为其他原因不想预约，可以在课程开始"+items.getAdvanceCancelHoursStr()+"之前在我的课程记录中取消预约" );
            // The student list panel shows only for a non-null, non-empty list.
            if (items.getAppointmentStudentList()!=null){
                if (items.getAppointmentStudentList().size()>0){
                    flstudent.setVisibility(View.VISIBLE);
                    addApplintStudent(items.getAppointmentStudentList());
                }else {
                    flstudent.setVisibility(View.GONE);
                }
            }else {
                flstudent.setVisibility(View.GONE);
            }
            // Mapping: 0 booked, 1 signed in, 2 or 6 completed, 3 or 7 absent, 4 not signed in, 5
            // awaiting confirmation; any other value hides the whole status row.
            if ("0".equals(status)) {
            //已预约
                tv_now_status.setTextColor(Color.parseColor("#4498ff"));
                tv_now_status.setText("已预约");
                tv_now_status.setBackgroundResource(R.drawable.bg_wancheng);
            } else if ("2".equals(status)||"6".equals(status)) {
                //已完成
                {
                    tv_now_status.setText("已完成");
                    tv_now_status.setTextColor(Color.parseColor("#4498ff"));
                    tv_now_status.setBackgroundResource(R.drawable.bg_wancheng);
                }
            } else if ("3".equals(status)||"7".equals(status)) {
                //缺勤
                {
                    tv_now_status.setTextColor(Color.parseColor("#FF4545"));
                    tv_now_status.setText("缺勤");
                    tv_now_status.setBackgroundResource(R.drawable.bg_queqing);
                }
            } else if ("1".equals(status)) {
                //学员签到
                {
                    tv_now_status.setTextColor(Color.parseColor("#73c054"));
                    tv_now_status.setText("学员签到");
                    tv_now_status.setBackgroundResource(R.drawable.bg_xueyuanqiandao);
                }
            }else if ("4".equals(status)) {
                tv_now_status.setTextColor(Color.parseColor("#ff8c05"));
                tv_now_status.setText("未签到");
                tv_now_status.setBackgroundResource(R.drawable.bg_dengdai);
            }else if ("5".equals(status)){
                tv_now_status.setTextColor(Color.parseColor("#ff8c05"));
                tv_now_status.setText("等待确认");
                tv_now_status.setBackgroundResource(R.drawable.bg_dengdai);
            }else {
                rl_now_status.setVisibility(View.GONE);
            }
            schoolId = items.getSchoolId();
            perTime = items.getPeriodTime();
            //-1 未约 1 已签到，其余情况按已约处理签到与取消
            if (items.getIsAppointment()==-1){
                ToSubscribe.setVisibility(View.VISIBLE);
                // When the booked count equals the maximum (compared with equals), the book button
                // turns grey and the school phone row appears if a number is given.
                if (items.getAppointmentNum().equals(items.getMaxNum())){
                    ToSubscribe.setBackgroundResource(R.drawable.shape_cc_20dp);
                    if (!TextUtils.isEmpty(items.getSchoolPhone())){
                        ll_school_phone.setVisibility(View.VISIBLE);
                        tv_school_phone.setText(items.getSchoolPhone());
                        phoneNum = items.getSchoolPhone();
                    }
                }
            }else if (items.getIsAppointment()==1){
                SignedIn.setVisibility(View.VISIBLE);
            }else if (items.getIsAppointment() == 2){
                ToSubscribe.setVisibility(View.GONE);
                LLSignAndCacel.setVisibility(View.GONE);
                SignedIn.setVisibility(View.GONE);
            }else {
                LLSignAndCacel.setVisibility(View.VISIBLE);
                // Same start and end parsing and sign-in window check as in resultOperateAppoint,
                // applied to the freshly loaded period.
                String startTimeStr = items.getPeriodTime().substring(0,items.getPeriodTime().length() - 6);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long sdate = 0l;
                long edate = 0l;
                try {
                    sdate = sdf.parse(startTimeStr).getTime();
                    String endTime = perTime.split(" ")[0]+" "+perTime.split(" ")[1].split("-")[1];
                    edate = sdf.parse(endTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //取得当前时间的毫秒数
                long cdate = System.currentTimeMillis();
                if (cdate>sdate-(TadvanceSignInTime*60*1000)&&cdate<(edate)){
                    Sign.setBackgroundResource(R.drawable.btn_3399_20dp);
                    Sign.setClickable(true);
                }else {
                    Sign.setBackgroundResource(R.drawable.btn_bad9ff_20dp);
                    Sign.setClickable(false);
                }
                isCancle = items.getIsCancel();
                if (isCancle ==0){
                    Cacel.setClickable(true);
                }else {
                    Cacel.setClickable(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void addApplintStudent(List<ClassListDetailBean.DataBean.AppointmentStudentListBean> appointmentStudentList) {
        // Clearing first keeps repeated reloads from stacking duplicate rows.
        ll_student_yueke.removeAllViews();
        for (int i =0;i<appointmentStudentList.size();i++){
            // One row per student is inflated, filled with name, class and sign-in time, and
            // appended in list order.
            View view = View.inflate(this,R.layout.item_appoint_student,null);
            TextView tv_student_name = view.findViewById(R.id.tv_student_name);
            TextView tv_banxing = view.findViewById(R.id.tv_banxing);
            TextView tv_time = view.findViewById(R.id.tv_time);
            tv_student_name.setText(appointmentStudentList.get(i).getStudentName());
            tv_banxing.setText(appointmentStudentList.get(i).getClassName());
            tv_time.setText(appointmentStudentList.get(i).getSignInTime());
            ll_student_yueke.addView(view);
        }
    }

    @Override
    public void requestErrResult(String s) {
        LogUtils.i("requestErrResult",s);
    }

    @Override
    public void setPresenter(AppointPresenter appointPresenter) {
        // A presenter is created and attached to this view only when none is passed in; a non-null
        // argument leaves the field as it is.
        if (appointPresenter == null) {
            this.presenter = new AppointPresenter();
            presenter.attachView(this);
        }
    }

    @OnClick({R.id.ll_back,R.id.tv_school_phone,R.id.Cacel,R.id.Sign,R.id.ToSubscribe})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_school_phone:
                diallPhone(phoneNum);
                break;
            case R.id.Sign:
                // isNotFastClick filters rapid repeat taps so a double tap does not open two
                // dialogs or send two requests.
                if (TbUtil.isNotFastClick()){
                    if (NetWorkUtil.isNetworkConnected(this)){
                        // Operate 2 maps to sign-in in alertDialog, which calls
                        // studentAppointment("1") on confirm.
                        alertDialog("签到","确认签到","再想想","立即签到",2);

                    }
                }
                break;
            case R.id.Cacel:
                if (TbUtil.isNotFastClick()){
                    // Returns without doing anything when the loaded course has no course id.
                    if (TextUtils.isEmpty(dataBean.getCourseId())) return;
                    Intent intent = new Intent(this, ApplyCancleCourseActivity.class);
                    intent.putExtra("courseBean",dataBean);
                    intent.putExtra("enterType",enterType);
                    startActivity(intent);
                }
                break;
            case R.id.ToSubscribe:
                if (TbUtil.isNotFastClick()){
                    if (NetWorkUtil.isNetworkConnected(this)){
                        // The loading dialog is closed in resultOperateAppoint when the server
                        // replies.
                        showLoading("正在预约...");
                        studentAppointment("0");
                    }
                }
                break;
        }
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void diallPhone(String phoneNum){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void studentAppointment(String status) {
        // Stored before the request so the reply handler knows which operation it answers; a
        // non-numeric code would throw NumberFormatException here.
        this.status = Integer.parseInt(status);
        if (NetWorkUtil.isNetworkConnected(this)){
            presenter.operateOnlineAppoint(schoolId,studentId,appointmentId,status);
        }
    }
    /**
     * Builds a two-button confirm dialog; btn1 labels the dismiss button and btn2 the confirm
     * button.
     */
    public void alertDialog(String title,String contentStr,String btn1,String btn2,int operate){
        Dialog dialog = new Dialog(this,R.style.Dialog);
        View view = View.inflate(this,R.layout.dialog_appoint,null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(contentStr);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_cancle.setText(btn1);
        btn_confirm.setText(btn2);
        dialog.setContentView(view);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Operate 1 sends code "10" and operate 2 sends "1"; any other value only closes
                // the dialog.
                if (operate ==1){
                    studentAppointment("10");
                }else if (operate==2){
                    studentAppointment("1");
                }
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    void showLoading(String message) {
        // Each call builds a new dialog; Glide loads the animated loading image into it before it
        // is shown.
        mProgressDialog = new Dialog(this, R.style.AppointProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView loadingImageView = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(this)
                .load(R.mipmap.loading)
                .into(loadingImageView);
        mProgressDialog.show();
    }
    void hideLoading() {
        // Safe to call when no dialog was ever created or it is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }



}

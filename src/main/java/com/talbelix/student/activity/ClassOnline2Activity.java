/*
 * Shows one online class booking for a student and lets them book it, sign in to it or cancel it.
 * onCreate reads the appointment, student and coach ids from the Intent and asks RetrofitService
 * for the class details; every server reply comes back through onReceivedData, which fills the
 * coach card, the status label and the action buttons. The school, student and appointment ids
 * from the detail reply, and its period time, are kept in fields that later booking, sign-in and
 * cancel requests reuse, so those requests depend on a detail reply having arrived first. Stutus
 * remembers which action was last sent, so that its reply can switch the buttons. When the screen
 * is started with isCountDown, a Handler re-checks the sign-in window every minute, and onDestroy
 * stops it.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.EventSearchCourse;
import com.talbelix.student.bean.MsgFindCoachDetails;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.dialog.CancelSubscribeDialog;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.NoDoubleClickListener;
import com.talbelix.student.util.StartUtils;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.CustomDialog;
import com.talbelix.student.widget.GlideApp;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassOnline2Activity extends BaseActivity implements HttpEngine.DataListener{


    @BindView(R.id.img_coach)
    ImageView imgCoach;
    @BindView(R.id.name_coach)
    TextView nameCoach;
    @BindView(R.id.ratbar)
    RatingBar ratbar;
    @BindView(R.id.rl_rat)
    RelativeLayout rl_rat;
    @BindView(R.id.Times)
    TextView TTimes;
    @BindView(R.id.teachType)
    TextView TteachType;
    @BindView(R.id.appointmentNum)
    TextView TappointmentNum;
    @BindView(R.id.Tv_noAppointmentNum)
    TextView TvNoAppointmentNum;
    @BindView(R.id.periodTime)
    TextView TperiodTime;
    @BindView(R.id.present)
    TextView Tpresent;
    @BindView(R.id.subjectName)
    TextView TsubjectName;
    @BindView(R.id.schoolName)
    TextView TschoolName;
    @BindView(R.id.ToSubscribe)
    TextView ToSubscribe;
    @BindView(R.id.SignedIn)
    TextView SignedIn;
    @BindView(R.id.Sign)
    TextView Sign;
    @BindView(R.id.Cacel)
    TextView Cacel;
    @BindView(R.id.LL_SignAndCacel)
    LinearLayout LLSignAndCacel;
    /**
     * Progress dialog for booking and sign-in requests; it is created on first use by createDialog
     * and reused after that.
     */
    private CustomDialog dialog;

    /**
     * Filled from the detail reply and sent back by StudentAppointment; they stay 0 until that
     * reply arrives.
     */
    long TschoolId = 0;
    long TstudentId = 0;
    long TappointmentId = 0;
    /**
     * Status code of the last request sent by StudentAppointment ("0" book, "1" sign in, "10"
     * cancel); onReceivedData uses it to choose which buttons to show.
     */
    String Stutus = "";
    /**
     * Period time from the last detail reply, read again when a booking succeeds to work out the
     * sign-in window.
     */
    String perTime = "";
    /**
     * Minutes before the start time that sign-in opens; with its initial 0, the window opens
     * exactly at the start time.
     */
    int TadvanceSignInTime = 0;
    /**
     * 0 means the server allows cancelling, which enables the Cacel button.
     */
    private int isCancle = 1;
    private String appointmentId;
    private String studentId;
    @BindView(R.id.rl_now_status)
    LinearLayout rl_now_status;

    @BindView(R.id.tv_now_status)
    TextView tv_now_status;
    @BindView(R.id.all_num)
    TextView all_num;
    @BindView(R.id.ll_student_yueke)
    LinearLayout ll_student_yueke;
    @BindView(R.id.iv_jinpai)
    ImageView iv_jinpai; //金牌
    @BindView(R.id.iv_shijia)
    ImageView iv_shijia;
    /**
     * Repeating task that re-runs timeDown; it is kept so onDestroy can remove it.
     */
    Runnable runnable;
    @BindView(R.id.ll_look_student)
    LinearLayout ll_look_student;
    /**
     * Comes from the Intent first and is replaced by the detail reply; the rating row needs it to
     * open the coach grade dialog.
     */
    private String coachId = null; //教练id

    @Override
    public int getLayout() {
        return R.layout.activity_class_online2;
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
        setTitleText("在线约课");
        Intent intent=getIntent();
        appointmentId =intent.getStringExtra("appointmentId");
        studentId = intent.getStringExtra("studentId");
        coachId = intent.getStringExtra("coachId");
        // The countdown mode shows the list of booked students and starts the periodic sign-in
        // check.
        boolean isCountDown = intent.getBooleanExtra("isCountDown",false);
        if (isCountDown){
            ll_look_student.setVisibility(View.VISIBLE);
        }else{
            ll_look_student.setVisibility(View.GONE);
        }
        // Without both ids no details can be requested, so the status row is hidden instead.
        if(!TbUtil.isEmpty(appointmentId)&&!TbUtil.isEmpty(studentId)){
            FindOnlineClassListDetail(appointmentId,studentId);
            if (isCountDown){
                // The task posts itself again after running, so timeDown repeats once a minute
                // until onDestroy removes it.
                runnable= new Runnable() {
                    @Override
                    public void run() {
                        timeDown();
                        mHandler.postDelayed(this,1000*60);//延迟1分钟

                    }
                };
                // The first check runs after 500 ms rather than waiting a full minute.
                mHandler.postDelayed(runnable,500);
            }
        }else {
            rl_now_status.setVisibility(View.GONE);
        }
        rl_rat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a coach id is known from the Intent or from the detail reply.
                if(coachId!=null){
                    StartUtils.getInstance(ClassOnline2Activity.this).dialogCoachGrade(coachId);
                }
            }
        });

    }

    /**
     * Rounds half-up to one decimal through BigDecimal, e.g. 4.5 stays 4.5 and 4.25 becomes 4.3.
     */
    private float formatStar(float star){
        BigDecimal bigDecimal = new BigDecimal(star);
        BigDecimal b = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return b.floatValue();
    }
    public void FindOnlineClassListDetail(String appointmentId,String studentId) {
        RetrofitService.getInstance().FindOnlineClassListDetail(this,appointmentId,studentId);
    }

    Handler mHandler = new Handler();
    /**
     * Enables or greys out the Sign button from the "time" and "advanceTime" (minutes) extras,
     * using the same window rule as onReceivedData.
     */
    private void timeDown(){
        String sTime= getIntent().getExtras().getString("time");
        // Cutting the last six characters, the "-HH:mm" end part, from a value shaped "yyyy-MM-dd
        // 09:00-10:30" leaves "yyyy-MM-dd 09:00" as the start.
        String startTime=sTime.substring(0, sTime.length()-6);
        long advanceTime=getIntent().getExtras().getInt("advanceTime");   //分钟
        SimpleDateFormat simp=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long signTime = 0;
        long endTime = 0;
        try {
            signTime=simp.parse(startTime).getTime();
            // The end is the date part joined with the time after the dash, giving "yyyy-MM-dd
            // 10:30".
            endTime = simp.parse(sTime.split(" ")[0]+" "+sTime.split(" ")[1].split("-")[1]).getTime();
        }catch (ParseException e){
            e.printStackTrace();
        }
        long nowTime = System.currentTimeMillis();
        // With a 15-minute lead, a 09:00 start and a 10:30 end, Sign is clickable strictly after
        // 08:45 and before 10:30.
        if (nowTime>signTime-advanceTime*60*1000&&nowTime<endTime){
            Sign.setBackgroundResource(R.drawable.school_apply_blue);
            Sign.setClickable(true);
        }else {
            Sign.setBackgroundResource(R.drawable.school_apply_gray);
            Sign.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the minute-by-minute check so it cannot touch views after the screen is gone.
        mHandler.removeCallbacks(runnable);
        // Lets subscribers to EventSearchCourse react to this screen closing.
        EventBus.getDefault().post(new EventSearchCourse(1778,"","","",""));
        AppManager.getAppManager().removeActivity(this);
    }


    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    /**
     * Records the status first, because the reply handler reads Stutus to know which action
     * succeeded.
     */
    public void StudentAppointment(String status){
        Stutus = status;
        RetrofitService.getInstance().StudentAppointment(this,TschoolId,TstudentId,TappointmentId,status);
    }


    /**
     * Cancel asks for confirmation first; booking and sign-in show a progress dialog and send the
     * request straight away.
     */
    @OnClick({R.id.ToSubscribe, R.id.Cacel, R.id.Sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Cacel:
                CancelSubscribeDialog dialog=new CancelSubscribeDialog(this);
                dialog.setYesOnclickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // "10" is the cancel code handled in onReceivedData.
                        StudentAppointment("10");
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.ToSubscribe:
                // TbUtil.isNotFastClick drops rapid repeat taps so the same booking or sign-in is
                // not sent twice.
                if (TbUtil.isNotFastClick()) {
                    //调预约接口
                    createDialog("预约中，请稍后...");
                    StudentAppointment("0");
                }
                break;
            case R.id.Sign:
                if (TbUtil.isNotFastClick()) {
                    //调签到接口
                    createDialog("签到中，请稍后...");
                    StudentAppointment("1");
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int Api, Object param, int arg0) {
        if (Api == RetrofitService.Api_studentAppointment) {
            if (param != null) {
                ResultInfoDataNull ridn = (ResultInfoDataNull) param;
                closeDialog();
                // Only flg 1 changes the screen; any other flag just shows the server message
                // below.
                if (ridn.getFlg() == 1) {
                    EventBus.getDefault().post(new EvenMsg(MsgType.UPDATE_UNFINISH_COURSE));
                    // After a successful booking, the sign and cancel row replaces the book
                    // button, the sign window is computed from perTime, and the details are
                    // fetched again to refresh counts and status.
                    if (Stutus.equals("0")) {
                        LLSignAndCacel.setVisibility(View.VISIBLE);
                        ToSubscribe.setVisibility(View.GONE);
                        String startTime=perTime.substring(0, perTime.length()-6);
                        SimpleDateFormat simp=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        long signTime = 0;
                        long endTime = 0;
                        try {
                            signTime=simp.parse(startTime).getTime();
                            endTime = simp.parse(perTime.split(" ")[0]+" "+perTime.split(" ")[1].split("-")[1]).getTime();
                        }catch (ParseException e){
                            e.printStackTrace();
                        }
                        long nowTime = System.currentTimeMillis();
                        Log.d("时间戳",simp.format(new Date(signTime))+"  "+simp.format(new Date(endTime))+"  "+simp.format(new Date(nowTime))+"  ");
                        if (nowTime>signTime-TadvanceSignInTime*60*1000&&nowTime<endTime){
                            Sign.setBackgroundResource(R.drawable.school_apply_blue);
                            Sign.setClickable(true);
                        }else {
                            Sign.setBackgroundResource(R.drawable.school_apply_gray);
                            Sign.setClickable(false);
                        }
                        //请求课程详情接口
                        FindOnlineClassListDetail(appointmentId,studentId);
                        rl_now_status.setVisibility(View.VISIBLE);
                    } else if(Stutus.equals("1")){
                        rl_now_status.setVisibility(View.VISIBLE);
                        LLSignAndCacel.setVisibility(View.GONE);
                        SignedIn.setVisibility(View.VISIBLE);
                    } else if (Stutus.equals("10")){
                        rl_now_status.setVisibility(View.GONE);
                        ToSubscribe.setVisibility(View.VISIBLE);
                        LLSignAndCacel.setVisibility(View.GONE);
                    }
                }
                // Shows the server message for both success and failure.
                ToastUtil.showToastCenter(ridn.getMsg());
            } else {
                // A null reply still dismisses the progress dialog so it does not stay on screen.
                closeDialog();
            }
        }
        if(Api==RetrofitService.Api_findOnlineClassListDetail){
            if(param!=null){
                MsgFindCoachDetails msgFindCoachDetails= (MsgFindCoachDetails) param;
                MsgFindCoachDetails.DataBean data =msgFindCoachDetails.getData();
                // formatIdentity returns flags; the first controls iv_jinpai and the second
                // iv_shijia.
                if(!TextUtils.isEmpty(data.getIdentity())){
                    boolean[] booleans=TbUtil.formatIdentity(data.getIdentity());
                    if(booleans[0]){
                        iv_jinpai.setVisibility(View.VISIBLE);
                    }
                    if(booleans[1]){
                        iv_shijia.setVisibility(View.VISIBLE);
                    }
                }else{
                    iv_jinpai.setVisibility(View.GONE);
                    iv_shijia.setVisibility(View.GONE);
                }
                if(!TbUtil.isEmpty(data.getCoachStar())) {
                    // Scales the score by 5/10 before display, e.g. "9" becomes 4.5 stars.
                    Float star = (Float.parseFloat(data.getCoachStar()) / 10) * 5;
                    ratbar.setRating(formatStar(star));
                }
                // Kept for the booking reply, which recomputes the sign window from it.
                perTime=data.getPeriodTime();
                GlideApp.with(this).load(TbUtil.getimgUrl(data.getCoachPhoto())).error(R.drawable.default_coach).into(imgCoach);
                nameCoach.setText(data.getCoachName());
                // Prefixes the teaching years only when the server sends a non-empty value.
                TteachType.setText(data.getTeachAge().equals("")?data.getTeachType():data.getTeachAge()+"年教龄·  "+data.getTeachType());
                TschoolName.setText(data.getSchoolName());
                TsubjectName.setText(data.getSubjectName());
                TperiodTime.setText(data.getPeriodTime());
                TTimes.setText(data.getHours()+"小时");
                coachId = data.getCoachId();
                all_num.setText(""+data.getMaxNum());
                String status = data.getStatus();
                // The booked-student list is shown only when the reply has entries; otherwise it
                // stays hidden even in countdown mode.
                if(data.getAppointmentStudentList()!=null&&data.getAppointmentStudentList().size()>0){
                    ll_look_student.setVisibility(View.VISIBLE);
                    addApplintStudent(data.getAppointmentStudentList());
                }else{
                    ll_look_student.setVisibility(View.GONE);
                }
                // Maps the server status code to a coloured label; any code not listed hides the
                // whole status row.
                if("0".equals(status)){
                    tv_now_status.setTextColor(Color.parseColor("#4498ff"));
                    tv_now_status.setText("已预约");
                    tv_now_status.setBackgroundResource(R.drawable.bg_wancheng);
                }else if("2".equals(status)||"6".equals(status)){
                    tv_now_status.setText("已完成");
                    tv_now_status.setTextColor(Color.parseColor("#4498ff"));
                    tv_now_status.setBackgroundResource(R.drawable.bg_wancheng);
                }else if("3".equals(status)||"7".equals(status)){
                    tv_now_status.setTextColor(Color.parseColor("#FF4545"));
                    tv_now_status.setText("缺勤");
                    tv_now_status.setBackgroundResource(R.drawable.bg_queqing);
                }else if("1".equals(status)){
                    tv_now_status.setTextColor(Color.parseColor("#73c054"));
                    tv_now_status.setText("学员签到");
                    tv_now_status.setBackgroundResource(R.drawable.bg_xueyuanqiandao);
                }else if("4".equals(status)){
                    tv_now_status.setTextColor(Color.parseColor("#ff8c05"));
                    tv_now_status.setText("未签到");
                    tv_now_status.setBackgroundResource(R.drawable.bg_dengdai);
                }else if("5".equals(status)){
                    tv_now_status.setTextColor(Color.parseColor("#ff8c05"));
                    tv_now_status.setText("等待确认");
                    tv_now_status.setBackgroundResource(R.drawable.bg_dengdai);
                }else{
                    rl_now_status.setVisibility(View.GONE);
                }

                TappointmentNum.setText(""+data.getAppointmentNum());
                TvNoAppointmentNum.setText(""+data.getNoAppointmentNum());
                Tpresent.setText("预约的课程如因为其他原因不想预约，可以在课程开始"+data.getAdvanceCancelHoursStr()+"之前在我的课程记录中取消预约");

                // These ids are what later StudentAppointment calls send back to the server.
                TschoolId=data.getSchoolId();
                TstudentId=data.getStudentId();
                TappointmentId=data.getAppointmentId();
                // -1 shows the book button, 1 shows the signed-in label, 2 hides every action, and
                // any other value is treated as booked and shows the sign and cancel row.
                if (data.getIsAppointment()==-1){
                    ToSubscribe.setVisibility(View.VISIBLE);
                    ToSubscribe.setClickable(true);
                }else if (data.getIsAppointment()==1){
                    SignedIn.setVisibility(View.VISIBLE);
                }else if (data.getIsAppointment()==2){
                    ToSubscribe.setVisibility(View.GONE);
                    LLSignAndCacel.setVisibility(View.GONE);
                    SignedIn.setVisibility(View.GONE);
                }else {
                    LLSignAndCacel.setVisibility(View.VISIBLE);
                    // Same start/end split as in timeDown, applied to the period time of this
                    // reply.
                    String startTime=data.getPeriodTime().substring(0, data.getPeriodTime().length()-6);
                    SimpleDateFormat simp=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long signTime = 0;
                    long endTime = 0;
                    try {
                        signTime=simp.parse(startTime).getTime();
                        endTime = simp.parse(perTime.split(" ")[0]+" "+perTime.split(" ")[1].split("-")[1]).getTime();
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    long nowTime = System.currentTimeMillis();
                    Log.d("时间戳",simp.format(new Date(signTime))+"  "+simp.format(new Date(endTime))+"  "+simp.format(new Date(nowTime))+"  ");
                    if (nowTime>signTime-TadvanceSignInTime*60*1000&&nowTime<endTime){
                        Sign.setBackgroundResource(R.drawable.school_apply_blue);
                        Sign.setClickable(true);
                    }else {
                        Sign.setBackgroundResource(R.drawable.school_apply_gray);
                        Sign.setClickable(false);
                    }

                    // The cancel button's enabled state comes only from the server flag, not from
                    // the time window.
                    isCancle=data.getIsCancel();
                    if (isCancle==0){
                        Cacel.setBackgroundResource(R.drawable.school_apply_blue);
                        Cacel.setClickable(true);
                    }else {
                        Cacel.setBackgroundResource(R.drawable.school_apply_gray);
                        Cacel.setClickable(false);
                    }
                }

            }
        }

        // Error replies carry a ResultInfoDataNull whose message is shown when present.
        if (Api == RetrofitService.Api_Error) {
            closeDialog();
            if (param != null) {
                ResultInfoDataNull ridn = (ResultInfoDataNull) param;
                ToastUtil.showToastCenter(ridn.getMsg());
            }
        }
    }

    /**
     * Clears the container first so that fetching the details again does not duplicate rows, then
     * inflates one item_appoint_student row per entry.
     */
    private void addApplintStudent(List<MsgFindCoachDetails.DataBean.AppointmentStudentListBean> appointmentStudentList) {
        ll_student_yueke.removeAllViews();
        for (int i = 0; i < appointmentStudentList.size(); i++) {
            View view =View.inflate(this,R.layout.item_appoint_student,null);
            TextView tv_student_name = (TextView) view.findViewById(R.id.tv_student_name);
            TextView tv_banxing = (TextView) view.findViewById(R.id.tv_banxing);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_student_name.setText(appointmentStudentList.get(i).getStudentName());
            tv_banxing.setText(appointmentStudentList.get(i).getClassName());
            tv_time.setText(appointmentStudentList.get(i).getSignInTime());
            ll_student_yueke.addView(view);
        }
    }

    /**
     * Creates the dialog only on first use and afterwards just updates its message and shows it
     * again.
     */
    private void createDialog(String message) {
        if (dialog == null) {
            if (dialog == null) {
                dialog = new CustomDialog(this, R.style.CustomDialog, message, false);
            }
            dialog.setMessage(message);
            dialog.show();
        }
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    private void closeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}

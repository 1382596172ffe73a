/*
 * Runs the student sign-in screen, which accepts a phone number with either a password or an SMS
 * code, or a third-party social account obtained through UMShareAPI. Click handlers check the
 * input and start RetrofitService requests with this activity as the listener, and every reply
 * comes back through onReceivedData, told apart by its api constant. The Type field, flipped by
 * the login-method toggle, decides which credential is sent, and GetCode must be set by an
 * accepted code request before a code login is allowed. A successful reply stores the profile in
 * preferences, posts EventBus messages and closes the screen, unless it first routes the user to
 * change a password, set a password or bind a phone.
 */
package com.talbelix.student.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.bean.LoginBean;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.community.CommunityFragment;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.BlackWindowUtils;
import com.talbelix.student.utils.CacheActivity;
import com.talbelix.student.utils.EventBusMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing HttpEngine.DataListener lets the RetrofitService calls below report back to
 * onReceivedData; the annotated views are injected by ButterKnife.bind in onCreate and are unset
 * before it runs.
 */
public class LoginActivity extends AppCompatActivity implements HttpEngine.DataListener {
    @BindView(R.id.Et_Phone)
    EditText EtPhone;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.Re_Phone)
    RelativeLayout RePhone;
    @BindView(R.id.Et_Code)
    EditText EtCode;
    @BindView(R.id.Tv_GetCode)
    TextView TvGetCode;
    @BindView(R.id.img_Code)
    ImageView imgCode;
    @BindView(R.id.Re_Code)
    RelativeLayout ReCode;
    @BindView(R.id.line_code)
    View line_code;
    @BindView(R.id.Et_Pwd)
    EditText EtPwd;
    @BindView(R.id.img_Pwd)
    ImageView imgPwd;
    @BindView(R.id.Re_Pwd)
    RelativeLayout RePwd;
    @BindView(R.id.line_pwd)
    View line_pwd;
    @BindView(R.id.cx_agreement)
    CheckBox cx_agreement;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tv_login_method)
    TextView tv_login_method;
    /**
     * Trimmed form values captured on the login click (mPhone also on the code click);
     * onReceivedData reads them later, so they describe the request sent, not the current field
     * text.
     */
    String mPhone;
    String mPwd;

    /**
     * Created once in onCreate and started only after the server accepts a code request.
     */
    MyCountDownTimer myCountDownTimer;

    /**
     * Only "Pwd" and "Code" are acted on; onViewClicked tests each with equals, so any other value
     * sends no request.
     */
    String Type = "Pwd";//默认密码登录
    SharedPrefsUtil sp;
    /**
     * Set only on a password login, and left null when the phone has fewer than six characters,
     * which skips the weak-password check in onReceivedData.
     */
    String phoneSplit = null;//手机号后六位

    /**
     * Set true only when a code request succeeds and never reset, so code login stays allowed for
     * the rest of this activity's life.
     */
    boolean GetCode = false;

    /**
     * 第三方登录
     */
    private AlertDialog sharedialog;

    /**
     * Read from the launching intent's "Type" extra in onCreate; separate from the Type field that
     * picks the login mode.
     */
    private String type = "";

    /**
     * Profile values from the third-party platform, forwarded to BindPhoneActivity when the
     * account still needs a phone.
     */
    String userName = "";
    String userImage = "";
    String openId;

    /**
     * 1 after the qq_login button, 2 after wx_login; onReceivedData uses it to pick which openid
     * in the reply must be present.
     */
    int thirdType;//判断执行哪个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        BlackWindowUtils.setStatusBarLightMode(getWindow(), LoginActivity.this);
        MyApp.addActivity(this);
        // The contains check keeps the same instance from being listed twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
            // Prefills the phone saved under "phone", which onReceivedData writes after each
            // successful login.
            String phone= SharedPreferencesUtil.getInstance().getString("phone", "");
        EtPhone.setText(phone);
        // The screen starts in password mode; the toggle label names the other mode, and the
        // toggle handler compares against this exact text.
        tv_login_method.setText("验证码登录");
        RePwd.setVisibility(View.VISIBLE);
        ReCode.setVisibility(View.GONE);
        line_code.setVisibility(View.GONE);
        type = getIntent().getStringExtra("Type");
        // 60000 ms in total, ticking every 1000 ms, giving a 60-second resend lockout.
        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000);
    }


    @OnClick({R.id.qq_login,R.id.wx_login,R.id.tv_user_register, R.id.ll_back, R.id.Tv_GetCode, R.id.UserLogin, R.id.tv_agreement, R.id.tv_login_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_login:
                //qq登录
                thirdType=1;
                // MyApp.isLogin is raised before each login-type action in this handler, including
                // the agreement link.
                MyApp.isLogin=true;
                thirdLogin(SHARE_MEDIA.QQ,"1");
                break;
            case R.id.wx_login:
                //微信登录
                thirdType=2;
                MyApp.isLogin=true;
                thirdLogin(SHARE_MEDIA.WEIXIN,"2");
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.UserLogin://登录
                // Utils.isNotFastClick drops rapid repeat taps so one tap sends at most one
                // request.
                if (Utils.isNotFastClick()) {
                    mPhone = EtPhone.getText().toString().trim();
                    String code = EtCode.getText().toString().trim();
                    mPwd = EtPwd.getText().toString().trim();
                    // The agreement checkbox is checked before the phone, so an unchecked box
                    // blocks every login mode.
                    if (!cx_agreement.isChecked()) {
                        ToastUtils.showToastCenter("请勾选用户协议");
                        return;
                    }
                    // Only Utils.isEmpty is applied to the phone here.
                    if (!Utils.isEmpty(mPhone)) {
                        if (Type.equals("Pwd")) {
                            //密码登录
                            if (!Utils.isEmpty(mPwd)) {
                                MyApp.isLogin = true;
                                // Keeps the last six characters for the weak-password check, e.g.
                                // phone "12345678901" (length 11) gives substring(5, 11) =
                                // "678901".
                                phoneSplit = mPhone.length() >= 6 ? mPhone.substring(mPhone.length() - 6, mPhone.length()) : null;
                                RetrofitService.getInstance().AppStudentLogin(this, mPhone, mPwd);
                            } else {
                                ToastUtils.showToastCenter("请输入密码");
                            }
                        }
                        // Independent of the block above; as Type holds one value, at most one of
                        // the two requests is sent.
                        if (Type.equals("Code")) {//获取验证码登录
                            // Blocks code login until a code request has been accepted in this
                            // activity.
                            if (!GetCode) {
                                ToastUtils.showToastCenter("请先获取验证码");
                                return;
                            }
                            if (!Utils.isEmpty(code)) {
                                MyApp.isLogin = true;
                                RetrofitService.getInstance().AppStudengMsgCodeLogin(LoginActivity.this, mPhone, code);
                            } else {
                                ToastUtils.showToastCenter("请输入验证码");
                            }
                        }
                    } else {
                        ToastUtils.showToastCenter("请输入正确的手机号");
                    }

                }
                break;
            case R.id.Tv_GetCode:
                // The phone is sent as entered; the countdown and GetCode wait for the reply's flg
                // in onReceivedData.
                mPhone = EtPhone.getText().toString().trim();
                MyApp.isCode = true;
                RetrofitService.getInstance().AppMsgCode(LoginActivity.this, mPhone);
                break;
            case R.id.tv_user_register://注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_login_method:
                // The label shows the mode the user would switch to, so reading it tells which way
                // to flip; each mode shows its own field row and underline and hides the other.
                if ("验证码登录".equals(tv_login_method.getText().toString())) {
                    tv_login_method.setText("账号密码登录");
                    Type = "Code";
                    RePwd.setVisibility(View.GONE);
                    line_pwd.setVisibility(View.GONE);
                    ReCode.setVisibility(View.VISIBLE);
                    line_code.setVisibility(View.VISIBLE);
                } else {
                    tv_login_method.setText("验证码登录");
                    Type = "Pwd";
                    RePwd.setVisibility(View.VISIBLE);
                    line_pwd.setVisibility(View.VISIBLE);
                    ReCode.setVisibility(View.GONE);
                    line_code.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_agreement:
                MyApp.isLogin = true;
                startActivity(new Intent(LoginActivity.this, AgreeementActivity.class));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void thirdLogin(SHARE_MEDIA media, final  String type) {
        // Stops early with a toast when the platform's app is not installed, so no dialog is shown
        // and no request is made.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (!mShareAPI.isInstall(LoginActivity.this, media)) {
            if (media == SHARE_MEDIA.QQ) {
                ToastUtils.showToastCenter("您还没有安装QQ");
            } else if (media == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showToastCenter("您还没有安装微信");
            }
            return;
        }
        // Removes the stored authorization for this platform before fetching profile data; its
        // callbacks are empty, so getPlatformInfo below does not wait for it.
        mShareAPI.deleteOauth(LoginActivity.this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        mShareAPI.getPlatformInfo(this, media, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                // The loading dialog opens when authorization starts; onError and onCancel close
                // it, and onComplete leaves it for onResume to close.
                shareDialog(LoginActivity.this);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Reads the "name", "iconurl" and "openid" entries; only openid and the platform
                // code "1" or "2" go to the server, the other two are kept for BindPhoneActivity.
                userName = data.get("name");
                userImage = data.get("iconurl");
                openId = data.get("openid");

                RetrofitService.getInstance().thirdLogin(LoginActivity.this, type, openId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                ToastUtils.showToastCenter(t.getMessage());
                hideAlertDialog(sharedialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                hideAlertDialog(sharedialog);
            }
        });
    }

    /**
     * 第三方登录中
     * @param mContext
     */
    public void shareDialog(Activity mContext){
        //创建动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // Each call builds a fresh dialog and replaces the sharedialog reference.
        sharedialog = new AlertDialog.Builder(mContext, R.style.TransDialogStyle).create();
        /*show方法动态显示对话框*/
        if (!mContext.isFinishing()) {
            sharedialog.show();
        }
        //设置对话框布局
        Window window = sharedialog.getWindow();
        // The custom layout is set on the dialog window after show(), replacing the window's
        // content.
        window.setContentView(R.layout.share_dialog);
        ImageView share_dialog_image = (ImageView) window.findViewById(R.id.share_dialog_image);
        // Attaches the loaded animation with its linear interpolator to the image in the new
        // layout.
        share_dialog_image.setAnimation(animation);
    }

    /**
     * 销毁loading
     * @param alertDialog
     */
    public void hideAlertDialog(AlertDialog alertDialog) {
        // Accepts null or an already hidden dialog, so onResume can call it before any dialog
        // exists.
        if (alertDialog != null && alertDialog.isShowing()) {
            // Unwraps the dialog's context to reach the owning activity; dismissal is skipped when
            // that activity is finishing.
            Context context = ((ContextWrapper) alertDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    alertDialog.dismiss();
                }
            } else {
                alertDialog.dismiss();
            }
        }
    }


    @Override
    public void onReceivedData(int api, final Object data, int tag) {
        // Password, SMS-code and third-party login replies share one handler.
        if (api == RetrofitService.Api_Login || api == RetrofitService.Api_AppStudentMsgCodeLogin||api==RetrofitService.Api_thirdLogin) {
            if (data != null) {
                LoginBean logbean = (LoginBean) data;
                // flg 1 means success; any other value skips to the toast of the server message
                // below.
                if (logbean.getFlg() == 1) {
                    // A password equal to the phone's last six digits forces a password change:
                    // with phone "12345678901" and password "678901" the user goes to
                    // RePwdActivity and nothing from the reply is stored.
                    if (null != phoneSplit && mPwd.equals(phoneSplit)) {
                        ToastUtils.showToastCenter("密码过于简单，请修改密码后重新登录");
                        startActivity(new Intent(LoginActivity.this, RePwdActivity.class).putExtra("phone", mPhone).putExtra("type", 1));
                        return;
                    }
                    // State "1" marks a tourist account; other states take the student branch
                    // below.
                    if ("1".equals(logbean.getData().getState())) {
                        // A third-party login whose reply lacks the openid for the platform used
                        // must bind a phone first; request code 1 brings the outcome back to
                        // onActivityResult.
                        if (api==RetrofitService.Api_thirdLogin){
                            //首次登录，绑定手机账户
                            String qQOpenid = logbean.getData().getqQOpenid();
                            String wXOpenid = logbean.getData().getwXOpenid();
                            if(thirdType==1){
                                if(TextUtils.isEmpty(qQOpenid)){
                                    //跳转绑定手机号
                                    Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                                    intent.putExtra("type",1);
                                    intent.putExtra("openId",openId);
                                    intent.putExtra("userName",userName);
                                    intent.putExtra("userImage",userImage);
                                    startActivityForResult(intent,1);
                                    return;
                                }
                            }else if(thirdType==2){
                                if(TextUtils.isEmpty(wXOpenid)){
                                    //跳转绑定手机号
                                    Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                                    intent.putExtra("type",2);
                                    intent.putExtra("openId",openId);
                                    intent.putExtra("userName",userName);
                                    intent.putExtra("userImage",userImage);
                                    startActivityForResult(intent,1);
                                    return;

                                }

                            }
                        }else{
                            // A tourist with TouristState "0" gets id and schoolId cleared, is
                            // flagged as logged in, and goes to SettingPwdActivity before anything
                            // else is stored.
                            if ("0".equals(logbean.getData().getTouristState())) {
                                SharedPrefsUtil.putStringValue(this, "id", "");
                                SharedPrefsUtil.putStringValue(this, "schoolId", "");
                                SharedPreferencesUtil.getInstance().putBoolean("tourst", true);
                                SharedPreferencesUtil.getInstance().putBoolean("islogins", true);
                                Intent intent = new Intent(LoginActivity.this, SettingPwdActivity.class);
                                intent.putExtra("phone", mPhone);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                return;
                            } else {
                                //游客登录成功
                                SharedPreferencesUtil.getInstance().putBoolean("tourst", true);
                                SharedPreferencesUtil.getInstance().putBoolean("islogins", true);
                                SharedPrefsUtil.putStringValue(this, "id", logbean.getData().getId().equals("null") ? "" : logbean.getData().getId());
                                SharedPrefsUtil.putStringValue(this, "schoolId", "");
                            }
                        }


                    } else {
                            // Student login: both ids are stored, with the literal string "null"
                            // turned into "".
                            SharedPreferencesUtil.getInstance().putBoolean("tourst", false);
                            SharedPreferencesUtil.getInstance().putBoolean("islogins", true);
                            SharedPrefsUtil.putStringValue(this, "schoolId", logbean.getData().getSchoolId().equals("null") ? "" : logbean.getData().getSchoolId());
                            SharedPrefsUtil.putStringValue(this, "id", logbean.getData().getId().equals("null") ? "" : logbean.getData().getId());
                    }

                    // Reached by every successful path that did not return early; id and schoolId
                    // are written again here from the reply, replacing the values set in the
                    // branches above.
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "id", TextUtils.isEmpty(logbean.getData().getId()) ? "" : logbean.getData().getId());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "schoolId", TextUtils.isEmpty(logbean.getData().getSchoolId()) ? "" : logbean.getData().getSchoolId());
                    SharedPreferencesUtil.getInstance().putString("qQOpenid",logbean.getData().getqQOpenid());
                    SharedPreferencesUtil.getInstance().putString("wXOpenid",logbean.getData().getwXOpenid());
                    SharedPreferencesUtil.getInstance().putString("phone", TextUtils.isEmpty(logbean.getData().getPhone()) ? "" : logbean.getData().getPhone());
                    SharedPreferencesUtil.getInstance().putString("studentId", TextUtils.isEmpty(logbean.getData().getStudentId()) ? "" : logbean.getData().getStudentId());
                    // The server's literal "null" strings are stored as empty strings.
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "photo", logbean.getData().getPhoto().equals("null") ? "" : logbean.getData().getPhoto());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "phone", logbean.getData().getPhone().equals("null") ? "" : logbean.getData().getPhone());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "applyDriveCar", logbean.getData().getApplyDriveCar().equals("null") ? "" : logbean.getData().getApplyDriveCar());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "schoolName", logbean.getData().getSchoolName().equals("null") ? "" : logbean.getData().getSchoolName());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "learnProgress", logbean.getData().getLearnProgress().equals("null") ? "" : logbean.getData().getLearnProgress());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "state", Utils.isEmpty(logbean.getData().getState()) ? "" : logbean.getData().getState());
                    SharedPrefsUtil.putStringValue(LoginActivity.this, "bookingExamUrl", logbean.getData().getBookingExamUrl().equals("null") ? "" : logbean.getData().getBookingExamUrl());
                    // Sticky posts stay cached, so subscribers that register later still receive
                    // the refresh and login-success messages.
                    EventBus.getDefault().postSticky(new EventBusMsg(MsgType.UPDATE_MY));
                    // These extra messages go out only when the reply carries a studentId.
                    if (!TextUtils.isEmpty(logbean.getData().getStudentId())) {
                        EventBus.getDefault().post(new EventBusMsg(MsgType.UPDATE_YUKE));
                        EventBus.getDefault().post(new EventBusMsg(1778));
                    }
                    EventBus.getDefault().postSticky(new EventBusMsg(MsgType.LOGIN_SUCCESS));
                    //绑定用户
                    XGPushManager.bindAccount(LoginActivity.this, logbean.getData().getPhone().equals("null") ? "" : logbean.getData().getPhone());
                    // MainActivity is opened only when the "changePwd" preference is true.
                    if (SharedPreferencesUtil.getInstance().getBoolean("changePwd", false)) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    //结束社区界面
                    if (getIntent().getBooleanExtra("fininshCommunity", false)) {
                        AppManager.getAppManager().finishActivity(CommunityFragment.class);
                    }
                    finish();//销毁当前页面

                }
                // Runs for success and failure alike, so the server message shows even after
                // finish().
                ToastUtils.showToastCenter(logbean.getMsg());
            }
        }
        // An accepted code request starts the 60-second countdown and unlocks code login; the
        // server message shows either way.
        if (api == RetrofitService.Api_appMsgCode) {
            if (data != null) {
                ResultInfoDataNull msgCode = (ResultInfoDataNull) data;
                if (msgCode.getFlg() == 1)
                {
                    myCountDownTimer.start();
                    GetCode = true;
                }
                ToastUtils.showToastCenter(msgCode.getMsg());
            }
        }
        // Api_Error carries a ResultInfoDataNull whose message is shown as is.
        if (api == RetrofitService.Api_Error) {
            if (data != null) {
                ResultInfoDataNull error = (ResultInfoDataNull) data;
                ToastUtils.showToastCenter(error.getMsg());
            }
        }
    }

    // 等待按钮类
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division gives whole seconds, e.g. 59998 ms left shows "59秒后再发送"; the button is
         * kept unclickable on each tick.
         */
        public void onTick(long millisUntilFinished) {
            TvGetCode.setClickable(false);
            TvGetCode.setText(millisUntilFinished / 1000 + "秒后再发送");// 设置倒计时时间
        }

        /**
         * Runs when the 60 seconds are up and makes the button clickable again.
         */
        public void onFinish() {
            TvGetCode.setText("再次发送验证码");// 重新获取验证码
            TvGetCode.setClickable(true);
        }
    }

    /**
     * Request start and end are ignored, so no progress indicator follows the network calls.
     */
    @Override
    public void onRequestStart(int api) {
    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would write to this activity's views after it is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        // Posts message 1773 on each destroy, whether or not a login succeeded.
        EventBus.getDefault().post(new EventBusMsg(1773));
        MyApp.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Closes the loading dialog left open after the third-party app returns, since onComplete
        // does not close it.
        hideAlertDialog(sharedialog);
        // MobclickAgent.onResume pairs with onPause below to bound this screen's analytics
        // session.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // BindPhoneActivity reports "bind_success" under "result"; this screen then closes, since
        // the bound account is already logged in there.
        if(data!=null&&data.getExtras()!=null){
            if("bind_success".equals(data.getExtras().getString("result"))){
                finish();
            }
        }


    }
}

/*
 * Runs the phone login screen, which supports an SMS-code flow, a password flow and third-party
 * sign-in through the Umeng social SDK, all feeding a LoginPresenter. Text watchers and the mode
 * switch keep the login button's look in step with which fields are required; viewClick checks the
 * input and sends the request. The presenter reports back through the LoginView result methods. On
 * success they save the account ids in SharedPreferencesUtil, post refresh events and register the
 * account with a community endpoint. Child screens started with request code 1 can close this one
 * by returning result 1003.
 */
package com.talbelix.student.module.login.activity;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.model.LoginResultBean;
import com.talbelix.student.module.login.model.ValidateBindBean;
import com.talbelix.student.module.login.present.LoginPresenter;
import com.talbelix.student.module.login.view.LoginView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StartUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.GlideApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the screen and the LoginView callback target, so the presenter's results arrive on
 * the methods below and share the fields set during the request.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    EditText et_phone;
    EditText et_pwd;
    TextView tv_login_bypwd;
    LinearLayout rl_pwd;
    View v_pwd;
    RelativeLayout rl_find_pwd;
    Button btn_login;
    ImageView iv_look_pwd;
    ImageView iv_clear_pwd;
    ImageView iv_clear_phone;
    TextView tv_tixing;

    /**
     * Read by both text watchers and viewClick, so switching mode changes which fields make the
     * button look enabled and which request is sent.
     */
    private int LOGIN_TYPE = 1; //1是免密 2是密码
    /**
     * True while the password is shown as plain text; toggled only by the eye icon.
     */
    private boolean isLook = false;
    /**
     * gender, city, userImage and openId are filled from the third-party profile in doThirdLogin
     * and read again in resultThirdLoginResult to prefill BindPhoneActivity.
     */
    String gender;
    String city;
    String userImage;
    String openId;
    String type; //1QQ  2微信
    /**
     * Holds the dialog most recently created by showLoading, which is the only one hideLoading can
     * dismiss.
     */
    private Dialog mProgressDialog;

    /**
     * Shadow around the login button; its colour is always switched together with the button
     * background.
     */
    FpShadowLayout fl_shadow;
    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The clear icons appear only while their field both has focus and holds non-blank text;
        // losing focus always hides them.
        et_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(et_pwd.getText().toString().trim())){
                        iv_clear_pwd.setVisibility(View.VISIBLE);
                    }
                }else{
                    iv_clear_pwd.setVisibility(View.GONE);
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(et_phone.getText().toString().trim())){
                        iv_clear_phone.setVisibility(View.VISIBLE);
                    }
                }else{
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }
        });

        // In code mode a non-empty phone alone gives the enabled look. In password mode both
        // fields are needed, so typing "1" with an empty password still shows btn_login_no.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    iv_clear_phone.setVisibility(View.VISIBLE);
                    if(LOGIN_TYPE==1){
                        btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                        fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                    }else{
                        // The password field is trimmed here, so a password of only spaces still
                        // counts as empty.
                        if(!TextUtils.isEmpty(et_pwd.getText().toString().trim())){
                            btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                            fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                        }else{
                            fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                            btn_login.setBackgroundResource(R.drawable.btn_login_no);
                        }
                    }
                }else{
                    btn_login.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the phone watcher with the fields swapped; in code mode any password text
        // enables the button even if the phone is empty, but viewClick still rejects an empty
        // phone.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length()>0){
                    iv_clear_pwd.setVisibility(View.VISIBLE);
                    if(LOGIN_TYPE==1){
                        btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                        fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                    }else{
                        if(!TextUtils.isEmpty(et_phone.getText().toString().trim())){
                            btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                            fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                        }else{
                            btn_login.setBackgroundResource(R.drawable.btn_login_no);
                            fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                        }
                    }
                }else {
                    btn_login.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                    iv_clear_pwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The button background is only a visual cue, so the login case checks the trimmed input again
     * before sending anything.
     */
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.btn_login:   //登录
                String phone = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();

                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showToastCenter("请输入手机号码");
                    return;
                }

                // The password is only required in password mode; in code mode it is ignored even
                // if filled in.
                if(LOGIN_TYPE ==2){
                    if(TextUtils.isEmpty(pwd)){
                        ToastUtil.showToastCenter("请输入密码");
                        return;
                    }
                }

                // With no network nothing happens and no message is shown. App.isLogin is set
                // before the request, and in code mode the request only asks for an SMS code,
                // whose result goes to resultLoginMsgResult.
                if (NetWorkUtil.isNetworkConnected(this)) {
                    showLoading("登录中...");
                    App.isLogin = true;
                    if(LOGIN_TYPE==1){
                        presenter.getLoginMsg(phone);
                    }else{
                        presenter.doLoginByPwd(phone,pwd);
                    }

                }
                break;
            case R.id.tv_find_pwd:   //找回密码
                startActivity(new Intent(this, CheckOldPhoneActivity.class).putExtra("type",0));
                break;
            case R.id.rl_back:   //返回
                // Simulates a hardware back press; Instrumentation's synchronous key injection
                // refuses to run on the main thread, hence the separate thread.
                new Thread() {
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;

            // Switching to code mode recomputes the button look at once, because the text watchers
            // only fire on later edits.
            case R.id.tv_login_bymsg:  // 验证码登录
                LOGIN_TYPE = 1;
                setLoginView(false);
                if(!TextUtils.isEmpty(et_phone.getText().toString().trim())){
                    btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                    fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                }else{
                    btn_login.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                }
                break;

            case R.id.tv_login_bypwd:   // 密码登录
                LOGIN_TYPE = 2;
                setLoginView(true);
                // Password mode needs both fields non-blank before the button looks enabled.
                if(!TextUtils.isEmpty(et_phone.getText().toString().trim()) && !TextUtils.isEmpty(et_pwd.getText().toString().trim())){
                    btn_login.setBackgroundResource(R.drawable.btn_login_yes);
                    fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                }else{
                    btn_login.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                }
                break;
            case R.id.iv_look_pwd:   //查看密码
                if(!isLook){
                    iv_look_pwd.setImageResource(R.mipmap.ic_eye_yes);
                    isLook = true;
                    // Swapping the transformation method moves the cursor, so the selection is put
                    // back at the end of the text in both branches.
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_pwd.setSelection(et_pwd.getText().length());
                }else {
                    iv_look_pwd.setImageResource(R.mipmap.ic_eye_no);
                    isLook = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_pwd.setSelection(et_pwd.getText().length());
                }
                break;

            // The type field ("2" here, "1" for QQ) must be set before doThirdLogin, since
            // resultThirdLoginResult forwards that field, not the argument, to BindPhoneActivity.
            case R.id.wx_login:
                type = "2";
                doThirdLogin(SHARE_MEDIA.WEIXIN,"2");
                break;

            case R.id.qq_login:
                type = "1";
                doThirdLogin(SHARE_MEDIA.QQ,"1");
                break;

        }
    }

    /**
     * Stops with a toast if the platform app is missing. Otherwise it clears any stored
     * authorization for that platform, then asks for the user's profile. The profile callback
     * stores the fields and hands the openid to the presenter.
     */
    private void doThirdLogin(SHARE_MEDIA weixin,String type) {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        if(!umShareAPI.isInstall(this, weixin)){
            if(weixin == SHARE_MEDIA.QQ){
                ToastUtil.showToastCenter("您还没有安装QQ");
            }else if(weixin == SHARE_MEDIA.WEIXIN){
                ToastUtil.showToastCenter("您还没有安装微信");
            }
            return;
        }

        umShareAPI.deleteOauth(this, weixin, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

        umShareAPI.getPlatformInfo(this, weixin, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoading("");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.i("info",map.toString());
                 hideLoading();
                // A missing or empty gender becomes "", otherwise it is converted by
                // TbUtil.sexFormatNumber; city, icon and openid are taken as the SDK returns them
                // and may be null.
                gender = TextUtils.isEmpty(map.get("gender"))?"": TbUtil.sexFormatNumber(map.get("gender"));
                city = map.get("city");
                userImage = map.get("iconurl");
                openId = map.get("openid");

                App.isLogin = true;
                presenter.doLoginByThird(type,openId,userImage,gender,city);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtil.showToastCenter(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
            }
        });
    }

    /**
     * Password mode shows the password row, its separator and the find-password link, and hides
     * the reminder text and the switch-to-password link; code mode does the reverse and relabels
     * the button.
     */
    private void setLoginView(boolean isPwd) {

        btn_login.setText(isPwd?"登录":"继续");
        tv_tixing.setVisibility(isPwd?View.GONE:View.VISIBLE);
        rl_pwd.setVisibility(isPwd?View.VISIBLE:View.GONE);
        v_pwd.setVisibility(isPwd?View.VISIBLE:View.GONE);
        rl_find_pwd.setVisibility(isPwd?View.VISIBLE:View.GONE);
        tv_login_bypwd.setVisibility(isPwd?View.GONE:View.VISIBLE);
    }

    /**
     * Result of the password login. flg 1 means success; any other flag shows the server's
     * message, and a null bean shows a generic server error.
     */
    @Override
    public void resultLoginResultResult(LoginResultBean bean) {
        hideLoading();
        if(bean!=null){
            if(bean.getFlg()==1){
                // The stored phone comes from the input field, while the third-party path stores
                // the phone from the response; getCommunityUserId reads this value back, so it
                // must be saved before that call.
                SharedPreferencesUtil.getInstance().putString("classId",bean.getData().getClassId());
                SharedPreferencesUtil.getInstance().putString("phone",et_phone.getText().toString().trim());
                SharedPreferencesUtil.getInstance().putString("schoolId",bean.getData().getSchoolId());
                SharedPreferencesUtil.getInstance().putString("studentId",bean.getData().getStudentId());
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USER_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_COMMUNITY_USERID));
                XGPushManager.bindAccount(this,bean.getData().getPhone());
                getCommunityUserId();
                presenter.appStudentOperatingSystem(bean.getData().getPhone(), TbUtil.getVersionName(this),"Android");
                // getInstance receives this activity before the static bindUserDevice call, in the
                // same order as the third-party path.
                StartUtils.getInstance(this);
                StartUtils.bindUserDevice(bean.getData().getId());

            }else {
                ToastUtil.showToastCenter(bean.getMsg() );
            }
        }else{
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    /**
     * 获取社区useId
     */
    private void getCommunityUserId() {
        Map<String,String> map = new HashMap<>();
        map.put("account",SharedPreferencesUtil.getInstance().getString("phone"));
        map.put("type","1");
        try {
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/community/saveAccount", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A body that Gson cannot parse becomes null, which shows the server-error
                    // toast; a parsed reply with a flag other than 1 shows nothing and leaves the
                    // screen open.
                    String str = response.body().string();
                    LogUtils.i("COMMUNITY_USETID_URL",str);
                    FirstEnterBean parsed;
                    try {
                        parsed = new Gson().fromJson(str, FirstEnterBean.class);
                    } catch (JsonParseException e) {
                        parsed = null;
                    }
                    final FirstEnterBean beans = parsed;
                    // OkHttp callbacks run off the main thread, so the preference write, the toast
                    // and finishing the activity are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (beans != null) {
                                if (beans.getFlg() == 1) {
                                    SharedPreferencesUtil.getInstance().putString("userId",beans.getData().getUserId());
                                    AppManager.getAppManager().finishActivity();
                                    ToastUtil.showToastCenter("登录成功");
                                }
                            } else {
                                ToastUtil.showToastCenter("服务器错误");
                            }

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultValidateBindResult(ValidateBindBean bean) {

    }

    @Override
    public void resultLoginOperatingSystem(CommonBean commonBean) {

    }

    /**
     * A successful code request opens InputMsgActivity with the trimmed phone under request code
     * 1, so a 1003 result from it closes this screen.
     */
    @Override
    public void resultLoginMsgResult(LoginMsgBean bean) {
        hideLoading();
        if(bean!=null){
            if(bean.getFlg()==1){
                ToastUtil.showToastCenter(getResources().getString(R.string.msg_success) );
                startActivityForResult(new Intent(this, InputMsgActivity.class).putExtra("phone",et_phone.getText().toString().trim()),1);
            }else {
                ToastUtil.showToastCenter(bean.getMsg() );
            }
        }else{
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultBindPhoneResult(BindPhoneBean bean) {

    }

    /**
     * Unlike the other results, this one does not call hideLoading itself.
     */
    @Override
    public void resultThirdLoginResult( LoginResultBean bean) {

        if(bean!=null){
            if(bean.getFlg()==1){
                // getIsLogin 0 means the third-party account has no phone yet. The saved profile
                // fields and platform type go to BindPhoneActivity under request code 1.
                if(bean.getData().getIsLogin()==0){

                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("openId",openId);
                    intent.putExtra("type",type);
                    intent.putExtra("gender",gender);
                    intent.putExtra("city",city);
                    intent.putExtra("userImage",userImage);
                    startActivityForResult(intent,1);
                }else{
                    SharedPreferencesUtil.getInstance().putString("classId",bean.getData().getClassId());
                    // Here the phone comes from the response, because the phone field may be empty
                    // in this flow.
                    SharedPreferencesUtil.getInstance().putString("phone",bean.getData().getPhone());
                    SharedPreferencesUtil.getInstance().putString("schoolId",bean.getData().getSchoolId());
                    SharedPreferencesUtil.getInstance().putString("studentId",bean.getData().getStudentId());
                    XGPushManager.bindAccount(this,bean.getData().getPhone());
                    EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_FRAGMENT));
                    EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USER_FRAGMENT));
                    EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_COMMUNITY_USERID));
                    getCommunityUserId();
                    presenter.appStudentOperatingSystem(bean.getData().getPhone(), TbUtil.getVersionName(this),"Android");
                    StartUtils.getInstance(this);
                    StartUtils.bindUserDevice(bean.getData().getId());
                }
            }else {
                ToastUtil.showToastCenter(bean.getMsg() );
            }
        }else{
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        if (null == presenter) {
            this.presenter = new LoginPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the third-party authorization callbacks in
        // doThirdLogin fire. Request code 1 with result 1003 is how the code-input and bind-phone
        // screens ask this one to finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode == 1003){
            LogUtils.i("login_finish","关闭了");
            finish();
        }
    }

    @Override
    public void requestErrResult(String msg) {

    }

    /**
     * Each call builds and shows a new dialog with an animated loading image; an empty message
     * keeps the layout's own text, as the third-party start callback does with "".
     */
    void showLoading(String msg) {
        mProgressDialog = new Dialog(this, R.style.AppointProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView progressImage = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(this).load(R.mipmap.loading).into(progressImage);
        TextView tv_msg = (TextView) mProgressDialog.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        mProgressDialog.show();

    }

    /**
     * The null check covers calls made before any dialog was shown, such as a cancelled
     * third-party login.
     */
    void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}

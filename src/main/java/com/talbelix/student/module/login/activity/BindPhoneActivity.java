/*
 * Binds a phone to a third-party account, then logs in with that account. The student asks for an
 * SMS code, which starts a 60-second countdown on the code button, and then taps bind. A
 * successful bind starts the third-party login with the extras this screen was started with. A
 * successful login stores the student's ids, notifies the home, user and community screens and
 * closes. Replies arrive through the LoginView callbacks; only the code, bind, third-party login
 * and error callbacks act here, and the rest are empty.
 */
package com.talbelix.student.module.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.model.LoginResultBean;
import com.talbelix.student.module.login.model.ValidateBindBean;
import com.talbelix.student.module.login.present.LoginPresenter;
import com.talbelix.student.module.login.view.LoginView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StartUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号: a QQ or WeChat account that has no phone yet (LoginActivity, isLogin 0) is bound to
 * the phone the student proves with an SMS code, then logged in with that account. On success the
 * result 1003 closes the login screen too.
 */
public class BindPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    private MyCountDown myCountDown;
    /**
     * openId and the fields below come from the launching intent, each "" when absent, and are
     * sent unchanged in doLoginByThird after the bind.
     */
    private String openId;
    private String type; //1QQ  2微信
    private String gender;
    private String city;
    private String userImage;

    @Override
    public int getLayout() {
        return R.layout.activity_old_phone;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras, because the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();
        openId = bundle.getString("openId", "");
        type = bundle.getString("type", "");
        gender = bundle.getString("gender", "");
        city = bundle.getString("city", "");
        userImage = bundle.getString("userImage", "");
        common_title.setText("绑定手机号");
        tv_title1.setText("绑定手机号");
        tv_title2.setText("绑定后可用手机号直接登录");
        btn_complete.setText("绑定");
        // Counts 60 000 ms in 1 000 ms steps, so the label runs down from about 60S to 0S before
        // onFinish.
        myCountDown = new MyCountDown(60000, 1000);
    }

    @Override
    public void getData() {

    }

    /**
     * Builds a LoginPresenter and attaches this view only when none is passed in; attachView is
     * what routes the presenter's replies back to this activity.
     */
    @Override
    public void setPresenter(LoginPresenter presenter) {
        if (presenter == null) {
            this.presenter = new LoginPresenter();
            this.presenter.attachView(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_back, R.id.tv_code, R.id.btn_complete})
    public void viewClick(View view) {
        // The phone is read and trimmed on every click, back included, so spaces around the number
        // do not count.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.rl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                // With a network the countdown starts before the request, so the button is locked
                // even if the server then refuses the number.
                if (NetWorkUtil.isNetworkConnected(this)) {
                    myCountDown.start();
                    presenter.getLoginMsg(phone);
                }
                break;
            case R.id.btn_complete:
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToastCenter("请输入验证码");
                    return;
                }
                // method 1: 登录时绑定，需要验证码
                if (TbUtil.isNotFastClick() && NetWorkUtil.isNetworkConnected(this)) {
                    presenter.appNewBindThirdStudent(type, openId, phone, code, "1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reacts only to the SMS request: flg 1 shows the success string, any other flg shows the
     * server's msg, and a null reply shows a generic server error.
     */
    @Override
    public void resultLoginMsgResult(LoginMsgBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                ToastUtil.showToastCenter(getResources().getString(R.string.msg_success));
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultBindPhoneResult(BindPhoneBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // 绑定成功后用第三方账号登录
                App.isLogin = true;
                // Logs in with the type and openId that were just bound, plus the profile extras;
                // the reply lands in resultThirdLoginResult.
                presenter.doLoginByThird(type, openId, userImage, gender, city);
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultThirdLoginResult(LoginResultBean bean) {
        if (bean != null) {
            // A reply with flg 1 but no data is handled like a failure and shows the server's msg.
            if (bean.getFlg() == 1 && bean.getData() != null) {
                SharedPreferencesUtil.getInstance().putString("classId", bean.getData().getClassId());
                SharedPreferencesUtil.getInstance().putString("phone", bean.getData().getPhone());
                SharedPreferencesUtil.getInstance().putString("schoolId", bean.getData().getSchoolId());
                SharedPreferencesUtil.getInstance().putString("studentId", bean.getData().getStudentId());
                // The openId is stored under qQOpenid when type is "1" and under wXOpenid for any
                // other type, including "".
                SharedPreferencesUtil.getInstance().putString("1".equals(type) ? "qQOpenid" : "wXOpenid", openId);
                // The push account uses the phone the server returned, not the one typed in.
                XGPushManager.bindAccount(this, bean.getData().getPhone());
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USER_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_COMMUNITY_USERID));
                // Reports the app version. Its reply goes to resultLoginOperatingSystem, which
                // does nothing, so the screen finishes without waiting for it.
                presenter.appStudentOperatingSystem(bean.getData().getPhone(), TbUtil.getVersionName(this), "Android");
                StartUtils.getInstance(this);
                // Binds the device to the data's id field, not to studentId.
                StartUtils.bindUserDevice(bean.getData().getId());
                ToastUtil.showToastCenter("登录成功");
                setResult(1003, new Intent());
                finish();
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultLoginResultResult(LoginResultBean bean) {

    }

    @Override
    public void resultValidateBindResult(ValidateBindBean bean) {

    }

    @Override
    public void resultLoginOperatingSystem(CommonBean bean) {

    }

    /**
     * msg is not used: every failed request, the bind and the login included, shows the same
     * generic text.
     */
    @Override
    public void requestErrResult(String msg) {
        ToastUtil.showToastCenter("服务器异常");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to tv_code after the screen is
        // gone.
        if (myCountDown != null) {
            myCountDown.cancel();
        }
    }

    /**
     * Drives the code button: each tick shows the whole seconds left and keeps the button
     * unclickable, and the end turns it back into a clickable resend button.
     */
    public class MyCountDown extends CountDownTimer {
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42 600 ms left shows "42S".
            tv_code.setText(millisUntilFinished / 1000 + "S");
            tv_code.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
        }
    }
}

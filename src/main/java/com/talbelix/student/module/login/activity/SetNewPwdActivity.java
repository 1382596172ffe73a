/*
 * Checks a new password on the device, then sends it with the phone and type the screen was
 * started with. The checks run in a fixed order (empty, mismatch, length, then all digits or all
 * letters) and stop at the first failure with a toast. Only after all of them pass, with a network
 * and no quick repeat tap, does the request go out. resultSetPassWord records that a password now
 * exists before closing.
 */
package com.talbelix.student.module.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.present.PassWordPresenter;
import com.talbelix.student.module.login.view.PassWordView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置新密码: the step after CheckOldPhoneActivity has checked the phone with its SMS code. The
 * extra "type" is CheckOldPhoneActivity's (0 忘记密码, 1 未设置密码, 2 修改密码) and goes to the
 * server with the password. On success the settings screen hears of it (event 10010) and the
 * result 1003 closes the phone check too.
 */
public class SetNewPwdActivity extends BaseMvpActivity<PassWordPresenter> implements PassWordView {

    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    /**
     * Read from the extras with 0 as the default; only the value 2 changes the title.
     */
    private int type;
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void initView() {
        // The bundle is read without a null check, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type", 0);
        phone = bundle.getString("phone", "");
        common_title.setText(type == 2 ? "修改密码" : "设置密码");
    }

    @Override
    public void getData() {

    }

    @Override
    public void setPresenter(PassWordPresenter presenter) {
        if (presenter == null) {
            this.presenter = new PassWordPresenter();
            this.presenter.attachView(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_back, R.id.btn_complete})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_complete:
                // Removes only plain spaces, including those inside the text: "abc 123" becomes
                // "abc123".
                String pwd = et_pwd.getText().toString().replaceAll(" ", "");
                String pwdAgain = et_pwd_again.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToastCenter("请输入新密码");
                    return;
                }
                // Checked before the length, so "abc" against "abd" reports the mismatch, not the
                // short length.
                if (!pwd.equals(pwdAgain)) {
                    ToastUtil.showToastCenter("两次密码输入不一致，请重新输入");
                    return;
                }
                // Counts characters after the spaces are removed, so "12 345" has five and fails.
                if (pwd.length() < 6) {
                    ToastUtil.showToastCenter("密码至少为六位");
                    return;
                }
                if (TbUtil.isNumeric(pwd) || TbUtil.isChar(pwd)) {
                    ToastUtil.showToastCenter("密码过于简单，请重新输入");
                    return;
                }
                if (TbUtil.isNotFastClick() && NetWorkUtil.isNetworkConnected(this)) {
                    // type is sent as text, so 2 becomes "2"; by this point pwdAgain equals pwd.
                    presenter.setPassWord(phone, pwd, pwdAgain, type + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultSetPassWord(BindPhoneBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Stored as the string "1", and the event is posted before the screen finishes.
                SharedPreferencesUtil.getInstance().putString("hasPwd", "1");
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USERSETTING_PWD));
                setResult(1003, new Intent());
                finish();
            }
            // The server's msg is shown on both success and failure, on success just after finish.
            ToastUtil.showToastCenter(bean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultLoginMsgResult(LoginMsgBean bean) {

    }

    @Override
    public void resultCheckOldPhone(BindPhoneBean bean) {

    }

    /**
     * msg is not used: any failure shows the same text.
     */
    @Override
    public void requestErrResult(String msg) {
        ToastUtil.showToastCenter("服务器异常");
    }
}

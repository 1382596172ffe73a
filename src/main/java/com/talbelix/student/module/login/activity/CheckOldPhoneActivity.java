/*
 * Checks that the user owns a phone number by SMS code before they set or change a password.
 * initView reads the "type" extra to choose the title and the visibility of the two hint lines. It
 * also wires listeners that show the clear icon and restyle the complete button whenever either
 * field changes. Tapping the code label starts a 60-second countdown and asks the presenter for an
 * SMS. Tapping complete sends phone and code to presenter.checkOldPhone; on success
 * resultCheckOldPhone opens SetNewPwdActivity with request code 1, and a 1003 result from it
 * closes this screen too.
 */
package com.talbelix.student.module.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.present.PassWordPresenter;
import com.talbelix.student.module.login.view.PassWordView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.FpShadowLayout;

public class CheckOldPhoneActivity extends BaseMvpActivity<PassWordPresenter> implements PassWordView {

    /**
     * The fields below are filled by the binding class from the ids in their annotations; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.fl_shadow)
    FpShadowLayout fl_shadow;
    /**
     * One countdown is reused for every code request; it is created in initView and cancelled in
     * onDestroy.
     */
    private MyCountDown myCountDown;
    /**
     * Read from the "type" extra and forwarded unchanged to SetNewPwdActivity.
     */
    private int type;

    @Override
    public void getData() {


    }

    @Override
    public void initView() {
        //0 忘记密码  1 未设置密码 2修改密码
        type = getIntent().getExtras().getInt("type", 0);
        if (type == 0){
            common_title.setText("");
            tv_title1.setVisibility(View.VISIBLE);
            tv_title2.setVisibility(View.VISIBLE);
        }else if (type == 1){
            tv_title1.setVisibility(View.GONE);
            tv_title2.setVisibility(View.GONE);
            common_title.setText("设置密码");
        }else {
            tv_title1.setVisibility(View.GONE);
            tv_title2.setVisibility(View.GONE);
            common_title.setText("修改密码");
        }
        // 60000 ms in 1000 ms ticks: the label counts whole seconds down, then onFinish shows the
        // resend text.
        myCountDown = new MyCountDown(60000, 1000);
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The icon appears only when the field gains focus holding non-blank text, and any
                // focus loss hides it.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        iv_clear_phone.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button gets the enabled look only when both fields hold text. s.length()
                // counts the untrimmed phone, while the code field is checked after trimming.
                if (s.length() > 0) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                        // Enabled look: active drawable plus a light-blue shadow; every other path
                        // sets the disabled drawable with a grey shadow.
                        btn_complete.setBackgroundResource(R.drawable.btn_login_yes);
                        fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                    } else {
                        btn_complete.setBackgroundResource(R.drawable.btn_login_no);
                        fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                    }
                } else {
                    btn_complete.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                    iv_clear_phone.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher, seen from the code field, so typing the two
                // fields in either order ends with the same button look.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        btn_complete.setBackgroundResource(R.drawable.btn_login_yes);
                        fl_shadow.setShadowColor(Color.parseColor("#c1e0ff"));
                    } else {
                        btn_complete.setBackgroundResource(R.drawable.btn_login_no);
                        fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                    }
                } else {
                    btn_complete.setBackgroundResource(R.drawable.btn_login_no);
                    fl_shadow.setShadowColor(Color.parseColor("#e5e5e5"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public int getLayout() {

        return R.layout.activity_old_phone;
    }

    @Override
    public void setPresenter(PassWordPresenter presenter) {
        // A new presenter is created and attached only when the argument is null; a non-null
        // argument is not stored here.
        if (presenter == null) {
            this.presenter = new PassWordPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // cancel stops further ticks, and the explicit onFinish call then puts the label back to
        // its resend text and makes it clickable.
        myCountDown.cancel();
        myCountDown.onFinish();
        super.onDestroy();

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_complete, R.id.iv_clear_phone, R.id.rl_back, R.id.tv_code})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // An empty phone returns before the timer starts, so no countdown runs without a
                // request.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                // Without a connection nothing happens. The countdown starts before the request so
                // the label locks at once.
                if (NetWorkUtil.isNetworkConnected(CheckOldPhoneActivity.this)) {
                    myCountDown.start();
                    presenter.getLoginMsg(et_phone.getText().toString().trim());
                }

                break;
            case R.id.rl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.btn_complete:
                // Both values are trimmed before the checks, so input made only of spaces counts
                // as empty.
                String    phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToastCenter("请输入验证码");
                    return;
                }
                // The reply arrives later in resultCheckOldPhone.
                presenter.checkOldPhone(phone, "-1", code);

                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in resultCheckOldPhone; result
        // 1003 from that screen finishes this one as well.
        if (requestCode == 1 && resultCode == 1003) {
            finish();
        }
    }

    @Override
    public void resultLoginMsgResult(LoginMsgBean loginMsg) {

    }

    @Override
    public void resultSetPassWord(BindPhoneBean bean) {

    }

    @Override
    public void requestErrResult(String msg) {

    }

    @Override
    public void resultCheckOldPhone(BindPhoneBean bean) {
        // A null bean gives the generic server-error toast, flag 1 means the check passed, and any
        // other flag shows the server's message.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // The phone is read from the field when the reply arrives, so an edit made while
                // waiting is what gets forwarded.
                startActivityForResult(new Intent(CheckOldPhoneActivity.this, SetNewPwdActivity.class)
                        .putExtra("type", type)
                        .putExtra("phone", et_phone.getText().toString().trim()), 1);
            } else {
                ToastUtil.showToastCenter(bean.getMsg());

            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }

    }




    /**
     * Inner class so it can reach tv_code. The label stays unclickable on every tick until
     * onFinish re-enables it.
     */
    public class MyCountDown extends CountDownTimer {
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors, so 59400 ms left shows "59S".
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

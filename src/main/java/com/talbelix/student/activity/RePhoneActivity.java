/*
 * Runs a two-step phone rebinding flow: the user first proves the current number with an SMS code,
 * then enters a new number and its code. TYPE tracks the step. The confirm button sends either the
 * old-phone or the new-phone check depending on TYPE, and onReceivedData moves TYPE to the second
 * step once the first check succeeds. A 60-second countdown keeps the code button disabled between
 * requests. After the new number is accepted, the stored profile values are blanked, a
 * FinishSetting event is posted and the activity closes.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.FinishSetting;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号
 */
public class RePhoneActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.Et_Phone)
    EditText EtPhone;
    @BindView(R.id.GetCode)
    TextView GetCode;
    @BindView(R.id.Et_Code)
    EditText EtCode;
    @BindView(R.id.ConFirm)
    TextView ConFirm;
    MyCountDownTimer myCountDownTimer;
    SharedPrefsUtil sp;
    /**
     * Step marker: "Phone_One" until the old-phone check returns flg 1, then "Phone_Two". With any
     * other value the confirm button sends nothing.
     */
    String TYPE = "Phone_One";

    /**
     * Set on every confirm click in either step, so during the first step it holds the old number.
     */
    String Phone_2;//第二次通过第二个手机获取的


    @Override
    public int getLayout() {
        return R.layout.activity_re_phone;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 60000 ms in 1000 ms steps ticks about once a second, so the label counts down from about
        // 60 before onFinish re-enables the button.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        setTitleText("换绑手机");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks so they no longer touch GetCode after the screen is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }


    @OnClick({R.id.ConFirm, R.id.GetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.GetCode:
                // Only the phone field is checked here; the code request is sent and the countdown
                // starts without waiting for the server reply.
                String phone = EtPhone.getText().toString().trim();
                if (TbUtil.isEmpty(phone)) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                RetrofitService.getInstance().AppMsgCode(this, phone);
                myCountDownTimer.start();
                break;

            case R.id.ConFirm:
                Phone_2 = EtPhone.getText().toString().trim();
                String code = EtCode.getText().toString().trim();
                if (TbUtil.isEmpty(Phone_2)) {
                    ToastUtil.showToastCenter("手机号不可为空！");
                    return;
                }
                if (TbUtil.isEmpty(code)) {
                    ToastUtil.showToastCenter("验证码不可为空！");
                    return;
                }
                // Both steps use the same two input fields; the user id is read from shared
                // preferences, with an empty string as the default.
                if (TYPE.equals("Phone_One")) {
                    RetrofitService.getInstance().AppStudentCheckOldPhone(this, Phone_2, SharedPrefsUtil.getStringValue(this, "id",""), code);
                } else if (TYPE.equals("Phone_Two")) {
                    RetrofitService.getInstance().AppStudentCheckNewPhone(this, Phone_2, SharedPrefsUtil.getStringValue(this, "id",""), code);
                }
                break;
        }
    }

    @Override
    public void onReceivedData(int retId, Object data, int extra) {
        // Each response id is checked on its own; a null data object is ignored and shows no
        // toast.
        if (retId == RetrofitService.Api_appMsgCode) {
            if (data != null) {
                ResultInfoDataNull RID = (ResultInfoDataNull) data;
                ToastUtil.showToastCenter(RID.getMsg());
            }
        }
        if (retId == RetrofitService.Api_appStudentCheckOldPhone) {
            if (data != null) {
                ResultInfoDataNull RID = (ResultInfoDataNull) data;
                // flg 1 means the old number was verified. The countdown is reset so a fresh code
                // can be requested at once, the inputs are cleared and TYPE moves to the second
                // step.
                if (RID.getFlg() == 1) {
                    myCountDownTimer.cancel();
                    GetCode.setText("获取验证码");
                    GetCode.setClickable(true);
                    EtPhone.setText("");
                    EtCode.setText("");
                    TYPE = "Phone_Two";
                    EtPhone.setHint("请输入您的新手机号");
                }
                // The server message is shown whether or not the check passed.
                ToastUtil.showToastCenter(RID.getMsg());
            }
        }
        if (retId == RetrofitService.Api_appStudentCheckNewPhone) {
            if (data != null) {
                ResultInfoDataNull RID = (ResultInfoDataNull) data;
                // On success the ten stored profile values, including id, are blanked, and
                // FinishSetting(true) is posted to EventBus subscribers before this screen
                // finishes.
                if (RID.getFlg() == 1) {
                    sp.putStringValue(RePhoneActivity.this, "photo","");
                    sp.putStringValue(RePhoneActivity.this, "phone","");
                    sp.putStringValue(RePhoneActivity.this, "id","");
                    sp.putStringValue(RePhoneActivity.this, "applyDriveCar","");
                    sp.putStringValue(RePhoneActivity.this, "schoolName","");
                    sp.putStringValue(RePhoneActivity.this, "schoolId","");
                    sp.putStringValue(RePhoneActivity.this, "learnProgress","");
                    sp.putStringValue(RePhoneActivity.this, "state","");
                    sp.putStringValue(RePhoneActivity.this, "bookingExamUrl","");
                    sp.putStringValue(RePhoneActivity.this, "touristState","");
                    EventBus.getDefault().post(new FinishSetting(true));
                    finish();
                }
                ToastUtil.showToastCenter(RID.getMsg());
            }
        }

    }

    @Override
    public void onRequestStart(int retId) {

    }

    @Override
    public void onRequestEnd(int retId) {

    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set false on every tick, so the button stays disabled for the whole
            // countdown; for example, 45000 ms left shows 45.
            GetCode.setClickable(false);
            GetCode.setText(millisUntilFinished / 1000 + "秒后再发送");
        }

        @Override
        public void onFinish() {
            // The label after a finished countdown differs from the one set when the first step
            // succeeds.
            GetCode.setText("再次发送验证码");
            GetCode.setClickable(true);
        }
    }
}

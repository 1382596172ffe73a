/*
 * Lets a user who arrived with a third-party openId attach a phone number. Tapping the code button
 * asks the server for a verification code, and an accepted request starts a 60-second countdown on
 * that button. Confirming sends the phone, code, type and openId to the bind call. A successful
 * bind leads straight into a third-party login with the same type and openId. That login's reply
 * is written to two preference stores, registered with the push service, posted on EventBus and
 * returned as RESULT_OK before the activity closes. Every server reply arrives through
 * onReceivedData, where the request id picks the branch.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.LoginBean;
import com.talbelix.student.bean.MsgBean;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.EventBusMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives its network replies through HttpEngine.DataListener, so this one activity is handed to
 * each RetrofitService call below.
 */
public class BindPhoneActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.get_code)
    TextView get_code;
    /**
     * Created in onCreate and cancelled in onDestroy; it is started only after the server accepts
     * a code request.
     */
    private MyCountDownTimer myCountDownTimer;
    SharedPrefsUtil sp;
    /**
     * type and openId come from the launching intent and are sent unchanged to both thirdBind and
     * thirdLogin; userName and userImage are stored only after login succeeds.
     */
    private int type;
    private String openId;
    private String userName;
    private String userImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        MyApp.addActivity(this);
        setTitleText("绑定手机号");
        // Reads getExtras() directly, so the launching intent must carry a bundle with these four
        // keys.
        type = getIntent().getExtras().getInt("type");
        openId = getIntent().getExtras().getString("openId");
        userName = getIntent().getExtras().getString("userName");
        userImage = getIntent().getExtras().getString("userImage");
        // 60000 ms total with a 1000 ms interval gives about sixty ticks, one per second, for the
        // button label.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    public void onReceivedData(int requestId, Object data, int errorType) {
        // Code request reply: the countdown starts only when flg is 1, but the server message is
        // toasted whether the request was accepted or not.
        if (requestId == RetrofitService.Api_appMsgCode) {
            if (data != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
                if (resultInfoDataNull.getFlg() == 1) {
                    myCountDownTimer.start();
                }
                ToastUtils.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
        if (requestId == RetrofitService.Api_thirdBind) {
            if (data != null) {
                MsgBean msgBean = (MsgBean) data;
                // A flg of 1 does not finish the screen here; it fires the login request, whose
                // reply is handled by the Api_thirdLogin branch below.
                if (msgBean.getFlg() == 1) {
                    RetrofitService.getInstance().thirdLogin(this, type + "", openId);
                }
                ToastUtils.showToastCenter(msgBean.getMsg());
            }
        }
        if (requestId == RetrofitService.Api_thirdLogin) {
            // The cast and the getData() check are evaluated before any field is read, so a null
            // reply, a flg other than 1 or a missing data object all fall through to the generic
            // server-error toast.
            if (data != null && ((LoginBean) data).getFlg() == 1 && ((LoginBean) data).getData() != null) {
                LoginBean loginBean = (LoginBean) data;
                sp.putStringValue(this, "schoolId", "");
                // Literal "null" strings from the server are stored as empty strings; the same
                // pattern repeats for photo, phone and the fields below.
                sp.putStringValue(this, "id", loginBean.getData().getId().equals("null") ? "" : loginBean.getData().getId());
                SharedPreferencesUtil.getInstance().putString("thridName", userName);
                SharedPreferencesUtil.getInstance().putString("iconUrl", userImage);
                SharedPreferencesUtil.getInstance().putString("qQOpenid", loginBean.getData().getqQOpenid());
                SharedPreferencesUtil.getInstance().putString("wXOpenid", loginBean.getData().getwXOpenid());
                SharedPreferencesUtil.getInstance().putString("phone", TextUtils.isEmpty(loginBean.getData().getPhone())?"":loginBean.getData().getPhone());
                SharedPreferencesUtil.getInstance().putString("studentId", TextUtils.isEmpty(loginBean.getData().getStudentId())?"":loginBean.getData().getStudentId());
                sp.putStringValue(this, "photo", loginBean.getData().getPhoto().equals("null") ? "" : loginBean.getData().getPhoto());
                sp.putStringValue(this, "phone", loginBean.getData().getPhone().equals("null") ? "" : loginBean.getData().getPhone());
                sp.putStringValue(this, "applyDriveCar", loginBean.getData().getApplyDriveCar().equals("null") ? "" : loginBean.getData().getApplyDriveCar());
                sp.putStringValue(this, "schoolName", loginBean.getData().getSchoolName().equals("null") ? "" : loginBean.getData().getSchoolName());
                sp.putStringValue(this, "learnProgress", loginBean.getData().getLearnProgress().equals("null") ? "" : loginBean.getData().getLearnProgress());
                sp.putStringValue(this, "state", Utils.isEmpty(loginBean.getData().getState()) ? "" : loginBean.getData().getState());
                sp.putStringValue(this, "bookingExamUrl", loginBean.getData().getBookingExamUrl().equals("null") ? "" : loginBean.getData().getBookingExamUrl());
                // The push account is keyed by the phone number, so pushes follow the bound phone
                // rather than the openId.
                XGPushManager.bindAccount(this, loginBean.getData().getPhone().equals("null") ? "" : loginBean.getData().getPhone());
                // UPDATE_MY is a normal post for listeners that are already registered, while
                // LOGIN_SUCCESS is sticky so a screen that registers later still receives it.
                EventBus.getDefault().post(new EventBusMsg(MsgType.UPDATE_MY));
                EventBus.getDefault().postSticky(new EventBusMsg(MsgType.LOGIN_SUCCESS));

                // The caller receives RESULT_OK with result set to bind_success; finish() returns
                // control to it.
                Intent intent = new Intent();
                intent.putExtra("result", "bind_success");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToastCenter("服务器错误");
            }
        }
        // Generic error replies only show the server message; the countdown and the form stay as
        // they are.
        if (requestId == RetrofitService.Api_Error) {
            if (data != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
                ToastUtils.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
    }

    @OnClick({R.id.get_code, R.id.btn_queding})
    public void viewClicked(View view) {
        // The phone text is read before the switch because both buttons use it.
        String phoneNum = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_code:
                // The code request sets the app-wide isCode flag before the call and does not
                // check whether the phone field is empty.
                MyApp.isCode = true;
                RetrofitService.getInstance().AppMsgCode(BindPhoneActivity.this, phoneNum);
                break;
            case R.id.btn_queding:
                String code = et_code.getText().toString().trim();
                // Confirm checks the phone first, then the code, and stops at the first empty one,
                // so the bind call never runs with a blank field.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToastCenter("请先输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToastCenter("请先获取验证码");
                    return;
                }
                RetrofitService.getInstance().thirdBind(BindPhoneActivity.this, "1", type + "", openId, phoneNum, code);
                break;
        }
    }

    /*
     *  定义倒数计时器
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * Each tick disables the button and shows the whole seconds left; onFinish enables it
         * again.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setClickable(false);
            // Integer division truncates, so millisUntilFinished of 59400 shows 59 followed by the
            // label text.
            get_code.setText(millisUntilFinished / 1000 + "秒后再发送");
        }

        @Override
        public void onFinish() {
            get_code.setText("再次发送验证码");
            get_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any remaining ticks from calling get_code on a destroyed screen;
        // nulling the field lets the timer be collected.
        if (myCountDownTimer != null){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }
}

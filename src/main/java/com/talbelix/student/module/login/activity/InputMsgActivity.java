/*
 * Lets the user type the SMS code sent to a phone number and logs them in with it. initView starts
 * a 60-second resend countdown. Once the code view reports a complete entry, it shows a loading
 * dialog and calls presenter.doLoginByMsg. A successful reply in resultLoginResultResult stores
 * the account ids, posts refresh events, binds the push account and device, and calls
 * getCommunityUserId. That request's success sets result 1003 and closes the screen. A resend is
 * allowed only while the countdown label shows its resend text.
 */
package com.talbelix.student.module.login.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.android.tpush.XGPushManager;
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
import com.talbelix.student.webview.CommonX5WebView;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.VerifyCodeView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class InputMsgActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {


    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    @BindView(R.id.tv_time_count)
    TextView tv_time_count;

    /**
     * Created and started in initView; the resend click restarts this same instance.
     */
    private MyCountDown myCountDown;
    /**
     * A new dialog is built on every showLoading, and hideLoading only dismisses the latest one.
     */
    private Dialog mProgressDialog;
    /**
     * Taken from the "phone" extra, defaulting to an empty string; used for resend and login, and
     * stored after login.
     */
    private String phone;


    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        phone = getIntent().getExtras().getString("phone","");
        myCountDown = new MyCountDown(60000, 1000);
        // Started on entry, so resend stays locked for the first minute.
        myCountDown.start();

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // With no connection a completed entry is ignored without a message.
                if (NetWorkUtil.isNetworkConnected(InputMsgActivity.this)) {
                    showLoading("登录中...");
                    App.isLogin = true;
                    presenter.doLoginByMsg(phone, verifyCodeView.getEditContent());
                    hideKeyBoard();
                }
            }

            @Override
            public void invalidContent() {


            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_input_msg;
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        if (presenter == null) {
            this.presenter = new LoginPresenter();
            this.presenter.attachView(this);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_back, R.id.tv_time_count, R.id.tv_user_agree})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_user_agree:
                startActivity(new Intent(InputMsgActivity.this, CommonX5WebView.class).putExtra("link", "http://203.0.113.10:9001//lexiang/dist/lexiangUserProtocol.html").putExtra("title", "用户协议"));
                break;
            case R.id.tv_time_count:
                // The label text doubles as state: only the exact resend text set by onFinish
                // allows a new request, so taps during the countdown do nothing.
                if ("重新发送".equals(tv_time_count.getText().toString().trim())) {
                    if (NetWorkUtil.isNetworkConnected(InputMsgActivity.this)) {
                        // Grey during the countdown; onFinish restores the app colour.
                        tv_time_count.setTextColor(getResources().getColor(R.color.c_555555));
                        myCountDown.start();
                        presenter.getLoginMsg(phone);
                    }
                }

                break;

            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCountDown.cancel();

    }

    @Override
    public void resultLoginMsgResult(LoginMsgBean loginMsg) {
        // A null reply gives a server-error toast, flag 1 gives the success string from resources,
        // and any other flag shows the server's message.
        if (loginMsg != null) {
            if (loginMsg.getFlg() == 1) {

                ToastUtil.showToastCenter(getResources().getString(R.string.msg_success));

            } else {
                ToastUtil.showToastCenter(loginMsg.getMsg());
            }

        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultBindPhoneResult(BindPhoneBean bindPhone) {

    }

    @Override
    public void requestErrResult(String msg) {
        // Only the loading dialog is closed here; the message itself is not displayed.
        hideLoading();
    }

    @Override
    public void resultLoginOperatingSystem(CommonBean commonBean) {

    }

    @Override
    public void resultValidateBindResult(ValidateBindBean validateBindBean) {

    }

    @Override
    public void resultThirdLoginResult(LoginResultBean bindPhoneBean) {
    }


    @Override
    public void resultLoginResultResult(LoginResultBean bindPhoneBean) {
        // Dismissed first so the dialog closes on every branch below.
        hideLoading();
        if (bindPhoneBean != null) {
            if (bindPhoneBean.getFlg() == 1) {
                SharedPreferencesUtil.getInstance().putString("classId", bindPhoneBean.getData().getClassId());
                SharedPreferencesUtil.getInstance().putString("studentId", bindPhoneBean.getData().getStudentId());
                // The local phone is stored, not the one in the reply. getCommunityUserId reads it
                // back from preferences, so this put must come before that call.
                SharedPreferencesUtil.getInstance().putString("phone", phone);
                SharedPreferencesUtil.getInstance().putString("schoolId", bindPhoneBean.getData().getSchoolId());
                // Three events tell subscribers to refresh home, user and community state for the
                // new account.
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USER_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_COMMUNITY_USERID));
                XGPushManager.bindAccount(InputMsgActivity.this, bindPhoneBean.getData().getPhone());
                //根据手机号查询在社区的信息
                getCommunityUserId();
                //记录登录时操作系统信息
                presenter.appStudentOperatingSystem(bindPhoneBean.getData().getPhone(), TbUtil.getVersionName(InputMsgActivity.this), "Android");
                // getInstance runs before the static bindUserDevice call; its return value is
                // unused.
                StartUtils.getInstance(this);
                StartUtils.bindUserDevice(bindPhoneBean.getData().getId());
            } else {

                ToastUtil.showToastCenter(bindPhoneBean.getMsg());

            }

        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }



    //根据用户手机号码获取社区用户id
    private void getCommunityUserId() {
        // Posts the stored phone with type "1". On flag 1 it saves userId, returns 1003 to the
        // caller, finishes and shows the success toast. The failure callback is empty, so the
        // screen stays open on a network failure.
        Map<String, String> params = new HashMap<>();
        params.put("account", SharedPreferencesUtil.getInstance().getString("phone"));
        params.put("type", "1");
        // The try guards only building and enqueuing the request; exceptions thrown inside the
        // callbacks are not caught by it.
        try {
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/community/saveAccount", params, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // onResponse runs off the main thread, so the body is read and parsed here and
                    // only UI work is posted with runOnUiThread.
                    String body = response.body().string();
                    LogUtils.i("COMMUNITY_USETID_URL", body);
                    FirstEnterBean parsed;
                    // Malformed JSON becomes null and leads to the server-error toast instead of
                    // throwing on the network thread.
                    try {
                        parsed = new Gson().fromJson(body, FirstEnterBean.class);
                    } catch (JsonParseException e) {
                        parsed = null;
                    }
                    // Copied into an effectively final local so the lambda can capture it.
                    FirstEnterBean bindPhone = parsed;
                    runOnUiThread(() -> {
                        if (bindPhone != null) {
                            // A flag other than 1 does nothing: no toast, and the screen stays
                            // open.
                            if (bindPhone.getFlg() == 1) {
                                SharedPreferencesUtil.getInstance().putString("userId", bindPhone.getData().getUserId());
                                // 1003 is the same result code CheckOldPhoneActivity checks before
                                // finishing itself.
                                setResult(1003, new Intent());
                                finish();
                                ToastUtil.showToastCenter("登录成功");
                            }
                        } else {
                            ToastUtil.showToastCenter("服务器错误");
                        }
                    });

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            //隐藏输入法
            imm.hideSoftInputFromWindow(verifyCodeView.getWindowToken(), 0);
        }
    }

    /**
     * onFinish sets the exact resend text that viewClick compares against, so the two strings must
     * stay equal. Ticks floor to whole seconds: 45900 ms left reads 45.
     */
    public class MyCountDown extends CountDownTimer {
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_time_count.setText(millisUntilFinished / 1000 + "S后可重新发送验证码");

        }

        @Override
        public void onFinish() {
            tv_time_count.setText("重新发送");
            tv_time_count.setTextColor(getResources().getColor(R.color.app_color));

        }


    }

    void showLoading(String loadingMsg) {
        // Built anew each call with an image loaded by Glide; an empty message keeps the layout's
        // default text.
        mProgressDialog = new Dialog(this, R.style.AppointProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView pregressIamge = mProgressDialog.findViewById(R.id.loadingImageView);

        GlideApp.with(this).load(R.mipmap.loading).into(pregressIamge);
        TextView tv_msg = mProgressDialog.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(loadingMsg)) {
            tv_msg.setText(loadingMsg);
        }
        mProgressDialog.show();
    }

    void hideLoading() {
        // The null check covers calls made before any dialog was shown, such as an error reply
        // arriving before a login attempt.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}

/*
 * Lets the user set a password after entering a phone number, then submits it as either a tourist
 * registration or a normal registration, depending on the "type" intent extra. onCreate reads the
 * extras and wires two text watchers that switch the confirm button's background. A tap on the
 * button goes to doRegister, which validates the two entries and calls RetrofitService with this
 * activity as listener. Replies arrive in onReceivedData, keyed by request code. A successful
 * normal registration stores the returned user data, binds the push account, posts a sticky
 * "updateUser" event, and closes the login screens and this one.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.bean.LoginBean;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.module.login.activity.InputMsgActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements HttpEngine.DataListener so that RetrofitService reports the results of both
 * registration calls back into onReceivedData.
 */
public class SettingPwdActivity extends BaseActivity implements HttpEngine.DataListener {


    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    //判断开始界面
    private int type;

    SharedPrefsUtil sp;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_pwd;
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
        setTitleText("设置密码");
        // The intent must carry a "type" int. A value of 1 hides the top text and bar here and
        // makes doRegister use tourist registration; any other value uses normal registration.
        type=getIntent().getExtras().getInt("type");
        if (type==1) {
            tv_top.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
        }

        // Both watchers apply the same rule: the background is bg_next_ok only when the edited
        // field is non-empty and the other field is non-empty after trimming. For example,
        // "abc123" here with "   " in the other field gives bg_next_no. The watchers change only
        // the button's look; doRegister still runs on a tap and does the real checks.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The edited field's length is taken untrimmed, so typing only spaces here counts
                // as non-empty, while the other field is checked after trim.
                if (s.length() > 0) {
                    if (TextUtils.isEmpty(et_pwd_again.getText().toString().trim())) {
                        bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    } else {
                        bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    }

                } else {
                    bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This watcher mirrors the one above with the roles of the two fields swapped.
        et_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                        bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                    } else {
                        bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_ok));
                    }

                } else {
                    bt_confirm.setBackground(getResources().getDrawable(R.drawable.bg_next_no));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onReceivedData(int what, Object data, int code) {
        // The three checks are independent ifs on what, and each also requires non-null data. data
        // is cast to the bean type that matches the request.
        if (what==RetrofitService.Api_submitRegister&&data!=null){
            //用户注册
            LoginBean result= (LoginBean) data;
            if (result.getFlg()==1){
                // The phone from the intent is stored first, then replaced by the server's phone
                // when that is not empty.
                SharedPreferencesUtil.getInstance().putString("phone", getIntent().getExtras().getString("phone"));
                if (!TextUtils.isEmpty(result.getData().getPhone())){
                    SharedPreferencesUtil.getInstance().putString("phone", result.getData().getPhone());
                }
                //信息存储xml
                sp.putStringValue(this, "photo", result.getData().getPhoto().equals("null")?"":result.getData().getPhoto());//头像地址
                // As with photo, the text "null" from the server is stored as an empty string;
                // state and touristState go through TbUtil.isEmpty instead.
                sp.putStringValue(this, "phone",  result.getData().getPhone().equals("null")?"":result.getData().getPhone());//手机号
                sp.putStringValue(this, "id", result.getData().getId().equals("null")?"":result.getData().getId());//用户id
                sp.putStringValue(this, "applyDriveCar",  result.getData().getApplyDriveCar().equals("null")?"":result.getData().getApplyDriveCar());// 申请车型
                sp.putStringValue(this, "schoolName",  result.getData().getSchoolName().equals("null")?"":result.getData().getSchoolName());//驾校名
                sp.putStringValue(this, "schoolId",  result.getData().getSchoolId().equals("null")?"":result.getData().getSchoolId());//驾校Id
                sp.putStringValue(this, "learnProgress", result.getData().getLearnProgress().equals("null")?"":result.getData().getLearnProgress());//驾考科目专题
                sp.putStringValue(this, "state", TbUtil.isEmpty(result.getData().getState())?"":result.getData().getState());//状态
                sp.putStringValue(this, "touristState", TbUtil.isEmpty(result.getData().getTouristState())?"":result.getData().getTouristState());//是否为游客登录状态(true或false)
                sp.putStringValue(this, "bookingExamUrl", result.getData().getBookingExamUrl().equals("null")?"":result.getData().getBookingExamUrl());//预约考试网址
                // The push account is bound to the server's phone, or to an empty string when the
                // server sent "null".
                XGPushManager.bindAccount(this, result.getData().getPhone().equals("null")?"":result.getData().getPhone());
                Log.d("两次登陆号码是否相同",""+sp.getStringValue(this, "phone", "").equals(result.getData().getPhone()));

                //提交后跳转页面
                EventBus.getDefault().postSticky(new EventMsg("updateUser"));
                AppManager.getAppManager().finishActivity(InputMsgActivity.class);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                finish();
            }else {
                ToastUtil.showToastCenter(result.getMsg());
            }
        }
        // For the tourist reply, the message is shown whether or not flg is 1; on success the
        // activity also finishes.
        if (what==RetrofitService.Api_appTouristRegist&&data!=null){
            //游客注册
            ResultInfoDataNull result= (ResultInfoDataNull) data;
            if (result.getFlg()==1){
                finish();
            }
            ToastUtil.showToastCenter(result.getMsg());
        }
        // An Api_Error reply carries a ResultInfoDataNull whose message is shown, and nothing else
        // changes.
        if (what== RetrofitService.Api_Error&&data!=null){
            ResultInfoDataNull result= (ResultInfoDataNull) data;
            ToastUtil.showToastCenter(result.getMsg());

        }

    }

    @Override
    public void onRequestStart(int what) {

    }

    @Override
    public void onRequestEnd(int what) {

    }

    @OnClick(R.id.bt_confirm)
    public void doRegister() {
        // The first entry loses every space, while the second is only trimmed at the ends. So "
        // abc 123" and "abc 123" become "abc123" and "abc 123" and fail the match below.
        String pwd = et_pwd.getText().toString().replaceAll(" ", "");
        String pwd_again = et_pwd_again.getText().toString().trim();
        if (!pwd.equals(pwd_again)) {
            ToastUtil.showToastCenter("两次密码输入不一致，请重新输入");
            return;
        }

        // Length is checked on the space-stripped value, after the match check. "abc12" in both
        // fields passes the match but is rejected here.
        if (pwd.length() < 6) {
            ToastUtil.showToastCenter("密码至少为六位");
            return;
        }

        // A password that TbUtil.isNumeric or TbUtil.isChar accepts is rejected as too simple.
        if (TbUtil.isNumeric(pwd) || TbUtil.isChar(pwd)) {
            ToastUtil.showToastCenter("密码过于简单，请重新输入");
            return;
        }
        // Both calls pass the "phone" extra and the checked password. The reply arrives in
        // onReceivedData under Api_appTouristRegist or Api_submitRegister.
        if (type==1) {
            //游客注册
            RetrofitService.getInstance().AppTouristRegist(this, getIntent().getExtras().getString("phone"), pwd);
        }else {

            //提交注册信息
           RetrofitService.getInstance().submitRegister(this, getIntent().getExtras().getString("phone"), pwd);
        }

    }
}

/*
 * Lets the user change their password. onCreate reads a phone and a type flag from the intent
 * extras. The submit button checks the three inputs locally and sends the change request, and
 * onReceivedData handles the reply. On success it blanks the stored profile values, turns the
 * login flags off and the changePwd flag on, closes MainActivity (and UserSettingActivity when
 * type is 2), then opens LoginActivity. type also decides in onDestroy whether the stored Cookie
 * is blanked.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.app.App;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.activity.UserSettingActivity;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

/**
 * 修改密码
 */
public class RePwdActivity extends BaseActivity implements HttpEngine.DataListener {
    @BindView(R.id.oldPwd)
    EditText oldPwd;
    @BindView(R.id.newPwd)
    EditText newPwd;
    @BindView(R.id.newPwdCheck)
    EditText newPwdCheck;
    SharedPrefsUtil sp;
    /**
     * The phone sent with the change request is taken from the launching intent, not from an input
     * field.
     */
    private String phone;

    /**
     * Entry flag from the intent. A value of 2 keeps the Cookie on destroy and also closes
     * UserSettingActivity on success; any other value does neither.
     */
    private int type;

    @Override
    public int getLayout() {
        return R.layout.activity_re_pwd;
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
        setTitleText("修改密码");
        // A missing "type" extra reads as 0, which takes the non-2 paths.
        phone = getIntent().getExtras().getString("phone");
        type = getIntent().getExtras().getInt("type");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // Runs whenever the screen closes, whether the change succeeded or not, so for any type
        // other than 2 the stored Cookie is blanked even when no change was made.
        if (type != 2) {
            sp.putStringValue(App.AppContext, "Cookie","");
        }
    }

    @OnClick({R.id.UpDataPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.UpDataPwd: {
                // Spaces anywhere are stripped from all three inputs; the new ones are also
                // trimmed, which also drops other leading or trailing whitespace.
                String oldPwds = oldPwd.getText().toString().replaceAll(" ", "");
                String newPwds = newPwd.getText().toString().trim().replaceAll(" ", "");
                String newPwdChecks = newPwdCheck.getText().toString().trim().replaceAll(" ", "");

                // Checks run in order and stop at the first failure, so only one toast appears:
                // empty fields, then mismatch, then length under 6, then the two TbUtil checks.
                if (TbUtil.isEmpty(oldPwds)) {
                    ToastUtil.showToastCenter("请输入旧密码");
                    return;
                }
                if (TbUtil.isEmpty(newPwds)) {
                    ToastUtil.showToastCenter("请输入新密码");
                    return;
                }
                if (TbUtil.isEmpty(newPwdChecks)) {
                    ToastUtil.showToastCenter("请确认新密码");
                    return;
                }
                if (!newPwds.equals(newPwdChecks)) {
                    ToastUtil.showToastCenter("两次密码输入不一致，请重新输入");
                    return;
                }
                // Example: "abc12" has 5 characters and is rejected here before the TbUtil checks
                // run.
                if (newPwds.length() < 6) {
                    ToastUtil.showToastCenter("新密码至少为六位");
                    return;
                }
                // Both TbUtil checks share one message; either one returning true blocks the
                // request.
                if (TbUtil.isNumeric(newPwds)) {
                    ToastUtil.showToastCenter("密码过于简单，请重新输入");
                    return;
                }
                if (TbUtil.isChar(newPwds)) {
                    ToastUtil.showToastCenter("密码过于简单，请重新输入");
                    return;
                }
                // Sends the intent's phone with the cleaned old and new passwords; the reply comes
                // back through onReceivedData.
                RetrofitService.getInstance().AppStudentChangePassWord(this, phone, oldPwds, newPwds);
            }
            break;
        }
    }

    @Override
    public void onReceivedData(int retId, Object data, int extra) {
        if (retId == RetrofitService.Api_appStudentChangePassWord) {
            if (data != null) {
                ResultInfoDataNull RID = (ResultInfoDataNull) data;
                // Only flg 1 clears the stored state; the message toast below appears either way.
                if (RID.getFlg() == 1) {
                    sp.putStringValue(RePwdActivity.this,"photo","");
                    sp.putStringValue(RePwdActivity.this,"phone","");
                    sp.putStringValue(RePwdActivity.this,"id","");
                    sp.putStringValue(RePwdActivity.this,"applyDriveCar","");
                    sp.putStringValue(RePwdActivity.this,"schoolName","");
                    sp.putStringValue(RePwdActivity.this,"schoolId","");
                    sp.putStringValue(RePwdActivity.this,"learnProgress","");
                    sp.putStringValue(RePwdActivity.this,"state","");
                    sp.putStringValue(RePwdActivity.this,"bookingExamUrl","");
                    sp.putStringValue(RePwdActivity.this,"touristState","");
                    SharedPreferencesUtil.getInstance().putBoolean("tourst", false);
                    SharedPreferencesUtil.getInstance().putBoolean("islogins", false);
                    // Closes the MainActivity tracked by AppManager; with type 2 the settings
                    // screen is closed too, then this screen finishes and LoginActivity starts.
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                    SharedPreferencesUtil.getInstance().putBoolean("changePwd", true);
                    if (type == 2) {
                        AppManager.getAppManager().finishActivity(UserSettingActivity.class);
                    }
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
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

}

/*
 * Lets a student request a change of coach. It shows the student, coach and subject names passed
 * in the launching intent, counts the reason text as it is typed, and validates that text on
 * submit. It then sends the request through RetrofitService with this activity as the listener.
 * The reply arrives in onReceivedData, which shows the server message and, on success, posts an
 * event before closing. The launching intent must carry extras, because every read goes through
 * getIntent().getExtras().
 */
package com.talbelix.student.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.MsgBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.EventBusMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CoachChangeActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.studentName)//学员姓名
            TextView studentName;
    @BindView(R.id.coachName)//教练姓名
            TextView coachName;
    @BindView(R.id.subjectName)//科目名称
            TextView subjectName;
    @BindView(R.id.et_content)//申请原因
            EditText et_content;
    @BindView(R.id.tv_count)//字数
            TextView tv_count;

    SharedPrefsUtil sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_change);
        ButterKnife.bind(this);
        MyApp.addActivity(this);
        setTitleText("申请更换教练");

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Spaces are removed before counting, so "ab cd" counts as 4. Past 500, the
                // counter keeps its last value and a toast is shown on each further change
                // instead.
                String s=charSequence.toString().replaceAll(" ","");
                if(s.length()>500){
                    ToastUtils.showToastCenter("内容超过500字");
                }else{
                    tv_count.setText(s.length()+"/"+"500");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        setData();
    }

    private void setData() {
        // Each name comes straight from an intent extra; a missing key shows as empty text.
        studentName.setText(getIntent().getExtras().getString("studentName"));
        coachName.setText(getIntent().getExtras().getString("coachName"));
        subjectName.setText(getIntent().getExtras().getString("subjectName"));
    }

    @OnClick(R.id.commit)
    public void commitApply(){
        // The login account is the phone number saved in shared preferences, or empty if none was
        // stored.
        String loginAcc = SharedPrefsUtil.getStringValue(this,"phone","");
        String coachId = getIntent().getExtras().getString("coachId");
        String classId = getIntent().getExtras().getString("classId");
        String subjectId = getIntent().getExtras().getString("subjectId");
        // This uses the same space stripping as the live counter, so both limits apply to
        // non-space characters. For example, "a b c d" becomes "abcd", which has length 4 and is
        // rejected by the five-character minimum.
        String content=et_content.getText().toString().trim().replaceAll(" ","");
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请填写申请原因后再提交");
            return;
        }else{
            if(content.length()<5){
                ToastUtils.showToast("申请原因不少于5个字");
                return;
            }
            if(content.length()>500){
                ToastUtils.showToast("申请原因不能超过500字");
                return;
            }
        }
        // The request is asynchronous; its result comes back in onReceivedData under
        // Api_coachChange.
        RetrofitService.getInstance().applyCoachChange(this,loginAcc,content,coachId,classId,subjectId);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int requestCode, Object data, int requestType) {
        if(requestCode == RetrofitService.Api_coachChange){
            if(data !=null){
                // data is treated as a MsgBean. A flg of 1 means success. A flg of 0 keeps the
                // page open so the user can edit and resubmit. Any other value shows the message
                // and closes the page.
                MsgBean msgBean = (MsgBean)data;
                if(msgBean.getFlg() == 1){
                    // EventBusMsg(1) is posted before finish so subscribers elsewhere can react to
                    // the submitted request.
                    EventBus.getDefault().post(new EventBusMsg(1));
                    ToastUtils.showToastCenter(msgBean.getMsg());
                    finish();
                }else if(msgBean.getFlg() == 0){
                    ToastUtils.showToastCenter(msgBean.getMsg());
                }else{
                    ToastUtils.showToastCenter(msgBean.getMsg());
                    finish();
                }

            }
        }
    }

    @Override
    public void onRequestStart(int requestCode) {

    }
    @Override
    public void onRequestEnd(int requestCode) {

    }
}

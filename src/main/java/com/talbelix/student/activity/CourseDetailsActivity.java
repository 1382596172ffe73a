/*
 * Collects the student's evaluation of a coach for one lesson and submits it. onCreate takes the
 * ClistBean from the "bean" extra, shows the coach, and requests the label set through
 * RetrofitService. onReceivedData then names the checkboxes in order and gives each one checked
 * and unchecked backgrounds. On the confirm click, the checked boxes' label indexes, the three
 * ratings doubled to a 0–10 scale and the trimmed remark are sent. A successful submit posts
 * sticky UPDATE_FINISH_COURSE and UPDATE_DETAIL_COURSE events and closes the screen, and the
 * server message is toasted whenever a reply arrives.
 */
package com.talbelix.student.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.bean.EvaluationCoach;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailsActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.img_coach)
    ImageView imgCoach;
    @BindView(R.id.name_coach)
    TextView nameCoach;
    @BindView(R.id.Project)
    TextView Project;
    @BindView(R.id.ratingBar1)
    XLHRatingBar ratingBar1;
    @BindView(R.id.ratingBar2)
    XLHRatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    XLHRatingBar ratingBar3;
    @BindView(R.id.LL1_ck_1)
    CheckBox LL1Ck1;
    @BindView(R.id.LL1_ck_2)
    CheckBox LL1Ck2;
    @BindView(R.id.LL1_ck_3)
    CheckBox LL1Ck3;
    @BindView(R.id.LL2_ck_1)
    CheckBox LL2Ck1;
    @BindView(R.id.LL2_ck_2)
    CheckBox LL2Ck2;
    @BindView(R.id.LL2_ck_3)
    CheckBox LL2Ck3;
    @BindView(R.id.LL_Eva)
    LinearLayout LLEva;
    @BindView(R.id.LL_Evaluate)
    LinearLayout LLEvaluate;
    @BindView(R.id.LL_Confirm_Evaluate)
    TextView LLConfirmEvaluate;
    @BindView(R.id.Et_evaluation)
    EditText EtEvaluation;
    @BindView(R.id.LL_Remark)
    LinearLayout LLRemark;
    /**
     * Array order fixes the mapping: position i displays and reports entry i of the label list.
     */
    CheckBox checkBoxes[];
    CourseRecord.DataBean.ClistBean bean;
    /**
     * Null until the label reply arrives, which is why the confirm handler checks it before
     * reading labels.
     */
    EvaluationCoach info;
    /**
     * Rebuilt from empty on each confirm click.
     */
    String labels = "";//标签

    @Override
    public int getLayout() {
        return R.layout.activity_course_details;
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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ratingBar3 is made non-clickable, yet its selected count is still sent as the third
        // score.
        ratingBar3.setClickable(false);
        setTitleText("课程记录");
        checkBoxes = new CheckBox[]{LL1Ck1, LL1Ck2, LL1Ck3, LL2Ck1, LL2Ck2, LL2Ck3};
        bean = (CourseRecord.DataBean.ClistBean) getIntent().getSerializableExtra("bean");
        setData();
        // Uses the bean read above, and the reply returns through onReceivedData under
        // Api_findStudentEvaluationCoach.
        RetrofitService.getInstance().FindStudentEvaluationCoach(this, bean.getCourseRecordId() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(CourseDetailsActivity.this);
    }

    private void setData() {
        GlideApp
                .with(this)
                .load(TbUtil.getimgUrl(bean.getCoachPhoto()))
                .error(R.drawable.default_coach)
                .into(imgCoach);
        nameCoach.setText(bean.getCoachName());
        // Same format as Course2Activity's teach line but with "年教龄". getTeachAge must not be
        // null.
        Project.setText(bean.getTeachAge().equals("") ? bean.getTeachType() :
                bean.getTeachAge() + "年教龄 " + bean.getTeachType());
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object response, int id) {
        if (api == RetrofitService.Api_findStudentEvaluationCoach) {
            if (response != null) {
                info = (EvaluationCoach) response;
                if (info.getFlg() == 1) {
                    // Entry i goes to checkBoxes[i], so the list must not be longer than the six
                    // boxes.
                    for (int i = 0; i < info.getData().getList().size(); i++) {
                        checkBoxes[i].setText(info.getData().getList().get(i).getLabelName());
                        // finalI copies the loop index so the anonymous listener can capture it.
                        final int finalI = i;
                        checkBoxes[i].setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The background follows the checked state: check_true_blue when
                                // checked, check_false_gray when cleared.
                                if (isChecked) {
                                    checkBoxes[finalI].setBackground(getResources().getDrawable(R.drawable.check_true_blue));
                                } else {
                                    checkBoxes[finalI].setBackground(getResources().getDrawable(R.drawable.check_false_gray));
                                }
                            }
                        });
                    }
                }
            }
        }
        if (api == RetrofitService.Api_studentEvaluationCoach) {
            if (response != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) response;
                if (resultInfoDataNull.getFlg() == 1) {
                    // Both events are sticky. UPDATE_DETAIL_COURSE relabels Course2Activity's
                    // button to "查看评价", and UPDATE_FINISH_COURSE is the same message
                    // Course2Activity posts after attendance.
                    EventBus.getDefault().postSticky(new EventMsg(MsgType.UPDATE_FINISH_COURSE));
                    EventBus.getDefault().postSticky(new EventMsg(MsgType.UPDATE_DETAIL_COURSE));
                    finish();
                }
                // This runs on failure as well as success. On success, finish() above only
                // schedules the close, so the toast still shows.
                ToastUtil.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
    }

    @OnClick(R.id.LL_Confirm_Evaluate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LL_Confirm_Evaluate://确认评价

                // Reset so that a second submit does not append to the labels from the first.
                labels = "";
                for (int i = 0; i < checkBoxes.length; i++) {
                    if (checkBoxes[i].isChecked() && info != null && i < info.getData().getList().size()) {
                        // Checkbox i is matched to list entry i; boxes without a loaded entry
                        // are skipped.
                        labels = labels + info.getData().getList().get(i).getIndex() + ",";
                    }
                }
                // Drops the trailing comma: if checked boxes 0 and 2 carry indexes 3 and 7, "3,7,"
                // becomes "3,7". If nothing is checked, or labels have not loaded, an empty string
                // is sent.
                if (labels.length() > 0) {
                    labels = labels.substring(0, labels.length() - 1);
                }
                // Each star count is doubled to a 0–10 score, so 4 selected stars send "8". The
                // remark is trimmed before sending.
                RetrofitService.getInstance()
                        .StudentEvaluationCoach(this, bean.getCourseRecordId() + "",
                                (ratingBar1.getCountSelected() * 2) + "",
                                (ratingBar2.getCountSelected() * 2) + "",
                                (ratingBar3.getCountSelected() * 2) + "",
                                labels,
                                EtEvaluation.getText().toString().trim());
                break;
        }
    }
}

/*
 * Shows a student's training summary and exam results under two switchable tabs, loading each from
 * the server when its tab is shown. onCreate binds the views, selects tab 0 and requests the
 * summary for the phone number stored in shared preferences. Tab clicks in onViewClicked swap
 * which of LLStudy and LLExam is visible and send the matching request. Both replies arrive
 * through onReceivedData, which tells them apart by request code and fills either the summary text
 * views or the exam list. Select styles the two tab labels and underlines through the TvId and
 * LineViewId arrays, which only exist once onCreate has bound the views.
 */
package com.talbelix.student.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.ExamResult;
import com.talbelix.student.bean.StudentTrainningSummary;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;

/**
 * Implements HttpEngine.DataListener so it can pass itself to RetrofitService calls and receive
 * their replies through the callbacks below.
 */
public class StudyDetailActivity extends BaseActivity implements HttpEngine.DataListener {
    @BindView(R.id.Study_tv1)
    TextView StudyTv1;
    @BindView(R.id.Study_tv2)
    TextView StudyTv2;
    @BindView(R.id.Study_view1)
    View StudyView1;
    @BindView(R.id.Study_view2)
    View StudyView2;
    /**
     * LineViewId and TvId are parallel arrays indexed by tab position, 0 for Study_tv1 and 1 for
     * Study_tv2. Select relies on that pairing.
     */
    View[] LineViewId;
    TextView[] TvId;
    SharedPrefsUtil sp;
    @BindView(R.id.sub1UsedHours)
    TextView sub1UsedHours;
    @BindView(R.id.sub1UsedNetedu)
    TextView sub1UsedNetedu;
    @BindView(R.id.sub1SurplusHours)
    TextView sub1SurplusHours;
    @BindView(R.id.sub2UsedHours)
    TextView sub2UsedHours;
    @BindView(R.id.sub2UsedImitate)
    TextView sub2UsedImitate;
    @BindView(R.id.sub2SurplusHours)
    TextView sub2SurplusHours;
    @BindView(R.id.sub2UsedDistence)
    TextView sub2UsedDistence;
    @BindView(R.id.sub2SurplusDistence)
    TextView sub2SurplusDistence;
    @BindView(R.id.sub3UsedHours)
    TextView sub3UsedHours;
    @BindView(R.id.sub2Nonrecognitiondistence)
    TextView sub2Nonrecognitiondistence;
    @BindView(R.id.sub2Nonrecognitionhours)
    TextView sub2Nonrecognitionhours;
    @BindView(R.id.sub3UsedImitate)
    TextView sub3UsedImitate;
    @BindView(R.id.sub3SurplusHours)
    TextView sub3SurplusHours;
    @BindView(R.id.sub3UsedDistence)
    TextView sub3UsedDistence;
    @BindView(R.id.sub3SurplusDistence)
    TextView sub3SurplusDistence;
    @BindView(R.id.sub3Nonrecognitiondistence)
    TextView sub3Nonrecognitiondistence;
    @BindView(R.id.sub3Nonrecognitionhours)
    TextView sub3Nonrecognitionhours;
    @BindView(R.id.sub4UsedHours)
    TextView sub4UsedHours;
    @BindView(R.id.sub4UsedNetedu)
    TextView sub4UsedNetedu;
    @BindView(R.id.sub4SurplusHours)
    TextView sub4SurplusHours;
    @BindView(R.id.LL_Study)
    LinearLayout LLStudy;
    @BindView(R.id.LL_Exam)
    LinearLayout LLExam;

    @Override
    public int getLayout() {
        return R.layout.activity_study_detail;
    }

    /**
     * Left empty: binding, tab state and the first request are all set up in onCreate.
     */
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
        // Binding has to come before the arrays are built and before Select(0). Otherwise the
        // arrays would hold null fields and Select would throw a NullPointerException.
        ButterKnife.bind(StudyDetailActivity.this);
        setTitleText("学习");
        LineViewId = new View[]{StudyView1, StudyView2};
        TvId = new TextView[]{StudyTv1, StudyTv2};
        // Starts in the same state as a click on Study_tv1: tab 0 highlighted, summary panel
        // shown, exam panel hidden.
        Select(0);
        LLStudy.setVisibility(View.VISIBLE);
        LLExam.setVisibility(View.GONE);
        // Uses the value stored under "phone", or "" when none is stored. The reply comes back
        // later through onReceivedData with the code Api_StudentTrainningSummary.
        RetrofitService.getInstance().GetStudentTrainningSummary(StudyDetailActivity.this, SharedPrefsUtil.getStringValue(StudyDetailActivity.this, "phone", ""));
    }

    @Override
    public void onRequestStart(int requestCode) {
    }

    /**
     * One callback serves both requests, so each block checks its own request code before casting.
     * A block acts only when the response is non-null and getFlg() is 1. In every other case the
     * views keep whatever they showed before. The second argument is not used.
     */
    @Override
    public void onReceivedData(int requestCode, Object response, int second) {
        if (requestCode == RetrofitService.Api_StudentTrainningSummary) {
            if (response != null) {
                StudentTrainningSummary StudentTrainningSummary = (StudentTrainningSummary) response;
                if (StudentTrainningSummary.getFlg() == 1) {
                    StudentTrainningSummary.DataBean StudentTrainningSummaryData = StudentTrainningSummary.getData();
                    // Each value is turned into a string with its unit appended: hours get "小时"
                    // and distances get "KM". For example, a used-hours value of 12 shows as
                    // "12小时".
                    sub1UsedHours.setText(StudentTrainningSummaryData.getSub1UsedHours() + "小时");
                    sub1UsedNetedu.setText(StudentTrainningSummaryData.getSub1UsedNetedu() + "小时");
                    sub1SurplusHours.setText(StudentTrainningSummaryData.getSub1SurplusHours() + "小时");
                    sub2UsedHours.setText(StudentTrainningSummaryData.getSub2UsedHours() + "小时");
                    sub2UsedImitate.setText(StudentTrainningSummaryData.getSub2UsedImitate() + "小时");
                    sub2SurplusHours.setText(StudentTrainningSummaryData.getSub2SurplusHours() + "小时");
                    sub2Nonrecognitionhours.setText(StudentTrainningSummaryData.getSub2Nonrecognitionhours() + "小时");
                    sub2Nonrecognitiondistence.setText(StudentTrainningSummaryData.getSub2Nonrecognitiondistence() + "KM");
                    sub2UsedDistence.setText(StudentTrainningSummaryData.getSub2UsedDistence() + "KM");
                    sub2SurplusDistence.setText(StudentTrainningSummaryData.getSub2SurplusDistence() + "KM");
                    sub4UsedHours.setText(StudentTrainningSummaryData.getSub4UsedHours() + "小时");
                    sub4UsedNetedu.setText(StudentTrainningSummaryData.getSub4UsedNetedu() + "小时");
                    sub4SurplusHours.setText(StudentTrainningSummaryData.getSub4SurplusHours() + "小时");
                    sub3UsedHours.setText(StudentTrainningSummaryData.getSub3UsedHours() + "小时");
                    sub3UsedImitate.setText(StudentTrainningSummaryData.getSub3UsedImitate() + "小时");
                    sub3SurplusHours.setText(StudentTrainningSummaryData.getSub3SurplusHours() + "小时");
                    sub3Nonrecognitionhours.setText(StudentTrainningSummaryData.getSub3Nonrecognitionhours() + "小时");
                    sub3Nonrecognitiondistence.setText(StudentTrainningSummaryData.getSub3Nonrecognitiondistence() + "KM");
                    sub3UsedDistence.setText(StudentTrainningSummaryData.getSub3UsedDistence() + "KM");
                    sub3SurplusDistence.setText(StudentTrainningSummaryData.getSub3SurplusDistence() + "KM");
                }
            }
        }
        if (requestCode == RetrofitService.Api_FindStudentExamResultInfo) {
            if (response != null) {
                ExamResult ExamResult = (ExamResult) response;
                if (ExamResult.getFlg() == 1) {
                    // Every response clears LLExam before adding its rows, so a second response
                    // replaces the list instead of listing rows twice.
                    LLExam.removeAllViews();
                    // Builds one row per list entry. Rows are inflated with a null parent, so the
                    // root's XML layout params are dropped, and each row is attached only by the
                    // addView at the end of the loop.
                    for (int i = 0; i < ExamResult.getData().getList().size(); i++) {
                        ExamResult.DataBean.ListBean ListBean = ExamResult.getData().getList().get(i);
                        View view = LayoutInflater.from(StudyDetailActivity.this).inflate(R.layout.item_exam_result, null);
                        TextView subject = view.findViewById(R.id.Subject);
                        TextView Score = view.findViewById(R.id.Score1);
                        TextView Result = view.findViewById(R.id.Result1);
                        TextView type = view.findViewById(R.id.Subject_Type);
                        // The subType checks are separate ifs, but the values exclude each other,
                        // so at most one matches. Types 2 and 3 also set the type label. Types 1
                        // and 4 set only the subject. Any other value leaves both labels as the
                        // layout defines them.
                        if (ListBean.getSubType() == 1) {
                            subject.setText("科目一");
                        }
                        if (ListBean.getSubType() == 2) {
                            subject.setText("科目二");
                            type.setText("实操考试");
                        }
                        if (ListBean.getSubType() == 3) {
                            subject.setText("科目三");
                            type.setText("实操考试");
                        }
                        if (ListBean.getSubType() == 4) {
                            subject.setText("文明驾驶");
                        }
                        // Appends "分" to the mark, so a mark of 90 shows as "90分".
                        Score.setText(ListBean.getExamMarks() + "分");
                        // Only a result of exactly 1 counts as a pass. Every other value,
                        // including 0, shows "不合格".
                        if (ListBean.getExamResult() == 1) {
                            Result.setText("合格");
                        } else {
                            Result.setText("不合格");
                        }
                        LLExam.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestEnd(int requestCode) {
    }

    @OnClick({R.id.Study_tv1, R.id.Study_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Study_tv1:
                Select(0);
                LLStudy.setVisibility(View.VISIBLE);
                LLExam.setVisibility(View.GONE);
                // The summary is fetched again on every tap of this tab, not cached.
                RetrofitService.getInstance().GetStudentTrainningSummary(StudyDetailActivity.this, SharedPrefsUtil.getStringValue(StudyDetailActivity.this, "phone", ""));
                break;
            case R.id.Study_tv2:
                Select(1);
                // Removes the old rows right away so a stale list is not shown while the new
                // request is running. onReceivedData clears the list again before filling it.
                LLExam.removeAllViews();
                LLStudy.setVisibility(View.GONE);
                LLExam.setVisibility(View.VISIBLE);
                RetrofitService.getInstance().FindStudentExamResultInfo(StudyDetailActivity.this, SharedPrefsUtil.getStringValue(StudyDetailActivity.this, "phone", ""));
                break;
        }
    }

    /**
     * Loops over both positions. The selected one gets white text, the tab background image and a
     * visible underline. The other gets grey text, no background (resource 0) and an INVISIBLE
     * underline, which keeps its space so the layout does not shift. An id outside 0 to 1 leaves
     * both tabs unselected.
     */
    private void Select(int id) {
        for (int i = 0; i < 2; i++) {
            if (id == i) {
                TvId[i].setTextColor(Color.parseColor("#ffffff"));
                TvId[i].setBackgroundResource(R.mipmap.tab_background_four);
                LineViewId[i].setVisibility(View.VISIBLE);
            } else {
                TvId[i].setBackgroundResource(0);
                TvId[i].setTextColor(Color.parseColor("#666666"));
                LineViewId[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes this activity to AppManager.removeActivity.
        AppManager.getAppManager().removeActivity(StudyDetailActivity.this);
    }
}

/*
 * Shows the exam result from the intent's ResultsBean: the score on the arc progress bar, a pass
 * or fail label, the title, a tip text and the time. One button starts a new exam. The other opens
 * ExaminationMistakesActivity and forwards the counts, the result and the question lists this
 * screen received. getData posts a sticky event of type 10.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenBean;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.util.StatusBarUtil;
import com.talbelix.student.widget.ArcProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ExaminationScoresActivity extends BaseActivity {
    @BindView(R.id.wangshen)
    ArcProgressBar wangshen;
    LinearLayout back;
    @BindView(R.id.results_tv)
    TextView results_tv;
    @BindView(R.id.designation_tv)
    TextView designation_tv;
    @BindView(R.id.describe_tv)
    TextView describe_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.again_bt)
    Button again_bt;
    @BindView(R.id.mistake_detail_bt)
    Button mistake_detail_bt;
    private ResultsBean resultsBean;
    private ArrayList<BankBean> list = new ArrayList<>();
    /**
     * Read from the intent in initView as a string list and passed on unchanged to the mistakes
     * screen.
     */
    private ArrayList<String> unDoList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_examination_scores;
    }

    @Override
    public void initListener() {

        again_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting a new exam removes this result screen from the back
                // stack, so pressing back from the new exam does not return here.
                startActivity(new Intent(ExaminationScoresActivity.this, ExaminationActivity.class));
                finish();
            }
        });
        mistake_detail_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // errorTest and totleTest are copied from this activity's own extras as separate
                // extras, and putExtras merges in the bundle that holds "results" and "list".
                // Unlike the restart button, this does not finish, so pressing back from the
                // mistakes screen returns here.
                Intent intent = new Intent(ExaminationScoresActivity.this, ExaminationMistakesActivity.class);
                Bundle bundle = new Bundle();

                intent.putExtra("errorTest", getIntent().getExtras().getInt("errorTest"));
                intent.putExtra("totleTest", getIntent().getExtras().getInt("totleTest"));
                intent.putStringArrayListExtra("unDoList", unDoList);
                bundle.putParcelable("results", resultsBean);
                bundle.putParcelableArrayList("list", list);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, 0,true);
        Intent intent = getIntent();
        resultsBean = intent.getExtras().getParcelable("results");
        list = intent.getParcelableArrayListExtra("list");
        unDoList = intent.getStringArrayListExtra("unDoList");
        // If there is no "results" extra, the views keep whatever the layout gives them.
        if (resultsBean != null) {
            wangshen.setProgress(resultsBean.getScore());
            // The pass line is 90: a score of 89 shows 不及格, and 90 or above shows 通过.
            if (resultsBean.getScore() < 90) {
                results_tv.setText("不及格");
            } else {
                results_tv.setText("通过");

            }

            designation_tv.setText(resultsBean.getTitle());
            describe_tv.setText(getIntent().getExtras().getString("resultTip"));

            time_tv.setText(resultsBean.getTime());
        }

    }

    @Override
    public void getData() {
        // postSticky keeps the event cached, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new EvenBean(10));
    }
}

/*
 * Shows the result of one finished mock exam. It reads the score record, the question list and the
 * unanswered IDs from the launching Intent, then fills the arc gauge and text views. It also posts
 * a sticky EvenBean of type 10, which ExaminationStartActivity listens for so it can reload its
 * latest score. The retry button opens a new ExaminationActivity and closes this screen, the
 * mistakes button forwards the same extras to ExaminationMistakesActivity, and back just finishes.
 */
package com.talbelix.student.module.examination.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenBean;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.utils.StatusBarUtil;
import com.talbelix.student.widget.ArcProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ExaminationScoresActivity extends BaseActivity {


    @BindView(R.id.bank)
    LinearLayout back;
    @BindView(R.id.wangshen)
    ArcProgressBar wangshen;
    @BindView(R.id.examination_score_results)
    TextView results_tv;
    @BindView(R.id.examination_score_designation)
    TextView designation_tv;
    @BindView(R.id.examination_score_describe)
    TextView describe_tv;
    @BindView(R.id.examination_score_time)
    TextView time_tv;
    @BindView(R.id.examination_score_again)
    Button again_bt;
    @BindView(R.id.examination_look_mistake)
    Button mistake_detail_bt;

    private ResultsBean resultsBean;
    /**
     * The list and unDoList start empty, but initView replaces them with the Intent values, which
     * are null if the launcher left those extras out. They are kept only so the mistakes button
     * can pass them on unchanged.
     */
    private ArrayList<BankBean> list = new ArrayList<>();
    private ArrayList<String> unDoList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_examination_scores;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, Color.TRANSPARENT, true);




        /**
         * 获取、绑定数据
         *
         */
        Intent intent = getIntent();
        // The "results" bean is read through getExtras(), so the launcher must attach extras. The
        // bean itself may still be null, and the check below skips all display work in that case.
        resultsBean = intent.getExtras().getParcelable("results");
        list = intent.getParcelableArrayListExtra("list");
        unDoList = intent.getStringArrayListExtra("unDoList");

        if (resultsBean != null) {
            wangshen.setProgress(resultsBean.getScore());

            // The pass threshold is 90: a score of 89 shows the first label, and a score of 90
            // shows the second.
            if (resultsBean.getScore() < 90) {
                results_tv.setText("不及格");
            } else {
                results_tv.setText("通过");
            }

            designation_tv.setText(resultsBean.getTitle());
            // The tip text comes from its own "resultTip" extra, not from the results bean.
            describe_tv.setText(getIntent().getExtras().getString("resultTip"));

            time_tv.setText(resultsBean.getTime());
        }

    }

    @Override
    public void getData() {
        // Type 10 is the value ExaminationStartActivity.eventData reacts to. Posting it sticky
        // keeps the event held by EventBus, so the start screen still receives it when it
        // registers again in onStart after being stopped behind this one.
        EventBus.getDefault().postSticky(new EvenBean(10));
    }

    @Override
    public void initListener() {
        again_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExaminationScoresActivity.this, ExaminationActivity.class));
                // Finishing after starting a new exam means back from that exam does not land on
                // this old result.
                finish();
            }
        });

        mistake_detail_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ExaminationScoresActivity.this, ExaminationMistakesActivity.class);
                Bundle bundle = new Bundle();
                // errorTest and totleTest are copied from this screen's own launch extras; getInt
                // yields 0 for either one if it is missing.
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
}

/*
 * Shows an exam result that arrives as four string extras in the launching Intent. initData is
 * called from onCreate after the base setup and the title. It formats the elapsed time and the
 * answer counts and labels the score pass or fail. onDestroy removes the activity from AppManager.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;

public class TestScoresActivity extends BaseActivity {

    @BindView(R.id.Time)
    TextView Time;
    @BindView(R.id.Score)
    TextView Score;
    @BindView(R.id.Data)
    TextView Data;
    @BindView(R.id.LL_Top)
    LinearLayout LLTop;
    @BindView(R.id.Type)
    TextView Type;
    private Intent intent;

    @Override
    public int getLayout() {
        return R.layout.activity_test_scores;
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
        setTitleText("考试成绩");
        initData();
    }

    private void initData() {
        intent = getIntent();
        String time = intent.getStringExtra("time");
        String correct = intent.getStringExtra("correct");
        String wrong = intent.getStringExtra("wrong");
        String surplus = intent.getStringExtra("surplus");
        // time must be present and hold at least one colon, as in "12:05", which becomes
        // "用时12分05秒" (minutes, then seconds); a missing extra or a value with no colon throws.
        String[] split = time.split(":");
        Time.setText("用时" + split[0] + "分" + split[1] + "秒");
        Score.setText(correct);
        // "correct" must parse as an integer; 90 or more passes, as on the exam's score screen.
        if (Integer.parseInt(correct) >= 90) {
            Type.setText("合格");
        } else {
            Type.setText("不合格");
        }
        // With correct 92, wrong 5 and surplus 3 this reads "做对92道,做错5道,3道未做" (right, wrong,
        // unanswered).
        Data.setText("做对" + correct + "道,做错" + wrong + "道," + surplus + "道未做");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}

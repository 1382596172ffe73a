/*
 * Entry screen for the mock exam. It reads saved results through ResultsDao, shows the most recent
 * score and time, and starts ExaminationActivity from the start button. It is registered with
 * EventBus only between onStart and onStop. A sticky EvenBean of type 10, posted by
 * ExaminationScoresActivity, makes it reread the database, so a newly finished exam shows when the
 * user comes back.
 */
package com.talbelix.student.module.examination.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.database.dao.ResultsDao;
import com.talbelix.student.database.model.EvenBean;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.module.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationStartActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.fragment_examination_start)
    Button fragmentExaminationStart;
    @BindView(R.id.fragment_examination_time)
    TextView fragmentExaminationTime;
    @BindView(R.id.fragment_examination_cartype)
    TextView fragmentExaminationCartype;
    private ResultsDao resultsDao;
    /**
     * Holds the full result list from the latest getData call; only its last element is displayed.
     */
    List<ResultsBean> list;
    private ResultsBean resultsBean;


    @Override
    public int getLayout() {
        return R.layout.fragment_examination;
    }

    @Override
    public void initView() {
        llTitleLeft.setVisibility(View.VISIBLE);
        llTitleRight.setVisibility(View.GONE);
        tvTitle.setText("模拟考试");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky event posted while this screen was stopped.
        // Unregistering in onStop keeps reloads from running while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        // A new ResultsDao is built, and the whole table reread, each time getData runs, including
        // on every type-10 event.
        resultsDao = new ResultsDao(this);
        list = resultsDao.getDatabse();
        // With no saved results, the screen shows a score of 0 and a time of 00:00 instead of
        // reading an element.
        if (list.size() == 0){
            Log.e(TAG,"111111");
            textView2.setText("0");
            fragmentExaminationTime.setText("最新成绩 用时00:00");
        }else{
            // The last element is taken as the newest result: with three saved results, index 2 is
            // shown.
            ResultsBean   resultsBean = list.get(list.size() -1);

            textView2.setText(resultsBean.getScore() + "");
            fragmentExaminationTime.setText("最新成绩 " + "用时" + resultsBean.getTime());
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * Both the start button and the title's left area reach this method through the click
     * listeners set in the binding; the view id picks the action.
     */
    @OnClick({R.id.fragment_examination_start, R.id.ll_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_examination_start:
                startActivity(new Intent(this,ExaminationActivity.class));
                break;
            case R.id.ll_title_left:
                finish();
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last posted EvenBean is delivered as soon as this
     * activity registers. Main-thread delivery lets getData update views directly, and event types
     * other than 10 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventData(EvenBean bean){
        Log.e(TAG,"eventData");
        if (bean.getType() == 10){
            getData();
        }
    }
}

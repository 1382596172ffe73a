/*
 * Shows the mock-exam start screen with the most recent stored result, and opens the exam or
 * closes the screen on click. Views are injected by the binding class. getData reads all saved
 * results from ResultsDao and shows the last one. While started, the activity listens on the
 * default EventBus, and an event of type 10 reloads the shown result.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.dao.ResultsDao;
import com.talbelix.student.database.model.EvenBean;
import com.talbelix.student.database.model.ResultsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationStartActivity extends BaseActivity {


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
    /**
     * 初始化返回键
     */
    @BindView(R.id.ll_back)
    LinearLayout llTitleLeft;

    /**
     * 初始化标题
     */
    @BindView(R.id.common_title)
    TextView tvTitle;
    private ResultsDao resultsDao;
    private ResultsBean resultsBean;
    /**
     * Results as read by the last getData call; its last element is treated as the newest.
     */
    List<ResultsBean> list;
    @Override
    public int getLayout() {
        return R.layout.fragment_examination;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        llTitleLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("模拟考试");
    }
    @Override
    protected void onStart() {
        // Registration is paired with the unregister in onStop. Because the subscriber is sticky,
        // the last sticky EvenBean posted is delivered as soon as it registers, on every start.
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void getData() {
        resultsDao=new ResultsDao(this);
        list= resultsDao.getDatabse();
        // With no saved results, a score of zero and a zero time are shown.
        if (list.size() == 0) {
            Log.e(TAG, "111111" );
            textView2.setText("0");
            fragmentExaminationTime.setText("最新成绩 用时00:00");

        } else {
            // Takes the last element as the latest result, so what is shown depends on the order
            // the DAO returns.
            int i = list.size() - 1;
            ResultsBean resultsBean = list.get(i);
            textView2.setText(resultsBean.getScore() + "");
            fragmentExaminationTime.setText("最新成绩 用时" + resultsBean.getTime());
        }

    }



    //点击事件返回跳转
    @OnClick({R.id.fragment_examination_start,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_examination_start:
                startActivity(new Intent(this, ExaminationActivity.class));
                break;
            case R.id.ll_back:

                finish();
                break;

            default:
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventData(EvenBean event) {
        Log.e(TAG, "eventData" );
        // Other event types are ignored; type 10 rereads the database and refreshes both text
        // views on the main thread.
        if (event.getType() == 10) {

            getData();
        }
    }





}

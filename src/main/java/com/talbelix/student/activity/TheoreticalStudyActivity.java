/*
 * Runs the theory-study screen. onCreate disables swiping on the pager, fills the pager with two
 * fragments, builds the four-entry tab arrays and highlights tab 0. It then copies three question
 * databases out of the assets, creates the DAOs, sets App.KEMU to 1 and fills the progress and
 * last-score text through initUi. The arrays must exist before Select(0), and the DAOs before
 * initUi, which reads from them. Every tab and tile click arrives at onViewClicked, which either
 * switches between the exercise panel and the pager or starts another activity behind a fast-tap
 * guard.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.app.App;
import com.talbelix.student.R;
import com.talbelix.student.adapter.StudyPageAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.bean.SubjectEvent;
import com.talbelix.student.customView.NoScrollViewPager;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.database.dao.ResultsDao;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.fragment.StudyThreeFragment;
import com.talbelix.student.fragment.StudyTwoFragment;
import com.talbelix.student.module.home.activity.theory.examination.activity.ExaminationStartActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.AnswerActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SpecialActivity;
import com.talbelix.student.module.home.activity.theory.mistakes.fragment.MistakesFragment;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Theory-study screen with four tabs: tabs 1 and 4 show the shared exercise panel for the subject
 * in App.KEMU, while tabs 2 and 3 show pages of the non-swipeable pager.
 */
public class TheoreticalStudyActivity extends BaseActivity {

    @BindView(R.id.NoViewPager)
    NoScrollViewPager NoViewPager;
    @BindView(R.id.Study_tv1)
    TextView StudyTv1;
    @BindView(R.id.Study_view1)
    View StudyView1;
    @BindView(R.id.Study_tv2)
    TextView StudyTv2;
    @BindView(R.id.Study_view2)
    View StudyView2;
    @BindView(R.id.Study_tv3)
    TextView StudyTv3;
    @BindView(R.id.Study_view3)
    View StudyView3;
    @BindView(R.id.Study_tv4)
    TextView StudyTv4;
    @BindView(R.id.Study_view4)
    View StudyView4;
    @BindView(R.id.Re_Study_1)
    RelativeLayout ReStudy1;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_exam_score)
    TextView tv_exam_score;
    StudyPageAdapter adapter;
    TextView[] TvId;
    View[] LineViewId;
    /**
     * Set to pj1 through pj4 as tabs 1 to 4 are chosen; it starts as pj1 to match the tab that
     * onCreate highlights.
     */
    String Type = "pj1";

    @Override
    public int getLayout() {
        return R.layout.activity_theoretical_study;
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
        // With swiping disabled, pages change only through the setCurrentItem calls made by tabs 2
        // and 3.
        NoViewPager.setNoScroll(true);
        setTitleText("理论学习");
        initAdapter();
        // Index i in both arrays is tab i+1, matching the numbers that onViewClicked passes to
        // Select.
        TvId = new TextView[]{StudyTv1, StudyTv2, StudyTv3, StudyTv4};
        LineViewId = new View[]{StudyView1, StudyView2, StudyView3, StudyView4};
        Select(0);
        // The three copies run before the DAOs are built, and each copy skips itself once its
        // preference flag is 1.
        dataCopy();
        iconCopy();
        classifyCopy();
        oneDao = new OneDao(this);
        fourDao = new FourDao(this);
        // App.KEMU is reset to 1 on every create, so the panel opens on subject 1 whatever value
        // the shared field held before; initUi reads it right after.
        App.KEMU = 1;
        initUi();
    }

    /**
     * The progress text is the saved exercise index plus one over the question count, e.g. a saved
     * 9 with 1000 questions shows "10/1000"; the subject is picked by App.KEMU.
     */
    private void initUi() {
        if (App.KEMU == 1) {
            tv_order.setText(SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FRIST", 0) + 1 + "/" + oneDao.getDatabse().size());
        } else {
            // Any KEMU other than 1, such as the 4 set by tab 4, uses the USER_EXERCISE_FOUR index
            // and the fourDao question count.
            tv_order.setText(SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FOUR", 0) + 1 + "/" + fourDao.getDatabse().size());
        }
        // A new ResultsDao is built on each call. The last entry of its list is shown as the
        // latest score, so a final entry scored 95 shows "95分"; an empty list blanks the text.
        resultsDao = new ResultsDao(this);
        list = resultsDao.getDatabse();
        if (list.size() == 0) {
            tv_exam_score.setText("");
        } else {
            ResultsBean resultsBean = list.get(list.size() - 1);
            tv_exam_score.setText(resultsBean.getScore() + "分");
        }
    }

    private OneDao oneDao;
    private FourDao fourDao;
    private ResultsDao resultsDao;
    List<ResultsBean> list;

    private void initAdapter() {

        // The order of the fragments fixes the page indexes: StudyTwoFragment is item 0 for tab 2
        // and StudyThreeFragment is item 1 for tab 3.
        List<BaseFragment> mBaseFragments = new ArrayList<>();

        mBaseFragments.add(StudyTwoFragment.newInstance());

        mBaseFragments.add(StudyThreeFragment.newInstance());

        adapter = new StudyPageAdapter(getSupportFragmentManager(), mBaseFragments);
        NoViewPager.setAdapter(adapter);
        // A limit of 1 keeps the neighbour of the current page alive, so with only two pages both
        // fragments stay created.
        NoViewPager.setOffscreenPageLimit(1);
        NoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change posts a SubjectEvent on the default EventBus, with subject "2"
                // for item 0 or "3" for item 1, so subscribers learn which page is showing.
                if (position == 0)
                    EventBus.getDefault().post(new SubjectEvent("2"));
                if (position == 1)
                    EventBus.getDefault().post(new SubjectEvent("3"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Ten ids route here: the four tabs and six launch tiles.
     */
    @OnClick({R.id.Study_tv1, R.id.Study_tv2, R.id.Study_tv3, R.id.Study_tv4, R.id.order_exercise_one, R.id.icon_exercise_one,
            R.id.fragment_exercise_random_one, R.id.fragment_exercise_special_one, R.id.icon_mistakes_one, R.id.icon_examination_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Study_tv1:
                // Only tabs 1 and 4 change App.KEMU and refresh the panel; tabs 2 and 3 leave
                // KEMU as it was.
                Select(0);
                // Tabs 1 and 4 show the ReStudy1 panel and hide the pager, while tabs 2 and 3 do
                // the reverse, so exactly one of the two is visible after any tab click.
                ReStudy1.setVisibility(View.VISIBLE);
                NoViewPager.setVisibility(View.GONE);
                App.KEMU = 1;
                Type = "pj1";
                initUi();
                break;
            case R.id.Study_tv2:
                Select(1);
                ReStudy1.setVisibility(View.GONE);
                NoViewPager.setVisibility(View.VISIBLE);
                NoViewPager.setCurrentItem(0);
                Type = "pj2";
                break;
            case R.id.Study_tv3:
                Select(2);
                ReStudy1.setVisibility(View.GONE);
                NoViewPager.setVisibility(View.VISIBLE);
                NoViewPager.setCurrentItem(1);
                Type = "pj3";
                break;
            case R.id.Study_tv4:
                // KEMU is set before initUi runs, so the progress text switches to the subject-4
                // index and question count.
                App.KEMU = 4;
                Select(3);
                ReStudy1.setVisibility(View.VISIBLE);
                NoViewPager.setVisibility(View.GONE);
                Type = "pj4";
                initUi();
                break;

            case R.id.order_exercise_one:
                // TbUtil.isNotFastClick guards each launch so a double tap does not open two
                // activities.
                if (TbUtil.isNotFastClick()) {

                    Intent intent = new Intent(TheoreticalStudyActivity.this, AnswerActivity.class);
                    Bundle bundle = new Bundle();
                    // The order tile sends TYPE 1 and the random tile below sends TYPE 0 to the
                    // same AnswerActivity.
                    bundle.putInt("TYPE", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;
            case R.id.icon_exercise_one:
                if (TbUtil.isNotFastClick()) {

                    Intent intent = new Intent(TheoreticalStudyActivity.this, IconsActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.fragment_exercise_random_one:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(TheoreticalStudyActivity.this, AnswerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.fragment_exercise_special_one:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(TheoreticalStudyActivity.this, SpecialActivity.class);
                    Bundle bundle = new Bundle();
                    // The special-exercise screen receives the subject currently held in
                    // App.KEMU.
                    bundle.putInt("subject", App.KEMU);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.icon_mistakes_one:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(TheoreticalStudyActivity.this, MistakesFragment.class);
                    startActivity(intent);
                }

                break;
            case R.id.icon_examination_one:
                if (TbUtil.isNotFastClick()) {
                    // The exam start screen is launched with no extras.
                    startActivity(new Intent(TheoreticalStudyActivity.this, ExaminationStartActivity.class));
                }
                break;


        }
    }

    private void Select(int num) {

        // The loop covers exactly four indexes, so both arrays must hold four entries. For
        // example, Select(2) gives tab 3 white text, the tab background and a visible underline,
        // while the other three tabs get grey text, no background and a hidden line.
        for (int i = 0; i < 4; i++) {

            if (num == i) {
                TvId[i].setTextColor(Color.parseColor("#ffffff"));
                TvId[i].setBackgroundResource(R.mipmap.tab_background_four);
                LineViewId[i].setVisibility(View.VISIBLE);

            } else {

                TvId[i].setBackgroundResource(0);
                TvId[i].setTextColor(Color.parseColor("#666666"));
                // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not
                // shift when the selection moves.
                LineViewId[i].setVisibility(View.INVISIBLE);

            }

        }
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Copies assets/bank.db into the app's databases directory. The bankCopy flag is written only
     * after the copy and both closes succeed, so a failed attempt leaves it at 0 and the copy is
     * tried again on the next onCreate.
     */
    private void dataCopy() {

        if (SharedPreferencesUtil.getInstance().getInt("bankCopy", 0) == 1) {
            return;
        }

        // Opening a FileOutputStream on this path truncates any existing bank.db, so a retry
        // replaces a partial file instead of appending to it.
        String chargePath = "/data/data/" + getPackageName() + "/databases/bank.db";//获取app数据库路径
        try {
            // The timestamps logged before and after the loop let the copy time be read from the
            // log.
            Log.e("MainActivity2", System.currentTimeMillis() + "开始");
            FileOutputStream fos = new FileOutputStream(chargePath);//创建输出流
            InputStream is = getResources().getAssets().open("bank.db");//获取输入流
            byte[] buffer = new byte[1024];
            int length = -1;
            // read returns -1 at the end of the stream and only the bytes read are written, so a
            // 2500-byte file goes out as 1024, 1024 and 452 bytes.
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            Log.e("MainActivity2", System.currentTimeMillis() + "走了");
            is.close();
            fos.close();

            SharedPreferencesUtil.getInstance().putInt("bankCopy", 1);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MainActivity2", System.currentTimeMillis() + "错了");
        }

    }

    /**
     * Same one-time copy as dataCopy, applied to icon.db with its own iconCopy flag, so each
     * database is skipped or retried independently.
     */
    private void iconCopy() {

        if (SharedPreferencesUtil.getInstance().getInt("iconCopy", 0) == 1) {
            return;
        }

        String chargePath = "/data/data/" + getPackageName() + "/databases/icon.db";//获取app数据库路径

        try {
            FileOutputStream fos = new FileOutputStream(chargePath);//创建输出流
            InputStream is = getResources().getAssets().open("icon.db");//获取输入流
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            Log.e("MainActivity2", System.currentTimeMillis() + "走了");
            is.close();
            fos.close();
            SharedPreferencesUtil.getInstance().putInt("iconCopy", 1);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MainActivity2", System.currentTimeMillis() + "错了");
        }

    }


    /**
     * Same one-time copy, applied to classify.db under the classifyCopy flag.
     */
    private void classifyCopy() {

        if (SharedPreferencesUtil.getInstance().getInt("classifyCopy", 0) == 1) {
            return;
        }

        String chargePath = "/data/data/" + getPackageName() + "/databases/classify.db";//获取app数据库路径

        try {
            Log.e("MainActivity2", System.currentTimeMillis() + "开始classify");
            FileOutputStream fos = new FileOutputStream(chargePath);//创建输出流
            InputStream is = getResources().getAssets().open("classify.db");//获取输入流
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            Log.e("MainActivity2", System.currentTimeMillis() + "走了");
            is.close();
            fos.close();
            SharedPreferencesUtil.getInstance().putInt("classifyCopy", 1);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MainActivity2", System.currentTimeMillis() + "错了");
        }

    }
}

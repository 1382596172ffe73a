/*
 * Runs a timed mock exam. The question set comes from one of two question banks, chosen by
 * MyApp.KEMU, and is shuffled and cut to the exam size. Each question is shown on its own page of
 * a ViewPager. Answer fragments post RightBean or WrongBean through EventBus. The handlers use the
 * current page index to update the counters, the score and the exam-only right and wrong tables,
 * and those tables colour the numbered overview grid. The finish dialogs save a ResultsBean and
 * open ExaminationScoresActivity. initView must fill list and size before getData builds the
 * pages.
 */
package com.talbelix.student.module.examination.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.customView.CommonPopupWindow;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.database.dao.ResultsDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.RightExamDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.dao.WrongExamDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.module.base.BaseThemeActivity;
import com.talbelix.student.module.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.exercise.model.RightBean;
import com.talbelix.student.module.exercise.model.WrongBean;
import com.talbelix.student.utils.PopUtils;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.StartUtils;
import com.talbelix.student.utils.StatisticalUtils;
import com.talbelix.student.utils.TimeUtil;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationActivity extends BaseThemeActivity {
    @BindView(R.id.examination_time)
    TextView examinationTime;
    @BindView(R.id.answer_right)
    TextView answerRight;
    @BindView(R.id.answer_wrong)
    TextView answerWrong;
    @BindView(R.id.answer_back)
    ImageView answerBack;
    @BindView(R.id.answer_index)
    TextView answerIndex;

    @BindView(R.id.answer_totel)
    TextView answerTotel;
    @BindView(R.id.answer_vp)
    ReaderViewPager answerVp;
    @BindView(R.id.setting_theme)
    ImageView setting_theme;
    @BindView(R.id.undo_gridview)
    GridView undoGridview;
    @BindView(R.id.ll_exe)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.their_papers)
    LinearLayout theirPapers;

    private AlertDialog cancelDialog;
    private FourDao fourDao;
    private OneDao oneDao;
    private WrongDao wrongDao;
    private RightDao rightDao;
    private WrongExamDao wrongExamDao;
    private RightExamDao rightExamDao;
    private WrongTestDao wrongTestDao;
    protected ResultsDao resultsDao;
    private MyFragmentPagerAdapter adapter;
    private MyCountDown countDown;//考试计时
    /**
     * Exam length in milliseconds: 45 * 60 * 1000 = 2,700,000, the starting value of the
     * countdown.
     */
    private int longtime = 45 * 60 * 1000;//考试时间
    /**
     * Score from 0 to 100. It is recomputed on every correct answer and decides which evaluation
     * band the dialogs show.
     */
    private int results;//考试分数
    /**
     * The event handlers use this to know which question an incoming answer belongs to. It starts
     * at 0 because the first page is shown before any page change is reported.
     */
    private int pager;//当前做答页面的位置序号
    int wrong_correctl;//累计回答的错误数目
    int right_correctl;//累计回答的正确数目
    private AlertDialog resultDialog;
    int size;
    /**
     * Milliseconds left on the countdown, refreshed on each tick. The dialogs take longtime - time
     * as the time spent.
     */
    private long time;
    private String resultTitle = "";//评价标题
    private String resultTip = "";//评价内容
    /**
     * Set only by the continue button of the finish dialog. Once true, more wrong answers no
     * longer force that dialog open.
     */
    private boolean iscontenu = false;
    /**
     * Grid position last highlighted, so setSelected can redraw that cell back to its unselected
     * look.
     */
    private int clickPosition = 0; //点击点
    private CommonPopupWindow popupWindow; // 换肤弹窗
    /**
     * The exam's questions, the first size entries of the shuffled bank. The grid count comes from
     * this list, and it is passed on to the scores screen.
     */
    private ArrayList<BankBean> testList = new ArrayList<>();
    private UndoAdapter undoAdapter;
    private List<Fragment> fragments;
    private Thread thread;
    private int[] themeList = {R.layout.pop_layout_day, R.layout.pop_layout_night,
            R.layout.pop_layout_eyes};//主题
    private ArrayList<BankBean> unDoList = new ArrayList<>();//答对的题目列表
    /**
     * The whole shuffled bank. Only its first size entries are used, and they are the same objects
     * held in testList, so list.get(i) and testList.get(i) agree for every exam index.
     */
    List<BankBean> list = new ArrayList<>();

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        SharedPreferencesUtil.getInstance().putBoolean("is_test_mode", true);
        fragments = new ArrayList<Fragment>();
        fourDao = new FourDao(this);
        wrongDao = new WrongDao(this);
        wrongTestDao = new WrongTestDao(this);
        wrongExamDao = new WrongExamDao(this);
        rightExamDao = new RightExamDao(this);
        rightDao = new RightDao(this);
        oneDao = new OneDao(this);
        resultsDao = new ResultsDao(this);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);
        // The exam-only tables are cleared so that the grid colours and the tables reflect only
        // this sitting. The general wrong-answer table in wrongDao is kept.
        wrongTestDao.deleteAll();
        wrongExamDao.deleteAll();
        rightExamDao.deleteAll();
        // Subject 1 draws 100 questions, and any other subject draws 50. The bank must hold at
        // least that many rows, or the copy loop below goes out of range.
        if (MyApp.KEMU == 1) {
            MyApp.TEXT = 1;
            list.addAll(oneDao.getDatabse());
            size = 100;
        } else {
            MyApp.TEXT = 4;
            list.addAll(fourDao.getDatabse());
            size = 50;
        }
        // Shuffling before taking the first size entries gives a different random question set on
        // each exam.
        Collections.shuffle(list);
        if (MyApp.KEMU == 1) {
            for (int i = 0; i < 100; i++) {
                testList.add(list.get((i)));
            }
        } else {
            for (int i = 0; i < 50; i++) {
                testList.add(list.get((i)));
            }
        }
        //是否设置主题
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            // With theme switching off, the theme button is hidden, and getLayout picks the lower
            // layout.
            setting_theme.setVisibility(View.GONE);
        }
        // The total is fixed at size, for example "/100" for subject 1.
        answerTotel.setText("/" + size);

        // Keeps two pages on each side of the current one alive, so nearby questions keep their
        // state while the user swipes.
        answerVp.setOffscreenPageLimit(2);
        // The countdown ticks once per second. onTick writes the remaining time into time and the
        // header.
        countDown = new MyCountDown(longtime, 1000);//计时器开启
        countDown.start();
        // The grid reads testList for its count and the exam tables for its colours, so it must be
        // set up after both are ready.
        undoAdapter = new UndoAdapter();//点击记录
        undoGridview.setAdapter(undoAdapter);//设置适配器
    }

    @OnClick(R.id.setting_theme)
    public void settingTheme() {
        // Returns early when theme switching is disabled, matching the hidden button.
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return;
        }
        //当前主题 缺省为0
        int theme = SharedPreferencesUtil.getInstance().getInt("setting_theme", 0);
        popupWindow = new CommonPopupWindow.Builder(this) //初始化弹窗
                .setView(themeList[theme])
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.anim_menu_pop)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(final View view, int layoutResId) {
                        // The auto-next rows are hidden in exam mode, so the popup shows only the
                        // theme choices.
                        view.findViewById(R.id.rl_auto_next).setVisibility(View.GONE);
                        view.findViewById(R.id.ll_auto).setVisibility(View.GONE);
                        StartUtils.refreshUiPopWindow(ExaminationActivity.this, view, SharedPreferencesUtil.getInstance().getInt("setting_theme", 0));//刷新弹窗显示
                        final Switch aSwitch = view.findViewById(R.id.switch_pass);

                        if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                            aSwitch.setChecked(true);
                        } else {
                            aSwitch.setChecked(false);
                        }
                        // Each mode button closes the popup, stores its theme index, restyles this
                        // screen and posts the index so other subscribers restyle too: mode1 picks
                        // 2, mode2 picks 1 and mode3 picks 0.
                        view.findViewById(R.id.mode1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();//退出弹窗 并保存选择结果
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 2);
                                View localView = getWindow().getDecorView();
                                StartUtils.refreshUiExeActivity(ExaminationActivity.this, localView, 2);//控件刷新
                                EventBus.getDefault().post(new EvenMsg(2));//eventbus传递
                            }
                        });
                        view.findViewById(R.id.mode2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 1);
                                View localView = getWindow().getDecorView();
                                StartUtils.refreshUiExeActivity(ExaminationActivity.this, localView, 1);
                                EventBus.getDefault().post(new EvenMsg(1));
                            }
                        });
                        view.findViewById(R.id.mode3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();//退出弹窗 并保存选择结果
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 0);
                                View localView = getWindow().getDecorView();
                                StartUtils.refreshUiExeActivity(ExaminationActivity.this, localView, 0);//控件刷新
                                EventBus.getDefault().post(new EvenMsg(0));//eventbus传递
                            }
                        });
                        //自动跳下一题的开关按钮
                        view.findViewById(R.id.switch_pass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click arrives after the switch has toggled, so isChecked
                                // already holds the new state, and that state is what is stored.
                                if (aSwitch.isChecked()) {
                                    aSwitch.setChecked(true);
                                    SharedPreferencesUtil.getInstance().putBoolean("isAutoNext", true);
                                } else {
                                    aSwitch.setChecked(false);
                                    SharedPreferencesUtil.getInstance().putBoolean("isAutoNext", false);
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0,
                0);//显示弹窗
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs on every focus gain, but fristStart shows its picture popup only once,
            // ever.
            fristStart();
        }
    }

    private void fristStart() {
        // The firstImage flag is set right after the popup is shown, so later focus changes and
        // later exams skip it.
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {//加载弹窗
            PopUtils.getInstance().showPicturePop(this);
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        // The pages are built here, and not in initView, because addFragment needs list and size
        // already filled.
        addFragment();
    }

    @Override
    public int getLayout() {
        // The layout choice follows the same is_setting_theme flag that gates the theme button.
        if (SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return R.layout.activity_examination;
        } else {
            return R.layout.activity_examination_lower;
        }
    }

    @Override
    public void initListener() {
        answerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Every page change, by swipe or by a grid tap, updates the header index, the grid
                // highlight and pager. The next answer event is then credited to this page.
                Log.e("onPageSelected", "position:" + (i + 1));
                answerIndex.setText((i + 1) + "");
                undoAdapter.setSelected(i);
                pager = i;//进入的位置
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid taps also record the chosen position under a subject-specific key: FRIST
                // for subject 1 and FOUR otherwise.
                answerIndex.setText((position + 1) + "");
                if (MyApp.KEMU == 1) {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST", position);
                } else {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR", position);
                }
                // The jump has no animation. It still triggers onPageSelected, which moves the
                // grid highlight and pager.
                answerVp.setCurrentItem(position, false);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // Tapping the dimmed area outside the panel collapses it, the same as after a grid tap.
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds one page per exam question. Each AnswerFragment gets its question, the pager and its
     * index.
     */
    private void addFragment() {
        for (int i = 0; i < size; i++) {
            fragments.add(new AnswerFragment(list.get((i)), answerVp, i));
        }
        // The adapter holds this same fragments list, so a single notify is enough for the new
        // pages to be counted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Serves pages straight from the shared fragments list. getCount follows that list's size, so
     * a list change must be followed by notifyDataSetChanged.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
            super(fm);
            this.listfragment = listfragment;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }

    }

    /**
     * Shown when the user submits early, goes back, or exceeds five wrong answers. It offers
     * either to continue or to hand in the current result.
     */
    private void setCancelDialog() {//完成考试弹框
        // Each band array needs at least three entries: 0 is the dialog text, 1 the title stored
        // with the result, and 2 the tip passed to the scores screen.
        String[] exceptionTip = getResources().getStringArray(R.array.string_examination_lower);
        String[] normalTip = getResources().getStringArray(R.array.string_examination_nomal);
        String[] midTip = getResources().getStringArray(R.array.string_examination_mid);
        String[] highTip = getResources().getStringArray(R.array.string_examination_high);
        cancelDialog = new AlertDialog.Builder(this, R.style.TransDialogStyle).create();
        cancelDialog.setCancelable(true);
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.examination_dialog);
        TextView result = (TextView) window.findViewById(R.id.examination_result);
        TextView totel = (TextView) window.findViewById(R.id.examination_totel);
        TextView wrong = (TextView) window.findViewById(R.id.examination_wrong);
        TextView score = (TextView) window.findViewById(R.id.examination_score);
        Button submit = (Button) window.findViewById(R.id.examination_submit);
        Button countinue = (Button) window.findViewById(R.id.examination_continue);
        // Bands: below 60, then 60 to 89, then 90 to 99, then 100 and up. For example, a score of
        // 90 falls in the mid band.
        if (results < 60) {
            result.setText(exceptionTip[0]);
            resultTitle = exceptionTip[1];
            resultTip = exceptionTip[2];
        } else if (results == 60 || (results > 60 && results < 90)) {
            result.setText(normalTip[0]);
            resultTitle = normalTip[1];
            resultTip = normalTip[2];
        } else if (results == 90 || (results > 90 && results < 100)) {
            result.setText(midTip[0]);
            resultTitle = midTip[1];
            resultTip = midTip[2];
        } else {
            result.setText(highTip[0]);
            resultTitle = highTip[1];
            resultTip = highTip[2];
        }
        // The total counts answered questions only, not the exam size. For example, 12 right and 3
        // wrong shows 15.
        totel.setText(wrong_correctl + right_correctl + "");
        wrong.setText(wrong_correctl + "");
        score.setText(results + "");
        countinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                // Marking the continue choice stops eventWrong from reopening this dialog for
                // later mistakes.
                iscontenu = true;
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                // resultTitle was set by the banding above just before this click, and the time
                // spent is longtime - time in minutes and seconds.
                ResultsBean bean = new ResultsBean(1, MyApp.KEMU,
                        getTime(longtime - time), results, TimeUtil.getTime(), resultTitle);
                resultsDao.add(bean);
                Bundle bundle = new Bundle();
                // The scores screen receives the exam questions, the correctly answered ones, the
                // saved result, the tip, and the error and answered counts.
                bundle.putParcelableArrayList("list", testList);
                bundle.putParcelable("results", bean);
                Intent intent = new Intent(ExaminationActivity.this, ExaminationScoresActivity.class);
                intent.putExtra("errorTest", wrong_correctl);
                intent.putExtra("resultTip", resultTip);
                intent.putExtra("totleTest", wrong_correctl + right_correctl);
                bundle.putParcelableArrayList("unDoList", unDoList);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Opened when the answered count reaches size. It has only a submit button and carries the
     * same banding and hand-off as the finish dialog.
     */
    private void setResultsDialog() {
        String[] exceptionTip = getResources().getStringArray(R.array.string_examination_lower);
        String[] normalTip = getResources().getStringArray(R.array.string_examination_nomal);
        String[] midTip = getResources().getStringArray(R.array.string_examination_mid);
        String[] highTip = getResources().getStringArray(R.array.string_examination_high);
        resultDialog = new AlertDialog.Builder(this, R.style.TransDialogStyle).create();
        resultDialog.setCancelable(true);
        resultDialog.show();
        Window window = resultDialog.getWindow();
        window.setContentView(R.layout.examination_results);
        TextView result = (TextView) window.findViewById(R.id.examination_result);
        TextView totel = (TextView) window.findViewById(R.id.examination_totel);
        TextView wrong = (TextView) window.findViewById(R.id.examination_wrong);
        TextView score = (TextView) window.findViewById(R.id.examination_score);
        Button submit = (Button) window.findViewById(R.id.examination_submit);
        if (results < 60) {
            result.setText(exceptionTip[0]);
            resultTitle = exceptionTip[1];
            resultTip = exceptionTip[2];
        } else if (results == 60 || (results > 60 && results < 90)) {
            result.setText(normalTip[0]);
            resultTitle = normalTip[1];
            resultTip = normalTip[2];
        } else if (results == 90 || (results > 90 && results < 100)) {
            result.setText(midTip[0]);
            resultTitle = midTip[1];
            resultTip = midTip[2];
        } else {
            result.setText(highTip[0]);
            resultTitle = highTip[1];
            resultTip = highTip[2];
        }
        totel.setText(wrong_correctl + right_correctl + "");
        wrong.setText(wrong_correctl + "");
        score.setText(results + "");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path passes MyApp.KEMU as the second constructor argument, as
                // setCancelDialog does.
                ResultsBean bean = new ResultsBean(1, MyApp.KEMU,
                        getTime(longtime - time), results, TimeUtil.getTime(), resultTitle);
                resultsDao.add(bean);
                Bundle bundle = new Bundle();
                bundle.putParcelable("results", bean);
                bundle.putParcelableArrayList("list", testList);
                bundle.putParcelableArrayList("unDoList", unDoList);
                Intent intent = new Intent(ExaminationActivity.this, ExaminationScoresActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("resultTip", resultTip);
                intent.putExtra("errorTest", wrong_correctl);
                intent.putExtra("totleTest", wrong_correctl + right_correctl);
                startActivity(intent);
                // The dialog is dismissed after the scores screen starts, and then this activity
                // finishes.
                resultDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Only the final result dialog is closed on pause. The early-finish dialog stays as it is.
        if (resultDialog != null) {
            if (resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Adds this session's answered count to a running total kept per subject. Subject 1 and
        // the other subject use separate keys.
        if (MyApp.KEMU == 1) {
            int total = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", total + this.total);

        } else {
            int total = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", total + this.total);
        }
        super.onDestroy();
        // 如果计时器正在运行，则取消
        countDown.cancel();
        // 清空计时器引用
        countDown = null;
        // The sticky message is delivered to subscribers that register later, as well as to
        // current ones; MISTAKES_UPDATA tells the exam-mistakes screen to rebuild.
        EventBus.getDefault().postSticky(new EvenMsg(MsgType.MISTAKES_UPDATA));
        // Unregistering undoes the registration made in initView, so this instance gets no further
        // answer events.
        EventBus.getDefault().unregister(this);

        // Clears the exam-mode flag that initView set to true.
        SharedPreferencesUtil.getInstance().putBoolean("is_test_mode", false);
    }


    @OnClick({R.id.answer_back, R.id.ll_commit_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit_page:
                // Submitting with no answers shows a toast instead of a dialog.
                if (right_correctl + wrong_correctl == 0) {
                    Toast.makeText(ExaminationActivity.this, getResources().getString(R.string.no_answer), Toast.LENGTH_SHORT).show();
                } else {
                    setCancelDialog();
                }

                break;
            case R.id.answer_back:
                if (right_correctl + wrong_correctl == 0) {
                    // With nothing answered, the back arrow leaves at once; otherwise it goes
                    // through the finish dialog.
                    finish();
                } else {
                    setCancelDialog();
                }
                break;
        }
    }

    //正确录入
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean event) {
        // Runs on the main thread, so it may touch the views directly. The answer is credited to
        // the page in pager.
        right_correctl++;
        answerRight.setText(right_correctl + "");
        // Each correct answer is worth 100 / size points, so a full set of right answers gives
        // 100, the top band.
        results = right_correctl * 100 / size;
        // Adds the current page's question to the list of correctly answered questions handed to
        // the scores screen.
        unDoList.add(list.get(pager));
        // The result dialog opens at exactly size answers, the combined right and wrong count.
        if ((right_correctl + wrong_correctl) == size) {
            setResultsDialog();
        }
        //获取全域的单例对象，set对错选项
        StatisticalUtils.getInstance().setRightExam(rightExamDao, list.get(pager));
        // One more answer for the running totals stored in onDestroy.
        total++;

    }

    //错误录入
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean event) {
        // Wrong answers are written to three tables: the general wrong-answer bank, the exam-only
        // table the grid reads, and the test table.
        wrong_correctl++;
        answerWrong.setText(wrong_correctl + "");
        //记录错题
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        StatisticalUtils.getInstance().setWrongExam(wrongExamDao, list.get(pager));
        StatisticalUtils.getInstance().setWrongTestBank(wrongTestDao, list.get(pager));
        // The finish dialog opens from the sixth wrong answer onward. If the dialog is dismissed
        // without pressing continue, the next mistake opens it again.
        if ((wrong_correctl > 5) && !iscontenu) {
            setCancelDialog();
        }
        // Ends the exam once every question is answered, the same check as in eventRight.
        if ((right_correctl + wrong_correctl) == size) {
            setResultsDialog();
        }
        total++;
    }


    /**
     * 监听back键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back arrow: leave if nothing is
        // answered, otherwise show the finish dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (right_correctl + wrong_correctl != 0) {
                setCancelDialog();
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling never runs for this
            // key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 毫秒转 分:秒
     */
    private String getTime(long time) {
        // Converts to minutes and seconds, dropping whole hours. For example, 88,000 ms gives 88
        // s, 1 minute and 28 seconds, "01:28"; 2,700,000 ms gives "45:00".
        long second = time / 1000;//转化秒
        // Removes whole hours. For example, 3700 s becomes 3700 - 3600 = 100 s, shown as "01:40".
        second = second - second / 3600 * 3600;
        long minute = second / 60;
        second = second - (second / 60 * 60);
        return (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? ("0" + second) : second + "");
    }


    /**
     * Numbered overview grid. Each cell shows its question's state: red if the question is in the
     * exam-wrong table, green if it is in the exam-right table, plain if unanswered. The selected
     * cell uses a distinct variant of its look.
     */
    class UndoAdapter extends BaseAdapter {
        /**
         * The page currently shown, set through setSelected from the page listener.
         */
        private int selectPos;

        @Override
        public int getCount() {
            return testList.size();
        }

        @Override
        public Object getItem(int position) {
            return testList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A recycled view is reused only when it is a RelativeLayout carrying a holder.
            // Otherwise a fresh item is inflated.
            if (null == convertView || !(convertView instanceof RelativeLayout)) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(ExaminationActivity.this).inflate(R.layout.question_gridview_item, null);
                mHolder.tv = convertView.findViewById(R.id.grid_item);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            mHolder.tv.setText((position + 1) + "");//选择的题目标签
            //默认状态背景
            mHolder.tv.setBackgroundResource(R.drawable.number_circle_normal);
            // The plain look is applied first so that a recycled cell never keeps the colours of
            // another question.
            mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            //答题后状态背景
            if (wrongExamDao.getId(list.get(position)).size() > 0) {
                mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                mHolder.tv.setBackgroundResource(R.drawable.number_circle_wrong);
            } else if (rightExamDao.getId(list.get(position)).size() > 0) {
                mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                mHolder.tv.setBackgroundResource(R.drawable.number_circle_right);
            } else {
                mHolder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            }
            //点击后背景处理
            if (selectPos == position) {
                // The selected cell keeps its answer colour but uses the "_no" background, and it
                // uses the selected style when unanswered.
                if (wrongExamDao.getId(list.get(position)).size() > 0) {
                    mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                    mHolder.tv.setBackgroundResource(R.drawable.number_cicle_wrong_no);
                } else if (rightExamDao.getId(list.get(position)).size() > 0) {
                    mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                    mHolder.tv.setBackgroundResource(R.drawable.number_circle_right_no);
                } else {
                    mHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_selected));
                    mHolder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                }
            }
            return convertView;
        }

        /**
         * holder更新布局
         *
         * @param itemId
         */
        public void setSelected(int itemId) {
            // Redraws just the two affected cells in place instead of refreshing the whole grid.
            this.selectPos = itemId;
            // Only cells inside the visible range exist as children, so the child index is the
            // position minus the first visible position.
            int start = undoGridview.getFirstVisiblePosition();
            int end = undoGridview.getLastVisiblePosition();
            if (itemId >= start && itemId <= end) {
                View nextView = undoGridview.getChildAt(itemId - start);
                View clickView = undoGridview.getChildAt(clickPosition - start);
                // The old cell is redrawn first, with selectPos already changed, so it loses its
                // highlight, and then the new one gains it.
                getView(clickPosition, clickView, undoGridview);
                getView(itemId, nextView, undoGridview);
            }
            // The previous selection is remembered even when the new cell is off screen, so the
            // next call knows which cell to clear.
            clickPosition = itemId;
        }

    }

    /**
     * Caches the number label of a grid cell, so rebinding skips the view lookup.
     */
    static class ViewHolder {
        public TextView tv;
    }

    /**
     * 倒计时器
     */
    public class MyCountDown extends CountDownTimer {

        /**
         * Runs for millisInFuture, calling onTick every countDownInterval milliseconds, here
         * 2,700,000 and 1000.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Stores the remaining time for the elapsed-time calculation and shows it as minutes
            // and seconds in the header.
            time = millisUntilFinished;
            examinationTime.setText(getTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
        }
    }

}

/*
 * Runs a timed mock exam. It clears the per-session right and wrong exam tables, draws 100
 * questions (subject 1) or 50 (otherwise) at random from the subject's bank, and shows one
 * AnswerFragment per question in a pager, with a numbered grid panel for jumping between them.
 * Answer outcomes arrive as RightBean and WrongBean events on the main thread. Their handlers use
 * the current page index to update counters, score and stored statistics, and they open a summary
 * dialog. A 45-minute countdown supplies the elapsed time, which submission saves in a ResultsBean
 * before starting ExaminationScoresActivity. addFragment relies on the list and size that initView
 * fills.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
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
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.home.activity.theory.exercise.model.RightBean;
import com.talbelix.student.module.home.activity.theory.exercise.model.WrongBean;
import com.talbelix.student.util.PopUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;
import com.talbelix.student.util.TimeUtil;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;
import com.talbelix.student.widget.mypopwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationActivity extends BaseActivity {

    LinearLayout answerBack;
    TextView examinationTime;
    LinearLayout theirPapers;
    TextView answerWrong;
    TextView answerRight;
    TextView answerIndex;
    TextView answerTotel;
    ReaderViewPager answerVp;
    ImageView setting_theme;
    GridView undoGridview;
    SlidingUpPanelLayout slidingUpPanelLayout;


    /**
     * Drives the on-screen clock; onDestroy cancels it and clears it.
     */
    private MyCountDown countDown;
    /**
     * Question count for this exam, 100 or 50; it is both the number of pages and the divisor of
     * the score.
     */
    int size;
    /**
     * Wrong answers so far; added to right_correctl it gives the number answered, which is
     * compared with zero and with size.
     */
    int wrong_correctl;
    int right_correctl;
    private List<Fragment> fragments;
    private RightExamDao rightExamDao;
    private WrongExamDao wrongExamDao;
    private WrongTestDao wrongTestDao;
    private WrongDao wrongDao;
    private RightDao rightDao;
    private OneDao oneDao;
    private FourDao fourDao;
    protected ResultsDao resultsDao;

    private MyFragmentPagerAdapter adapter;
    /**
     * Total exam time in milliseconds, which is 45 minutes; getTime(2700000) returns "45:00".
     */
    private int longtime = 2700000;
    private Thread thread;
    /**
     * Milliseconds remaining at the last tick; longtime - time is the elapsed time saved on
     * submission.
     */
    private long time;
    /**
     * Score from 0 to 100, recomputed from right answers only in eventRight.
     */
    private int results;
    private AlertDialog cancelDialog;
    /**
     * Filled by whichever dialog last ran its tier check, then read when the user submits.
     */
    private String resultTitle = "";
    private String resultTip = "";
    /**
     * Set once the user taps continue in the summary dialog; after that, further wrong answers no
     * longer reopen it.
     */
    private boolean iscontenu = false;
    private AlertDialog resultDialog;


    private CommonPopupWindow popupWindow;

    private UndoAdapter undoAdapter;
    /**
     * Zero-based index of the page on screen; the answer handlers use it to find the question just
     * answered. It starts at 0, so the first page works before any page change.
     */
    private int pager;
    /**
     * Grid position that was highlighted before the latest setSelected call, so that cell can be
     * redrawn without the selection look.
     */
    private int clickPosition = 0;

    /**
     * The questions drawn for this exam in shuffled order; it backs the grid and is passed to the
     * scores screen.
     */
    private ArrayList<BankBean> testList = new ArrayList<>();
    private
    int themeList[] = {
            R.layout.pop_layout_day,
            R.layout.pop_layout_night,
            R.layout.pop_layout_eyes
    };

    @Override
    public int getLayout() {
        return R.layout.activity_examination_lower;
    }


    @Override
    public void initView() {
        // Registered before any answer event can arrive; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Stays true for the lifetime of this screen; onDestroy resets it to false.
        SharedPreferencesUtil.getInstance().putBoolean("is_test_mode", true);
        fragments = new ArrayList<>();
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
        // The tables are cleared first so that the grid colouring, which reads rightExamDao and
        // wrongExamDao, reflects only this session's answers. wrongDao is not cleared, so it keeps
        // entries across exams.
        wrongTestDao.deleteAll();
        wrongExamDao.deleteAll();
        rightExamDao.deleteAll();
        if (App.KEMU == 1) {
            App.TEXT = 1;
            list.addAll(oneDao.getDatabse());
            size = 100;

        } else {
            App.TEXT = 4;
            list.addAll(fourDao.getDatabse());
            size = 50;
        }

        // Shuffling and then taking the first size entries draws distinct questions at random.
        // With a 500-question bank, shuffled indices 0..99 become the exam. The bank must hold at
        // least size entries, or list.get throws IndexOutOfBoundsException.
        Collections.shuffle(list);
        if (App.KEMU == 1) {
            for (int i = 0; i < 100; i++) {
                testList.add(list.get(i));
            }
        } else {
            for (int i = 0; i < 50; i++) {
                testList.add(list.get(i));
            }
        }

        // The theme button is shown only when is_setting_theme is stored as true.
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            setting_theme.setVisibility(View.GONE);
        }
        // Paired with answerIndex so the header reads, for example, "1" and "/100".
        answerTotel.setText("/" + size);
        // Keeps two pages alive on each side of the current one.
        answerVp.setOffscreenPageLimit(2);
        // Ticks once per second from 45 minutes down.
        countDown = new MyCountDown(longtime, 1000);
        countDown.start();
        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, but the persisted flag in fristStart limits the popup to
            // the first time ever.
            fristStart();
        }
    }

    private void fristStart() {

        // The flag is written only after the popup is shown, so later calls skip it.
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {
            PopUtils.getInstance().showPicturePop(this);
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        addFragment();
    }

    @Override
    public void initListener() {
        answerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports 0-based positions. The value is shifted to 1-based for the
                // label, then back to 0-based for the grid highlight and for pager.
                position = position + 1;
                Log.e("onPageSelected", "position:" + position);
                answerIndex.setText("" + (position));
                undoAdapter.setSelected(position - 1);
                pager = position - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i is pager page i, because both follow the same shuffled order.
                answerIndex.setText("" + (i + 1));
                // Saves the tapped index under a key specific to the subject.
                if (App.KEMU == 1) {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST", i);
                } else {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR", i);
                }

                // Passing false jumps without the scroll animation; when the page changes,
                // onPageSelected still updates the highlight and pager.
                answerVp.setCurrentItem(i, false);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 添加Fragment
     */
    private void addFragment() {
        // Pages are built from list positions 0..size-1, which are exactly the testList entries,
        // so page i, grid cell i and testList entry i are the same question.
        for (int i = 0; i < size; i++) {

            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        // The pager adapter holds this same list object, so this notification makes it pick up the
        // new count.
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the interim summary with submit and continue buttons. It is used on back, on commit
     * and after more than five wrong answers.
     */
    private void setCancelDialog() {
        String[] lower = getResources().getStringArray(R.array.string_examination_lower);
        String[] nomal = getResources().getStringArray(R.array.string_examination_nomal);
        String[] mid = getResources().getStringArray(R.array.string_examination_mid);
        String[] high = getResources().getStringArray(R.array.string_examination_high);
        cancelDialog = new AlertDialog.Builder(this, R.style.TransDialogStyle).create();
        cancelDialog.setCancelable(true);
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        window.setContentView(R.layout.examination_dialog);
        TextView result = (TextView) window.findViewById(R.id.examination_result);//结果
        TextView totel = (TextView) window.findViewById(R.id.examination_totel);//总数
        TextView wrong = (TextView) window.findViewById(R.id.examination_wrong);//错题
        TextView score = (TextView) window.findViewById(R.id.examination_score);//得分
        Button submit = (Button) window.findViewById(R.id.examination_submit);//提交
        Button contenu = (Button) window.findViewById(R.id.examination_continue);//继续
        // Tiers: below 60 is lower, 60 to 89 is nomal, 90 to 99 is mid, and anything else (100) is
        // high. For example, 45 right out of 50 scores 90, which is mid. In each array, index 0 is
        // shown, index 1 becomes the stored title and index 2 the tip.
        if (results < 60) {
            result.setText(lower[0]);
            resultTitle = lower[1];
            resultTip = lower[2];
        } else if (results == 60 || results > 60 && results < 90) {
            result.setText(nomal[0]);
            resultTitle = nomal[1];
            resultTip = nomal[2];
        } else if (results == 90 || results > 90 && results < 100) {
            result.setText(mid[0]);
            resultTitle = mid[1];
            resultTip = mid[2];
        } else {
            result.setText(high[0]);
            resultTitle = high[1];
            resultTip = high[2];
        }
        // Shows the number answered so far, not size, since this dialog can appear mid-exam.
        totel.setText("" + (wrong_correctl + right_correctl));
        wrong.setText("" + wrong_correctl);
        score.setText("" + results);
        contenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                // Closing through continue also stops eventWrong from reopening this dialog.
                iscontenu = true;
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
                int kemu = App.KEMU;
                // Elapsed time is longtime minus the time left. With 30 minutes left (1800000 ms),
                // elapsed is 900000 ms, shown as "15:00".
                String givetime = getTime(longtime - time);
                int wins = results;
                String time1 = TimeUtil.getTime();
                String comeistewTest = resultTitle;
                ResultsBean resultsBean = new ResultsBean(1, kemu, givetime, wins, time1, comeistewTest);
                // The result is stored before leaving, so the history keeps it even though this
                // activity then finishes.
                resultsDao.add(resultsBean);
                Bundle bundle = new Bundle();
                // The scores screen receives the drawn questions, the saved result, the correctly
                // answered entries and the counts.
                bundle.putParcelableArrayList("list", testList);
                bundle.putParcelable("results", resultsBean);
                Intent intent = new Intent(ExaminationActivity.this, ExaminationScoresActivity.class);
                intent.putExtra("errorTest", wrong_correctl);
                intent.putExtra("resultTip", resultTip);
                intent.putExtra("totleTest", wrong_correctl + right_correctl);
                bundle.putParcelableArrayList("unDoList", unDoList);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes the exam from the back stack, so back from the scores screen
                // does not return to it.
                finish();
            }
        });
    }

    /**
     * Uses the same tiering as setCancelDialog but offers only submit; eventRight and eventWrong
     * call it once every one of the size questions is answered.
     */
    private void setResultsDialog() {
        String[] lower = getResources().getStringArray(R.array.string_examination_lower);
        String[] nomal = getResources().getStringArray(R.array.string_examination_nomal);
        String[] mid = getResources().getStringArray(R.array.string_examination_mid);
        String[] high = getResources().getStringArray(R.array.string_examination_high);
        resultDialog = new AlertDialog.Builder(this, R.style.TransDialogStyle).create();
        resultDialog.setCancelable(true);
        resultDialog.show();
        Window window = resultDialog.getWindow();
        window.setContentView(R.layout.examination_results);
        TextView result = (TextView) window.findViewById(R.id.examination_result);//结果
        TextView totel = (TextView) window.findViewById(R.id.examination_totel);//总数
        TextView wrong = (TextView) window.findViewById(R.id.examination_wrong);//错题
        TextView score = (TextView) window.findViewById(R.id.examination_score);//得分
        Button submit = (Button) window.findViewById(R.id.examination_submit);//提交

        if (results < 60) {
            result.setText(lower[0]);
            resultTitle = lower[1];
            resultTip = lower[2];
        } else if (results == 60 || results > 60 && results < 90) {
            result.setText(nomal[0]);
            resultTitle = nomal[1];
            resultTip = nomal[2];
        } else if (results == 90 || results > 90 && results < 100) {
            result.setText(mid[0]);
            resultTitle = mid[1];
            resultTip = mid[2];
        } else {
            result.setText(high[0]);
            resultTitle = high[1];
            resultTip = high[2];
        }
        totel.setText("" + (wrong_correctl + right_correctl));
        wrong.setText("" + wrong_correctl);
        score.setText("" + results);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int kemu = App.KEMU;
                String givetime = getTime(longtime - time);
                int wins = results;
                String time1 = TimeUtil.getTime();
                String comeistewTest = resultTitle;
                ResultsBean resultsBean = new ResultsBean(1, kemu, givetime, wins, time1, comeistewTest);
                resultsDao.add(resultsBean);
                Bundle bundle = new Bundle();
                bundle.putParcelable("results", resultsBean);
                bundle.putParcelableArrayList("list", testList);
                bundle.putParcelableArrayList("unDoList", unDoList);
                Intent intent = new Intent(ExaminationActivity.this, ExaminationScoresActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("resultTip", resultTip);
                intent.putExtra("errorTest", wrong_correctl);
                intent.putExtra("totleTest", wrong_correctl + right_correctl);
                startActivity(intent);
                // Dismissed before finish so the dialog window does not outlive the activity.
                resultDialog.dismiss();
                finish();
            }
        });
    }

    List<BankBean> list = new ArrayList<>();


    @Override
    protected void onPause() {
        // Only the results dialog is dismissed on pause; the cancel dialog stays as it is.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Adds this session's answer count to a running total per subject in preferences. The key
        // spellings must match wherever they are read.
        if (App.KEMU == 1) {
            int anwsertotal = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", anwsertotal + total);
        } else {
            int anwsertotal = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", anwsertotal + total);
        }
        super.onDestroy();

        // Cancelling stops ticks that would otherwise write to examinationTime after destruction.
        countDown.cancel();
        countDown = null;
        // Posted sticky so that a subscriber registering later still receives the update.
        EventBus.getDefault().postSticky(new EvenMsg(MsgType.MISTAKES_UPDATA));
        EventBus.getDefault().unregister(this);
        SharedPreferencesUtil.getInstance().putBoolean("is_test_mode", false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_back:
                // With nothing answered, back leaves at once; otherwise the summary dialog asks
                // first.
                if (right_correctl + wrong_correctl == 0) {
                    finish();
                } else {
                    setCancelDialog();
                }
                break;

            case R.id.ll_commit_page:
                // Committing with nothing answered only shows a toast.
                if (right_correctl + wrong_correctl == 0) {
                    Toast.makeText(this, getResources().getString(R.string.no_answer), Toast.LENGTH_SHORT).show();
                } else {
                    setCancelDialog();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean rightBean) {
        right_correctl = right_correctl + 1;
        answerRight.setText("" + right_correctl);
        // Each right answer is worth 100 / size points, so a full set of right answers gives 100.
        // The score tiers in the dialogs depend on this scale.
        results = right_correctl * 100 / size;
        // Collects the entry on the current page for each right answer; only this handler adds to
        // unDoList, and it relies on pager pointing at the answered question.
        unDoList.add(list.get(pager));
        // The results dialog opens once the answered count reaches exactly size. It is checked after
        // every answer, both right and wrong.
        if (right_correctl + wrong_correctl == size) {
            setResultsDialog();
        }
        // Records the answer in rightExamDao, which getView reads to colour this question's cell
        // as right.
        StatisticalUtils.getInstance().setRightExam(rightExamDao, list.get(pager));
        // Counts answers of either kind for the running total written in onDestroy.
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean wrongBean) {
        wrong_correctl = wrong_correctl + 1;
        answerWrong.setText("" + wrong_correctl);
        // The wrong answer is written to three tables; wrongExamDao is the one the grid reads for
        // its colouring.
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        StatisticalUtils.getInstance().setWrongExam(wrongExamDao, list.get(pager));
        StatisticalUtils.getInstance().setWrongTestBank(wrongTestDao, list.get(pager));
        // From the sixth wrong answer on, each wrong answer reopens the summary until the user
        // taps continue. For example, six wrong answers open it and a seventh opens it again.
        if (wrong_correctl > 5 && !iscontenu) {
            setCancelDialog();
        }
        // The same completion check as in eventRight, so the final answer ends the exam whichever
        // way it went.
        if (right_correctl + wrong_correctl == size) {
            setResultsDialog();
        }
        total++;
    }

    /**
     * Passed to the scores screen in both submit paths.
     */
    private ArrayList<BankBean> unDoList = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (right_correctl + wrong_correctl == 0) {
                finish();
            } else {
                setCancelDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exam clock: each tick records the remaining time and shows it as mm:ss.
     */
    public class MyCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stored before display so that a submit at any moment computes elapsed time from the
            // latest tick, accurate to the one-second interval.
            time = millisUntilFinished;
            examinationTime.setText(getTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Formats milliseconds as mm:ss. The variable minutes holds whole hours, which are subtracted
     * out but not shown. For 2700000: 2700 s, 0 hours, 45 minutes, 0 seconds, giving "45:00".
     */
    private String getTime(long time) {
        // 从总时间里计算出 时
        long minutes = time / 1000 / 3600;
        // 从总时间里计算出 分
        long minutes2 = ((time / 1000) - 3600 * minutes) / 60;
        // 从总时间里计算出 秒
        long seconds = ((time / 1000) - 3600 * minutes) - 60 * minutes2;
        // Pads to two digits, so 5 becomes "05".
        String showMinutes = minutes2 < 10 ? "0" + minutes2 : minutes2 + "";
        String showSeconds = seconds < 10 ? "0" + seconds : seconds + "";
        return showMinutes + ":" + showSeconds;
    }


    /**
     * Pages come from the list passed in; the field shares that reference with fragments, so
     * additions made in addFragment show up here.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
            super(fm);
            this.listfragment = listfragment;
        }

        @Override
        public Fragment getItem(int i) {
            return listfragment.get(i);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }

    /**
     * Number grid over testList; each cell's colour comes from whether the question is in the
     * wrong or right exam table, plus the current selection.
     */
    class UndoAdapter extends BaseAdapter {

        private UndoAdapter() {
        }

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

        /**
         * Index of the pager's current page; getView draws this cell with the selected look.
         */
        private int selectPos;

        public void setSelected(int position) {
            selectPos = position;
            // 可见的第一个Item
            int first = undoGridview.getFirstVisiblePosition();
            // 可见的最后一个Item
            int last = undoGridview.getLastVisiblePosition();
            // Only visible cells are redrawn in place; an off-screen cell gets the right look the
            // next time getView binds it.
            if (position >= first && position <= last) {//在可见范围内直接刷新view
                View view = undoGridview.getChildAt(position - first);//从第一个可见item开始索引
                // The previously selected cell is bound again so it loses the selected look.
                View lastView = undoGridview.getChildAt(clickPosition - first);
                getView(clickPosition, lastView, undoGridview);// 调整上一选中位置的背景
                getView(selectPos, view, undoGridview);//调整当前选中位置的背景
            }
            // Remembered so the next call can clear this highlight.
            clickPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is reused only if it is a RelativeLayout; otherwise a fresh item is inflated
            // and tagged with its holder.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ExaminationActivity.this).inflate(R.layout.question_gridview_item, null);
                holder.tv = (TextView) convertView.findViewById(R.id.grid_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv.setText("" + (position + 1));
            // Reset to the normal look first, because recycled cells carry the colours of their
            // previous position.
            holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
            holder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            // A question in the wrong table is shown as wrong even if it is also in the right
            // table.
            if (wrongExamDao.getId(list.get(position)).size() > 0) {
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                holder.tv.setBackgroundResource(R.drawable.number_circle_wrong);
            } else if (rightExamDao.getId(list.get(position)).size() > 0) {
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                holder.tv.setBackgroundResource(R.drawable.number_circle_right);
            } else {
                holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            }

            // The selected cell overrides the base look: answered questions use the "_no"
            // drawables and unanswered ones the selected drawable.
            if (selectPos == position) {
                if (wrongExamDao.getId(list.get(position)).size() > 0) {
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                    holder.tv.setBackgroundResource(R.drawable.number_cicle_wrong_no);
                } else if (rightExamDao.getId(list.get(position)).size() > 0) {
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                    holder.tv.setBackgroundResource(R.drawable.number_circle_right_no);
                } else {
                    holder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_selected));
                }
            }
            return convertView;
        }

    }

    /**
     * Caches the number TextView so reused cells skip findViewById.
     */
    static class ViewHolder {
        public TextView tv;
    }
}

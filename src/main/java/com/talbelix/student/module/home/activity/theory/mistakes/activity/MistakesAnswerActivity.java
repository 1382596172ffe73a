/*
 * Runs a paged quiz over previously missed questions. initView picks the question source from the
 * mistakeType extra, fills list, creates the DAOs and attaches an adapter backed by the shared
 * fragments list. addFragment, run from getData, needs list to be filled first; it adds one
 * AnswerFragment per question, so list, fragments, pager pages and grid cells stay index-aligned.
 * The current page index in pager and the answer-visibility flag ishow are shared by the page,
 * radio-group, favorite and event handlers. Correct and wrong answers arrive as EventBus events
 * that update counters and the mistake tables, and onDestroy folds the session count into stored
 * preferences and posts a sticky update message.
 */
package com.talbelix.student.module.home.activity.theory.mistakes.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.database.model.WrongBankBean;
import com.talbelix.student.database.model.WrongTestBean;
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.home.activity.theory.exercise.model.RightBean;
import com.talbelix.student.module.home.activity.theory.exercise.model.WrongBean;
import com.talbelix.student.util.PopUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;
import com.talbelix.student.widget.mypopwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MistakesAnswerActivity extends BaseActivity {

    /**
     * Questions shown, one per page; index i here matches page i, fragment i and grid cell i.
     */
    List<BankBean> list = new ArrayList<>();
    LinearLayout answerBack;
    RadioGroup subjectRg;
    ReaderViewPager answerVp;
    TextView answerRight;
    TextView answerWrong;
    TextView answerIndex;
    TextView answerTotel;
    //底部数字容器
    LinearLayout undoContainer;
    GridView undoGridview;
    //SlidingUpPanel
    SlidingUpPanelLayout slidingUpPanelLayout;
    LinearLayout favoriteBtn;
    ImageView favoriteIv;
    TextView favoriteTv;

    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    private List<AnswerFragment> addfragments;
    /**
     * Counts of correct and wrong answers this session, shown in answerRight and answerWrong.
     */
    int right_correctl;
    int wrong_correctl;
    /**
     * Whether answers are shown: false when the first radio button is checked, true for any other;
     * pushed to the current fragment on each change.
     */
    boolean ishow;
    /**
     * Index of the current page, starting at 0; the favorite button and both answer events act on
     * list.get(pager).
     */
    int pager;
    private CommonPopupWindow popupWindow;
    /**
     * Read from the intent extras: 1 loads every wrong-answer record, 2 loads wrong answers
     * filtered by answerType, any other value loads from the test-mistake table.
     */
    int mistakeType;
    /**
     * Answered-question count for this session, correct plus wrong, added to the stored running
     * total in onDestroy.
     */
    private int total; // 答题数量
    private RightDao rightDao;
    private WrongDao wrongDao;
    private WrongTestDao wrongTestDao;
    private FavoriteDao favoriteDao;
    String answerType;


    @Override
    public int getLayout() {
        return R.layout.activity_answer_lower;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so eventRight and eventWrong only receive
        // events while the activity lives.
        EventBus.getDefault().register(this);
        Log.e(TAG, TAG);

        // getExtras() returns null when the intent has no extras, so the caller must always supply
        // mistakeType.
        mistakeType = getIntent().getExtras().getInt("mistakeType");

        fragments = new ArrayList<>();
        addfragments = new ArrayList<>();
        wrongDao = new WrongDao(this);
        rightDao = new RightDao(this);
        wrongTestDao = new WrongTestDao(this);
        favoriteDao = new FavoriteDao(this);
        //适配器
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter holds the same fragments list instance, so fragments appended later by
        // addFragment become pages after notifyDataSetChanged.
        answerVp.setAdapter(adapter);
        if (mistakeType == 1) {
            list.addAll(wrongDao.getDatabse());
        } else if (mistakeType == 2) {
            answerType = getIntent().getExtras().getString("answerType");
            list.addAll(wrongDao.getDatabseByMitakeType(answerType));
        } else {
            answerType = getIntent().getExtras().getString("answerType");
            // In this branch "allMistakes" takes every test-mistake record; any other answerType
            // filters that table by the given type.
            if ("allMistakes".equals(answerType)) {
                list.addAll(wrongTestDao.getDatabse());
            } else {
                list.addAll(wrongTestDao.getDatabseByMitakeType(answerType));
            }
        }
        // Total shown with a leading slash next to the 1-based index, e.g. 12 questions gives
        // "/12".
        answerTotel.setText("/" + list.size());
        if (list.size() > 0) {
            // Only the first question's favorite state is set here, since ViewPager does not call
            // onPageSelected for the initial page; an empty list skips the check.
            if (favoriteDao.getId(list.get(0).getId()).size() > 0) {
                favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                favoriteTv.setText("取消收藏");
            }
        }

        //默认选中第一项
        RadioButton rb = (RadioButton) subjectRg.getChildAt(0);
        // Checks the first option, which means answers hidden; the layout must put at least one
        // RadioButton in subjectRg.
        rb.setChecked(true);
        // Keeps two pages on each side of the current one alive, so neighboring questions are
        // ready before a swipe.
        answerVp.setOffscreenPageLimit(2);

        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);

    }

    // Window获得焦点时
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs every time focus is gained; fristStart itself limits the picture popup to the first
        // time.
        if (hasFocus) {
            fristStart();
        }
    }

    /**
     * 首次使用APP时显示图片提示
     */
    private void fristStart() {
        // The "firstImage" flag is stored right after showing, so later focus changes and later
        // launches skip the popup.
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {
            PopUtils.getInstance().showPicturePop(this);
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        // An empty list leaves the pager with no pages.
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
                Log.e("onPageSelected", "position:" + (position + 1));
                // Records the 0-based page so other handlers act on the question now shown; the
                // index text is 1-based, so page 4 shows "5".
                pager = position;
                String j = position + 1 + "";
                answerIndex.setText(j);

                undoAdapter.setSelected(pager);

                // Pushes the current answer-visibility choice to the newly shown fragment, so a
                // radio choice made on one page carries over to the next.
                AnswerFragment answerFragment = (AnswerFragment) fragments.get(position);
                answerFragment.isUpdate(ishow);

                // Favorite state is looked up by question id on every page change, choosing either
                // the selected or the normal icon and label pair.
                if (favoriteDao.getId(list.get(position).getId()).size() > 0) {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    favoriteTv.setText("取消收藏");
                } else {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    favoriteTv.setText("收藏");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        subjectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedButton = (RadioButton) group.findViewById(checkedId);
                //获取该子类的位置
                int position = group.indexOfChild(checkedButton);
                // Child index 0 hides answers; any other child index shows them.
                if (position == 0) {
                    ishow = false;
                } else {
                    ishow = true;
                }
                // fragments stays empty until addFragment runs, so this guard avoids indexing an
                // empty list when the check changes early.
                if (fragments.size() != 0) {
                    AnswerFragment answerFragment = (AnswerFragment) fragments.get(pager);
                    answerFragment.isUpdate(ishow);
                }

            }
        });

        answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //GridView
        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String j = position + 1 + "";
                answerIndex.setText(j);
                // Jumps without animation; the index text is also set here because onPageSelected
                // is not called when the chosen page is already current.
                answerVp.setCurrentItem(position, false);
                // Collapses the sliding panel after a pick so the pager is visible again.
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        //黑色蒙版点击事件
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no questions there is nothing to favorite; otherwise pager selects the
                // question.
                if (list.size() <= 0) return;
                BankBean bankBean = list.get(pager);
                // A stored favorite with this id means the tap removes it; otherwise the tap adds
                // one.
                if (favoriteDao.getId(bankBean.getId()).size() > 0) {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);

                    // The removal bean takes num from the first stored favorite for this id and
                    // the rest of its fields from the current question.
                    FavoriteBean wrongBankBean = new FavoriteBean(
                            ((FavoriteBean) favoriteDao.getId(bankBean.getId()).get(0)).getNum(),
                            bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                            bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(),
                            bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate());
                    favoriteDao.removeData(wrongBankBean);
                    favoriteTv.setText("收藏");
                } else {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);

                    // The added bean is built without a num, from the current question's fields
                    // only.
                    FavoriteBean wrongBankBean = new FavoriteBean(
                            bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer(),
                            bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(), bankBean.getSubject(),
                            bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate());
                    favoriteDao.add(wrongBankBean);
                    favoriteTv.setText("取消收藏");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addFragment() {
        // Fragment i receives question i, the pager and its own index i, keeping pages aligned
        // with list.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        // Needed because fragments was changed directly rather than through the adapter's own add
        // methods.
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so the counter TextView can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean rightBean) {
        // The counter shows the running count, e.g. a third correct answer sets answerRight to
        // "3"; the current question's wrong-answer record is then removed.
        right_correctl++;
        answerRight.setText("" + right_correctl);
        //错题库删除一条数据
        wrongDao.removeData((WrongBankBean) wrongDao.getId(list.get(pager)).get(0));
        //模拟题库删除一条数据
        if (mistakeType == 3) {
            // Only when mistakeType is exactly 3 is the matching test-mistake record also removed;
            // other types leave that table untouched.
            wrongTestDao.removeData((WrongTestBean) wrongTestDao.getId(list.get(pager).getId()).get(0));
        }
        //记录答题量
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean wrongBean) {
        // Increments and displays the wrong count, then StatisticalUtils records the current
        // question through wrongDao.
        wrong_correctl++;
        answerWrong.setText("" + wrong_correctl);
        //错题保存到错题库
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        //记录答题量
        total++;
    }

    /**
     * 描述：答题提交数量
     */
    @Override
    protected void onDestroy() {
        // App.KEMU equal to 1 selects one stored total key, any other value the other; e.g. a
        // stored 40 plus a session total of 5 stores 45.
        if (App.KEMU == 1) {
            int sumTotal = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", total + sumTotal);
        } else {
            int sumTotal = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", total + sumTotal);
        }
        // Posted sticky so a subscriber that registers after this activity closes still receives
        // the mistakes-update message.
        EventBus.getDefault().postSticky(new EvenMsg(MsgType.MISTAKES_UPDATA));
        // Unregistered before super.onDestroy so no answer events reach this instance once it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /***************Fragment适配器*******************/
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Same list object as the activity's fragments, so changes from either side are seen by
         * the pager.
         */
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.listfragment = fragments;
        }

        // add one fragment
        public void addFragment(AnswerFragment fragment) {
            // Adding through these methods notifies the pager at once; direct list changes need a
            // separate notifyDataSetChanged.
            listfragment.add(fragment);
            // notify data change
            notifyDataSetChanged();
        }

        /**
         * 方法描述：动态加载fragment
         */
        public void addFragments(List<AnswerFragment> fragments) {
            listfragment.addAll(fragments);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance for the position instead of creating a new one.
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }


    }

    /**
     * Caches a grid cell's number TextView on the cell view's tag for reuse.
     */
    static class ViewHolder {
        public TextView tv;

    }

    //底部数字排序
    private UndoAdapter undoAdapter;

    /**
     * Numbered grid in the sliding panel, one cell per question; tapping a cell jumps the pager to
     * that question.
     */
    class UndoAdapter extends BaseAdapter {
        private int selectPos;

        /**
         * Private constructor; the only instance is created in initView.
         */
        private UndoAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // Tracks list size, so the grid has as many cells as the pager has questions.
            return list.size();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            View view = null;
            // Reuses a recycled view only if it is a RelativeLayout, taking its holder from the
            // tag; otherwise inflates a new cell and stores a fresh holder on it.
            if (convertView != null && convertView instanceof RelativeLayout) {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            } else {
                view = View.inflate(MistakesAnswerActivity.this, R.layout.question_gridview_item, null);
                viewHolder.tv = (TextView) view.findViewById(R.id.grid_item);
                view.setTag(viewHolder);
            }
            // Cell labels are 1-based: position 0 shows "1".
            viewHolder.tv.setText(i + 1 + "");

            return view;
        }

        /**
         * Called from onPageSelected with the current page index.
         */
        public void setSelected(int position) {
            selectPos = position;
        }
    }

}

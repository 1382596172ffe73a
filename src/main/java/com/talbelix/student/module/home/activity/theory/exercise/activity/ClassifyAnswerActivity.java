/*
 * Runs a practice session for one question category. initView reads the category id from the
 * "CLASS" extra, asks the classify DAO for that category's question ids, loads each question from
 * the subject one or subject four DAO chosen by App.KEMU, and keeps them in list. addFragment then
 * builds one AnswerFragment per question, and the pager, the number grid and the favorite button
 * all index list by the same position held in pager. Right and wrong answers arrive as EventBus
 * events that update the counters, record wrong questions and add to total, which onDestroy adds
 * to a per-subject count in shared preferences. addFragment reads list and both adapters, so
 * initView must run before it.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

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
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.dao.ClassifyDao;
import com.talbelix.student.database.dao.ClassifyFourDao;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.database.model.FourBankBean;
import com.talbelix.student.database.model.OneBankBean;
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.home.activity.theory.exercise.model.RightBean;
import com.talbelix.student.module.home.activity.theory.exercise.model.WrongBean;
import com.talbelix.student.util.PopUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 专项练习答题页：按 "CLASS" 传来的分类编号，从分类库查出该分类的题号，再从科目一/科目四题库取题，
 * 每题一个 AnswerFragment；统计对错、收藏，答错的题记入错题库。科目由 App.KEMU 决定。
 */
public class ClassifyAnswerActivity extends BaseActivity {

    @BindView(R.id.answer_back)
    LinearLayout answerBack;
    @BindView(R.id.subject_rg)
    RadioGroup subjectRg;
    @BindView(R.id.answer_vp)
    ReaderViewPager answerVp;
    @BindView(R.id.answer_right)
    TextView answerRight;
    @BindView(R.id.answer_wrong)
    TextView answerWrong;
    @BindView(R.id.answer_index)
    TextView answerIndex;
    @BindView(R.id.answer_totel)
    TextView answerTotel;
    @BindView(R.id.undo_container)
    LinearLayout undoContainer;
    @BindView(R.id.favorite_ll)
    LinearLayout favoriteBtn;
    @BindView(R.id.favorite_iv)
    ImageView favoriteIv;
    @BindView(R.id.tv_favorite)
    TextView favoriteTv;
    @BindView(R.id.undo_gridview)
    GridView undoGridview;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    private UndoAdapter undoAdapter;
    /**
     * false 为答题模式，true 为背题模式（直接显示答案）。
     */
    boolean ishow;
    /**
     * 分类编号，和 classify.db 里的 tagid 对应。
     */
    private String type;
    /**
     * 题目按页的顺序排列：第 i 题就是第 i 页、题号面板的第 i 格。
     */
    List<BankBean> list = new ArrayList<>();
    private OneDao oneDao;
    private FourDao fourDao;
    private ClassifyDao classifyDao;
    private ClassifyFourDao classifyFourDao;
    private WrongDao wrongDao;
    private FavoriteDao favoriteDao;
    /**
     * The first two are the running right and wrong counts shown on screen. pager is the current
     * page index, which starts at 0 and changes only in onPageSelected.
     */
    int right_correctl, wrong_correctl, pager;

    @Override
    public int getLayout() {
        return R.layout.activity_answer_lower;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy; without it, eventRight and eventWrong
        // would never receive answer events.
        EventBus.getDefault().register(this);
        // 分类题号从 assets 里的 classify.db 查，先确保它已打开
        if (SQLiteClassifyHelper.database == null) {
            SQLiteClassifyHelper.getInstance(getApplicationContext());
        }
        fragments = new ArrayList<>();
        oneDao = new OneDao(this);
        fourDao = new FourDao(this);
        classifyDao = new ClassifyDao(this);
        classifyFourDao = new ClassifyFourDao(this);
        wrongDao = new WrongDao(this);
        favoriteDao = new FavoriteDao(this);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);
        // getExtras() is not null-checked, so the activity must be started with the "CLASS" extra
        // set.
        type = getIntent().getExtras().getString("CLASS");
        if (App.KEMU == 1) {//科目一
            // Each id is parsed as an int, so a non-numeric id throws NumberFormatException. An id
            // with no matching question is skipped, and only the first match is kept, so list can
            // be shorter than the id list.
            for (String bankid : classifyDao.getBankIdList(type)) {
                List<OneBankBean> beans = oneDao.getIdDatabse(Integer.parseInt(bankid));
                if (beans != null && beans.size() > 0) {
                    list.add(beans.get(0));
                }
            }
        } else {//科目四
            for (String bankid : classifyFourDao.getBankIdList(type)) {
                List<FourBankBean> beans = fourDao.getIdDatabse(Integer.parseInt(bankid));
                if (beans != null && beans.size() > 0) {
                    list.add(beans.get(0));
                }
            }
        }
        Log.e(TAG, "CLASS " + type + " : " + list.size());
        answerTotel.setText("/" + list.size());
        // With no questions, the counter reads "0" over "/0", e.g. for a category id that matches
        // nothing.
        answerIndex.setText(list.size() > 0 ? "1" : "0");
        // Page 0's favorite state is set here; later pages get theirs in onPageSelected. Only the
        // selected look is applied here.
        if (list.size() > 0) {
            if (favoriteDao.getId(list.get(0).getId()).size() > 0) {
                favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                favoriteTv.setText("取消收藏");
            }
        }
        ((RadioButton) subjectRg.getChildAt(0)).setChecked(true);
        // Keeps two pages on each side of the current one alive, so up to five AnswerFragments can
        // hold views at once.
        answerVp.setOffscreenPageLimit(2);
        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, but the stored "firstImage" flag keeps the picture hint
            // from showing again once it has been shown.
            fristStart();
        }
    }

    /**
     * 首次使用时显示一次图片提示。
     */
    private void fristStart() {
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
                // The mode switch, the favorite button and eventWrong all use pager to find the
                // current question.
                pager = position;
                answerIndex.setText((position + 1) + "");
                undoAdapter.setSelected(position);
                // Applies the current mode to the page just shown. Any exception is only printed,
                // and that page then keeps whatever mode it had.
                try {
                    ((AnswerFragment) fragments.get(position)).isUpdate(ishow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The favorite table is queried on every page change, so the button matches the
                // stored state of this question.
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
                // Converts the checked button to its position in the group, e.g. the second button
                // gives 1, which sets ishow to true.
                int selectedIndex = group.indexOfChild(group.findViewById(checkedId));
                // 第一个按钮是答题模式，其余是背题模式
                ishow = selectedIndex != 0;
                // Only the current page is updated here; other pages pick up the mode through
                // onPageSelected when they are shown.
                if (fragments.size() > 0) {
                    ((AnswerFragment) fragments.get(pager)).isUpdate(ishow);
                }
            }
        });
        answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is set here as well as in onPageSelected, so it also updates when the
                // tapped number is already the current page.
                answerIndex.setText((position + 1) + "");
                answerVp.setCurrentItem(position, false);
                // Collapses the number panel after the jump so the chosen question is visible.
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps list.get(pager) from running when the category has no questions.
                if (list.size() <= 0) {
                    return;
                }
                BankBean bean = list.get(pager);
                // 已收藏则按库里那条的 num 删除，否则新加一条
                if (favoriteDao.getId(bean.getId()).size() > 0) {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    FavoriteBean favoriteBean = new FavoriteBean(favoriteDao.getId(bean.getId()).get(0).getNum(),
                            bean.getId(), bean.getTitle(), bean.getOptions(), bean.getAnswer(), bean.getImg(),
                            bean.getTypeid(), bean.getCid(), bean.getSubject(), bean.getAnalysis(), bean.getStar(), bean.getErrorrate());
                    favoriteDao.removeData(favoriteBean);
                    favoriteTv.setText("收藏");
                } else {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    FavoriteBean favoriteBean = new FavoriteBean(bean.getId(), bean.getTitle(), bean.getOptions(), bean.getAnswer(),
                            bean.getImg(), bean.getTypeid(), bean.getCid(), bean.getSubject(), bean.getAnalysis(), bean.getStar(), bean.getErrorrate());
                    favoriteDao.add(favoriteBean);
                    favoriteTv.setText("取消收藏");
                }
            }
        });
    }

    /**
     * 每题一个 AnswerFragment，下标就是页码。
     */
    private void addFragment() {
        // Fragment i gets question i and index i, so positions line up across list, the pager and
        // the number grid.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        // Both adapters read these same lists, so notifying them is enough to show the new pages
        // and numbers.
        adapter.notifyDataSetChanged();
        undoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean bean) {
        // Each right answer raises the on-screen count and total; onDestroy adds total to the
        // saved answer count.
        right_correctl++;
        answerRight.setText(right_correctl + "");
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean bean) {
        wrong_correctl++;
        answerWrong.setText(wrong_correctl + "");
        // 当前页的题记入错题库
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        total++;
    }

    @Override
    protected void onDestroy() {
        // 本次答题数累加到该科目的总答题数
        if (App.KEMU == 1) {
            // Adds this session's answer count to the stored subject-one total, e.g. 120 stored
            // plus 15 answered saves 135.
            int sp = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", sp + total);
        } else {
            int sp = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", sp + total);
        }
        // Unregistering before super.onDestroy stops further answer events from reaching the
        // closing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 与 fragments 共用同一个列表，往列表里加 fragment 后通知即可。
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * This is the same list object as fragments, so additions there show after
         * notifyDataSetChanged.
         */
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            listfragment = list;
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
     * 题号面板：当前题画成选中样式。
     */
    class UndoAdapter extends BaseAdapter {
        /**
         * Defaults to 0, the first page, until setSelected is called.
         */
        private int selectPos;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled view is reused only when it is a RelativeLayout. Otherwise a fresh cell
            // is inflated and its holder is stored as the tag.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                holder = new ViewHolder();
                convertView = View.inflate(ClassifyAnswerActivity.this, R.layout.question_gridview_item, null);
                holder.tv = convertView.findViewById(R.id.grid_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every cell is set to either the selected or the normal style, which matters because
            // recycled cells keep their previous style.
            if (selectPos == i) {
                holder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_selected));
            } else {
                holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            }
            // Numbers are 1-based, e.g. position 0 shows "1".
            holder.tv.setText((i + 1) + "");
            return convertView;
        }

        public void setSelected(int i) {
            this.selectPos = i;
            // Redraws the whole grid so the previously selected cell loses its highlight.
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        public TextView tv;
    }
}

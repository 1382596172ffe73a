/*
 * Shows a bank of exam questions one per page in a swipeable pager, with a slide-up grid of
 * question numbers for jumping and a favorite toggle. initView fills list from the favorites table
 * or from the subject's whole bank (shuffled when TYPE is 0) and reads the saved resume page.
 * getData then builds one AnswerFragment per entry, so list, fragments and the grid share the same
 * positions. The page listener keeps pager and index current, saves the resume point and recolors
 * the grid. Answer events that the fragments post on EventBus update the right and wrong counters
 * and record the question at pager, and the session's answer count is saved on destroy.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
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

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.home.activity.theory.exercise.model.RightBean;
import com.talbelix.student.module.home.activity.theory.exercise.model.WrongBean;
import com.talbelix.student.util.PopUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseActivity {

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


    /**
     * Set by the radio group (false for the first button, true for any other). It is passed to a
     * page's fragment through isUpdate when that page is selected, so a newly shown page follows
     * the current choice.
     */
    boolean ishow;
    /**
     * Page to show on resume. It starts at the saved resume point in bank mode (0 in favorites
     * mode) and then follows every page selection.
     */
    int index;
    /**
     * Position of the selected page; the favorite button, the radio group and both answer events
     * all act on the question at this position.
     */
    int pager;
    int right_correctl;  //总的正确数
    int wrong_correctl;   //总的错误数
    private int total;   //每次答题总数
    private UndoAdapter undoAdapter;
    /**
     * Grid cell highlighted last, kept so setSelected can redraw it back to its normal look.
     */
    private int clickPosition = 0;
    private List<Fragment> fragments;
    private List<AnswerFragment> addfragments;
    private MyFragmentPagerAdapter adapter;
    private OneDao oneDao;
    private WrongDao wrongDao;
    private RightDao rightDao;
    private FourDao fourDao;
    private FavoriteDao favoriteDao;
    /**
     * Questions in display order; entry i is page i of the pager and cell i of the grid.
     */
    List<BankBean> list = new ArrayList<>();

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Log.e(TAG, TAG);
        fragments = new ArrayList<>();
        addfragments = new ArrayList<>();
        oneDao = new OneDao(this);
        wrongDao = new WrongDao(this);
        rightDao = new RightDao(this);
        fourDao = new FourDao(this);
        favoriteDao = new FavoriteDao(this);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);
        // Favorites mode: the questions come from the favorites table filtered by subject (1 when
        // App.KEMU is 1, otherwise 4). The counters start at zero and their labels are not
        // written.
        if (getIntent().getBooleanExtra("favorite", false)) {

            if (App.KEMU == 1) {
                list.addAll(favoriteDao.getDataBySuj(1));
            } else {
                list.addAll(favoriteDao.getDataBySuj(4));
            }


            right_correctl = 0;
            wrong_correctl = 0;

        } else {

            // Bank mode: loads the subject's whole bank plus its saved resume position, which
            // onResume later jumps to.
            if (App.KEMU == 1) {
                list.addAll(oneDao.getDatabse());

                index = SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FRIST", 0);
            } else {
                list.addAll(fourDao.getDatabse());

                index = SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FOUR", 0);
            }
            // TYPE 0 shuffles the order. In bank mode the intent must carry extras, because
            // getExtras() is dereferenced here.
            if (getIntent().getExtras().getInt("TYPE") == 0) {
                Collections.shuffle(list);
            }


            // The counters start from the number of stored right and wrong records, so the totals
            // carry across sessions.
            right_correctl = rightDao.getDatabse().size();
            wrong_correctl = wrongDao.getDatabse().size();
            answerRight.setText(right_correctl + "");
            answerWrong.setText(wrong_correctl + "");
        }
        answerTotel.setText("/" + list.size());

        // ViewPager does not report its initial page through onPageSelected, so the favorite state
        // of question 0 is set here.
        if (list.size() > 0) {
            if (favoriteDao.getId(list.get(0).getId()).size() > 0) {
                favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                favoriteTv.setText("取消收藏");
            }
        }


        ((RadioButton) subjectRg.getChildAt(0)).setChecked(true);

        Log.e(TAG, "index" + index);

        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain; fristStart limits the pop-up to a single showing.
        if (hasFocus) {
            fristStart();
        }
    }

    /**
     * Shows the picture pop-up only once ever. The firstImage flag is stored right after showing
     * it, so later calls skip it.
     */
    private void fristStart() {

        boolean firstLoadImage = SharedPreferencesUtil.getInstance().getBoolean("firstImage", false);
        if (!firstLoadImage) {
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

                Log.e("onPageSelected", "position:" + (position + 1));

                // Both fields follow the selection: pager is read by the handlers in this activity
                // and index by onResume.
                pager = position;
                index = position;
                answerIndex.setText(position + 1 + "");
                // Redraws only the old and new grid cells instead of the whole grid.
                undoAdapter.setSelected(position);

                // The resume point is saved per subject on every page change, except in favorites
                // mode.
                if (getIntent().getBooleanExtra("favorite", false)) {
                    // favorites keep the bank's resume point untouched
                } else if (App.KEMU == 1) {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST", position);
                } else {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR", position);
                }

                // fragment里面也需要进行改动相应的值
                AnswerFragment answerFragment = (AnswerFragment) fragments.get(position);

                // The catch keeps a failing isUpdate from breaking the page change; the
                // radio-group handler makes the same call without this guard.
                try {
                    answerFragment.isUpdate(ishow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Icon and text are set in both branches, because the previous page may have shown
                // the opposite state.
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
            public void onCheckedChanged(RadioGroup group, int checkId) {

                // Before getData has created the pages there is no fragment to update.
                if (fragments.size() <= 0)
                    return;
                // Maps the checked id to the button's child index. Index 0 clears ishow and any
                // other index sets it. Only the current page is told here; the other pages pick up
                // the value when they are selected.
                int checkIds = group.indexOfChild(group.findViewById(checkId));

                if (checkIds == 0) {
                    ishow = false;
                } else {
                    ishow = true;
                }

                AnswerFragment answerFragment = (AnswerFragment) fragments.get(pager);
                answerFragment.isUpdate(ishow);


            }
        });
        answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Jumps without animation. setCurrentItem fires onPageSelected when the page actually
        // changes, and that callback also updates pager, index and the grid highlight.
        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                answerIndex.setText((i + 1) + "");
                if (getIntent().getBooleanExtra("favorite", false)) {
                    // favorites keep the bank's resume point untouched
                } else if (App.KEMU == 1) {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST", i);
                } else {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR", i);
                }
                answerVp.setCurrentItem(i, false);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on an empty question list, where list.get(pager) would fail.
                if (list.size() <= 0)
                    return;

                BankBean bankBean = list.get(pager);
                // Toggles the favorite: a question already stored is removed, otherwise it is
                // added. The removal bean takes num from the first stored match, while the added
                // bean is built without one.
                if (favoriteDao.getId(bankBean.getId()).size() > 0) {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    FavoriteBean bean = new FavoriteBean(favoriteDao.getId(bankBean.getId()).get(0).getNum(),
                            bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer()
                            , bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(),
                            bankBean.getSubject(), bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate());
                    favoriteDao.removeData(bean);
                    favoriteTv.setText("收藏");
                } else {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    FavoriteBean bean = new FavoriteBean(bankBean.getId(), bankBean.getTitle(), bankBean.getOptions(), bankBean.getAnswer()
                            , bankBean.getImg(), bankBean.getTypeid(), bankBean.getCid(),
                            bankBean.getSubject(), bankBean.getAnalysis(), bankBean.getStar(), bankBean.getErrorrate());
                    favoriteDao.add(bean);
                    favoriteTv.setText("取消收藏");
                }
            }
        });
    }


    /**
     * Builds one AnswerFragment per question, passing it the question, the pager and its position.
     * The adapter holds this same list object, so the pager sees the new pages only through
     * notifyDataSetChanged.
     */
    private void addFragment() {
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 数据操作，fragment里面发送数据到activity 里面进行计算相关操作
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean model) {
        // Runs on the main thread when a fragment posts a right answer. The recorded question is
        // list.get(pager), so the answered page must be the selected one. total counts only the
        // answers of this session.
        right_correctl++;
        answerRight.setText(right_correctl + "");
        StatisticalUtils.getInstance().setRightBank(rightDao, list.get(pager));
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean model) {
        // Same as eventRight for a wrong answer, stored through wrongDao.
        wrong_correctl++;
        answerWrong.setText(wrong_correctl + "");
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));

        total++;
    }


    @Override
    protected void onDestroy() {
        // Saves the session count under this one key, whatever the subject or mode.
        SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", total);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns to index, the page last selected (the saved one on first start), so a resume
        // keeps the current question.
        answerVp.setCurrentItem(index, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Grid of question numbers in the slide-up panel. getCount follows list, and getItem and
     * getItemId return placeholders because clicks use only the position.
     */
    class UndoAdapter extends BaseAdapter {

        private int selectPos;

        private UndoAdapter() {
        }

        @Override
        public int getCount() {
            return list.size();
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
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view is reused only when it is a RelativeLayout carrying its holder tag;
            // anything else is inflated fresh.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                holder = new ViewHolder();
                convertView = View.inflate(AnswerActivity.this, R.layout.question_gridview_item, null);
                holder.tv = convertView.findViewById(R.id.grid_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(i + 1 + "");
            // Favorites mode always draws plain cells. Otherwise a wrong record takes priority
            // over a right one.
            if (getIntent().getBooleanExtra("favorite", false)) {
                holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                holder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            } else {
                if (wrongDao.getId(list.get(i)).size() > 0) {
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                    holder.tv.setBackgroundResource(R.drawable.number_circle_wrong);
                } else if (rightDao.getId(list.get(i)).size() > 0) {
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                    holder.tv.setBackgroundResource(R.drawable.number_circle_right);
                } else {
                    holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                    holder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
                }


                // The selected cell swaps to a variant style. For example, a selected question
                // with a wrong record gets circle_text_wrong on number_cicle_wrong_no, and one
                // with no record gets the selected style.
                if (selectPos == i) {
                    if (wrongDao.getId(list.get(i)).size() > 0) {
                        holder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                        holder.tv.setBackgroundResource(R.drawable.number_cicle_wrong_no);
                    } else if (rightDao.getId(list.get(i)).size() > 0) {
                        holder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                        holder.tv.setBackgroundResource(R.drawable.number_circle_right_no);
                    } else {
                        holder.tv.setTextColor(getResources().getColor(R.color.circle_text_selected));
                        holder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                    }

                }

            }
            return convertView;
        }

        /**
         * Rebinds cells in place by passing the on-screen child views to getView as convertView.
         * Child indices count from the first visible position: with f = 10 and pos = 12 the new
         * cell is child 2. When pos is off screen nothing is redrawn now; selectPos is already
         * set, so getView colors the cell when it scrolls in.
         */
        public void setSelected(int pos) {
            selectPos = pos;
            int f = undoGridview.getFirstVisiblePosition();
            int l = undoGridview.getLastVisiblePosition();
            if (pos >= f && pos <= l) {
                View now = undoGridview.getChildAt(pos - f);
                View before = undoGridview.getChildAt(clickPosition - f);
                getView(clickPosition, before, undoGridview);
                getView(pos, now, undoGridview);
            }
            // Stored even when the cell is off screen, so the next call redraws this cell back to
            // normal.
            clickPosition = pos;
        }
    }

    /**
     * Holds a grid cell's number text view, stored as that cell's tag.
     */
    static class ViewHolder {
        public TextView tv;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_answer_lower;
    }


    /**
     * Pager adapter over the activity's fragments list itself, not a copy. getItem returns the
     * prebuilt fragment at that position. Any change to the list needs notifyDataSetChanged, which
     * addFragment and addFragments call.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
            super(fm);
            this.listfragment = listfragment;
        }

        public void addFragment(AnswerFragment fragment) {
            listfragment.add(fragment);
            notifyDataSetChanged();
        }

        public void addFragments(List<AnswerFragment> fragments) {
            listfragment.addAll(fragments);
            notifyDataSetChanged();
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
}

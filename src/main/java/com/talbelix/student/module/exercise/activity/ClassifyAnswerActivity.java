/*
 * Runs a practice session over one category of questions. initView loads the BankBean list for the
 * category named in the "CLASS" extra, from the subject-one or subject-four DAOs depending on
 * MyApp.KEMU. getData then turns each question into an AnswerFragment shown in the
 * ReaderViewPager. Page changes update the index label, the number grid in the sliding panel and
 * the favorite toggle, and the radio group passes a mode flag to the current fragment. Right and
 * wrong answers arrive as EventBus events that bump counters, and onDestroy adds their sum to a
 * saved per-subject total.
 */
package com.talbelix.student.module.exercise.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.customView.CommonPopupWindow;
import com.talbelix.student.database.dao.ClassifyDao;
import com.talbelix.student.database.dao.ClassifyFourDao;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.module.base.BaseThemeActivity;
import com.talbelix.student.module.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.exercise.model.RightBean;
import com.talbelix.student.module.exercise.model.WrongBean;
import com.talbelix.student.utils.ClassifyUtils;
import com.talbelix.student.utils.PopUtils;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.StartUtils;
import com.talbelix.student.utils.StatisticalUtils;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyAnswerActivity extends BaseThemeActivity {

    /**
     * Indexed by the stored "setting_theme" value: 0 picks the day popup, 1 the night one and 2
     * the eyes one, so that value must stay within 0..2.
     */
    private int[] themeList = {
            R.layout.pop_layout_day,
            R.layout.pop_layout_night,
            R.layout.pop_layout_eyes
    };
    @BindView(R.id.answer_back)
    ImageView answerBack;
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
     * The adapter holds the same list instance as fragments, so adding to fragments and then
     * notifying the adapter updates the pager.
     */
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Counts every answer, right or wrong, given while this screen is open; onDestroy adds it to
     * the saved total.
     */
    private int total;
    private CommonPopupWindow popupWindow;
    private UndoAdapter undoAdapter;
    /**
     * False while the first radio button is checked and true for any other; it is passed to each
     * page as it becomes current.
     */
    boolean ishow;
    private String type;
    private ClassifyDao classifyDao;
    /**
     * Questions in pager order, so index i here, in fragments and in the grid all refer to the
     * same question.
     */
    List<BankBean> list = new ArrayList<>();
    private OneDao oneDao;
    private WrongDao wrongDao;
    private RightDao rightDao;
    private FourDao fourDao;
    private ClassifyFourDao classifyFourDao;
    private FavoriteDao favoriteDao;

    @Override
    public void initView() {
        // Pairs with the unregister call in onDestroy; without it eventRight and eventWrong never
        // fire.
        EventBus.getDefault().register(this);
        Log.e(TAG, TAG);
        fragments = new ArrayList<>();
        oneDao = new OneDao(this);
        wrongDao = new WrongDao(this);
        rightDao = new RightDao(this);
        fourDao = new FourDao(this);
        classifyDao = new ClassifyDao(this);
        classifyFourDao = new ClassifyFourDao(this);
        favoriteDao = new FavoriteDao(this);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);
        // The launching intent must carry extras with a "CLASS" string naming the category to
        // load.
        type = getIntent().getExtras().getString("CLASS");
        // A KEMU of 1 reads the subject-one tables, and any other value falls through to subject
        // four.
        if (MyApp.KEMU == 1) {//科目一
            list.addAll(ClassifyUtils.getInstance().getFristClass(classifyDao, type, oneDao));
        } else {//科目四
            list.addAll(ClassifyUtils.getInstance().getFourClass(classifyFourDao, type, fourDao));
        }
        // For example, 25 questions show "/25", and an empty category shows "/0".
        answerTotel.setText("/" + list.size());
        // Only the first question's favorite state is set here; onPageSelected keeps it current
        // for later pages.
        if (list.size() > 0) {
            if (favoriteDao.getId(list.get(0).getId()).size() > 0) {
                favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                favoriteTv.setText("取消收藏");
            }
        }
        ((RadioButton) subjectRg.getChildAt(0)).setChecked(true);
        // Keeps two pages on each side of the current one alive, so nearby questions are not
        // rebuilt on every swipe.
        answerVp.setOffscreenPageLimit(2);
        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);
    }

    @OnClick(R.id.setting_theme)
    public void settingTheme() {
        // The popup is available only when is_setting_theme is on, the same flag that makes
        // getLayout choose activity_answer.
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return;
        }
        int resInt = SharedPreferencesUtil.getInstance().getInt("setting_theme", 0);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the popup spans the full
        // width, sits at content height and dims the screen behind it to half.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(themeList[resInt])
                .setWidthAndHeight(-1, -2)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.anim_menu_pop)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Styles the popup for the current theme before its buttons are wired.
                        StartUtils.refreshUiPopWindow(ClassifyAnswerActivity.this, view, SharedPreferencesUtil.getInstance().getInt("setting_theme", 0));
                        Switch aSwitch = (Switch) view.findViewById(R.id.switch_pass);
                        if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                            aSwitch.setChecked(true);
                        } else {
                            aSwitch.setChecked(false);
                        }
                        // The night theme (1) gives the auto-next row its own background colour.
                        if (SharedPreferencesUtil.getInstance().getInt("setting_theme", 0) == 1) {
                            view.findViewById(R.id.ll_auto).setBackgroundColor(getResources().getColor(R.color.view_color2));
                        }
                        // Each mode button dismisses the popup, saves the theme, restyles this
                        // window and posts an EvenMsg so other subscribers restyle too; mode1
                        // saves 2, mode2 saves 1 and mode3 saves 0.
                        view.findViewById(R.id.mode1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 2);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(ClassifyAnswerActivity.this, decorView, 2);
                                EventBus.getDefault().post(new EvenMsg(2));
                            }
                        });
                        view.findViewById(R.id.mode2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 1);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(ClassifyAnswerActivity.this, decorView, 1);
                                EventBus.getDefault().post(new EvenMsg(1));
                            }
                        });
                        view.findViewById(R.id.mode3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 0);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(ClassifyAnswerActivity.this, decorView, 0);
                                EventBus.getDefault().post(new EvenMsg(0));
                            }
                        });
                        // A Switch has already flipped its checked state when onClick runs, so the
                        // saved isAutoNext follows the new state.
                        view.findViewById(R.id.switch_pass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        //目标布局弹出popWindow
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every regain of focus, but fristStart shows its popup only once.
            fristStart();
        }
    }

    private void fristStart() {
        // The persisted "firstImage" flag makes the picture popup appear on the first focus ever
        // and never again.
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {
            PopUtils.getInstance().showPicturePop(this);
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        // Relies on initView having already filled list and created adapter.
        addFragment();
    }

    @Override
    public int getLayout() {
        if (SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return R.layout.activity_answer;
        }
        return R.layout.activity_answer_lower;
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
                // pager records the current page for the radio group, the favorite button and the
                // recording of wrong answers.
                pager = position;
                answerIndex.setText((position + 1) + "");
                // setSelected only stores the index, and the grid shows the highlight the next
                // time it draws its cells.
                undoAdapter.setSelected(position);
                ((AnswerFragment) fragments.get(position)).isUpdate(ishow);

                // A non-empty lookup by question id means the question is already a favorite.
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
                // The mode comes from the child index, not the id: index 0 gives false, and the
                // second button (index 1) gives true.
                RadioButton rbtn = group.findViewById(checkedId);
                int selectedIndex = group.indexOfChild(rbtn);
                if (selectedIndex == 0) {
                    ishow = false;
                } else {
                    ishow = true;
                }
                // The guard keeps get(pager) from running on an empty fragment list.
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
                // For example, tapping grid cell 4 shows "5", jumps straight to the fifth page
                // without animation and collapses the panel.
                answerIndex.setText((position + 1) + "");
                answerVp.setCurrentItem(position, false);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        //控制sliding panel
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no questions there is no bean at pager, so the toggle does nothing.
                if (list.size() <= 0) {
                    return;
                }
                BankBean bean = list.get(pager);
                // Works as a toggle. An existing favorite is rebuilt with the num of the first
                // stored match and passed to removeData. Otherwise a new bean without a num is
                // added.
                if (favoriteDao.getId(bean.getId()).size() > 0) {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    FavoriteBean favoriteBean = new FavoriteBean(favoriteDao.getId(bean.getId()).get(0).getNum(), bean.getId(), bean.getTitle(), bean.getOptions(), bean.getAnswer(), bean.getImg(), bean.getTypeid(), bean.getCid(), bean.getSubject(), bean.getAnalysis(), bean.getStar(), bean.getErrorrate());
                    favoriteDao.removeData(favoriteBean);
                    favoriteTv.setText("收藏");
                } else {
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    FavoriteBean favoriteBean = new FavoriteBean(bean.getId(), bean.getTitle(), bean.getOptions(), bean.getAnswer(), bean.getImg(), bean.getTypeid(), bean.getCid(), bean.getSubject(), bean.getAnalysis(), bean.getStar(), bean.getErrorrate());
                    favoriteDao.add(favoriteBean);
                    favoriteTv.setText("取消收藏");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Serves fragments from a list owned by the caller, and getItem returns the stored instance
     * itself.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            listfragment = list;
        }

        /**
         * 增加fragment
         */
        public void addFragment(AnswerFragment fragment) {
            listfragment.add(fragment);
            this.notifyDataSetChanged();
        }

        public void addFragments(List<AnswerFragment> list) {
            listfragment.addAll(list);
            this.notifyDataSetChanged();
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

    private void addFragment() {
        // Creates one AnswerFragment per question and passes its index i, then notifies the
        // adapter once after the loop instead of once per page.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The answer counters start at 0, and pager starts at 0 to match the first page.
     */
    int right_correctl, wrong_correctl, pager;

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean bean) {
        right_correctl++;
        answerRight.setText(right_correctl + "");
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean bean) {
        wrong_correctl++;
        answerWrong.setText(wrong_correctl + "");
        // A wrong answer is also recorded through StatisticalUtils for list.get(pager), the
        // question on screen when the event arrives.
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        total++;
    }

    @Override
    protected void onDestroy() {
        // For example, with 3 right and 2 wrong answers and a saved 40, the subject's key becomes
        // 45.
        if (MyApp.KEMU == 1) {
            int sp = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", sp + total);
        } else {
            int sp = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", sp + total);

        }
        // A sticky post lets a subscriber that registers later still receive the current theme.
        EventBus.getDefault().postSticky(new EvenMsg(SharedPreferencesUtil.getInstance().getInt("setting_theme", 0)));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Supplies the numbered cells of the grid, one per question in list.
     */
    class UndoAdapter extends BaseAdapter {
        private int selectPos;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled view is reused only if it is a RelativeLayout; anything else gets a fresh
            // inflate of question_gridview_item.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                holder = new ViewHolder();
                convertView = View.inflate(ClassifyAnswerActivity.this, R.layout.question_gridview_item, null);
                holder.tv = convertView.findViewById(R.id.grid_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cell at selectPos gets the selected circle and black text, and every other cell
            // gets the normal circle.
            if (selectPos == i) {
                holder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                holder.tv.setTextColor(Color.BLACK);
            } else {
                holder.tv.setBackgroundResource(R.drawable.number_circle_normal);
                holder.tv.setTextColor(ContextCompat.getColor(ClassifyAnswerActivity.this, R.color.circle_color));
            }
            // Cell numbers are 1-based, so i = 4 shows "5".
            holder.tv.setText((i + 1) + "");
            return convertView;
        }

        public void setSelected(int i) {
            this.selectPos = i;
        }
    }

    static class ViewHolder {
        public TextView tv;
    }
}

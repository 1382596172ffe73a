/*
 * Shows a swipeable run of previously missed questions, one AnswerFragment per question. The
 * questions come from one of two mistake stores, chosen by intent extras. The loaded list drives
 * everything else: the pager's fragments, the numbered jump grid, the total label and the favorite
 * toggle. Each of these indexes the list by the current page held in pager. Answer results arrive
 * as RightBean and WrongBean events over EventBus and are applied to whichever question is
 * current, updating the counters and the stores. getData relies on initView having filled the list
 * and created the fragments collection and adapter, and onDestroy adds the session's answer count
 * to a stored per-subject total.
 */
package com.talbelix.student.module.mistakes.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.talbelix.student.content.MsgType;
import com.talbelix.student.customView.CommonPopupWindow;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.RightDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.FavoriteBean;
import com.talbelix.student.database.model.WrongBankBean;
import com.talbelix.student.database.model.WrongTestBean;
import com.talbelix.student.module.base.BaseThemeActivity;
import com.talbelix.student.module.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.exercise.model.RightBean;
import com.talbelix.student.module.exercise.model.WrongBean;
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

public class MistakesAnswerActivity extends BaseThemeActivity {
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
    @BindView(R.id.undo_gridview)
    GridView undoGridview;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.favorite_ll)
    LinearLayout favoriteBtn;
    /**
     * 是否收藏题目
     */
    @BindView(R.id.favorite_iv)
    ImageView favoriteIv;
    @BindView(R.id.tv_favorite)
    TextView favoriteTv;
    /**
     * Pager adapter that shares the fragments list by reference, so fragments added to that list
     * appear once notifyDataSetChanged is called.
     */
    private MyFragmentPagerAdapter adapter;
    /**
     * 记录当前所在的题目
     */
    int pager;
    /**
     * Backs the jump grid, with one numbered cell per loaded question.
     */
    private UndoAdapter undoAdapter;
    /**
     * Fragments for the pager, one per entry of list at the same index; filled only by
     * addFragment.
     */
    private List<Fragment> fragments;
    private List<AnswerFragment> addfragments;
    /**
     * Category filter taken from the answerType extra; read only when mistakeType is not 1.
     */
    String answerType;
    private WrongDao wrongDao;
    private RightDao rightDao;
    private WrongTestDao wrongTestDao;
    private FavoriteDao favoriteDao;
    /**
     * Session counts of wrong and correct answers, shown in answerWrong and answerRight.
     */
    int wrong_correctl, right_correctl;
    /**
     * False while the first subject radio button is checked and true for any other; passed to the
     * current AnswerFragment through isUpdate.
     */
    boolean ishow;
    /**
     * Popup layouts indexed by the stored setting_theme value, so the valid values are 0, 1 and 2.
     */
    private int[] themeList = new int[]{R.layout.pop_layout_day, R.layout.pop_layout_night, R.layout.pop_layout_eyes};
    private CommonPopupWindow popupWindow;
    /**
     * Answers given this session, correct or wrong; added to a stored total in onDestroy.
     */
    private int total;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so eventRight and eventWrong receive
        // answer events while the screen exists.
        EventBus.getDefault().register(this);
        Log.e(TAG, TAG);
        // Selects the source: 1 is every wrong-store record, 2 is the wrong-store records for
        // answerType, and any other value is the exam-mistake store.
        mistakeType = this.getIntent().getExtras().getInt("mistakeType");
        fragments = new ArrayList<>();
        addfragments = new ArrayList<>();
        wrongDao = new WrongDao(this);
        rightDao = new RightDao(this);
        wrongTestDao = new WrongTestDao(this);
        favoriteDao = new FavoriteDao(this);
        // The adapter starts empty; getData fills the shared fragments list later.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);
        if (mistakeType == 1) {
            list.addAll(wrongDao.getDatabse());
        } else if (mistakeType == 2) {
            answerType = this.getIntent().getExtras().getString("answerType");
            list.addAll(wrongDao.getDatabseByMitakeType(answerType));
        } else {
            answerType = this.getIntent().getExtras().getString("answerType");
            // The literal allMistakes skips filtering, so it loads every exam mistake, while any
            // other value loads only that category.
            if ("allMistakes".equals(answerType)) {
                list.addAll(wrongTestDao.getDatabse());
            } else {
                list.addAll(wrongTestDao.getDatabseByMitakeType(answerType));
            }
        }
        // The label shows only the denominator, for example /12 for 12 questions; the current
        // index goes in answerIndex.
        answerTotel.setText("/" + list.size());
        // Only the filled favorite state is set here, and only for question 0; when that question
        // is not a favorite, nothing is changed.
        if (list.size() > 0 && favoriteDao.getId(list.get(0).getId()).size() > 0) {
            favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
            favoriteTv.setText("取消收藏");
        }
        ((RadioButton) subjectRg.getChildAt(0)).setChecked(true);
        // Keeps two pages on each side of the current one attached.
        answerVp.setOffscreenPageLimit(2);
        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);
    }

    @OnClick(R.id.setting_theme)
    public void settingTheme() {
        // The popup is offered only when theme settings are enabled; getLayout uses the same flag
        // to pick activity_answer.
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return;
        }
        // The stored theme index, 0 by default, chooses the popup layout from themeList.
        int theme = SharedPreferencesUtil.getInstance().getInt("setting_theme", 0);
        // The listeners inside refer to the popupWindow field, which holds this window once create
        // returns, so dismiss acts on it at click time.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(themeList[theme])
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置 宽高
                .setBackGroundLevel(0.5f)//设置背景透明度 0.0f-- 1.0f
                .setAnimationStyle(R.style.anim_menu_pop)//设置进入 或 退出 的 动画
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        final Switch aSwitch = (Switch) view.findViewById(R.id.switch_pass);
                        // The switch mirrors the stored isAutoNext flag each time the popup is
                        // built.
                        if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                            aSwitch.setChecked(true);
                        } else {
                            aSwitch.setChecked(false);
                        }
                        // For theme 1 the auto-next row gets the view_color2 background.
                        if (SharedPreferencesUtil.getInstance().getInt("setting_theme", 0) == 1) {
                            view.findViewById(R.id.ll_auto).setBackgroundColor(getResources().getColor(R.color.view_color2));
                        }
                        // Each mode button dismisses the popup, stores its theme index, restyles
                        // this window and posts the index as an EvenMsg; mode1 sets theme 2, mode2
                        // sets theme 1 and mode3 sets theme 0.
                        view.findViewById(R.id.mode1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 2);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(MistakesAnswerActivity.this, decorView, 2);
                                EventBus.getDefault().post(new EvenMsg(2));
                            }
                        });
                        view.findViewById(R.id.mode2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 1);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(MistakesAnswerActivity.this, decorView, 1);
                                EventBus.getDefault().post(new EvenMsg(1));
                            }
                        });
                        view.findViewById(R.id.mode3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme", 0);
                                View decorView = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(MistakesAnswerActivity.this, decorView, 0);
                                EventBus.getDefault().post(new EvenMsg(0));
                            }
                        });
                        view.findViewById(R.id.switch_pass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // By the time the click listener runs, the switch has already
                                // toggled, so its checked state is the new value to persist.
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
        // Anchored at the bottom of the content view with no offset.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain; the stored flag checked in fristStart limits the picture popup
        // to the first time.
        if (hasFocus)
            fristStart();
    }

    private void fristStart() {
        // firstImage is stored as true right after the popup shows, so the popup appears only once
        // until that preference is cleared.
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {
            PopUtils.getInstance().showPicturePop(this);
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        // Needs list from initView, and builds one fragment per question.
        addFragment();
    }

    @Override
    public int getLayout() {
        // The same binding runs on either layout and requires every bound id, including
        // setting_theme, so both layouts must provide them.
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
                // pager is the index used by the favorite button, the subject toggle and the
                // answer events, so it must follow the visible page.
                pager = position;
                // One-based label, so position 0 shows 1.
                answerIndex.setText("" + (position + 1));
                undoAdapter.setSelected(position);
                ((AnswerFragment) fragments.get(position)).isUpdate(ishow);
                // The favorite state is re-read from the store, keyed by id, for each newly shown
                // question.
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
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // Child index 0 maps to false and every other child maps to true.
                if (group.indexOfChild(radioButton) == 0) {
                    ishow = false;
                } else {
                    ishow = true;
                }
                // Before getData there are no fragments to update; the flag is still kept, and
                // onPageSelected passes it on later.
                if (fragments.size() == 0) {
                    return;
                }
                ((AnswerFragment) fragments.get(pager)).isUpdate(ishow);
            }
        });
        answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set directly as well, since selecting the page already shown does not trigger
                // onPageSelected.
                answerIndex.setText("" + (position + 1));
                // Passing false jumps straight to the page without the scroll animation.
                answerVp.setCurrentItem(position, false);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to toggle when no questions were loaded.
                if (list.size() <= 0) return;
                BankBean itemAt = list.get(pager);
                // The stored favorite state, not the icon, decides which way the toggle goes.
                if (favoriteDao.getId(itemAt.getId()).size() > 0) {
                    //移除收藏
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    // The removal record carries the stored row's num along with the current
                    // question's fields.
                    FavoriteBean favoriteFromBank = new FavoriteBean(((FavoriteBean) favoriteDao.getId(itemAt.getId()).get(0)).getNum(), itemAt.getId(), itemAt.getTitle(), itemAt.getOptions(), itemAt.getAnswer(),
                            itemAt.getImg(), itemAt.getTypeid(), itemAt.getCid(), itemAt.getSubject(), itemAt.getAnalysis(), itemAt.getStar(), itemAt.getErrorrate());
                    favoriteDao.removeData(favoriteFromBank);
                    favoriteTv.setText("收藏");
                } else {
                    //添加收藏
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    // A new favorite is built from the question's fields without a num.
                    FavoriteBean favoriteFromBank = new FavoriteBean(itemAt.getId(), itemAt.getTitle(), itemAt.getOptions(), itemAt.getAnswer(),
                            itemAt.getImg(), itemAt.getTypeid(), itemAt.getCid(), itemAt.getSubject(), itemAt.getAnalysis(), itemAt.getStar(), itemAt.getErrorrate());
                    favoriteDao.add(favoriteFromBank);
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
        // Each fragment gets its question, the pager and its index i, matching list order so that
        // page i shows list item i.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        // Needed because fragments is the adapter's own list and was changed directly.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean bean) {
        // Delivered on the main thread, so views are updated directly; it acts on list.get(pager),
        // the question on screen when the event arrives.
        right_correctl++;
        answerRight.setText("" + right_correctl);
        // Removes the first wrong-store match for the current question; a match must exist,
        // because get(0) is taken without a check.
        WrongBankBean wrongBankBean = (WrongBankBean) wrongDao.getId(list.get(pager)).get(0);
        wrongDao.removeData(wrongBankBean);
        // Only when mistakeType is 3 is the exam-mistake record removed too, looked up by question
        // id.
        if (mistakeType == 3) {
            WrongTestBean wrongTestBean = (WrongTestBean) wrongTestDao.getId(list.get(pager).getId()).get(0);
            wrongTestDao.removeData(wrongTestBean);
        }
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean bean) {
        wrong_correctl++;
        answerWrong.setText("" + wrong_correctl);
        // Passes the current question and the wrong store to StatisticalUtils, while eventRight
        // deletes from that store instead.
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        total++;
    }

    /**
     * The questions on screen, index-aligned with fragments and grid cells; initialized at
     * construction so that initView can fill it.
     */
    List<BankBean> list = new ArrayList<>();
    /**
     * Source selector read from the mistakeType extra in initView; eventRight also checks it.
     */
    int mistakeType;

    /**
     * Grid of the question numbers 1 to list.size(); getItem and getItemId carry no data, so
     * clicks are handled by position alone.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled view only when it is a RelativeLayout carrying a holder in its
            // tag; otherwise it inflates the item layout and attaches a new holder.
            if (convertView != null && convertView instanceof RelativeLayout) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = View.inflate(MistakesAnswerActivity.this, R.layout.question_gridview_item, null);
                holder.tv = (TextView) convertView.findViewById(R.id.grid_item);
                convertView.setTag(holder);
            }
            // The cell text is the one-based question number.
            holder.tv.setText("" + (position + 1));
            return convertView;
        }

        public void setSelected(int position) {
            this.selectPos = position;
        }
    }

    /**
     * Caches the cell's label so that recycled cells skip the findViewById lookup.
     */
    static class ViewHolder {
        public TextView tv;
    }

    @Override
    protected void onDestroy() {
        // A KEMU of 1 adds to the FRIST total and any other value adds to the fOUR total; for
        // example, a stored 40 plus 5 answers this session stores 45.
        if (MyApp.KEMU == 1) {
            int total_kemu = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_FRIST", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_FRIST", total_kemu + total);
        } else {
            int total_kemu = SharedPreferencesUtil.getInstance().getInt("USER_ANSER_TOTAL_fOUR", 0);
            SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR", total_kemu + total);
        }
        // Sticky so the exam-mistakes screen rebuilds when it starts again; MISTAKES_UPDATA is not
        // a theme index, so the answer pages keep their theme.
        EventBus.getDefault().postSticky(new EvenMsg(MsgType.MISTAKES_UPDATA));
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves the pre-built AnswerFragment instances by position from the list it was given, which
     * is the activity's fragments list.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            listfragment = list;
        }

        /**
         * Both add methods append to that shared list and notify, so the pager sees the new count
         * at once.
         */
        public void addFragment(AnswerFragment addfragments) {
            listfragment.add(addfragments);
            notifyDataSetChanged();
        }

        public void addFragments(List<AnswerFragment> addfragments) {
            listfragment.addAll(addfragments);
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

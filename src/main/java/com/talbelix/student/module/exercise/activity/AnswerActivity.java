/*
 * Runs a question-practice screen that shows one question per page in a ViewPager. initView fills
 * `list` with questions, either from favorites or from the bank picked by MyApp.KEMU, and sets the
 * right and wrong counters. getData then builds one AnswerFragment per entry, so it relies on
 * `list` being filled first. On each page change, the listener keeps pager and index, the saved
 * resume position, the grid highlight and the favorite button in step. RightBean and WrongBean
 * events from EventBus raise the counters and record the question at `pager`. The grid in the
 * sliding panel colors each number by its wrong or right record and jumps the pager when tapped.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Intent;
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
import com.talbelix.student.customView.CommonPopupWindow;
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
import com.talbelix.student.utils.PopUtils;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.StartUtils;
import com.talbelix.student.utils.StatisticalUtils;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseThemeActivity {
    @BindView(R.id.answer_back)
    ImageView answerBack;
    @BindView(R.id.answer_index)
    TextView answerIndex;
    @BindView(R.id.answer_totel)
    TextView answerTotel;
    @BindView(R.id.subject_rg)
    RadioGroup subjectRg;
    @BindView(R.id.answer_vp)
    ReaderViewPager answerVp;
    @BindView(R.id.answer_right)
    TextView answerRight;
    @BindView(R.id.answer_wrong)
    TextView answerWrong;

    private MyFragmentPagerAdapter adapter;
    /**
     * The adapter holds this same list, so filling it and then calling notifyDataSetChanged is
     * enough to show the pages.
     */
    private List<Fragment> fragments;
    private List<AnswerFragment> addfragments;
    private OneDao oneDao;
    private FourDao fourDao;
    private RightDao rightDao;
    private WrongDao wrongDao;
    private UndoAdapter undoAdapter;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.undo_gridview)
    GridView undoGridview;
    @BindView(R.id.undo_container)
    LinearLayout undoContainer;
    @BindView(R.id.favorite_iv)
    ImageView favoriteIv;
    @BindView(R.id.favorite_ll)
    LinearLayout favoriteBtn;
    @BindView(R.id.tv_favorite)
    TextView favoriteTv;

    private FavoriteDao favoriteDao;

    /**
     * Page that onResume jumps to. It starts as the saved resume point in bank mode, stays 0 in
     * favorites mode, and follows every page selection.
     */
    int index;
    /**
     * Current page. The favorite button, the radio group and both event handlers use it to pick
     * the question or fragment.
     */
    int pager;
    /**
     * False when the first radio button is checked, true otherwise. It is passed to each fragment
     * through isUpdate.
     */
    boolean ishow;

    private CommonPopupWindow popupWindow;
    /**
     * Grid cell highlighted last, kept so setSelected can redraw it without the highlight.
     */
    private int clickPosition = 0;
    /**
     * Indexed by the stored "setting_theme" value, so that value must be 0, 1 or 2 or the lookup
     * throws.
     */
    private int [] themeList = {R.layout.pop_layout_day,R.layout.pop_layout_night,R.layout.pop_layout_eyes};

    /**
     * Count of right and wrong events in this session, written out in onDestroy.
     */
    private int total;
    /**
     * In favorites mode both counters start at 0 and their labels are not set until the first
     * event. Otherwise they start from the number of stored right and wrong records.
     */
    int right_correctl;
    int wrong_correctl;
    /**
     * Questions in page order: entry i backs page i and grid cell i.
     */
    List<BankBean> list = new ArrayList<>();
    @Override
    public void initView() {
        // Registers eventRight and eventWrong to receive answer results.
        EventBus.getDefault().register(this);
        Log.e(TAG, TAG);
        fragments = new ArrayList<>();
        addfragments = new ArrayList<>();

        oneDao = new OneDao(this);
        wrongDao = new WrongDao(this);
        rightDao = new RightDao(this);
        fourDao = new FourDao(this);
        favoriteDao = new FavoriteDao(this);

        // The adapter is attached while the fragment list is still empty; addFragment fills it
        // later.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        answerVp.setAdapter(adapter);

        // In favorites mode the resume index is never read, so the pager opens on the first
        // favorite.
        if (getIntent().getBooleanExtra("favorite",false)){
            if (MyApp.KEMU==1){
                list.addAll(favoriteDao.getDataBySuj(1));
            }else{
                list.addAll(favoriteDao.getDataBySuj(4));
            }
            right_correctl = 0;
            wrong_correctl = 0;
        }else {
            if (MyApp.KEMU == 1) {
                list.addAll(oneDao.getDatabse());
                index = SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FRIST",0);
            } else {
                list.addAll(fourDao.getDatabse());
                index = SharedPreferencesUtil.getInstance().getInt("USER_EXERCISE_FOUR",0);
            }
            // TYPE 0 shuffles after loading, so the restored index then points into the shuffled
            // order. In this branch the intent must carry extras.
            if (getIntent().getExtras().getInt("TYPE")==0){
                Collections.shuffle(list);
            }
            right_correctl = rightDao.getDatabse().size();
            wrong_correctl = wrongDao.getDatabse().size();
            answerRight.setText("" + right_correctl);
            answerWrong.setText("" + wrong_correctl);
        }
        answerTotel.setText("/"+list.size());

        // Only the first question is checked here because the pager opens on page 0.
        // onPageSelected handles every later page.
        if (list.size()>0){
           if (favoriteDao.getId(list.get(0).getId()).size()>0){
               favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
               favoriteTv.setText("取消收藏");
           }
        }
        ((RadioButton)(subjectRg.getChildAt(0))).setChecked(true);
        Log.e(TAG, "index"+index);
        undoAdapter = new UndoAdapter();
        undoGridview.setAdapter(undoAdapter);
    }

    @OnClick(R.id.answer_iv)
    public void settingTheme(){//弹框切换主题
        // The popup opens only when "is_setting_theme" is set, the same flag getLayout uses to
        // choose the layout.
        if (!SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) return;
        int theme = SharedPreferencesUtil.getInstance().getInt("setting_theme",0);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(themeList[theme])
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.anim_menu_pop)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Repaints the popup's own views for the current theme before the
                        // listeners are wired.
                        StartUtils.refreshUiPopWindow(AnswerActivity.this,view,SharedPreferencesUtil.getInstance().getInt("setting_theme",0));
                        Switch aSwitch = (Switch) view.findViewById(R.id.switch_pass);
                        if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")){
                            aSwitch.setChecked(true);
                        }else {
                            aSwitch.setChecked(false);
                        }
                        if (SharedPreferencesUtil.getInstance().getInt("setting_theme",0)==1){
                            view.findViewById(R.id.ll_auto).setBackgroundColor(getResources().getColor(R.color.view_color2));
                        }
                        // mode1 stores theme 2, mode2 stores 1 and mode3 stores 0. Each one
                        // dismisses the popup, repaints this window's decor view and posts an
                        // EvenMsg so other subscribers repaint too.
                        view.findViewById(R.id.mode1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme",2);
                                View linearLayout = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(AnswerActivity.this,linearLayout,2);
                                EventBus.getDefault().post(new EvenMsg(2));
                            }
                        });
                        view.findViewById(R.id.mode2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme",1);
                                View linearLayout = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(AnswerActivity.this,linearLayout,1);
                                EventBus.getDefault().post(new EvenMsg(1));
                            }
                        });
                        view.findViewById(R.id.mode3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                SharedPreferencesUtil.getInstance().putInt("setting_theme",0);
                                View linearLayout = getWindow().getDecorView();
                                StartUtils.refreshUiActivity(AnswerActivity.this,linearLayout,0);
                                EventBus.getDefault().post(new EvenMsg(0));
                            }
                        });

                        // A Switch toggles itself before its click listener runs, so isChecked
                        // already holds the new state, which is saved as "isAutoNext".
                        view.findViewById(R.id.switch_pass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (aSwitch.isChecked()){
                                    aSwitch.setChecked(true);
                                    SharedPreferencesUtil.getInstance().putBoolean("isAutoNext",true);
                                }else {
                                    aSwitch.setChecked(false);
                                    SharedPreferencesUtil.getInstance().putBoolean("isAutoNext",false);
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        //显示PopupWindow
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every gain of focus, but the "firstImage" flag limits the hint to the first time
        // ever.
        if (hasFocus) {
            fristStart();
        }
    }

    private void fristStart() {
        //首次进入显示图片提示
        if (!SharedPreferencesUtil.getInstance().getBoolean("firstImage", false)) {
            PopUtils.getInstance().showPicturePop(AnswerActivity.this);
            // The flag is set right after showing, so later focus changes skip the hint.
            SharedPreferencesUtil.getInstance().putBoolean("firstImage", true);
        }
    }

    @Override
    public void getData() {
        addFragment();
    }

    @Override
    public int getLayout() {
        // Picks the same flag the theme popup checks, so the two stay in step.
        if(SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")){
            return R.layout.activity_answer;
        }
        return R.layout.activity_answer_lower;
    }

    @Override
    public void initListener() {
        answerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "position:" + (position + 1));
                pager = position;
                // index is updated too, so onResume returns to this page after the screen is
                // paused.
                index = position;
                answerIndex.setText("" + (position + 1));
                //当前的点
                undoAdapter.setSelected(position);

                // Resuming saves the position per subject. Favorites mode saves nothing, so the
                // bank's resume point is kept.
                if (getIntent().getBooleanExtra("favorite",false)) {
                    // favorites keep the bank's resume point untouched
                } else if (MyApp.KEMU == 1) {
                    // Each subject has its own resume key, selected by the same MyApp.KEMU test as
                    // in initView.
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST",position);
                }else{
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR",position);
                }

                // The cast holds because addFragment only adds AnswerFragment instances. isUpdate
                // gets the current radio choice, and any exception is printed so the page change
                // still completes.
                AnswerFragment fragment = (AnswerFragment) fragments.get(position);
                try {
                    fragment.isUpdate(ishow);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The favorite state is looked up by question id on every page, and both the icon
                // and the label are set in either case.
                if (favoriteDao.getId(list.get(position).getId()).size()>0){
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    favoriteTv.setText("取消收藏");
                }else{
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
                // Guards the check made in initView, which can fire before any fragment exists.
                if (fragments.size()<=0) return;
                if (group.indexOfChild((RadioButton) group.findViewById(checkedId)) == 0) {
                    ishow = false;
                } else {
                    ishow = true;
                }
                ((AnswerFragment)fragments.get(pager)).isUpdate(ishow);

            }
        });
        answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerActivity.this.finish();
            }
        });

        undoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When position differs from the current page, setCurrentItem below also triggers
                // onPageSelected, which repeats this work and moves the grid highlight.
                answerIndex.setText("" + (position + 1));
                if (getIntent().getBooleanExtra("favorite",false)) {
                    // favorites keep the bank's resume point untouched
                } else if (MyApp.KEMU == 1) {
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FRIST",position);
                }else{
                    SharedPreferencesUtil.getInstance().putInt("USER_EXERCISE_FOUR",position);
                }
                answerVp.setCurrentItem(position,false);
                // Collapses the panel so the chosen question is visible.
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
                if (list.size()<=0)return;
                // Acts on the question currently shown, taken from `pager`.
                BankBean bankBean = list.get(pager);
                if (favoriteDao.getId(bankBean.getId()).size()>0){
                    //移除收藏夹
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_normal);
                    // Removal builds a FavoriteBean with the num of the first stored favorite row
                    // for this id plus the bank fields. Adding uses the constructor without num.
                    FavoriteBean favoriteBean = new FavoriteBean(favoriteDao.getId(bankBean.getId()).get(0).getNum(),bankBean.getId(),bankBean.getTitle(),bankBean.getOptions(),bankBean.getAnswer(),bankBean.getImg(),bankBean.getTypeid(),bankBean.getCid(),bankBean.getSubject(),bankBean.getAnalysis(),bankBean.getStar(),bankBean.getErrorrate());
                    favoriteDao.removeData(favoriteBean);
                    favoriteTv.setText("收藏");
                }else{
                    //添加收藏夹
                    favoriteIv.setImageResource(R.mipmap.com_ic_ttab_collect_select);
                    FavoriteBean favoriteBean = new FavoriteBean(bankBean.getId(),bankBean.getTitle(),bankBean.getOptions(),bankBean.getAnswer(),bankBean.getImg(),bankBean.getTypeid(),bankBean.getCid(),bankBean.getSubject(),bankBean.getAnalysis(),bankBean.getStar(),bankBean.getErrorrate());
                    favoriteDao.add(favoriteBean);
                    favoriteTv.setText("取消收藏");
                }
            }
        });
    }

    private void addFragment() {
        for (int i = 0; i < list.size(); i++) {
            // Each fragment gets its question, the pager and its own position i.
            fragments.add(new AnswerFragment(list.get(i), answerVp, i));
        }
        // Notified once after the loop instead of once per page.
        adapter.notifyDataSetChanged();
    }

    /**
     * Pager adapter over a fragment list it shares with the activity. getItem returns the
     * instances that are already built, and the two add methods append and then refresh.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public void addFragment(AnswerFragment myFragment) {
            listfragment.add(myFragment);
            notifyDataSetChanged();
        }

        public void addFragments(List<AnswerFragment> list) {
            listfragment.addAll(list);
            notifyDataSetChanged();
        }

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.listfragment = list;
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
     * Runs on the main thread. It records the question at `pager`, the page shown when the event
     * is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRight(RightBean rightBean) {
        right_correctl++;
        answerRight.setText("" + right_correctl);
        StatisticalUtils.getInstance().setRightBank(rightDao, list.get(pager));
        total++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWrong(WrongBean wrongBean) {
        wrong_correctl++;
        answerWrong.setText("" + wrong_correctl);
        StatisticalUtils.getInstance().setWrongBank(wrongDao, list.get(pager));
        total++;
    }

    @Override
    protected void onDestroy() {
        // Stores this session's count, replacing any value saved before under this key.
        SharedPreferencesUtil.getInstance().putInt("USER_ANSER_TOTAL_fOUR",total);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jumps without animation to the restored or last selected page.
        answerVp.setCurrentItem(index,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the number label of a grid cell, stored in that cell's view tag.
     */
    static class ViewHolder {
        public TextView tv;
    }

    class UndoAdapter extends BaseAdapter {
        /**
         * Cell drawn with the selected style. Only setSelected changes it.
         */
        private int selectPos;

        private UndoAdapter() {}

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // The grid click handler uses only the position, so no item object or id is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Redraws only the old and new cells, and only when the new one is on screen. Both reuse
         * their attached child views. For example, with the first visible cell at 10, an old cell
         * of 12 and a new one of 13, children 2 and 3 are rebound. If the old cell is off screen,
         * its child is null, getView inflates a detached view and the screen is unchanged.
         */
        public void setSelected(int position) {
            selectPos = position; //选中的行
            //获取可见的getFirstVisiblePosition 和getLastVisiblePosition之间的Item
            int visibleFirstPosi = undoGridview.getFirstVisiblePosition();
            int visibleLastPosi = undoGridview.getLastVisiblePosition();
            //判断需要设置的Item是否在可见的Item内
            if (position >= visibleFirstPosi && position <= visibleLastPosi) {
                //获取Item布局
                View view = undoGridview.getChildAt(position - visibleFirstPosi);
                View pview = undoGridview.getChildAt(clickPosition - visibleFirstPosi);
                getView(clickPosition, pview, undoGridview);
                getView(position, view, undoGridview);

            }
            // Recorded even when the cell is off screen, so the next call knows which cell to
            // clear.
            clickPosition = position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder answerIdentityViewHolder;
            // A recycled view is reused only when it is a RelativeLayout. Any other view, or none,
            // causes a fresh inflate with a new holder in its tag.
            if (view != null && view instanceof RelativeLayout) {
                answerIdentityViewHolder = (ViewHolder) view.getTag();
            } else {
                answerIdentityViewHolder = new ViewHolder();
                view = View.inflate(AnswerActivity.this, R.layout.question_gridview_item, null);
                answerIdentityViewHolder.tv = view.findViewById(R.id.grid_item);
                view.setTag(answerIdentityViewHolder);
            }
            answerIdentityViewHolder.tv.setText("" + (position + 1));
            // Favorites mode draws every cell plain, with no right, wrong or selected styling.
            if (getIntent().getBooleanExtra("favorite",false)){
                answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_circle_normal);
                answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
            }else{
                // Wrong is checked before right, so a question in both tables shows as wrong.
                if (wrongDao.getId(list.get(position)).size()>0){  //错
                    answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                    answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_circle_wrong);
                }else if (rightDao.getId(list.get(position)).size()>0){
                    answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                    answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_circle_right);
                }else{
                    answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_circle_normal);
                    answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_normal));
                }

                // The selected cell keeps the same wrong and right order but uses the "_no"
                // backgrounds. An unanswered cell gets the selected style.
                if (selectPos == position) {
                    if (wrongDao.getId(list.get(position)).size()>0){  //错
                        answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_wrong));
                        answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_cicle_wrong_no);
                    }else if (rightDao.getId(list.get(position)).size()>0){
                        answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_right));
                        answerIdentityViewHolder.tv.setBackgroundResource( R.drawable.number_circle_right_no);
                    }else{
                        answerIdentityViewHolder.tv.setTextColor(getResources().getColor(R.color.circle_text_selected));
                        answerIdentityViewHolder.tv.setBackgroundResource(R.drawable.number_circle_selected);
                    }
                }
            }
            return view;
        }
    }
}

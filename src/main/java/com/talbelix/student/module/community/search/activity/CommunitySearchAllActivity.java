/*
 * Hosts a search screen with a tab bar over a pager of three search fragments, each built from the
 * query in the launching intent. Later searches never reach the fragments directly: the keyboard
 * action and a network retry post the trimmed query on the default EventBus under codes 5301, 5302
 * and 5304. The activity also subscribes for code 5298, which moves the pager to its second page.
 * It registers with EventBus in onStart and unregisters in onDestroy, and it stops all video
 * playback whenever it is paused.
 */
package com.talbelix.student.module.community.search.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.umeng.socialize.UMShareAPI;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.fragment.SearchTypeAllFragment;
import com.talbelix.student.module.community.search.fragment.SearchTypeTrendFragment;
import com.talbelix.student.module.community.search.fragment.SearchTypeUserFragment;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;
import com.talbelix.student.module.community.search.view.CommunitySearchView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：详细搜索界面
 * 综合+用户+动态 搜索
 *
 */
public class CommunitySearchAllActivity extends BaseMvpActivity<CommunitySearchPresent> implements CommunitySearchView, TabLayout.OnTabSelectedListener, TextView.OnEditorActionListener {
    /**
     * Assigned by the binding class; its tabs are created from the pager in initTabLayout.
     */
    TabLayout tabLayout;//分类

    MyViewPager vp_search_type;

    EditText et_search;
    /**
     * Copied into titleList in this order, so index i titles fragment i in fragmentList.
     */
    private String[] titleArray = {"综合", "用户", "动态"};//默认分类title
    private List<Fragment> fragmentList = new ArrayList<>();//默认分类fragment
    private List<String> titleList = new ArrayList<>();
    /**
     * Fragments see this value only when they are created; every later query travels through
     * EventBus instead.
     */
    private String searchContent;

    @Override
    public int getLayout() {
        return R.layout.activity_community_search_all;
    }

    @Override
    public void initView() {

        et_search.setOnEditorActionListener(this);
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        searchContent = getIntent().getExtras().getString("searchContent");
        et_search.setText(searchContent);
        // The fragment and title lists must be filled before initTabLayout hands them to the pager
        // adapter.
        addfragment();
        initTabLayout();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The keyboard is hidden only when the event's action equals 4; the key is always passed
        // on to super afterwards.
        if (keyEvent.getAction() == 4) {
            if (et_search != null) {
                hideKeyBoard();
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Runs from the binding's debounced click on the back layout and calls AppManager directly,
     * bypassing onBackPressed, so the video player's back handling is not consulted.
     */
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done, Go and Search all start the same search and return true to consume the action; any
        // other action id returns false and keeps the editor's default behavior.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
                if (et_search != null) {
                    hideKeyBoard();
                }
                // The same trimmed text is posted once per code; a blank box still posts an empty
                // string.
                EventBus.getDefault().post(new MsgType(5301,et_search.getText().toString().trim()));
                EventBus.getDefault().post(new MsgType(5302,et_search.getText().toString().trim()));
                EventBus.getDefault().post(new MsgType(5304,et_search.getText().toString().trim()));
                return true;
        }
        return false;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and the isRegistered check
        // prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here rather than in onStop keeps the activity receiving events while it
        // sits stopped in the background.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UMShareAPI.get(this).release();
    }

    /**
     * Delivered on the main thread, so touching the pager here is allowed; codes other than 5298
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        switch (msgType.getType()) {
            case 5298:
                // Index 1 is the second page, the one titled by titleArray[1].
                vp_search_type.setCurrentItem(1);
                break;
        }
    }


    /**
     * 添加fragment
     */
    private void addfragment() {
        // Clearing first keeps both lists at exactly three entries when initView runs again from
        // onReNetRefreshData.
        fragmentList.clear();
        titleList.clear();
        fragmentList.add(SearchTypeAllFragment.newInstence(searchContent));
        fragmentList.add(SearchTypeUserFragment.newInstence(searchContent));
        fragmentList.add(SearchTypeTrendFragment.newInstence(searchContent));
        Collections.addAll(titleList, titleArray);
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // setTabIndicatorFullWidth(false) is TabLayout API of support 28; the 27.0.2 TabLayout built here has none.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The adapter receives these same list objects, so fragment order and title order must
        // stay in step.
        vp_search_type.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        this.tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(vp_search_type);
        // With three pages, a limit of 3 keeps every page alive, so no fragment is destroyed and
        // rebuilt as the user moves between tabs.
        vp_search_type.setOffscreenPageLimit(3);

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 反射修改indicator宽度
     */
    public void reflexTabIndicatorWidth() {
        // Reads the private field "slidingTabIndicator" of the TabLayout class and lays out each
        // tab view inside it again; if the field does not exist, the exception is printed and the
        // tabs keep their layout.
        Class<?> tabLayout = this.tabLayout.getClass();
        Field tabStrip;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tabs = (LinearLayout) tabStrip.get(this.tabLayout);
            // dp10 and dp10_ both convert 6dp using the system display metrics: at density 2.0
            // that is 12px, and at 1.5 it is 9px, with the cast dropping any fraction.
            int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    6, Resources.getSystem().getDisplayMetrics());
            int dp10_ = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    6, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < ll_tabs.getChildCount(); i++) {
                View child = ll_tabs.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 makes every tab take an equal share of the strip,
                // whatever its text length.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = dp10;
                params.rightMargin = dp10_;
                // The 40dp start and end margins are set after the 6dp left and right ones; when
                // the layout direction is resolved, the relative start and end values take
                // precedence.
                params.setMarginStart(DensityUtils.dp2px(getApplicationContext(), 40));
                params.setMarginEnd(DensityUtils.dp2px(getApplicationContext(), 40));
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen is paused, so playback does not continue behind other
        // screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setPresenter(CommunitySearchPresent presenter) {

    }

    @Override
    public void requestErrResult(String error) {
    }

    @Override
    public void getData() {

    }

    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        // initView resets the box to the intent's original query before the posts below, so a
        // retry sends that original query again rather than any text typed since.
        initView();
        EventBus.getDefault().post(new MsgType(5301,et_search.getText().toString().trim()));
        EventBus.getDefault().post(new MsgType(5302,et_search.getText().toString().trim()));
        EventBus.getDefault().post(new MsgType(5304,et_search.getText().toString().trim()));
    }

    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {

    }

    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets a share started from this screen receive its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

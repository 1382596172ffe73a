/*
 * Runs a three-tab search screen whose pages are fragments for combined, user and trend results.
 * Each fragment is created with the query passed in by the launching screen. initView reads the
 * "searchContent" extra, builds the fragment and title lists, and hands both to a TabVpAdapter on
 * the ViewPager, which is then tied to the TabLayout. When the keyboard's search, go or done
 * action fires, the current text is not searched here; it is broadcast over EventBus as MsgType
 * events with codes 5301, 5302 and 5304. The activity also listens on EventBus for a request to
 * switch pages, and it reshapes the tab views by reflection after layout.
 */
package com.talbelix.student.community.search.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.community.msg.MsgType;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.fragment.SearchTypeAllFragment;
import com.talbelix.student.community.search.fragment.SearchTypeTrendFragment;
import com.talbelix.student.community.search.fragment.SearchTypeUserFragment;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;
import com.talbelix.student.community.search.view.CommunitySearchView;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.viewpage.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class CommunitySearchAllActivity extends BaseMvpActivity<CommunitySearchPresent> implements CommunitySearchView, TabLayout.OnTabSelectedListener,
		TextView.OnEditorActionListener {

	@BindView(R.id.tb_search_type)
	TabLayout tabLayout;
	@BindView(R.id.vp_search_type)
	MyViewPager vp_search_type;
	@BindView(R.id.et_search)
	EditText et_search;
	private String searchContent;

	
	/**
	 * Titles are matched to fragments by position, so this order must match the add order in
	 * addfragment.
	 */
	private String[] titleArray = {"综合", "用户", "动态"};
	private List<String> titleList;
	/**
	 * Filled once in addfragment and then handed to the adapter. Index 1 is the page that onEvent
	 * switches to.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();



	@Override
	public int getLayout() {
		return R.layout.activity_community_search_all;
	}

	@Override
	public void initView() {
		et_search.setOnEditorActionListener(this);
		// getExtras() must be non-null, so the launcher has to supply the "searchContent" extra.
		// It is read before addfragment because each fragment is created with it.
		searchContent = getIntent().getExtras().getString("searchContent");  //获取上个页面搜索的内容
		et_search.setText(searchContent);
		addfragment();   //添加平移的fragment
		initTabLayout(); //viewpager 初始化跟tablayout的关联
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hides the keyboard before super handles the key, so it closes even when back finishes
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && et_search != null) {
			hideKeyBoard();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void getData() {

	}



	@OnClick({R.id.ll_back})
	public void viewClick(){
		AppManager.getAppManager().finishActivity();  //回退
	}


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any of these three IME actions counts as submitting the search. Returning true consumes
		// it, so the editor skips its default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE) {


			if (et_search != null) {
				hideKeyBoard();    //隐藏键盘
			}
			// The text is trimmed and sent as-is, so an empty query is broadcast too.
			EventBus.getDefault().post(new MsgType(5301,et_search.getText().toString().trim())); //把搜索的内容传递给搜索fragment
			EventBus.getDefault().post(new MsgType(5302,et_search.getText().toString().trim())); //把搜索的内容传递给搜索用户fragment
			EventBus.getDefault().post(new MsgType(5304,et_search.getText().toString().trim())); //把搜索的内容传递给搜索动态fragment

			return true;
		}
		return false;
	}


	/**
	 * 隐藏键盘
	 */
	private void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Flag 0 asks for an unconditional hide of the soft keyboard bound to the search
			// field's window.
			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// EventBus rejects registering the same subscriber twice, and onStart runs again after
		// every return to the foreground, so this check is needed. Registration lasts until
		// onDestroy, so events posted while the screen is stopped are still delivered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgType msgType) {
		// Other MsgType codes are ignored. 5298 selects page index 1, the second fragment added in
		// addfragment.
		if (msgType.getType()==5298){
           vp_search_type.setCurrentItem(1);   //切换到搜索用户页
		}
	}


	/**
	 * 添加fragment
	 */
	private void addfragment(){
		fragmentList.add((SearchTypeAllFragment.newInstence(searchContent))) ; //添加平移的Fragment
		fragmentList.add((SearchTypeUserFragment.newInstence(searchContent))) ; //添加平移的Fragment
		fragmentList.add((SearchTypeTrendFragment.newInstence(searchContent))) ; //添加平移的Fragment
		titleList = new ArrayList<>() ;  // 创建标题list
		Collections.addAll(titleList, titleArray);
	}

	/**
	 * 关联viewPage到tablayout
	 */
	private void initTabLayout() {

		// MODE_FIXED gives the three tabs equal shares of the bar instead of letting them scroll.
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		vp_search_type.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList)) ; //pageView 绑定FragmentlistView
		tabLayout.addOnTabSelectedListener(this) ; //tablayout 监听事件
		tabLayout.setupWithViewPager(vp_search_type); //tablayout 关联到ViewPager
		// With three pages, a limit of 3 keeps every page's fragment alive, so none is torn down
		// while swiping between tabs.
		vp_search_type.setOffscreenPageLimit(3); //设置预加载
		// Posting defers the reflection until the TabLayout's queued work runs, after
		// setupWithViewPager has created the tab views it edits.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				reflexTabIndicatorWidth();
			}
		});
	}

	@SuppressLint("NewApi")
	public void reflexTabIndicatorWidth() {
		// Reaches the private LinearLayout that holds the tab views. If this TabLayout has no
		// field by that name, the exception is logged and the tabs keep their default layout.
		Class<?> tabLayoutClass = tabLayout.getClass();
		Field tabStrip = null;
		try {
			tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
			tabStrip.setAccessible(true);
			LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);
			// dp are converted with the system display metrics. For example, at density 2.0, 6dp
			// becomes 12px, and the int cast drops any fraction.
			int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());
			int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());

			for (int i = 0; i < llTab.getChildCount(); i++) {
				View child = llTab.getChildAt(i);
				child.setPadding(0, 0, 0, 0);
				// Width 0 with weight 1 splits the strip evenly among the tabs. Where relative
				// margins are honoured, the 40dp start and end margins take precedence over the
				// 6dp left and right ones.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
				params.leftMargin = left;
				params.rightMargin = right;
				params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 40));
				params.setMarginEnd(CommonUtil.dip2px(getApplicationContext(), 40));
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
	public void onTabSelected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}


	@Override
	public void onBackPressed() {
		// backPress returns true when the video player takes the back press itself, so the
		// activity only closes when no player needed it.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops every video player whenever the screen leaves the foreground, so playback does not
		// continue behind other screens.
		JZVideoPlayer.releaseAllVideos();
	}



	/**
	 * *********************************************************
	 * *****************社区搜索部分******************************
	 * *********************************************************
	 */
	@Override
	public void setPresenter(CommunitySearchPresent present) {

	}

	/**
	 * This callback and the other view callbacks, like setPresenter above, have empty bodies, so
	 * nothing the presenter reports changes this screen.
	 */
	@Override
	public void requestErrResult(String message) {

	}

	@Override
	public void resultAttentionUserResult(PublishResultBean result) {

	}

	@Override
	public void resultCancleAttentionUserResult(PublishResultBean result) {

	}

	@Override
	public void resultZanCommentResult(PublishResultBean result) {

	}

	@Override
	public void resultCancleZanCommentResult(PublishResultBean result) {

	}

	@Override
	public void resultSaveCollectionResult(PublishResultBean result) {

	}

	@Override
	public void resultCancleCollectionResult(PublishResultBean result) {

	}

	@Override
	public void resultSearchResult(SearchCommunityBean result) {

	}
}

/*
 * Shows dynamic search results within one channel as a list with look-ahead paging. Each request
 * goes through the presenter with the search field's text, the channel id from the launching
 * intent and the current page. resultSearchResult either replaces the list on page 1 or stores the
 * next page in cashList. When the list is scrolled to its last item, the cached page is shown and
 * the following page is requested, so one page is always fetched ahead. Item child clicks open
 * detail, forward and profile screens, or toggle like and favourite locally before calling the
 * presenter.
 */
package com.talbelix.student.community.search.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.personal.activity.PersonalActivity;
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.adapter.SearchChannelAdapter;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;
import com.talbelix.student.community.search.view.CommunitySearchView;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CommunitySearchChannelActivity extends BaseMvpActivity<CommunitySearchPresent> implements CommunitySearchView,
		TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener,OnRefreshListener {


	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smart_refresh;


	@BindView(R.id.rl_search_channel)
	RecyclerView rl_search_channel;


	@BindView(R.id.et_search)
	EditText et_search;

	@BindView(R.id.tv_search)
	TextView tv_search;


	private SearchChannelAdapter channelDetailAdapter;

	private String userId;
	private String content;
	/**
	 * Number of the next page to request, starting at 1. resultSearchResult treats page 1 as a
	 * fresh search and any higher value as a look-ahead fetch.
	 */
	private int page=1;
	private String channelId;

	/**
	 * Items on screen. The adapter holds this same list, so it is changed in place and followed by
	 * a notify call rather than replaced.
	 */
	private List<SearchCommunityBean.DataBean.DynamicArryBean> channelList=new ArrayList<>();  //真实数据
	/**
	 * Holds the page fetched ahead but not yet shown. When it is empty there is no further page,
	 * and the scroll listener stops loading.
	 */
	private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList=new ArrayList<>();  //缓存真实数据


	@Override
	public int getLayout() {
		return R.layout.activity_community_search_channel;
	}

	@Override
	public void initView() {
		// SmartRefreshLayout's own load-more is off because paging is driven by the scroll
		// listener below.
		smart_refresh.setEnableLoadMore(false);
		smart_refresh.setOnRefreshListener(this);//刷新

		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rl_search_channel.setLayoutManager(layoutManager);
		rl_search_channel.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Acts only once scrolling stops with the last adapter item visible.
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
					// Trace: page 1 returns 10 items and sets page to 2, and page 2's 10 items
					// land in cashList. Reaching the end shows 20 items, sets page to 3 and
					// fetches page 3 into the cache.
					if(cashList.size()>0){   //在进一个页面的时候，如果没有数据返回则不需要下拉加载了
						channelList.addAll(cashList);
						cashList.clear();
						channelDetailAdapter.notifyDataSetChanged();

						page++; //页码自增1页
						getHttpData();           // 新增数据

					}

				}
			}
		});
		et_search.setOnEditorActionListener(this);
		userId = SharedPreferencesUtil.getInstance().getString("userId","");
		// Both extras are required. getExtras() must be non-null, and the channel id is sent with
		// every search request.
		content=getIntent().getExtras().getString("searchContent");  //获取上个页面搜索的内容
		channelId=getIntent().getExtras().getString("channelId");     //获取上个页面搜索的频道


		et_search.setText(content);


		// Keeps the manager set above, so the scroll listener's layoutManager is the one
		// attached to the list.
		rl_search_channel.setLayoutManager(layoutManager);
		rl_search_channel.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtil.dip2px(this, 7), getResources().getColor(R.color.app_bg)));
		// The adapter is given channelList itself, which is why later code only changes that list
		// in place.
		channelDetailAdapter = new SearchChannelAdapter(channelList);
		channelDetailAdapter.setOnItemChildClickListener(this);
		rl_search_channel.setAdapter(channelDetailAdapter);


		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					tv_search.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	@Override
	public void getData() {
		getHttpData();
	}



	/**
	 * *********************************************************
	 * *****************社区搜索部分******************************
	 * *********************************************************
	 */




	@Override
	public void setPresenter(CommunitySearchPresent present) {
		// A null argument makes the activity build its own presenter and attach itself as its
		// view. A non-null argument is not stored here.
		if (present == null) {
			presenter = new CommunitySearchPresent();
			presenter.attachView(this);
		}
	}

	private void getHttpData(){
		// With no connection, only a toast is shown and page keeps its current value.
		if (NetWorkUtil.isNetworkConnected(this)) {

			// Besides the query and channel id, the request passes the fixed type "2", the page
			// and MyApp.rows, all as strings.
			presenter.findSearchResult(userId,et_search.getText().toString().trim(), channelId,"2",page+"", MyApp.rows+"");  //调取接口

		}else {
			ToastUtils.showToastCenter("请检查网络设置");
		}

	}


	@Override
	public void resultSearchResult(SearchCommunityBean result) {
		if (result!=null){
			if (result.getFlg()==1){
				// On page 1, both lists are cleared so a new query does not mix with older
				// results.
				if (page==1){
					channelList.clear();
					cashList.clear();
					if (result.getData().getDynamicArry()!=null&&result.getData().getDynamicArry().size()>0){
						channelList.addAll(result.getData().getDynamicArry());
						// Moves to page 2 and calls getData at once, so the next page is cached
						// before the user reaches the end. An empty first page skips this and
						// leaves page at 1.
						page++;
						getData();     //为了能下拉加载，需要再请求一遍数据，查看是否下一页数据还有数据
					}else {
						ToastUtils.showToastCenter("查不到结果");
					}
					channelDetailAdapter.notifyDataSetChanged();    //加载数据
				}else {
					// Later pages overwrite the cache. A null or empty list leaves it empty, which
					// ends paging.
					cashList.clear();
					if (result.getData().getDynamicArry()!=null&&result.getData().getDynamicArry().size()>0){
						cashList.addAll(result.getData().getDynamicArry());
					}
				}
			}else {
				// A flag other than 1 shows the server's message and leaves both lists untouched.
				ToastUtils.showToastCenter(result.getMsg());
			}
		}else {
			ToastUtils.showToastCenter("服务器错误");
		}
	}





	/**
	 *
	 * activity销毁的时候隐藏键盘
	 */
	@Override
	protected void onDestroy() {
		// Hides the keyboard while the views are still bound, before super.onDestroy runs.
		if (et_search != null) {
			hideKeyBoard();
		}
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE) {


			if (et_search != null) {
				hideKeyBoard();    //隐藏键盘
			}
			// Every new search restarts at page 1, so resultSearchResult clears the old results.
			page=1;
			getHttpData();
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
			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && et_search != null) {
			hideKeyBoard();
		}
		return super.onKeyDown(keyCode, event);
	}




	@OnClick({R.id.tv_search,R.id.ll_back})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ll_back:
				AppManager.getAppManager().finishActivity();  //回退
				break;
			case R.id.tv_search:
				if (et_search != null) {
					hideKeyBoard();    //隐藏键盘
				}
				page=1;
				getHttpData();
				break;

		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {

		switch (view.getId()){

			case R.id.ll_comment://点击评论

				if (Utils.isNotFastClick()){       //防止多次点击

					startActivityForResult(new Intent(this, TrendsDetailActivity.class)
							.putExtra("id", channelList.get(postion).getDynamicId())
							.putExtra("personalId", channelList.get(postion).getUserId()), 1);
				}

				break;
			case R.id.ll_zhuanfa://点击转发
				// Only the first entry of the comma-separated picture list is forwarded. For
				// example, "a.jpg,b.jpg" gives "a.jpg", and a null or empty value gives "".
				String imgUrl = "";
				if(!TextUtils.isEmpty(channelList.get(postion).getPictureAddr())) {
					imgUrl = channelList.get(postion).getPictureAddr().split(",")[0];
				}
					if (Utils.isNotFastClick()){       //防止多次点击
						Intent intent = new Intent(this, ForwardActivity.class);
						intent.putExtra("forwardId", channelList.get(postion).getDynamicId());
						intent.putExtra("imageUrl",imgUrl);
						intent.putExtra("name", channelList.get(postion).getNickName());
						intent.putExtra("content", channelList.get(postion).getDynamicContent());
						startActivity(intent);
					}
				break;
			case R.id.iv_zan:   //点赞

				// The like state and count change locally before the presenter call. For example,
				// IsAgree "0" with count "12" becomes "1" and "13". The count must be a decimal
				// string for parseInt.
				if ("0".equals(channelList.get(postion).getIsAgree())){
					channelList.get(postion).setIsAgree("1");

					channelList.get(postion).setAgreeCount(Integer.parseInt(channelList.get(postion).getAgreeCount())+1 + ""); //先更新本地UI
					channelDetailAdapter.notifyItemChanged(postion,channelList.size());
					presenter.saveDynamicAgree(channelList.get(postion).getDynamicId(), userId, "0");
				}else {
					channelList.get(postion).setIsAgree("0");

					channelList.get(postion).setAgreeCount(Integer.parseInt(channelList.get(postion).getAgreeCount())-1 + ""); //先更新本地UI
					channelDetailAdapter.notifyItemChanged(postion,channelList.size());
					presenter.cancelDynamicAgree(channelList.get(postion).getDynamicId(), userId, "0");

				}
				break;
			case R.id.iv_shoucang://点击收藏

				// Favourite toggles the same way as like, without any counter.
				if ("0".equals(channelList.get(postion).getIsCollection())){
					channelList.get(postion).setIsCollection("1");


					channelDetailAdapter.notifyItemChanged(postion,channelList.size());
					presenter.saveDynamicCollection(channelList.get(postion).getDynamicId(), userId);
				}else {
					channelList.get(postion).setIsCollection("0");

					channelDetailAdapter.notifyItemChanged(postion,channelList.size());
					presenter.cancelDynamicCollection(channelList.get(postion).getDynamicId(), userId);

				}
				break;

			case R.id.tv_name:
				if (Utils.isNotFastClick()){
					// Name and avatar clicks open the same profile screen with request code 1, as
					// the detail screens do, so onActivityResult can reload after any of them.
					startActivityForResult(new Intent(this, PersonalActivity.class).putExtra("lookUserId",channelList.get(postion).getUserId()),1);
				}

				break;
			case R.id.iv_user:
				if (Utils.isNotFastClick()){
					startActivityForResult(new Intent(this, PersonalActivity.class).putExtra("lookUserId",channelList.get(postion).getUserId()),1);
				}

				break;

			case R.id.ll_detail:

				if (Utils.isNotFastClick()) {
					startActivityForResult(new Intent(this, TrendsDetailActivity.class)  //跳转到详情页面
							.putExtra("id", channelList.get(postion).getDynamicId())
							.putExtra("personalId", channelList.get(postion).getUserId()), 1);
				}
				break;




		}
	}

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
		// The like and favourite callbacks only report a null result. A flag of 1 or any other
		// value changes nothing, because the item was already updated on click.
		if (result!=null){
			if (result.getFlg()==1){

			}else {

			}
		}else {
			ToastUtils.showToastCenter("服务器错误");
		}
	}

	@Override
	public void resultCancleZanCommentResult(PublishResultBean result) {
		if (result!=null){
			if (result.getFlg()==1){

			}else {

			}
		}else {
			ToastUtils.showToastCenter("服务器错误");
		}
	}

	@Override
	public void resultSaveCollectionResult(PublishResultBean result) {
		if (result!=null){
			if (result.getFlg()==1){

			}else {

			}
		}else {
			ToastUtils.showToastCenter("服务器错误");
		}
	}

	@Override
	public void resultCancleCollectionResult(PublishResultBean result) {
		if (result!=null){
			if (result.getFlg()==1){

			}else {

			}
		}else {
			ToastUtils.showToastCenter("服务器错误");
		}
	}




	/**
	 *
	 * 更新列表数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen started with request code 1 that returns result code 1003 causes a reload
		// from page 1.
		if (requestCode == 1 && resultCode == 1003) {
			page=1;
			getHttpData();
		}
	}



	//刷新动作2s
	@Override
	public void onRefresh(final RefreshLayout refreshLayout) {
		// The reload starts after a 2000 ms delay. finishRefresh is called right after the request
		// is issued, not when its result arrives.
		refreshLayout.getLayout().postDelayed(new Runnable() {
			@Override
			public void run() {
				page=1;
				getHttpData();
				refreshLayout.finishRefresh();

			}
		}, 2000);
	}




	@Override
	public void onBackPressed() {
		// Back goes to the video player first, and the activity handles it only if the player does
		// not.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases all video players whenever the screen is paused.
		JZVideoPlayer.releaseAllVideos();
	}



}

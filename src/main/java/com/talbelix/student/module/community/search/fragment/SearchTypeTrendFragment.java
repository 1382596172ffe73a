/*
 * Shows dynamic posts that match a search keyword in a refreshable list. The keyword comes from
 * the creation arguments or from a later 5304 event. Each request goes through the presenter's
 * findSearchResult, and resultSearchResult routes the reply by the current page: page 1 replaces
 * channelList and at once requests page 2, while later pages only fill the cashList buffer. The
 * scroll listener moves that buffer into the visible list when the user reaches the bottom.
 * Pull-to-refresh, a child screen that returns 1003 and a 5304 event all restart at page 1.
 * Collect and like buttons change the row first and then tell the presenter.
 */
package com.talbelix.student.module.community.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.adapter.SearchTypeTrendAdapter;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;
import com.talbelix.student.module.community.search.view.CommunitySearchView;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ShareUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态
 */
public class SearchTypeTrendFragment extends BaseMvpFragment<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemChildClickListener , OnRefreshListener {
    /**
     * Filled by SearchTypeTrendFragment_ViewBinding, which writes this field directly, so it must
     * keep package access rather than be private.
     */
    @BindView(R.id.rl_search_channel)
    RecyclerView rl_search_channel;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Built over channelList itself, so edits to that list appear only after a notify call on this
     * adapter.
     */
    private SearchTypeTrendAdapter channelDetailAdapter;

    /**
     * Read from shared preferences in initView, or the empty string when absent; sent with every
     * search, collect and like request.
     */
    private String userId;
    /**
     * Keyword sent with each search; set in getData and replaced by 5304 events.
     */
    private String searchContent;
    private GoodView goodView;
    /**
     * Next page to request, kept one ahead of the screen once paging starts: after page 1 is shown
     * it becomes 2 and page 2 is fetched into cashList.
     */
    private int page =1;
    /**
     * Rows on screen; the adapter holds this same object, so it is only cleared or appended to,
     * never reassigned.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> channelList = new ArrayList<>();
    /**
     * Holds the one page fetched ahead but not yet shown; each reply for a later page replaces its
     * contents.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList = new ArrayList<>();

    /**
     * Stores the keyword under "searchContent", the key getData reads back.
     */
    public static  SearchTypeTrendFragment newInstence(String word){
        SearchTypeTrendFragment searchTypeTrendFragment = new SearchTypeTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent",word);
        searchTypeTrendFragment.setArguments(bundle);
        return searchTypeTrendFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_search_trend;
    }

    /**
     * Load more is turned off, so paging depends only on the scroll listener added here; the
     * GoodView popup is made once and reused by the collect and like buttons.
     */
    @Override
    public void initView() {
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        userId = SharedPreferencesUtil.getInstance().getString("userId","");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_search_channel.setLayoutManager(linearLayoutManager);
        // Runs on scroll state changes rather than on every scrolled pixel, so the bottom check
        // happens once each time scrolling stops.
        SearchTypeTrendFragment.this.rl_search_channel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // at the bottom: show the prefetched page and fetch the next one
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    // When the buffer is empty nothing is requested, so an empty page ends paging.
                    // Also, cashList is emptied once shown, so a second idle at the bottom before
                    // the next response arrives appends nothing.
                    if (cashList.size()>0){
                        // Example: with page 2 buffered, rows of pages 1 and 2 now show, page
                        // moves to 3 and page 3 is requested into the buffer.
                        channelList.addAll(cashList);
                        cashList.clear();
                        channelDetailAdapter.notifyDataSetChanged();
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        // Adds a 7dp gap in the divide colour between rows; dp2px converts it for the screen
        // density.
        rl_search_channel.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dp2px(getActivity(),7), getResources().getColor(R.color.divide)));
        channelDetailAdapter = new SearchTypeTrendAdapter(channelList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_search_channel.setAdapter(channelDetailAdapter);

        goodView = new GoodView(getActivity());
    }

    /**
     * Reads the keyword and makes the first request at page 1; without arguments, searchContent
     * stays null and the request still goes out with it.
     */
    @Override
    public void getData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            searchContent = bundle.getString("searchContent");
        }
        getHttpData();
    }

    /**
     * The isRegistered check is needed because onStart can run many times while unregistering
     * happens only in onDestroy, and EventBus rejects a second registration of the same
     * subscriber.
     */
    @Override
    public void onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the list can be touched here; a 5304 event takes its
     * message as the new keyword, even when empty, and reloads from page 1, while other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        if (msgType.getType() == 5304){
            searchContent = msgType.getMsg();
            page =1;
            getHttpData();
        }
    }

    /**
     * Only a null argument has an effect: it builds a new presenter and attaches this view; a
     * non-null argument leaves the presenter field unchanged.
     */
    @Override
    public void setPresenter(CommunitySearchPresent presenter) {
        if (presenter == null) {
            this.presenter = new CommunitySearchPresent();
            this.presenter.attachView(this);
        }
    }

    /**
     * The branch depends on page when the reply arrives. On page 1 the list is replaced and shown,
     * and page 2 is requested at once so it is ready before the user reaches the bottom. On later
     * pages only cashList changes, and an empty or null array leaves it empty, which ends paging.
     * If flg is not 1, the server message is shown.
     */
    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {
        if (searchCommunityBean!=null){
            if (searchCommunityBean.getFlg()==1){
                if (page==1){
                    channelList.clear();
                    if (searchCommunityBean.getData().getDynamicArry()!=null&&searchCommunityBean.getData().getDynamicArry().size()>0){
                        channelList.addAll(searchCommunityBean.getData().getDynamicArry());
                    }
                    channelDetailAdapter.notifyDataSetChanged();
                    page++;
                    getHttpData();
                }else {
                    cashList.clear();
                    if (searchCommunityBean.getData().getDynamicArry()!=null&&searchCommunityBean.getData().getDynamicArry().size()>0){
                        cashList.addAll(searchCommunityBean.getData().getDynamicArry());
                    }
                }
            }else {
                ToastUtil.showToastCenter(searchCommunityBean.getMsg());
            }
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Errors leave page and both lists as they are.
     */
    @Override
    public void requestErrResult(String errMsg) {

    }

    /**
     * Dispatches on the id of the tapped view inside a row; position indexes channelList, which
     * the adapter shows in the same order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String videoBackgroundUrl = "";
        switch (view.getId()){
            // Flips isCollection before the server answers, so the icon changes at once; any value
            // other than "0" counts as collected and becomes "0".
            case R.id.iv_shoucang:
                if ("0".equals(channelList.get(position).getIsCollection())){
                    ImageView iv_shoucang = (ImageView) view.findViewById(R.id.iv_shoucang);
                    goodView.setImage(R.mipmap.ic_shoucang_yes);
                    goodView.show(iv_shoucang);
                    channelList.get(position).setIsCollection("1");
                    // Both calls redraw only the row at position; the second argument reaches
                    // RecyclerView as a change payload, not as an item count.
                    channelDetailAdapter.notifyItemChanged(position,channelList.size()-position);
                    channelDetailAdapter.notifyItemChanged(position,channelList.size());
                    presenter.saveDynamicCollection(channelList.get(position).getDynamicId(),userId);
                }else {
                    channelList.get(position).setIsCollection("0");
                    channelDetailAdapter.notifyItemChanged(position,channelList.size()-position);
                    channelDetailAdapter.notifyItemChanged(position,channelList.size());
                    presenter.cancelDynamicCollection(channelList.get(position).getDynamicId(),userId);
                }
                break;
            case R.id.iv_user:
                if (TbUtil.isNotFastClick()){
                    startActivityForResult(new Intent(getActivity(),PersonalActivity.class).putExtra("lookUserId",channelList.get(position).getUserId()),
                            1);
                }
            // Opens the author's profile with request code 1, which onActivityResult checks, and
            // only when TbUtil.isNotFastClick returns true.
            case R.id.tv_name:
                if (TbUtil.isNotFastClick()){
                    startActivityForResult(new Intent(getActivity(),PersonalActivity.class).putExtra("lookUserId",channelList.get(position).getUserId()),
                            1);
                }
                break;
            // Unlike collect, this needs a connection; it toggles isAgree and moves agreeCount by
            // one, for example "5" becomes "6" on like and returns to "5" on unlike.
            case R.id.iv_zan:
                if (NetWorkUtil.isNetworkConnected(getActivity())){
                    if ("0".equals(channelList.get(position).getIsAgree())){
                        ImageView iv_shoucang = (ImageView) view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(iv_shoucang);
                        channelList.get(position).setIsAgree("1");
                        channelList.get(position).setAgreeCount(String.valueOf(Integer.parseInt(channelList.get(position).getAgreeCount())+1));
                        channelDetailAdapter.notifyItemChanged(position,channelList.size());
                        presenter.saveDynamicAgree(channelList.get(position).getDynamicId(),userId,"0");
                    }else {

                        channelList.get(position).setIsAgree("0");
                        channelList.get(position).setAgreeCount(String.valueOf(Integer.parseInt(channelList.get(position).getAgreeCount())-1));
                        channelDetailAdapter.notifyItemChanged(position,channelList.size());
                        presenter.cancelDynamicAgree(channelList.get(position).getDynamicId(),userId,"0");
                    }
                }
                break;
            // The comment area and the row body both open the post detail with the post id and
            // author id, under request code 1.
            case R.id.ll_comment:
                if (TbUtil.isNotFastClick()){
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id",channelList.get(position).getDynamicId())
                            .putExtra("personalId",channelList.get(position).getUserId()),1);
                }
                break;
            case R.id.ll_detail:
                if (TbUtil.isNotFastClick()){
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id",channelList.get(position).getDynamicId())
                            .putExtra("personalId",channelList.get(position).getUserId()),1);
                }
                break;
            // Uses the first entry of the comma-separated pictureAddr as the share image, so
            // "a.jpg,b.jpg" gives "a.jpg"; with no pictures it stays the empty string set at the
            // top.
            case R.id.ll_zhuanfa:
                if (!TextUtils.isEmpty(channelList.get(position).getPictureAddr())){
                    videoBackgroundUrl = channelList.get(position).getPictureAddr().split(",")[0];
                }
                String id = channelList.get(position).getDynamicId();
                String nickName = channelList.get(position).getNickName();
                String channelContent = channelList.get(position).getDynamicContent();
                ShareUtil.communityShare(getActivity(),nickName,channelContent,videoBackgroundUrl,id);
                break;
            default:
                break;
        }
    }

    /**
     * Like, unlike, collect and uncollect replies change nothing on success because the row was
     * updated at the tap; a flg other than 1 also leaves the local change in place, and only a
     * null reply shows a toast.
     */
    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){}
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){}
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){}
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){}
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Follow replies are not used by the post list.
     */
    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {

    }

    /**
     * With no connection this does nothing, so no reply arrives to fill the list or the buffer.
     */
    private void getHttpData(){
        if (NetWorkUtil.isNetworkConnected(getActivity())){
            presenter.findSearchResult(userId,searchContent,"","2",page+"","8");
        }
    }

    /**
     * A child screen opened with request code 1 that finishes with result 1003 makes the list
     * reload from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode==1003){
            page = 1;
            getHttpData();
        }
    }

    /**
     * Waits two seconds on the layout's handler before restarting at page 1; finishRefresh runs at
     * the end of that wait whether or not a request was sent, not when the reply arrives.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    page = 1;
                    getHttpData();
                }
                refreshlayout.finishRefresh();
            }
        }, 2000L);
    }
}

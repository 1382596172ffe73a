/*
 * Shows user accounts that match a search keyword in a refreshable list, where each can be
 * followed, unfollowed or opened as a profile. Requests go through the presenter's
 * findSearchResult, and resultSearchResult uses page to decide the outcome. Page 1 replaces
 * accountArrayBeanList and immediately fetches page 2 into cashList, later pages only refill
 * cashList, and the scroll listener appends that buffer at the bottom. A 5302 event,
 * pull-to-refresh or a child screen returning 1003 restarts at page 1. A successful follow or
 * unfollow posts a 5306 event.
 */
package com.talbelix.student.module.community.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.adapter.SearchUserAdapter;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;
import com.talbelix.student.module.community.search.view.CommunitySearchView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户
 */
public class SearchTypeUserFragment extends BaseMvpFragment<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.rl_personal)
    RecyclerView rl_personal;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private SearchUserAdapter searchPersonalAdapter;
    private String userId;
    private String searchContent;
    private int page =1;
    /**
     * Page fetched ahead but not yet shown; each reply for a later page replaces its contents.
     */
    List<SearchCommunityBean.DataBean.AccountArrayBean> cashList = new ArrayList<>();

    /**
     * Rows shown by the adapter, which holds this same list object, so it is only cleared or
     * appended to.
     */
    List<SearchCommunityBean.DataBean.AccountArrayBean> accountArrayBeanList = new ArrayList<>();
    /**
     * Stores the keyword under "searchContent", the key getData reads back.
     */
    public static SearchTypeUserFragment newInstence(String content){
        SearchTypeUserFragment searchTypeUserFragment = new SearchTypeUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent",content);
        searchTypeUserFragment.setArguments(bundle);
        return searchTypeUserFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_user_all;
    }

    /**
     * The guard avoids a second EventBus registration, since onStart can repeat while
     * unregistering happens only in onDestroy.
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
     * Unlike the post list, an empty message keeps the previous keyword; the if covers only the
     * assignment, so every 5302 event still resets page to 1 and requests again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        if (msgType.getType() == 5302){
            if (!TextUtils.isEmpty(msgType.getMsg()))
            searchContent = msgType.getMsg();
            page = 1;
            getHttpData();
        }
    }

    /**
     * Load more is off, so the scroll listener below is the only way later pages are shown.
     */
    @Override
    public void initView() {
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        userId = SharedPreferencesUtil.getInstance().getString("userId","");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_personal.setLayoutManager(linearLayoutManager);
        SearchTypeUserFragment.this.rl_personal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // at the bottom: show the prefetched page and fetch the next one
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    // An empty buffer means no further page, so no request is made. The buffer is
                    // cleared after the append.
                    if (cashList.size()>0){
                        // Example: with page 2 buffered, rows of pages 1 and 2 show, page becomes
                        // 3 and page 3 is requested.
                        accountArrayBeanList.addAll(cashList);
                        cashList.clear();
                        searchPersonalAdapter.notifyDataSetChanged();
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        // The adapter gets both listeners: child clicks handle the follow button, and row clicks
        // open a profile.
        searchPersonalAdapter = new SearchUserAdapter(accountArrayBeanList);
        searchPersonalAdapter.setOnItemChildClickListener(this);
        searchPersonalAdapter.setOnItemClickListener(this);
        rl_personal.setAdapter(searchPersonalAdapter);
    }

    @Override
    public void getData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            searchContent = bundle.getString("searchContent");
        }
        getHttpData();
    }

    /**
     * Does nothing without a connection, so no reply will change the list or the buffer.
     */
    private void getHttpData(){
        if (NetWorkUtil.isNetworkConnected(getActivity())){
            presenter.findSearchResult(userId,searchContent,"","1",page+"","8");
        }
    }

    /**
     * On page 1 the list is replaced and shown, and page 2 is fetched at once; later pages only
     * refill cashList, and an empty or null array there ends paging.
     */
    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {
        if (searchCommunityBean!=null){
            if (searchCommunityBean.getFlg()==1){
                if (page==1){
                    accountArrayBeanList.clear();
                    if (searchCommunityBean.getData().getAccountArray()!=null&&searchCommunityBean.getData().getAccountArray().size()>0){
                        accountArrayBeanList.addAll(searchCommunityBean.getData().getAccountArray());
                    }
                    searchPersonalAdapter.notifyDataSetChanged();
                    page++;
                    getHttpData();
                }else {
                    cashList.clear();
                    if (searchCommunityBean.getData().getAccountArray()!=null&&searchCommunityBean.getData().getAccountArray().size()>0){
                        cashList.addAll(searchCommunityBean.getData().getAccountArray());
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
     * A successful follow posts MsgType 5306 with an empty message to EventBus; a flg other than 1
     * shows nothing and does not undo the local flag.
     */
    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){
                EventBus.getDefault().post(new MsgType(5306,""));
            }
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {
        if (publishResultBean!=null){
            if (publishResultBean.getFlg()==1){
                EventBus.getDefault().post(new MsgType(5306,""));
            }
        }else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Like and collect replies are not used by the user list.
     */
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
    public void requestErrResult(String errMsg) {

    }

    /**
     * Only a null argument creates and attaches a presenter; a non-null one leaves the field
     * unchanged.
     */
    @Override
    public void setPresenter(CommunitySearchPresent presenter) {
        if (presenter == null) {
            this.presenter = new CommunitySearchPresent();
            this.presenter.attachView(this);
        }
    }

    /**
     * The follow button needs a connection and flips isFollowd before the server answers, treating
     * any value other than "0" as followed; the whole list is redrawn.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_guanzhu:
                if (NetWorkUtil.isNetworkConnected(getActivity())){
                    if ("0".equals(accountArrayBeanList.get(position).getIsFollowd())){
                        accountArrayBeanList.get(position).setIsFollowd("1");
                        searchPersonalAdapter.notifyDataSetChanged();
                        presenter.attentUser(accountArrayBeanList.get(position).getId(),userId);
                    }else {
                        accountArrayBeanList.get(position).setIsFollowd("0");
                        searchPersonalAdapter.notifyDataSetChanged();
                        presenter.cancleAttentUser(accountArrayBeanList.get(position).getId(),userId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the tapped account's profile by its id with request code 1, only when
     * TbUtil.isNotFastClick returns true.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()){
            startActivityForResult(new Intent(getActivity(),PersonalActivity.class).putExtra("lookUserId",accountArrayBeanList.get(position).getId()),
                    1);
        }
    }

    /**
     * Result 1003 from a screen opened with code 1 reloads from page 1.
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
     * Restarts at page 1 after a two-second delay; finishRefresh runs at the end of that delay,
     * not when the reply arrives.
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

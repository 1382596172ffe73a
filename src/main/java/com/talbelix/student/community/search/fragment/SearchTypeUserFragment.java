/*
 * Shows the search results of type "1", taken from the result's account array, as a list. It asks
 * CommunitySearchPresent for them and gets them back through the CommunitySearchView callbacks.
 * Paging works as in the other search fragment: page 1 replaces the list and at once prefetches
 * page 2 into cashList, and scrolling to the end appends that page and prefetches the next. A
 * follow button on each row flips its state before the request, and a successful answer posts a
 * 5306 event. Tapping a row opens the profile screen, whose 1003 result reloads from page 1.
 */
package com.talbelix.student.community.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.community.msg.MsgType;
import com.talbelix.student.community.personal.activity.PersonalActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.adapter.SearchUserAdapter;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;
import com.talbelix.student.community.search.view.CommunitySearchView;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides child taps for the follow button, it handles whole-row taps, which open the profile
 * screen.
 */
public class SearchTypeUserFragment extends BaseMvpFragment<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_personal)
    RecyclerView rl_personal;
    /**
     * Search text sent with each request. It is set from the arguments and replaced by non-empty
     * 5302 events.
     */
    private String searchContent;
    private String userId;
    /**
     * Next page to request. It is also the test in resultSearchResult for replacing the list
     * versus filling cashList.
     */
    private int page = 1;
    private SearchUserAdapter searchPersonalAdapter;
    /**
     * Rows shown by SearchUserAdapter, which is built over this same list and so is changed in
     * place.
     */
    List<SearchCommunityBean.DataBean.AccountArrayBean> accountArrayBeanList = new ArrayList<>();
    /**
     * Latest prefetched page. When empty, scrolling to the end appends nothing.
     */
    List<SearchCommunityBean.DataBean.AccountArrayBean> cashList = new ArrayList<>();

    public static SearchTypeUserFragment newInstence(String type) {
        SearchTypeUserFragment searchTypeUserFragment = new SearchTypeUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", type);
        searchTypeUserFragment.setArguments(bundle);
        return searchTypeUserFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_user_all;
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType event) {
        // A 5302 event reloads from page 1. A non-empty message replaces the search text, while an
        // empty one reruns the current search.
        if (event.getType() == 5302) {
            if (!TextUtils.isEmpty(event.getMsg())) {
                searchContent = event.getMsg();
            }
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void initView() {
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_personal.setLayoutManager(layoutManager);
        rl_personal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Acts only when scrolling stops (state 0) with the last row on screen and a
                // prefetched page waiting.
                if (newState == 0 && lastCompletelyVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                    // show the prefetched page and prefetch the next one
                    if (cashList.size() > 0) {
                        accountArrayBeanList.addAll(cashList);
                        cashList.clear();
                        searchPersonalAdapter.notifyDataSetChanged();
                        // Example: after page 2 is appended, page becomes 3 and the page 3 answer
                        // is stored in cashList.
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        // Receives child taps for the follow button and whole-row taps through the two listeners
        // set below.
        searchPersonalAdapter = new SearchUserAdapter(accountArrayBeanList);
        searchPersonalAdapter.setOnItemChildClickListener(this);
        searchPersonalAdapter.setOnItemClickListener(this);
        rl_personal.setAdapter(searchPersonalAdapter);
    }

    @Override
    public void getData() {
        // Without arguments, searchContent stays null and the request is still sent.
        Bundle bundle = getArguments();
        if(bundle!=null){
            searchContent=bundle.getString("searchContent");
        }
        getHttpData();
    }

    /**
     * Requests result type "1" with the current page and MyApp.rows as the page size. With no
     * network it toasts and sends nothing.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findSearchResult(userId, searchContent, "", "1", page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {
        if (searchCommunityBean != null) {
            if (searchCommunityBean.getFlg() == 1) {
                // Page 1 replaces the list, or leaves it empty when the array is null, then moves
                // page to 2 and requests it straight away.
                if (page == 1) {
                    accountArrayBeanList.clear();
                    if (searchCommunityBean.getData().getAccountArray() != null && searchCommunityBean.getData().getAccountArray().size() > 0) {
                        accountArrayBeanList.addAll(searchCommunityBean.getData().getAccountArray());
                    }
                    searchPersonalAdapter.notifyDataSetChanged();
                    page++;
                    getHttpData();
                } else {
                    // Later pages overwrite cashList, so only the newest page is held until the
                    // next scroll to the end.
                    cashList.clear();
                    if (searchCommunityBean.getData().getAccountArray() != null && searchCommunityBean.getData().getAccountArray().size() > 0) {
                        cashList.addAll(searchCommunityBean.getData().getAccountArray());
                    }
                }
            } else {
                ToastUtils.showToastCenter(searchCommunityBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {
        // A successful follow or unfollow posts a 5306 event with an empty message on the default
        // bus.
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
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
    public void requestErrResult(String error) {

    }

    @Override
    public void setPresenter(CommunitySearchPresent communityPresent) {
        if (communityPresent == null) {
            presenter = new CommunitySearchPresent();
            presenter.attachView(this);
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                // Flips isFollowd between "0" and "1" and redraws the whole list before sending a
                // follow or unfollow request for that account id. Without network it only toasts.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(accountArrayBeanList.get(position).getIsFollowd())) {
                        accountArrayBeanList.get(position).setIsFollowd("1");
                        searchPersonalAdapter.notifyDataSetChanged();
                        presenter.attentUser(accountArrayBeanList.get(position).getId(), userId);
                    } else {
                        accountArrayBeanList.get(position).setIsFollowd("0");
                        searchPersonalAdapter.notifyDataSetChanged();
                        presenter.cancleAttentUser(accountArrayBeanList.get(position).getId(), userId);
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile of the tapped account with request code 1, so its 1003 result reloads
        // the list in onActivityResult.
        if (Utils.isNotFastClick()) {
            startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                    .putExtra("lookUserId", accountArrayBeanList.get(position).getId()), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms, restarts from page 1 and ends the refresh animation without waiting for
        // the answer.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getHttpData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}

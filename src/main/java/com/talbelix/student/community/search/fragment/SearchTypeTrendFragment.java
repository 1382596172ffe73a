/*
 * Shows the search results of type "2", taken from the result's dynamic array, as a list. It asks
 * CommunitySearchPresent for them and gets them back through the CommunitySearchView callbacks.
 * initView builds the list and its adapter over channelList. getData then reads the search text
 * from the arguments and requests page 1. Page 1 replaces channelList and at once requests page 2
 * into cashList. Scrolling to the last row moves cashList into the list and requests one more
 * page, so the next page waits in reserve before it is shown. Pull-to-refresh, a 5304 bus event
 * and a 1003 activity result each restart from page 1.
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
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.adapter.SearchTypeTrendAdapter;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;
import com.talbelix.student.community.search.view.CommunitySearchView;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the adapter's child-click handler and the refresh listener. The
 * two bound views are assigned by SearchTypeTrendFragment_ViewBinding.
 */
public class SearchTypeTrendFragment extends BaseMvpFragment<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_search_channel)
    RecyclerView rl_search_channel;
    /**
     * Search text sent with each request. It is set from the arguments in getData and replaced by
     * 5304 events.
     */
    private String searchContent;
    /**
     * Page number of the next request, starting at 1. resultSearchResult also tests it to decide
     * whether an answer replaces the list or goes to cashList.
     */
    private int page = 1;
    private String userId;
    /**
     * Rows shown by the adapter. The adapter is built over this same list, so the list is changed
     * in place and then the adapter is notified.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> channelList = new ArrayList<>();
    /**
     * Holds the latest fetched page beyond the first until the user scrolls to the end. An empty
     * list means there is nothing to append.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList = new ArrayList<>();
    private SearchTypeTrendAdapter channelDetailAdapter;

    /**
     * Stores the search text under "searchContent", which getData reads back when the fragment
     * loads.
     */
    public static SearchTypeTrendFragment newInstence(String type) {
        SearchTypeTrendFragment searchTypeTrendFragment = new SearchTypeTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", type);
        searchTypeTrendFragment.setArguments(bundle);
        return searchTypeTrendFragment;
    }

    @Override
    public void initView() {
        // Load-more is off because the scroll listener below drives paging. Pull-down refresh
        // still runs through onRefresh.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // Falls back to the empty string when no userId is stored. It is sent as-is with every
        // request.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_search_channel.setLayoutManager(layoutManager);
        rl_search_channel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops (state 0 is idle) with the last row on screen.
                // Example: with 20 rows, the last visible position must be 19.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (newState == 0 && lastCompletelyVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                    // show the prefetched page and prefetch the next one
                    if (cashList.size() > 0) {
                        channelList.addAll(cashList);
                        cashList.clear();
                        channelDetailAdapter.notifyDataSetChanged();
                        // page still names the page just appended, so it is advanced before the
                        // next request. That answer goes to cashList because page is above 1.
                        // Example: once page 2 is shown, page becomes 3 and page 3 is cached.
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        // Puts a 7 dp gap in the app background colour between rows, converted to pixels by
        // CommonUtil.dip2px.
        rl_search_channel.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getActivity(), 7f), getResources().getColor(R.color.app_bg)));
        channelDetailAdapter = new SearchTypeTrendAdapter(channelList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_search_channel.setAdapter(channelDetailAdapter);

    }

    @Override
    public void getData() {
        // Reads the text stored by newInstence. Without arguments the field stays null and the
        // request is still sent.
        Bundle bundle = getArguments();
        if (bundle!=null){
            searchContent=bundle.getString("searchContent");
        }
        getHttpData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_search_trend;
    }

    @Override
    public void onStart() {
        // onStart runs each time the fragment is started again, and EventBus throws if a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Unregistering only in onDestroy means events still arrive while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType event) {
        // A 5304 event puts its message in as the search text and reloads from page 1. There is no
        // emptiness check, so an empty message replaces the text too.
        if (event.getType() == 5304) {
            searchContent = event.getMsg();
            page=1;
            getHttpData();
        }
    }

    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {
        if (searchCommunityBean != null) {
            if (searchCommunityBean.getFlg() == 1) {
                // First page: the list is replaced, or left empty when the array is null or empty.
                // page then moves to 2 and is requested at once, so its rows wait in cashList.
                if (page == 1) {
                    channelList.clear();
                    if (searchCommunityBean.getData().getDynamicArry() != null && searchCommunityBean.getData().getDynamicArry().size() > 0) {
                        channelList.addAll(searchCommunityBean.getData().getDynamicArry());
                    }
                    channelDetailAdapter.notifyDataSetChanged();
                    page++;
                    getHttpData();
                } else {
                    // Later pages overwrite cashList instead of adding to it, so only the newest
                    // page is held. An empty answer leaves it empty, and scrolling to the end then
                    // appends nothing.
                    cashList.clear();
                    if (searchCommunityBean.getData().getDynamicArry() != null && searchCommunityBean.getData().getDynamicArry().size() > 0) {
                        cashList.addAll(searchCommunityBean.getData().getDynamicArry());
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

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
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

    /**
     * Sends one request for result type "2" with the current page and MyApp.rows as the page size,
     * all as strings. With no network it toasts and sends nothing.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findSearchResult(userId, searchContent, "", "2", page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the detail and profile screens opened below. Result code 1003
        // from them reloads the list from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_zan:
                // Agree toggle: flips isAgree between "0" and "1", moves the count by one and
                // redraws the row before sending the matching request. Example: "0" with count "4"
                // becomes "1" with "5". Integer.parseInt throws if the count is not a decimal
                // integer.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(channelList.get(position).getIsAgree())) {
                        channelList.get(position).setIsAgree("1");
                        channelList.get(position).setAgreeCount((Integer.parseInt(channelList.get(position).getAgreeCount()) + 1) + "");
                        channelDetailAdapter.notifyItemChanged(position, channelList.size());
                        presenter.saveDynamicAgree(channelList.get(position).getDynamicId(), userId, "0");
                    } else {
                        channelList.get(position).setIsAgree("0");
                        channelList.get(position).setAgreeCount((Integer.parseInt(channelList.get(position).getAgreeCount()) - 1) + "");
                        channelDetailAdapter.notifyItemChanged(position, channelList.size());
                        presenter.cancelDynamicAgree(channelList.get(position).getDynamicId(), userId, "0");
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
            case R.id.ll_comment:
                if (Utils.isNotFastClick()) {
                    // Comment and detail taps open the same detail screen with the entry id and
                    // the author id. Request code 1 sends its result to onActivityResult.
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelList.get(position).getDynamicId()).putExtra("personalId", channelList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_user:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", channelList.get(position).getUserId()), 1);
                }
            case R.id.tv_name:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", channelList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelList.get(position).getDynamicId()).putExtra("personalId", channelList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_shoucang:
                // Collection toggle flips isCollection and redraws the row before the request.
                // Unlike the agree toggle, it does not check the network first.
                if ("0".equals(channelList.get(position).getIsCollection())) {
                    channelList.get(position).setIsCollection("1");
                    channelDetailAdapter.notifyItemChanged(position, channelList.size() - position);
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.saveDynamicCollection(channelList.get(position).getDynamicId(), userId);
                } else {
                    channelList.get(position).setIsCollection("0");
                    channelDetailAdapter.notifyItemChanged(position, channelList.size() - position);
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.cancelDynamicCollection(channelList.get(position).getDynamicId(), userId);
                }
                break;
            case R.id.ll_zhuanfa:
                // Only the first image of the comma-separated pictureAddr is passed on. For
                // "a.jpg,b.jpg", img is "a.jpg". An empty or null address leaves img as the empty
                // string.
                String img = "";
                if (!TextUtils.isEmpty(channelList.get(position).getPictureAddr())) {
                    img = channelList.get(position).getPictureAddr().split(",")[0];
                }
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), ForwardActivity.class);
                    intent.putExtra("forwardId", channelList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", img);
                    intent.putExtra("name", channelList.get(position).getNickName());
                    intent.putExtra("content", channelList.get(position).getDynamicContent());

                    // Started with startActivity rather than for a result, so returning from it
                    // does not reload the list.
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms, then restarts from page 1. It ends the refresh animation right after
        // sending the request, without waiting for the answer.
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

/*
 * Shows a channel's posts in a pull-to-refresh list and pages through them one page ahead of the
 * screen. initView sets up the list, adapter and scroll listener and reads the user and channel
 * ids. getData asks the ChannelPresent presenter for the current page, and
 * resultChannelDetailDynamicList receives the reply. Page 1 fills the visible list and at once
 * triggers a request for page 2, which is held in cashList. Reaching the bottom moves that cached
 * page into the list and requests the next one. Row buttons toggle the collection and agree state
 * locally before calling the presenter, or open the profile, detail and forward screens.
 */
package com.talbelix.student.community.channel.fragment;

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
import com.talbelix.student.community.channel.adapter.ChannelDetailAdapter;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.community.channel.present.ChannelPresent;
import com.talbelix.student.community.channel.view.ChannelView;
import com.talbelix.student.community.personal.activity.PersonalActivity;
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailFragment extends BaseMvpFragment<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;
    private ChannelDetailAdapter channelDetailAdapter;
    /**
     * Rows currently shown, handed to the adapter in initView; every change made to it here is
     * followed by a notify call on the adapter.
     */
    private List<ChannelDetailBean.DataBean.ListBean> channelDetailList = new ArrayList<>();
    /**
     * The next page, fetched ahead but not yet shown. It stays empty until a page after the first
     * arrives. The scroll listener only appends and requests more while it holds items, so an
     * empty page stops paging.
     */
    private List<ChannelDetailBean.DataBean.ListBean> cashList = new ArrayList<>();

    /**
     * Stores the channel id in the arguments under "channelId", where initView reads it back.
     */
    public static ChannelDetailFragment newInstence(String channelId) {
        ChannelDetailFragment fragmentBlank = new ChannelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragmentBlank.setArguments(bundle);
        return fragmentBlank;
    }

    @Override
    public void initView() {
        // The layout's own load-more is switched off; the scroll listener below drives paging
        // instead.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(layoutManager);

        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has stopped and the last row is on screen, for example
                // position 19 visible in a 20-row list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //找到最后显示控件的位置，如果等于list的长度则刷新
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // An empty cache means the next page has not arrived yet or the last fetch
                        // returned nothing, so there is nothing to append here.
                        if (cashList.size()>0){
                            // The order matters. The cached page is appended before the cache is
                            // cleared, then page is advanced so the next request asks for the page
                            // after the one just shown. With page at 2 after the first load, this
                            // shows page 2, sets page to 3 and fetches page 3 into the cache.
                            channelDetailList.addAll(cashList);
                            cashList.clear();
                            channelDetailAdapter.notifyDataSetChanged();
                            page++;
                            getHttpData();
                        }
                    }
                }
            }
        });
        rl_attention.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getActivity(), 7), getResources().getColor(R.color.app_bg)));

        channelDetailAdapter = new ChannelDetailAdapter(channelDetailList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_attention.setAdapter(channelDetailAdapter);

        // Uses an empty string when no user id was saved. Both ids must be set here before getData
        // sends a request that reads them.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        channelId = getArguments().getString("channelId");
    }

    @Override
    public void getData() {
        getHttpData();
    }

    /**
     * 1-based page number sent with the next request. It is also read when a reply arrives, to
     * decide whether the reply replaces the list or fills the cache.
     */
    private int page = 1;
    private String userId;
    private String channelId;

    /**
     * Sends page and MyApp.rows as strings. When offline it only shows a toast, so no reply comes
     * back and page keeps its current value.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findChannelDetailDynamicList(userId, channelId, "" + page, "" + MyApp.rows);
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * position indexes channelDetailList directly, so it has to match the adapter's row order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_shoucang:
                // Any value other than "0", including null, counts as collected and is switched to
                // "0". The row is changed and redrawn before the server call, so the screen
                // updates without waiting for the reply.
                if ("0".equals(channelDetailList.get(position).getIsCollection())) {
                    channelDetailList.get(position).setIsCollection("1");
                    channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                    presenter.saveDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);
                } else {
                    channelDetailList.get(position).setIsCollection("0");
                    channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                    presenter.cancelDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);
                }
                break;
            case R.id.iv_user:
                if (Utils.isNotFastClick()) {
                    // Request code 1 lets onActivityResult reload the feed when this screen
                    // returns result code 1003.
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }

                break;
            case R.id.iv_zan:
                if ("0".equals(channelDetailList.get(position).getIsAgree())) {
                    channelDetailList.get(position).setIsAgree("1");
                    // The count is held as a string: it is parsed, changed by one and written
                    // back, so "5" becomes "6" on agree and "4" on cancel. A count that is not
                    // numeric makes parseInt throw NumberFormatException.
                    channelDetailList.get(position).setAgreeCount("" + (Integer.parseInt(channelDetailList.get(position).getAgreeCount()) + 1));
                    channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                    presenter.saveDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");
                } else {
                    channelDetailList.get(position).setIsAgree("0");
                    channelDetailList.get(position).setAgreeCount("" + (Integer.parseInt(channelDetailList.get(position).getAgreeCount()) - 1));
                    channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                    presenter.cancelDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");
                }

                break;
            case R.id.ll_comment:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId()).
                                    putExtra("personalId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick()) {

                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId())
                            .putExtra("personalId", channelDetailList.get(position).getUserId()
                            ), 1);

                }
                break;
            case R.id.ll_zhuanfa:
                if (Utils.isNotFastClick()) {
                    // The forward screen gets only the first picture of the comma-separated list:
                    // "a.jpg,b.jpg" gives "a.jpg", and no picture gives an empty string.
                    String url = "";
                    if (!TextUtils.isEmpty(channelDetailList.get(position).getPictureAddr())) {
                        String[] split = channelDetailList.get(position).getPictureAddr().split(",");
                        url = split[0];
                    }
                    Intent it = new Intent(getActivity(), ForwardActivity.class);
                    it.putExtra("forwardId", channelDetailList.get(position).getDynamicId());
                    it.putExtra("imageUrl", url);
                    it.putExtra("name", channelDetailList.get(position).getNickName());
                    it.putExtra("content", channelDetailList.get(position).getDynamicContent());
                    // Started without a request code, so coming back from forwarding does not
                    // reload the list.
                    startActivity(it);
                }
                break;
            case R.id.tv_name:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
        }
    }

    @Override
    public void requestErrResult(String errMsg) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_channel_detail;
    }

    /**
     * Only a null result gives feedback, a server-error toast. The agree state set in
     * onItemChildClick stays as it is either way.
     */
    @Override
    public void resultZanCommentResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * As with saving an agree, a non-null result leaves the locally cancelled state in place.
     */
    @Override
    public void resultCancleZanCommentResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * The collection toggle made before the request is kept whatever the result holds.
     */
    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * A non-null reply whose flg is not 1 shows the server's message and leaves both lists as they
     * are.
     */
    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean channelDetailBean) {
        if (null!=channelDetailBean){
            if (channelDetailBean.getFlg()==1){
                // The branch follows the value of page when the reply arrives, not the page that
                // was requested.
                if (page == 1) {
                    // Page 1 replaces every row even when it comes back empty, so a refresh also
                    // removes old rows.
                    channelDetailList.clear();
                    if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                        channelDetailList.addAll(channelDetailBean.getData().getList());
                    }
                    channelDetailAdapter.notifyDataSetChanged();
                    // Once page 1 is shown, page becomes 2 and is fetched straight away into the
                    // cache, so the next page is ready before the user reaches the end.
                    page++;
                    getData();
                } else {
                    // Later pages only fill the cache. They become visible when the scroll
                    // listener appends them.
                    cashList.clear();
                    if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                        cashList.addAll(channelDetailBean.getData().getList());
                    }

                }
            } else {
                ToastUtils.showToastCenter(channelDetailBean.getMsg());
            }
        }else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean channelDetailBean) {

    }

    @Override
    public void resultChannelList(ChannelBean channelBean) {

    }

    @Override
    public void resultJoinChannelList(PublishResultBean channelBean) {

    }

    @Override
    public void resultCancleJoinChannelList(PublishResultBean channelBean) {

    }

    /**
     * Builds and attaches a new ChannelPresent only when null is passed. A non-null argument is
     * not assigned to presenter.
     */
    @Override
    public void setPresenter(ChannelPresent present) {
        if (null == present) {
            presenter = new ChannelPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes back to page 1 and drops any cached page so the reload starts over. The page-1
        // reply then prefetches page 2 again.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            cashList.clear();
            getData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload runs 2000 ms after the pull. finishRefresh is called right after the request
        // is sent, so the refresh indicator ends before the new data arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                cashList.clear();
                getHttpData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}

/*
 * Shows a channel's hot posts in a pull-to-refresh list and loads one page ahead of the screen.
 * getData requests the current page with findChannelHotDynamicList. resultChannelHotDynamicList
 * puts page 1 in the visible list, then fetches page 2 into cashList. Reaching the bottom of the
 * list appends that cache and requests the following page. Row buttons toggle the collection and
 * agree state locally before the presenter call, or open the profile, detail and forward screens.
 * A pull-to-refresh or a returning screen restarts from page 1.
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

public class ChannelDetailHotFragment extends BaseMvpFragment<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;
    private ChannelDetailAdapter channelDetailAdapter;
    /**
     * Rows on screen, handed to the adapter in initView. Each change here is followed by an
     * adapter notify call.
     */
    private List<ChannelDetailBean.DataBean.ListBean> channelDetailList = new ArrayList<>();
    /**
     * Holds the prefetched next page until the user scrolls to the end. It stays empty if the last
     * reply had no rows, and then no further request is made.
     */
    private List<ChannelDetailBean.DataBean.ListBean> cashList = new ArrayList<>();

    /**
     * Puts the channel id into the arguments as "channelId" for initView to read.
     */
    public static ChannelDetailHotFragment newInstence(String channelId) {
        ChannelDetailHotFragment fragmentBlank = new ChannelDetailHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragmentBlank.setArguments(bundle);
        return fragmentBlank;
    }

    @Override
    public void initView() {
        // Load-more from the layout is disabled; new pages come in through the scroll listener.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(layoutManager);

        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last row visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //找到最后显示控件的位置，如果等于list的长度则刷新
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        if (cashList.size()>0){
                            // The cache is appended and then cleared before page is advanced and
                            // the next request goes out. After the first load page is 2, so this
                            // shows page 2 and asks for page 3.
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

        // userId defaults to an empty string. Both ids are read by getHttpData, so they must be
        // set before the first getData call.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        channelId = getArguments().getString("channelId");
    }

    @Override
    public void getData() {
        getHttpData();
    }

    /**
     * Page to request next, starting at 1. The reply handler reads it to choose between replacing
     * the list and filling the cache.
     */
    private int page = 1;
    private String userId;
    private String channelId;

    /**
     * Calls the hot-list request with page and row count as strings. When there is no network only
     * a toast appears and nothing is requested.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findChannelHotDynamicList(userId, channelId, "" + page, "" + MyApp.rows);
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * position is used as an index into channelDetailList.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_shoucang:
                // Null or any value other than "0" is treated as collected. The row is flipped and
                // redrawn first, and the presenter is called afterwards.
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
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
            case R.id.tv_name:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }

                break;
            case R.id.iv_zan:
                if ("0".equals(channelDetailList.get(position).getIsAgree())) {
                    channelDetailList.get(position).setIsAgree("1");
                    // The string count is parsed and moved by one, for example "5" to "6" on agree
                    // or "5" to "4" on cancel. A non-numeric value throws NumberFormatException.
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
                    // Opened with request code 1, so a return with result code 1003 reloads the
                    // list.
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId()
                            ).putExtra("personalId", channelDetailList.get(position).getUserId()
                            ), 1);
                }
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick()) {

                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId())
                            .putExtra("personalId", channelDetailList.get(position).getUserId())
                            , 1);

                }
                break;
            case R.id.ll_zhuanfa:
                if (Utils.isNotFastClick()) {
                    // Only the first entry of the comma-separated picture list is forwarded, for
                    // example "a.jpg" from "a.jpg,b.jpg". It is an empty string when there is no
                    // picture.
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
                    // No request code is given here, so finishing the forward screen does not
                    // trigger a reload.
                    startActivity(it);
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
     * Only a null result shows a server-error toast. Otherwise nothing changes, and the local
     * agree state is kept.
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
     * A null result shows the server-error toast; the cancelled agree state stays either way.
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
     * The collection flag already set locally is kept whatever comes back.
     */
    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * The local un-collect stays in place; only a null result gives feedback.
     */
    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {
        if (null != result) {
            int flg = result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean channelDetailBean) {

    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean channelDetailBean) {
        // A null reply or null data shows a server-error toast. No status flag is checked, so any
        // reply with data is accepted.
        if (null!=channelDetailBean && null!=channelDetailBean.getData()){
            // The choice depends on page at the moment the reply arrives.
            if (page == 1) {
                // Page 1 clears the list even when it brings no rows, so a refresh removes old
                // entries.
                channelDetailList.clear();
                // getData() is null-checked above; the list inside it is checked here.
                if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                    channelDetailList.addAll(channelDetailBean.getData().getList());
                }
                channelDetailAdapter.notifyDataSetChanged();
                // page moves to 2 and is requested straight away, so the next page waits in the
                // cache before the user scrolls down.
                page++;
                getData();
            } else {
                // Replies for pages after the first only replace the cache; the scroll listener
                // shows them later.
                cashList.clear();
                if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                    cashList.addAll(channelDetailBean.getData().getList());
                }

            }
        }else {
            ToastUtils.showToastCenter("服务器错误");
        }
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
     * A presenter is created and attached only when null is passed in; a non-null argument is not
     * stored.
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
        // Restarts from page 1 when a screen opened with request code 1 comes back with result
        // code 1003.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Runs the reload 2000 ms after the pull. The refresh indicator is finished as soon as the
        // request is sent, not when its reply arrives.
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

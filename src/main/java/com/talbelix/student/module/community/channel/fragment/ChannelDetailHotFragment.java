/*
 * Shows one channel's "hot" posts as a paged list, using pull-to-refresh plus a prefetch cache
 * instead of the refresh layout's own load-more. The first response replaces the list and
 * immediately requests the next page into cashList. When the user stops scrolling on the last row,
 * cashList is appended and the following page is requested into the cache again. Row taps open a
 * profile or post detail, share a post, or toggle like and collection. The toggles update the row
 * at once and then send the matching presenter request. Returning from an opened screen with
 * result 1003 reloads from page 1.
 */
package com.talbelix.student.module.community.channel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.channel.adapter.ChannelDetailAdapter;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.channel.present.ChannelPresent;
import com.talbelix.student.module.community.channel.view.ChannelView;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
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

import butterknife.BindView;

public class ChannelDetailHotFragment extends BaseMvpFragment<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;

    /**
     * Number of the next page to request; 1 means the next response replaces the whole list rather
     * than filling the cache.
     */
    private int page = 1;
    private String userId, channelId;

    private ChannelDetailAdapter channelDetailAdapter;
    private List<ChannelDetailBean.DataBean.ListBean> channelDetailList = new ArrayList<>();
    /**
     * Holds the most recently fetched page that is not shown yet; an empty cache means there is
     * nothing more to append.
     */
    private List<ChannelDetailBean.DataBean.ListBean> cashList = new ArrayList<>();

    private GoodView goodView;

    /**
     * The channel id travels in the fragment arguments under "channelId" and is read back in
     * initView.
     */
    public static ChannelDetailHotFragment newInstence(String channelId) {
        ChannelDetailHotFragment channelDetailHotFragment = new ChannelDetailHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId",channelId);
        channelDetailHotFragment.setArguments(bundle);
        return channelDetailHotFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_channel_detail;
    }

    @Override
    public void initView() {
        // Load-more is off because paging is driven by the scroll listener and cashList.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(layoutManager);
        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Fires only when the very last row is visible and scrolling has stopped.
                    // cashList is cleared after it is appended, so reaching the bottom again
                    // before the next response arrives adds nothing.
                    if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                        if (cashList.size() > 0) {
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
        rl_attention.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dp2px(getActivity(), 7f),
                getResources().getColor(R.color.divide)));
        channelDetailAdapter = new ChannelDetailAdapter(channelDetailList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_attention.setAdapter(channelDetailAdapter);

        // userId falls back to an empty string when none is stored; it is reread in
        // setUserVisibleHint because the stored value can change while this fragment is kept
        // alive.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        channelId = getArguments().getString("channelId");

        goodView = new GoodView(getActivity());

    }

    @Override
    public void setPresenter(ChannelPresent present) {
        // A ChannelPresent is created and attached to this view only when the argument is null; a
        // non-null argument is not assigned here.
        if (present == null) {
            presenter = new ChannelPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        }
    }

    @Override
    public void getData() {
        getHttpData();
    }

    /**
     * Requests 8 items for the current page; when offline no request is sent and nothing is shown
     * to the user.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findChannelHotDynamicList(userId, channelId, page + "", "8");
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every screen opened from here uses request code 1, which onActivityResult checks before
        // reloading.
        switch (view.getId()) {
            case R.id.iv_user:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
            case R.id.tv_name:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_comment:// 评论
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId())
                            .putExtra("personalId", channelDetailList.get(position).getUserId()), 1);


                }
                break;
            case R.id.iv_shoucang:// 收藏
                if (TbUtil.checkLogin(getActivity())) {
                    // Collection state is the string "0" for not collected; any other value is
                    // treated as collected and the tap cancels it.
                    if ("0".equals(channelDetailList.get(position).getIsCollection())) {
                        ImageView iv_zan = (ImageView) view.findViewById(R.id.iv_shoucang);
                        goodView.setImage(R.mipmap.ic_shoucang_yes);
                        goodView.show(iv_zan);
                        channelDetailList.get(position).setIsCollection("1");
                        // The row is rebound before the server answers, so a failed request leaves
                        // the shown state out of step until the next reload.
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        //请求收藏接口
                        presenter.saveDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);

                    } else {
                        channelDetailList.get(position).setIsCollection("0");
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        //请求取消收藏
                        presenter.cancelDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);
                    }

                }
                break;
            case R.id.ll_detail:// 点击详情
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id",
                            channelDetailList.get(position).getDynamicId()).putExtra("personalId", channelDetailList.get(position).getUserId()),
                            1);
                }
                break;

            case R.id.ll_zan: // 点赞
                if (TbUtil.checkLogin(getActivity())) {
                    // Like toggling also adjusts the shown count by parsing it as an integer. For
                    // example, "5" becomes "6" on like and "4" on unlike. A non-numeric count
                    // makes Integer.parseInt throw.
                    if ("0".equals(channelDetailList.get(position).getIsAgree())) {
                        ImageView iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(iv_zan);
                        channelDetailList.get(position).setIsAgree("1");
                        channelDetailList.get(position).setAgreeCount(Integer.parseInt(channelDetailList.get(position).getAgreeCount()) + 1 + "");
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());

                        //发送点赞请求
                        presenter.saveDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");

                    } else {
                        channelDetailList.get(position).setIsAgree("0");
                        channelDetailList.get(position).setAgreeCount(Integer.parseInt(channelDetailList.get(position).getAgreeCount()) - 1 + "");
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        //取消点赞
                        presenter.cancelDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");
                    }
                }
                break;

            case R.id.ll_zhuanfa:// 转发


                if (TbUtil.isNotFastClick()) {

                    // The share icon is the first comma-separated picture address, for example
                    // "a.jpg,b.jpg" gives "a.jpg"; a post without pictures shares an empty icon.
                    String icon = "";
                    if (!TextUtils.isEmpty(channelDetailList.get(position).getPictureAddr())) {
                        icon = channelDetailList.get(position).getPictureAddr().split(",")[0];
                    }

                    String dynamicId = channelDetailList.get(position).getDynamicId();
                    String name = channelDetailList.get(position).getNickName();
                    String tag = channelDetailList.get(position).getDynamicContent();

                    ShareUtil.communityShare(getActivity(), name, tag, icon, dynamicId);
                }
                break;
        }
    }


    @Override
    public void resultChannelList(ChannelBean channelBean) {

    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean channelDetailBean) {

    }

    @Override
    public void resultJoinChannelList(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleJoinChannelList(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean zanCommentResultBean) {
        // Only a null response is reported; a non-null response is accepted without looking at its
        // contents.
        if (zanCommentResultBean != null) {

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean cancleZanCommentResultBean) {
        if (cancleZanCommentResultBean != null) {

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean saveCollectionResultBean) {
        if (saveCollectionResultBean != null) {

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean cancleCollectionResultBean) {
        if (cancleCollectionResultBean != null) {

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }

    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean channelDetailBean) {
        // Trace: page 1 replaces the list, sets page to 2 and fetches page 2 into the cache.
        // Reaching the bottom appends the cache, sets page to 3 and fetches page 3. An empty later
        // page leaves the cache empty, so scrolling to the bottom then stops adding rows.
        if (channelDetailBean != null && channelDetailBean.getData() != null) {
            if (page == 1) {
                channelDetailList.clear();
                if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                    channelDetailList.addAll(channelDetailBean.getData().getList());
                }
                channelDetailAdapter.notifyDataSetChanged();
                page++;
                // This second request is what fills cashList for the first bottom-reach; without
                // it the scroll listener would find an empty cache and never page.
                getData();
            } else {
                cashList.clear();
                if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size() > 0) {
                    cashList.addAll(channelDetailBean.getData().getList());
                }
            }
        } else {

            ToastUtil.showToastCenter("服务器错误");
        }

    }

    @Override
    public void requestErrResult(String errorResult) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 so that changes made on the opened screen show in the list.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }


    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // After a 2 second delay, resets paging and the cache and fetches page 1. finishRefresh
        // runs right after the request is sent, not when its response arrives.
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

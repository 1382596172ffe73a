/*
 * Shows one channel's posts in a pull-to-refresh list, requested from the presenter eight per
 * page, and keeps one page prefetched. A page-1 response replaces the list and at once requests
 * page 2, which is held in cashList. When scrolling stops on the last row, the held page is
 * appended and the next page is requested. Row clicks change like and collection state in the
 * local beans before calling the presenter, or open profile, detail or share screens. The page
 * counter is shared by the scroll listener, the response handler, refresh and onActivityResult.
 */
package com.talbelix.student.module.community.channel.fragment;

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

/**
 * Serves as the ChannelView the presenter calls back, and listens both for row child clicks from
 * the adapter and for pull-to-refresh.
 */
public class ChannelDetailFragment extends BaseMvpFragment<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;

    private ChannelDetailAdapter channelDetailAdapter;
    /**
     * This same list instance is handed to the adapter in initView, so it must be changed in place
     * and followed by a notify call, never reassigned.
     */
    private List<ChannelDetailBean.DataBean.ListBean> channelDetailList = new ArrayList<>();
    // next page, loaded ahead and shown when the list is scrolled to its end
    private List<ChannelDetailBean.DataBean.ListBean> cashList = new ArrayList<>();

    /**
     * Read from shared preferences, falling back to "" when nothing is stored, and read again each
     * time the fragment becomes visible.
     */
    private String userId;

    private String channelId = "";

    /**
     * One-based number of the page most recently requested; it is reset to 1 on refresh and on a
     * reload after returning from another screen.
     */
    private int page = 1;

    /**
     * The channel id travels in the arguments bundle so that initView can read it back.
     */
    public static ChannelDetailFragment newInstence(String channelId) {
        ChannelDetailFragment fragment = new ChannelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_channel_detail;
    }

    @Override
    public void initView() {
        // Built-in load-more is off because paging runs through the scroll listener and cashList.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(layoutManager);
        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped with the last row visible; if no
                // prefetched page has arrived, or the last one came back empty, nothing is
                // appended and no further request is made.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    if (cashList.size() > 0) {
                        channelDetailList.addAll(cashList);
                        cashList.clear();
                        channelDetailAdapter.notifyDataSetChanged();
                        // With page 2 on screen, page becomes 3 and that response, being past page
                        // 1, lands in cashList as the next prefetch.
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        rl_attention.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dp2px(getActivity(), 7),getResources().getColor(R.color.divide)));
        channelDetailAdapter = new ChannelDetailAdapter(channelDetailList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_attention.setAdapter(channelDetailAdapter);

        userId = SharedPreferencesUtil.getInstance().getString("userId","");
        channelId = getArguments().getString("channelId");

        // One animation helper is reused for both the like and the collect popups.
        goodView = new GoodView(getActivity());
    }

    /**
     * Picks up a login that happened while the fragment was hidden, so later requests carry the
     * current user id.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            userId = SharedPreferencesUtil.getInstance().getString("userId","");
        }
    }

    @Override
    public void getData() {
        getHttpData();
    }

    /**
     * With no network the request is skipped silently and page keeps whatever value the caller
     * already set.
     */
    private void getHttpData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findChannelDetailDynamicList(userId, channelId, page+"", "8");
        }
    }

    @Override
    public void requestErrResult(String errMsg) {

    }

    private GoodView goodView;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_zan:
                if (TbUtil.checkLogin(getActivity())) {
                    // A value of "0" means not yet liked, and any other value is taken as liked;
                    // the count string is parsed and rewritten, so "5" becomes "6", and the row
                    // redraws before the presenter call is made.
                    if ("0".equals(channelDetailList.get(position).getIsAgree())) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(imageView);
                        channelDetailList.get(position).setIsAgree("1");
                        channelDetailList.get(position).setAgreeCount((Integer.parseInt(channelDetailList.get(position).getAgreeCount()) + 1) +"" );
                        // The list size is passed as the change payload.
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        presenter.saveDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");
                    } else {
                        channelDetailList.get(position).setIsAgree("0");
                        channelDetailList.get(position).setAgreeCount((Integer.parseInt(channelDetailList.get(position).getAgreeCount()) - 1) +"" );
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        presenter.cancelDynamicAgree(channelDetailList.get(position).getDynamicId(), userId, "0");
                    }
                }
                break;
            case R.id.iv_shoucang:
                if (TbUtil.checkLogin(getActivity())) {
                    // Works like the like toggle but without a count; "0" means not collected.
                    if ("0".equals(channelDetailList.get(position).getIsCollection())) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_shoucang);
                        goodView.setImage(R.mipmap.ic_shoucang_yes);
                        goodView.show(imageView);
                        channelDetailList.get(position).setIsCollection("1");
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        presenter.saveDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);
                    } else {
                        channelDetailList.get(position).setIsCollection("0");
                        channelDetailAdapter.notifyItemChanged(position, channelDetailList.size());
                        presenter.cancelDynamicCollection(channelDetailList.get(position).getDynamicId(), userId);
                    }
                }
                break;
            case R.id.tv_name:
                // Name and avatar both open the profile with request code 1, so that
                // onActivityResult can reload the list.
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_user:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_detail:
                // Opening the detail needs no login, while the comment button below checks login
                // first.
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", channelDetailList.get(position).getDynamicId())
                            .putExtra("personalId", channelDetailList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_comment:
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                                .putExtra("id", channelDetailList.get(position).getDynamicId())
                                .putExtra("personalId", channelDetailList.get(position).getUserId()), 1);
                    }
                }
                break;
            case R.id.ll_zhuanfa:
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(getActivity())) {
                        String imgUrl = "";
                        // The picture field holds comma-separated addresses, and only the first is
                        // shared: "a.jpg,b.jpg" gives "a.jpg"; an empty field leaves imgUrl as "".
                        if (!TextUtils.isEmpty(channelDetailList.get(position).getPictureAddr())){
                            imgUrl = channelDetailList.get(position).getPictureAddr().split(",")[0];
                        }
                        String id = channelDetailList.get(position).getDynamicId();
                        String title = channelDetailList.get(position).getNickName();
                        String desc = channelDetailList.get(position).getDynamicContent();
                        ShareUtil.communityShare(getActivity(),title,desc,imgUrl,id);
                    }
                }
                break;
        }
    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean channelDetailBean) {

    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean channelDetailBean) {
        // A null result or a flg other than 1 only shows a toast, leaving both lists and page
        // unchanged.
        if (channelDetailBean != null) {
            if (channelDetailBean.getFlg() == 1) {
                // Page 1 clears the list even when the response is empty, then bumps page to 2 and
                // requests it at once as the prefetch.
                if (page == 1) {
                    channelDetailList.clear();
                    if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size()>0){
                        channelDetailList.addAll(channelDetailBean.getData().getList());
                    }
                    channelDetailAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Later pages replace the cached page rather than add to it; they become
                    // visible only when the scroll listener appends them.
                    cashList.clear();
                    if (channelDetailBean.getData().getList() != null && channelDetailBean.getData().getList().size()>0){
                        cashList.addAll(channelDetailBean.getData().getList());
                    }
                }
            } else {
                ToastUtil.showToastCenter(channelDetailBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelList(ChannelBean channelBean) {

    }

    @Override
    public void resultJoinChannelList(PublishResultBean dynamicInfoBean) {

    }

    @Override
    public void resultCancleJoinChannelList(PublishResultBean dynamicInfoBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean dynamicInfoBean) {
        // Only a null result is reported; the like already shown on screen stays as it is.
        if (dynamicInfoBean != null) {
            dynamicInfoBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean dynamicInfoBean) {
        if (dynamicInfoBean != null) {
            dynamicInfoBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean dynamicInfoBean) {
        if (dynamicInfoBean != null) {
            dynamicInfoBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean dynamicInfoBean) {
        if (dynamicInfoBean != null) {
            dynamicInfoBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * A presenter is built and attached to this view only when the argument is null; any other
     * argument is not stored.
     */
    @Override
    public void setPresenter(ChannelPresent presenter) {
        if (null == presenter) {
            this.presenter = new ChannelPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every screen this fragment opens; result code 1003 reloads from
        // page 1, which also starts a new prefetch of page 2.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The request is sent two seconds after the pull, and the spinner is closed at that point
        // whether or not a request went out; the data arrives later through the callback.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    page = 1;
                    getHttpData();
                }
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }


}

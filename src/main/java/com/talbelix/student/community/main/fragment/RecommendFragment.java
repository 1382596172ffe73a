/*
 * Shows the community recommendation feed: a header with search and a row of channel shortcuts
 * above a list of posts loaded page by page through the presenter. getData requests the current
 * page. resultRecommendTrendList either rebuilds the visible list and channels for page 1 and at
 * once requests page 2, or stores a later page in cashList. The scroll listener appends that
 * cached page when the list end is reached and requests the next one. Like and collect taps change
 * the row locally before calling the presenter, and pull-to-refresh, event 5305 and activity
 * result 1003 all reload from page 1.
 */
package com.talbelix.student.community.main.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.activity.LoginActivity;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.community.channel.activity.ChannelActivity;
import com.talbelix.student.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.community.main.adapter.RecommendAdapter;
import com.talbelix.student.community.main.model.AttentionTrendBean;
import com.talbelix.student.community.main.model.RecommendTrendBean;
import com.talbelix.student.community.main.present.CommunityMainPresent;
import com.talbelix.student.community.main.view.CommunityMainView;
import com.talbelix.student.community.msg.MsgType;
import com.talbelix.student.community.personal.activity.PersonalActivity;
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseMvpFragment<CommunityMainPresent> implements CommunityMainView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_recommend)
    RecyclerView rl_recommend;
    /**
     * Header holding the search bar and the channel row; it is kept so setChannelContent can
     * refill the channel container on each page-1 load.
     */
    private View headView;
    /**
     * Rows shown by the adapter, which is built on this same list, so changes here appear after a
     * notify call; adapter positions are one higher than indexes here because of the header.
     */
    private List<RecommendTrendBean.DataBean.ListBean> recommendList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    /**
     * Read once in initView and sent with every feed, like and collect request.
     */
    private String userId;
    /**
     * Page number for the next request; page 1 always rebuilds the list, while higher pages go
     * into cashList.
     */
    private int page = 1;
    /**
     * Prefetched next page, filled by resultRecommendTrendList and emptied when appended; while it
     * is empty, reaching the list end does nothing, so paging stops once a page comes back empty.
     */
    private List<RecommendTrendBean.DataBean.ListBean> cashList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        // Built-in load-more is off because paging is driven by the scroll listener below.
        smart_refresh.setEnableLoadMore(false); //设置能否加载更多
        smart_refresh.setOnRefreshListener(this); //刷新加载控件
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_recommend.setLayoutManager(layoutManager); //设置格式
        //滑动到最后一条item加载更多
        rl_recommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the final adapter item visible; the item
                // count includes the header, so with 10 posts that is position 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    // Nothing is appended or requested while the cache is empty, for example
                    // before the prefetch reply has arrived.
                    if (cashList.size() > 0) {
                        recommendList.addAll(cashList);
                        cashList.clear();
                        recommendAdapter.notifyDataSetChanged();
                        // The cached page is shown first, then the next one is requested into
                        // cashList; the cache is emptied once shown, so the same page cannot be
                        // appended twice.
                        page++;
                        getData();
                    }
                }
            }
        });
        // Falls back to an empty string when no user id is stored.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // Puts a 7dp separator in the app background colour between rows.
        rl_recommend.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getActivity(), 7), getResources().getColor(R.color.app_bg))); //添加rl_recommend item间隔
        recommendAdapter = new RecommendAdapter(recommendList);
        recommendAdapter.setOnItemChildClickListener(this);
        rl_recommend.setAdapter(recommendAdapter);

        // Inflated against the list's parent without attaching, so its layout params resolve; the
        // adapter then places it as row 0.
        headView = getLayoutInflater().inflate(R.layout.head_recommend, (ViewGroup) rl_recommend.getParent(), false);//头布局
        TextView tv_all_channel = headView.findViewById(R.id.tv_all_channel); //所有频道
        LinearLayout ll_search = headView.findViewById(R.id.ll_search); //搜索
        recommendAdapter.addHeaderView(headView); //添加head

        //所有频道跳转
        tv_all_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored phone number is the login check used throughout; without one,
                // the login screen opens with the fininshCommunity flag.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    startActivity(new Intent(getActivity(), ChannelActivity.class).putExtra("type", 2)
                            .putExtra("userId", userId));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                }
            }
        });
        //搜索
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    // Uses request code 1, like every screen started for result here, so
                    // onActivityResult can reload on return.
                    startActivityForResult(new Intent(getActivity(), CommunitySearchActivity.class).putExtra("type", 1), 1);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps repeated onStart calls from registering twice; registration lasts until
        // onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        switch (msgType.getType()) {
            // Event type 5305 resets to page 1 and reloads, which also redraws the channel row.
            case 5305:
                page = 1;
                getData();
                break;
            default:
                break;

        }
    }

    /**
     * 获取数据
     */
    @Override
    public void getData() {
        // Page and row count go to the presenter as strings and the reply arrives in
        // resultRecommendTrendList; when offline only a toast is shown and page keeps its value.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findRecommendTrendList(userId, page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }


    @Override
    public void setPresenter(CommunityMainPresent presenter) {
        // A new presenter is created and attached only when the argument is null.
        if (presenter == null) {
            this.presenter = new CommunityMainPresent();
            this.presenter.attachView(this);
        }
    }
    @Override
    public void requestErrResult(String result) {
    }
    @Override
    public void resultAttentTrendList(AttentionTrendBean trendList) {
    }



    /**
     * recommend item点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The position given here indexes recommendList directly; the notify calls below add one
        // to it for the header.
        switch (view.getId()) {
            case R.id.iv_user://头像
            case R.id.tv_name://昵称
                // Debounced so that a double tap opens only one screen.
                if (Utils.isNotFastClick()) {
                    //个人详情
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                        return;
                    }
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", recommendList.get(position).getUserId()), 1);

                }
                break;
            case R.id.ll_detail://跳转动态详情
                if (Utils.isNotFastClick()) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                        return;
                    }
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", recommendList.get(position).getDynamicId())
                            .putExtra("personalId", recommendList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_zan://点赞
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                    return;
                }
                // Unlike the other actions, liking is not debounced, but it does require a network
                // connection.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    // The toggle is applied before the server answers, and any value other than
                    // "0" counts as liked. agreeCount is text parsed as an integer, so "12"
                    // becomes "13" on like or "11" on unlike.
                    if ("0".equals(recommendList.get(position).getIsAgree())) {
                        recommendList.get(position).setIsAgree("1");
                        recommendList.get(position).setAgreeCount(Integer.parseInt(recommendList.get(position).getAgreeCount()) + 1 + "");
                        // position + 1 skips the header row so that the matching view redraws.
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        presenter.saveDynamicAgree(recommendList.get(position).getDynamicId(), userId, "0");
                    } else {
                        recommendList.get(position).setIsAgree("0");
                        recommendList.get(position).setAgreeCount(Integer.parseInt(recommendList.get(position).getAgreeCount()) - 1 + "");
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        presenter.cancelDynamicAgree(recommendList.get(position).getDynamicId(), userId, "0");
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
            case R.id.iv_shoucang://收藏
                if (Utils.isNotFastClick()) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                        return;
                    }
                    // Collection state flips locally first and the presenter call follows.
                    if ("0".equals(recommendList.get(position).getIsCollection())) {
                        recommendList.get(position).setIsCollection("1");
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        recommendAdapter.setNewData(recommendList);
                        presenter.saveDynamicCollection(recommendList.get(position).getDynamicId(), userId);
                    } else {
                        recommendList.get(position).setIsCollection("0");
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        presenter.cancelDynamicCollection(recommendList.get(position).getDynamicId(), userId);
                    }
                }
                break;
            case R.id.ll_comment://跳转评论
                if (Utils.isNotFastClick()) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                        return;
                    }
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", recommendList.get(position).getDynamicId())
                            .putExtra("personalId", recommendList.get(position).getUserId()), 1);
                }
                break;

            case R.id.ll_zhuanfa://转发
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                    return;
                }
                String AttentImageUrl = "";
                // Only the first of the comma-separated picture addresses is forwarded, or an
                // empty string when there is none; the login check here runs before the debounce.
                if (!TextUtils.isEmpty(recommendList.get(position).getPictureAddr())) {
                    AttentImageUrl = recommendList.get(position).getPictureAddr().split(",")[0];
                }
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), ForwardActivity.class);
                    intent.putExtra("forwardId", recommendList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", AttentImageUrl);
                    intent.putExtra("name", recommendList.get(position).getNickName());
                    intent.putExtra("content", recommendList.get(position).getDynamicContent());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 点赞结果
     */
    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // A null reply shows a server-error toast; a non-null reply leaves the locally updated row
        // as it is.
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * 取消赞
     */
    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * 收藏结果
     */
    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * 取消收藏结果
     */
    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }



    /**
     * 获取数据回调
     */
    @Override
    public void resultRecommendTrendList(RecommendTrendBean recommendTrendBean) {
        if (recommendTrendBean != null) {
            // Page 1 replaces everything: channels are redrawn, the list is cleared and refilled,
            // and page 2 is requested at once so that a page is cached before the user scrolls.
            if (page == 1) {
                //推荐页面 频道部分
                setChannelContent(recommendTrendBean.getData().getChannelList());
                recommendList.clear();
                if (recommendTrendBean.getData().getList()!=null && recommendTrendBean.getData().getList().size()>0){
                    recommendList.addAll(recommendTrendBean.getData().getList());
                }
                recommendAdapter.notifyDataSetChanged();
                // For example, after page 1 arrives page becomes 2 and that reply lands in
                // cashList; scrolling to the end then appends it and moves on to page 3.
                page++;
                getData();
            } else {
                // A later page overwrites the cache, so an empty or missing list leaves it empty
                // and stops further paging.
                cashList.clear();
                if (recommendTrendBean.getData().getList()!=null && recommendTrendBean.getData().getList().size()>0) {
                    cashList.addAll(recommendTrendBean.getData().getList());
                }
            }

        }
    }

    /**
     * 设置channel内容
     */
    private void setChannelContent(final List<RecommendTrendBean.DataBean.ChannelListBean> channelList) {
        // Cleared first so that reloading page 1 does not duplicate channel items.
        LinearLayout ll_channel = headView.findViewById(R.id.ll_channel); //频道添加内容部分
        ll_channel.removeAllViews();
        for (int i = 0; i < channelList.size(); i++) {

            View childView = View.inflate(getActivity(), R.layout.item_recommend_channel, null);
            ImageView iv_channel = childView.findViewById(R.id.iv_channel);
            final LinearLayout ll_child = childView.findViewById(R.id.ll_child); //父控件
            GlideApp.with(getActivity()).load(ActivityUtil.BASE_URL+channelList.get(i).getIcon()).into(iv_channel);
            TextView tv_channel_name = childView.findViewById(R.id.tv_channel_name);
            // Only the first item gets a 20dp left margin and a 25dp right margin.
            if (i == 0) {
                LinearLayout.LayoutParams childLp = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                childLp.setMargins(CommonUtil.dip2px(getActivity(), 20), 0, CommonUtil.dip2px(getActivity(), 25), 0);
                ll_child.setLayoutParams(childLp);
            }
            // The view id stores the channel index, which the click handler reads back to pick the
            // channel.
            ll_child.setId(i);
            tv_channel_name.setText(channelList.get(i).getChannelName());
            ll_channel.addView(childView);
            ll_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isNotFastClick()) {
                        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                            Intent intent = new Intent(getActivity(), ChannelDetailActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("userId", userId);
                            intent.putExtra("channelId", channelList.get(ll_child.getId()).getChannelId());
                            startActivityForResult(intent, 1);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fininshCommunity", true));
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1003 from any screen launched here reloads from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 2 seconds after the pull, and the spinner closes as soon as the
        // request is sent, not when the data arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

}

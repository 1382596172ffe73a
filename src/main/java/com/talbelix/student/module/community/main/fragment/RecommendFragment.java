/*
 * Shows the community recommendation feed: a RecyclerView of trend items under a header with a
 * search bar, a channel row and an all-channels link, plus pull-to-refresh. Requests go to
 * CommunityMainPresent through getData, and results come back through the CommunityMainView
 * callbacks. A page-1 result replaces the list and at once prefetches the next page into cashList,
 * which the scroll listener appends when the user stops at the bottom. The page counter, both
 * lists and the loading dialog are shared by the scroll listener, refresh, the EventBus handler
 * and the callbacks. Item taps change favourite and like state locally before asking the presenter
 * to save it, or open profile, detail, share or login screens.
 */
package com.talbelix.student.module.community.main.fragment;

import android.app.Dialog;
import android.content.Intent;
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
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.channel.activity.ChannelActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.main.adapter.RecommendAdapter;
import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.module.community.main.model.RecommendTrendBean;
import com.talbelix.student.module.community.main.present.CommunityMainPresent;
import com.talbelix.student.module.community.main.view.CommunityMainView;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ShareUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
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
     * Items currently shown; the adapter is built from this list, and every change made here is
     * followed by a notify call.
     */
    private List<RecommendTrendBean.DataBean.ListBean> recommendList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    /**
     * Prefetched next page waiting to be appended; empty means no page is pending, either because
     * the request has not returned or because the server sent no items.
     */
    private List<RecommendTrendBean.DataBean.ListBean> cashList = new ArrayList<>();
    private GoodView goodView;

    /**
     * Read once in initView from shared preferences, empty when none is stored, and sent as-is
     * with every presenter request and channel intent.
     */
    private String userId = "";
    /**
     * Page number of the next request; after the first load it already points at the page being
     * prefetched, e.g. 1 is loaded, page becomes 2 and page 2 is fetched into cashList.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        showLoading("");
        // Paging is driven by the scroll listener below rather than by the layout's load-more
        // footer.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_recommend.setLayoutManager(linearLayoutManager);
        rl_recommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滑动且到达底部时，追加已预取的下一页数据并继续预取
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && linearLayoutManager.findLastVisibleItemPosition() == (linearLayoutManager.getItemCount() - 1)) {
                    // An empty cache makes this scroll do nothing; a later idle-at-bottom scroll
                    // appends once the prefetch has filled it, and if the server sent nothing,
                    // paging ends here.
                    if (cashList.size() > 0) {
                        recommendList.addAll(cashList);
                        recommendAdapter.notifyDataSetChanged();
                        // The cache is cleared here, so the same items are never appended twice.
                        cashList.clear();
                        // Example: with page 2 just appended, page becomes 3 and page 3 is
                        // prefetched into cashList.
                        page = page + 1;
                        getData();
                    }
                }
            }
        });

        userId = SharedPreferencesUtil.getInstance().getString("userId", "");

        rl_recommend.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(getActivity(), 7), getResources().getColor(R.color.divide)));
        recommendAdapter = new RecommendAdapter(recommendList);
        recommendAdapter.setOnItemChildClickListener(this);
        rl_recommend.setAdapter(recommendAdapter);
        // The RecyclerView's parent is passed only to build layout params; the header is not
        // attached there but added to the adapter, which shifts every item's adapter position up
        // by one.
        headView = getLayoutInflater().inflate(R.layout.head_recommend, (ViewGroup) rl_recommend.getParent(), false);
        TextView tv_all_channel = headView.findViewById(R.id.tv_all_channel);
        LinearLayout ll_search = headView.findViewById(R.id.ll_search);
        recommendAdapter.addHeaderView(headView);
        tv_all_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ChannelActivity.class)
                        .putExtra("type", 2)
                        .putExtra("userId", userId));
            }
        });

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored phone number is treated as not logged in, here and in the item
                // click handlers.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    startActivityForResult(new Intent(getActivity(), CommunitySearchActivity.class)
                            .putExtra("type", 1), 1);
                } else {
                    goLogin();
                }
            }
        });

        goodView = new GoodView(getActivity());
    }

    private void goLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Login opens with the app's own enter and exit animations instead of the default
        // transition.
        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again and EventBus rejects a second
        // registration of the same subscriber, so the check is needed; it stays registered until
        // onDestroy, so events still arrive while stopped.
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
        // Only type 5305 reloads from page 1; other message types are ignored.
        if (msgType.getType() == 5305) {
            page = 1;
            getData();
        }
    }

    @Override
    public void getData() {
        // With no connection nothing is requested and no callback comes, so the loading dialog
        // shown in initView is hidden here.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Page number and the page size of 8 are sent as strings.
            presenter.findRecommendTrendList(userId, page + "", "8");
        } else {
            hideLoading();
        }
    }

    @Override
    public void setPresenter(CommunityMainPresent presenter) {
        // A presenter is built and attached only when the passed value is null; a non-null
        // argument is not stored.
        if (presenter == null) {
            this.presenter = new CommunityMainPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String msg) {
        // Only the dialog is closed; the lists, page and refresh state are left as they are.
        hideLoading();
    }

    private View headView;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_shoucang:
                // The fast-click filter drops repeated taps, so one tap sends one collect or
                // cancel request.
                if (TbUtil.isNotFastClick()) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        goLogin();
                        return;
                    }
                    // Only the string "0" means not collected; any other value, null included,
                    // counts as collected and is cancelled.
                    if ("0".equals(recommendList.get(position).getIsCollection())) {
                        ImageView iv_shoucang = view.findViewById(R.id.iv_shoucang);
                        goodView.setImage(R.mipmap.ic_shoucang_yes);
                        goodView.show(iv_shoucang);

                        recommendList.get(position).setIsCollection("1");
                        // The position is one higher than the list index because the header view
                        // takes the first adapter slot.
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
            case R.id.iv_user:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", recommendList.get(position).getUserId()), 1);
                }
            case R.id.tv_name:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                            .putExtra("lookUserId", recommendList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_comment:
                if (TbUtil.isNotFastClick()) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        goLogin();
                        return;
                    }
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", recommendList.get(position).getDynamicId())
                            .putExtra("personalId", recommendList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_detail:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                            .putExtra("id", recommendList.get(position).getDynamicId())
                            .putExtra("personalId", recommendList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_zan:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    goLogin();
                    return;
                }
                // Without a connection the tap is ignored, so the local like state changes only
                // when a request is sent.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(recommendList.get(position).getIsAgree())) {
                        ImageView iv_zan = view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(iv_zan);

                        recommendList.get(position).setIsAgree("1");
                        // The count is kept as a string: "12" is parsed, becomes 13 and is stored
                        // back as "13"; a non-numeric count makes parseInt throw.
                        recommendList.get(position).setAgreeCount(Integer.parseInt(recommendList.get(position).getAgreeCount()) + 1 + "");
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        presenter.saveDynamicAgree(recommendList.get(position).getDynamicId(), userId, "0");
                    } else {
                        recommendList.get(position).setIsAgree("0");
                        recommendList.get(position).setAgreeCount(Integer.parseInt(recommendList.get(position).getAgreeCount()) - 1 + "");
                        recommendAdapter.notifyItemChanged(position + 1, recommendList.size());
                        presenter.cancelDynamicAgree(recommendList.get(position).getDynamicId(), userId, "0");
                    }
                }
                break;
            case R.id.ll_zhuanfa:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    goLogin();
                    return;
                }
                // Only the first of the comma-separated picture addresses is shared, e.g.
                // "a.jpg,b.jpg" gives "a.jpg"; an item with no pictures gives an empty string.
                String imgUrl = !TextUtils.isEmpty(recommendList.get(position).getPictureAddr()) ?
                        recommendList.get(position).getPictureAddr().split(",")[0] : "";
                String dynamicId = recommendList.get(position).getDynamicId();
                String nickName = recommendList.get(position).getNickName();
                String dynamicContent = recommendList.get(position).getDynamicContent();
                ShareUtil.communityShare(getActivity(), nickName, dynamicContent, imgUrl, dynamicId);
                break;
        }
    }

    @Override
    public void resultRecommendTrendList(RecommendTrendBean recommendTrendBean) {
        hideLoading();
        // A null result only closes the dialog and leaves the list and page unchanged.
        if (recommendTrendBean != null) {
            // Page 1 refreshes the header channels and replaces the list, then prefetches page 2;
            // any later page only fills cashList, which the scroll listener appends.
            if (page == 1) {
                setChannelContent(recommendTrendBean.getData().getChannelList());
                recommendList.clear();
                if (recommendTrendBean.getData().getList() != null && recommendTrendBean.getData().getList().size() > 0) {
                    recommendList.addAll(recommendTrendBean.getData().getList());
                }
                recommendAdapter.notifyDataSetChanged();
                page = page + 1;
                getData();
            } else {
                // The cache is replaced rather than added to, so a newer prefetch overwrites one
                // not yet appended.
                cashList.clear();
                if (recommendTrendBean.getData().getList() != null && recommendTrendBean.getData().getList().size() > 0) {
                    cashList.addAll(recommendTrendBean.getData().getList());
                }
            }
        }
    }

    /**
     * Attention feed results are not used by this screen.
     */
    @Override
    public void resultAttentTrendList(AttentionTrendBean attentionTrendBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // Local state was already changed before the request; a null reply only shows a
        // server-error toast and leaves that state as it is, as do the three callbacks below.
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Rebuilds the header's channel row from scratch on every page-1 load, so a refresh does not
     * duplicate channels.
     */
    private void setChannelContent(List<RecommendTrendBean.DataBean.ChannelListBean> channelList) {
        LinearLayout ll_channel = headView.findViewById(R.id.ll_channel);
        ll_channel.removeAllViews();
        for (int i = 0; i < channelList.size(); i++) {
            View inflate = View.inflate(getActivity(), R.layout.item_recommend_channel, null);
            ImageView iv_channel = inflate.findViewById(R.id.iv_channel);
            LinearLayout ll_child = inflate.findViewById(R.id.ll_child);
            // Icon paths are relative and are prefixed with a fixed server base before loading.
            GlideApp.with(getActivity())
                    .load("http://203.0.113.10:9001/" + channelList.get(i).getIcon())
                    .into(iv_channel);
            TextView tv_channel_name = inflate.findViewById(R.id.tv_channel_name);

            // Only the first channel gets 20dp left and 25dp right margins; the rest keep the
            // margins from their layout.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(getActivity(), 20), 0,
                        DensityUtils.dp2px(getActivity(), 25), 0);
                ll_child.setLayoutParams(layoutParams);
            }
            // The view id holds the channel's index so the click listener can look the channel up,
            // e.g. the third child gets id 2.
            ll_child.setId(i);
            tv_channel_name.setText(channelList.get(i).getChannelName());
            ll_channel.addView(inflate);
            ll_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TbUtil.isNotFastClick()) {
                        Intent toChanneDetail = new Intent(getActivity(), ChannelDetailActivity.class);
                        toChanneDetail.putExtra("type", 1);
                        toChanneDetail.putExtra("userId", userId);
                        toChanneDetail.putExtra("channelId", channelList.get(ll_child.getId()).getChannelId());
                        startActivityForResult(toChanneDetail, 1);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 2000 ms before reloading page 1; finishRefresh runs whether or not there is a
        // connection, so the indicator always stops.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    page = 1;
                    getData();
                }
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    private Dialog mProgressDialog;

    void showLoading(String msg) {
        // A new dialog is created on each call, and only the latest one is kept for hideLoading.
        mProgressDialog = new Dialog(getActivity(), R.style.CommProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView imageView = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(getActivity()).load(R.mipmap.loading).into(imageView);
        mProgressDialog.show();
    }

    void hideLoading() {
        // Does nothing when no dialog has been created or it is already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}

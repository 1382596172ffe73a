/*
 * Shows the combined search results for one query: a header row of matching user cards above a
 * list of posts, both filled by the presenter's search call. Paging is one page ahead: once page 1
 * is shown, the next page is fetched into a cache, and scrolling idle onto the last row moves the
 * cache into the list and fetches the page after. The query can be replaced through an EventBus
 * event, and pull-to-refresh or a returning child screen reloads from page 1. Like and collect
 * taps update the row at once and then call the presenter.
 */
package com.talbelix.student.module.community.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.adapter.SearchAllTrendAdapter;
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
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 搜索综合
 */

public class SearchTypeAllFragment extends BaseMvpFragment<CommunitySearchPresent>
        implements CommunitySearchView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_search_all)
    RecyclerView rl_search_all;
    /**
     * Its list is dynamicArryBeanList itself, so changes to that list reach the screen only after
     * a notify call.
     */
    private SearchAllTrendAdapter searchAllAdapter;
    /**
     * Number of the page requested next; page 1 rebuilds the header and list, any higher page
     * fills cashList.
     */
    private int page = 1;
    private String searchContent, userId;
    private View headView;
    private TextView tv_user;
    private GoodView goodView;
    private List<SearchCommunityBean.DataBean.DynamicArryBean> dynamicArryBeanList = new ArrayList<>();
    /**
     * Holds the page already fetched but not yet shown; it is empty until the first page-2
     * response arrives or after it is appended.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList = new ArrayList<>();

    public static SearchTypeAllFragment newInstence(String content) {
        SearchTypeAllFragment fragment = new SearchTypeAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        // onStart can run many times for one instance, and the check keeps the subscriber from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    /**
     * Unregisters in onDestroy rather than onStop, so events still arrive while the fragment is
     * stopped but not destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType event) {

        // Event type 5301 carries a new query in its message; the search restarts from page 1 with
        // it.
        if (event.getType() == 5301) {
            searchContent = event.getMsg();
            page = 1;
            getHttpData();
        }


    }


    @Override
    public int getLayout() {
        return R.layout.fragment_community_search_all;
    }

    @Override
    public void initView() {
        // The built-in load-more is off because the scroll listener below does the paging from
        // cashList.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // An empty string is used when no id is stored.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_search_all.setLayoutManager(layoutManager);
        rl_search_all.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last adapter row visible; the header
                // counts in getItemCount, so that is the last post.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // An empty cache means no next page has arrived or it had no posts, so nothing
                    // is appended and no further request is made.
                    if (cashList.size() > 0) {
                        dynamicArryBeanList.addAll(cashList);
                        cashList.clear();
                        searchAllAdapter.notifyDataSetChanged();
                        // Advances past the page just shown, so the request below prefetches the
                        // following one into the cache.
                        page++;
                        getHttpData();
                    }
                }
            }
        });
        rl_search_all.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, DensityUtils.dp2px(getActivity(), 7), getResources().getColor(R.color.divide)));
        searchAllAdapter = new SearchAllTrendAdapter(dynamicArryBeanList);
        rl_search_all.setAdapter(searchAllAdapter);
        // Inflated with the RecyclerView's parent for layout params only and not attached; the
        // adapter adds it as the header.
        headView = getLayoutInflater().inflate(R.layout.head_search_all, (ViewGroup) rl_search_all.getParent(), false);
        tv_user = (TextView) headView.findViewById(R.id.tv_user);
        // The header is adapter row 0, which is why row updates below use position + 1.
        searchAllAdapter.addHeaderView(headView);
        searchAllAdapter.setOnItemChildClickListener(this);
        RelativeLayout ll_look_more = (RelativeLayout) headView.findViewById(R.id.ll_look_more);
        ll_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event type 5298 with an empty message and leaves handling to whichever
                // subscriber takes it.
                EventBus.getDefault().post(new MsgType(5298, ""));
            }
        });
        goodView = new GoodView(getActivity());
    }

    @Override
    public void getData() {
        // The query comes from the arguments set in newInstence; without them searchContent stays
        // null for the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchContent = bundle.getString("searchContent");
        }
        getHttpData();
    }

    /**
     * 获取网络数据
     */
    private void getHttpData() {
        // With no connection no request is made and no message is shown, so the screen keeps its
        // current contents.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Asks for page number page with a page size of 8; the empty string and "0" are passed
            // as they stand.
            presenter.findSearchResult(userId, searchContent, "", "0", page + "", "8");
        }
    }


    @Override
    public void requestErrResult(String errMsg) {

    }

    /**
     * Handles both the first page, which rebuilds everything and triggers a prefetch, and later
     * pages, which only refill the cache.
     */
    @Override
    public void resultSearchResult(SearchCommunityBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (page == 1) {
                    // A type of "0" gives the header its alternate label; any other type uses the
                    // plain one.
                    if ("0".equals(bean.getData().getType())) {
                        tv_user.setText("推荐用户");
                    } else {
                        tv_user.setText("用户");

                    }
                    dynamicArryBeanList.clear();
                    if (bean.getData().getAccountArray() != null) {
                        setChannelContent(bean.getData().getAccountArray());
                    } else {
                        // Passing an empty list still clears the old user cards, so a new query
                        // without users shows none.
                        setChannelContent(new ArrayList<SearchCommunityBean.DataBean.AccountArrayBean>());
                    }
                    if (bean.getData().getDynamicArry() != null) {
                        if (bean.getData().getDynamicArry().size() > 0) {
                            dynamicArryBeanList.addAll(bean.getData().getDynamicArry());
                        }
                    }
                    // The list was cleared above, so this notify also covers a first page with no
                    // posts.
                    searchAllAdapter.notifyDataSetChanged();
                    // Moves to page 2 and prefetches it at once, so the first scroll to the bottom
                    // can append without waiting.
                    page++;
                    getHttpData();
                } else {
                    // Each later response replaces the cache, so a page fetched but never shown is
                    // overwritten.
                    cashList.clear();
                    if (bean.getData().getDynamicArry() != null) {
                        if (bean.getData().getDynamicArry().size() > 0) {
                            cashList.addAll(bean.getData().getDynamicArry());
                        }
                    }

                }
            } else {
                // A flag other than 1 shows the message sent by the server.
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * These four callbacks react only to a null response; the row was already changed before the
     * request was sent.
     */
    @Override
    public void resultZanCommentResult(PublishResultBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean bean) {
        if (bean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean bean) {

    }


    /**
     * position indexes dynamicArryBeanList directly, while the adapter row is one higher because
     * of the header.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_user://跳转到个人界面
            case R.id.tv_name:
                // TbUtil.isNotFastClick decides whether the tap opens the screen; the same check
                // guards every screen launch here.
                if (TbUtil.isNotFastClick()) {//防止多次打开
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_shoucang:
                // Collection state is the string "0" or "1"; any value other than "0" is treated
                // as collected and gets cancelled.
                if ("0".equals(dynamicArryBeanList.get(position).getIsCollection())) {//之前没有收藏
                    ImageView iv_shoucang = (ImageView) view.findViewById(R.id.iv_shoucang);
                    goodView.setImage(R.mipmap.ic_shoucang_yes);
                    goodView.show(iv_shoucang);
                    dynamicArryBeanList.get(position).setIsCollection("1");
                    // Redraws the row at once, before the server replies, so the icon reflects the
                    // new state right away.
                    searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                    presenter.saveDynamicCollection(dynamicArryBeanList.get(position).getDynamicId(), userId);
                } else { //之前收藏了
                    dynamicArryBeanList.get(position).setIsCollection("0");
                    searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                    presenter.cancelDynamicCollection(dynamicArryBeanList.get(position).getDynamicId(), userId);

                }
                break;
            case R.id.iv_zan:
                // Unlike collecting, liking does nothing when offline, so the row and count stay
                // unchanged.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(dynamicArryBeanList.get(position).getIsAgree())) {//之前没有点赞
                        ImageView iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(iv_zan);
                        dynamicArryBeanList.get(position).setIsAgree("1");
                        // The count is kept as a string and must parse as an integer, or
                        // Integer.parseInt throws; for example "5" becomes "6".
                        dynamicArryBeanList.get(position).setAgreeCount((Integer.parseInt(dynamicArryBeanList.get(position).getAgreeCount()) + 1) + "");
                        searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                        presenter.saveDynamicAgree(dynamicArryBeanList.get(position).getDynamicId(), userId, "0");
                    } else { //之前点赞了
                        dynamicArryBeanList.get(position).setIsAgree("0");
                        dynamicArryBeanList.get(position).setAgreeCount((Integer.parseInt(dynamicArryBeanList.get(position).getAgreeCount()) - 1) + "");
                        searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                        presenter.cancelDynamicAgree(dynamicArryBeanList.get(position).getDynamicId(), userId, "0");
                    }
                }
                break;
            case R.id.ll_comment: //跳转到动态详情页
            case R.id.ll_detail:
                if (TbUtil.isNotFastClick()) {//防止多次打开
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", dynamicArryBeanList.get(position).getDynamicId()).putExtra("personalId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_zhuanfa://分享
                String path = "";
                if (!TextUtils.isEmpty(dynamicArryBeanList.get(position).getPictureAddr())) {
                    // Only the first of the comma-separated picture paths is shared, so
                    // "a.jpg,b.jpg" gives "a.jpg"; with no pictures the path stays empty.
                    path = dynamicArryBeanList.get(position).getPictureAddr().split(",")[0];
                }
                String dynamicId = dynamicArryBeanList.get(position).getDynamicId();
                String name = dynamicArryBeanList.get(position).getNickName();
                String content = dynamicArryBeanList.get(position).getDynamicContent();
                ShareUtil.communityShare(getActivity(), name, content, path, dynamicId);
                break;
            default:
                break;
        }
    }

    /**
     * A presenter is created and attached only when the argument is null; a non-null argument is
     * not stored.
     */
    @Override
    public void setPresenter(CommunitySearchPresent present) {
        if (present == null) {
            this.presenter = new CommunitySearchPresent();
            presenter.attachView(this);
        }
    }

    /**
     * Rebuilds the user cards in the header row from channelList, one inflated card per entry.
     */
    private void setChannelContent(final List<SearchCommunityBean.DataBean.AccountArrayBean> channelList) {
        LinearLayout ll_personal = (LinearLayout) headView.findViewById(R.id.ll_personal);
        // Cards from the previous search are removed first, so calls replace the row instead of
        // adding to it.
        ll_personal.removeAllViews();
        for (int i = 0; i < channelList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_search_all_personal, null);
            RoundedImageView iv_channel = (RoundedImageView) view.findViewById(R.id.iv_channel);
            ImageView iv_renzheng = (ImageView) view.findViewById(R.id.iv_renzheng);
            if (TextUtils.isEmpty(channelList.get(i).getAuthName())) {
                iv_renzheng.setVisibility(View.GONE);
            } else {
                GlideApp.with(this)
                        .load("http://203.0.113.10:9001/" + channelList.get(i).getAuthPicture())
                        .placeholder(R.mipmap.ic_v)
                        .into(iv_renzheng);
                iv_renzheng.setVisibility(View.VISIBLE);
            }
            final LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);
            GlideApp.with(getActivity())
                    .load("http://203.0.113.10:9001/" + channelList.get(i).getPhoto())
                    .placeholder(R.mipmap.default_icon)
                    .into(iv_channel);
            TextView tv_channel_name = (TextView) view.findViewById(R.id.tv_channel_name);
            // Only the first card gets 13 dp left and 17 dp right margins; the others keep the
            // layout's own margins.
            if (i == 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                params.setMargins(DensityUtils.dp2px(getActivity(), 13), 0, DensityUtils.dp2px(getActivity(), 17), 0);
                ll_child.setLayoutParams(params);
            }
            // The card's index is stored as its view id so the click listener can find its entry
            // in channelList.
            ll_child.setId(i);
            tv_channel_name.setText(channelList.get(i).getNickName());
            ll_personal.addView(view);
            ll_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TbUtil.isNotFastClick()) {//防止多次打开
                        // Opens the profile of the card's user id; the list is final and captured,
                        // so later rebuilds do not change what this card opens.
                        startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelList.get(ll_child.getId()).getId()), 1);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch here uses request code 1; only result code 1003 from a child screen reloads
        // from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // The reload waits 2000 ms after the pull before running.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    page = 1;
                    getHttpData();
                }
                // The refresh indicator is closed even when offline and no request was made.
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }
}

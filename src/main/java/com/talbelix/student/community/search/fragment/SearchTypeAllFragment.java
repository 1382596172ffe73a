/*
 * Shows the combined tab of a community search: a header of matching user accounts sits above a
 * list of matching posts. Results come one page at a time from CommunitySearchPresent and arrive
 * back in resultSearchResult. The first page fills the header and the list, then at once requests
 * the next page into cashList. Scrolling to the end appends that buffered page and requests the
 * one after, so loading runs one page ahead of what is shown. Pull-to-refresh, a type 5301
 * EventBus message with a new search term, and a 1003 result from an opened screen each restart
 * from page 1. Taps on posts toggle likes and collections in place before telling the server, or
 * open profile, detail and forward screens.
 */
package com.talbelix.student.community.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.talbelix.student.community.search.adapter.SearchAllTrendAdapter;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;
import com.talbelix.student.community.search.view.CommunitySearchView;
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

public class SearchTypeAllFragment extends BaseMvpFragment<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    /**
     * Number of the page the next request asks for. Setting it to 1 restarts the search. Once the
     * first page is shown, it names the page that is buffered in cashList or still on its way.
     */
    private int page = 1;
    private SearchAllTrendAdapter searchAllAdapter;

    /**
     * The adapter is built on this same list, so its contents are changed in place and each change
     * is followed by a notify call; the list is never replaced.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> dynamicArryBeanList = new ArrayList<>();
    // 预加载的下一页数据
    private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList = new ArrayList<>();
    private String searchContent;
    /**
     * Header row above the posts; setChannelContent refills its ll_personal container, and tv_user
     * holds the header caption.
     */
    private View headView;
    private TextView tv_user;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_search_all)
    RecyclerView rl_search_all;
    /**
     * Read from shared preferences in initView, or an empty string if none is stored; it is passed
     * to every presenter request made here.
     */
    private String userId;


    /**
     * Stores the search term under the "searchContent" key, which getData reads back before the
     * first request.
     */
    public static SearchTypeAllFragment newInstence(String searchContent) {
        SearchTypeAllFragment fragment = new SearchTypeAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_community_search_all;
    }


    @Override
    public void onStart() {
        // onStart runs each time the fragment starts again, but only onDestroy unregisters.
        // EventBus throws on a second registration of the same subscriber, so this check keeps
        // later starts from failing.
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
     * Delivered on the main thread. A type 5301 message carries a new search term in its msg and
     * reloads from page 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        if (msgType.getType() == 5301) {
            searchContent = msgType.getMsg();
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void initView() {
        // The layout's own load-more is turned off and it serves only pull-to-refresh; further
        // pages come from the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_search_all.setLayoutManager(layoutManager);
        // Fires when scrolling stops with the last adapter item on screen, and that count includes
        // the header. Example: page 2 sits in cashList and page is 2. Reaching the end appends
        // page 2 to the list, clears the buffer, sets page to 3 and requests page 3 into cashList.
        rl_search_all.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动滑动到最底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // An empty cashList means the lookahead is still pending or returned no posts,
                    // so scrolling does not request further pages.
                    if (cashList.size() > 0) {
                        dynamicArryBeanList.addAll(cashList);
                        // Cleared before the next request goes out, so a second scroll to the end
                        // before page 3 arrives cannot append the same posts twice.
                        cashList.clear();
                        searchAllAdapter.notifyDataSetChanged();
                        page++;
                        getHttpData();
                    }
                }

            }
        });
        // Separates the items with a 7dp gap in the app background colour.
        rl_search_all.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getActivity(), 7), getResources().getColor(R.color.app_bg)));

        searchAllAdapter = new SearchAllTrendAdapter(dynamicArryBeanList);
        rl_search_all.setAdapter(searchAllAdapter);
        // Inflated against the list's parent without being attached, so its layout params resolve,
        // but only the adapter places it, as its single header at adapter position 0.
        headView = getLayoutInflater().inflate(R.layout.head_search_all, (ViewGroup) rl_search_all.getParent(), false);
        tv_user= headView.findViewById(R.id.tv_user);
        searchAllAdapter.addHeaderView(headView);
        searchAllAdapter.setOnItemChildClickListener(this);
        RelativeLayout ll_look_more = headView.findViewById(R.id.ll_look_more);
        ll_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header's ll_look_more row posts a type 5298 message with empty text.
                EventBus.getDefault().post(new MsgType(5298, ""));
            }
        });
    }

    @Override
    public void getData() {
        // Takes the search term from the arguments when they are present, otherwise keeps the
        // current term, then asks for the current page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchContent = bundle.getString("searchContent");
        }
        getHttpData();
    }

    //网络请求
    private void getHttpData() {
        // Requests MyApp.rows results for the current term and page, with "" and "0" as the third
        // and fourth arguments; the reply arrives in resultSearchResult. When offline it only
        // shows a toast and leaves page unchanged.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findSearchResult(userId, searchContent, "", "0", page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }


    @Override
    public void requestErrResult(String errResult) {

    }

    @Override
    public void resultSearchResult(SearchCommunityBean communityBean) {
        // A null reply or a flg other than 1 ends in a toast and leaves the list unchanged.
        if (communityBean != null) {
            if (communityBean.getFlg() == 1) {
                // Page 1 rebuilds the header and the list from scratch. Any later page only
                // replaces the lookahead buffer, which stays hidden until the user scrolls to the
                // end.
                if (page == 1) {
                    //频道
                    if ("0".equals(communityBean.getData().getType())) {
                        // A data type of "0" gets one caption and any other type gets the other.
                        tv_user.setText("推荐用户");
                    } else {
                        tv_user.setText("用户");
                    }
                    // Emptied only after a successful page 1 reply, so a failed reload leaves the
                    // old results on screen.
                    dynamicArryBeanList.clear();
                    // With no accounts the user header is emptied.
                    if (communityBean.getData().getAccountArray() != null) {
                        setChannelContent(communityBean.getData().getAccountArray());
                    } else {
                        setChannelContent(new ArrayList<SearchCommunityBean.DataBean.AccountArrayBean>());
                    }

                    if (communityBean.getData().getDynamicArry() != null && communityBean.getData().getDynamicArry().size() > 0) {
                        dynamicArryBeanList.addAll(communityBean.getData().getDynamicArry());
                    }
                    searchAllAdapter.notifyDataSetChanged();
                    // Moves straight on to page 2 and fetches it ahead of time. Example: with 10
                    // rows and 25 matches, 10 posts are shown and 10 buffered; the first scroll to
                    // the end shows 20 and buffers the last 5; the second shows all 25 and fetches
                    // an empty page 4.
                    page++;
                    getHttpData();
                } else {
                    // Cleared first so that an empty final page leaves the buffer empty, which
                    // stops the scroll listener from asking for more.
                    cashList.clear();
                    if (communityBean.getData().getDynamicArry() != null && communityBean.getData().getDynamicArry().size() > 0) {
                        cashList.addAll(communityBean.getData().getDynamicArry());
                    }
                }
            } else {
                ToastUtils.showToastCenter(communityBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // These callbacks only report a null reply; the tapped item was already updated locally.
        if (publishResultBean != null) {

        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {

        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {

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
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {

        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the post's index in dynamicArryBeanList. The adapter position given to
        // notifyItemChanged is one higher because of the header.
        switch (view.getId()) {
            case R.id.iv_shoucang:
                // Toggles between "0" and "1": any value other than "0" counts as set and becomes
                // "0". The row is redrawn before the server call, so the icon changes without
                // waiting for a reply.
                if ("0".equals(dynamicArryBeanList.get(position).getIsCollection())) {
                    dynamicArryBeanList.get(position).setIsCollection("1");
                    searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                    presenter.saveDynamicCollection(dynamicArryBeanList.get(position).getDynamicId(), userId);
                } else {
                    dynamicArryBeanList.get(position).setIsCollection("0");
                    searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                    presenter.cancelDynamicCollection(dynamicArryBeanList.get(position).getDynamicId(), userId);
                }
                break;
            case R.id.iv_user:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_zan:
                // When offline, a like tap changes nothing and shows a toast.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(dynamicArryBeanList.get(position).getIsAgree())) {
                        dynamicArryBeanList.get(position).setIsAgree("1");
                        // Updates the flag and the count text before the request. Example: a count
                        // of "12" becomes "13" on like and "12" again on unlike. The count must be
                        // a decimal integer string, or parseInt throws.
                        dynamicArryBeanList.get(position).setAgreeCount((Integer.parseInt(dynamicArryBeanList.get(position).getAgreeCount()) + 1) + "");
                        searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                        presenter.saveDynamicAgree(dynamicArryBeanList.get(position).getDynamicId(), userId, "0");
                    } else {
                        dynamicArryBeanList.get(position).setIsAgree("0");
                        dynamicArryBeanList.get(position).setAgreeCount((Integer.parseInt(dynamicArryBeanList.get(position).getAgreeCount()) - 1) + "");
                        searchAllAdapter.notifyItemChanged(position + 1, dynamicArryBeanList.size());
                        presenter.cancelDynamicAgree(dynamicArryBeanList.get(position).getDynamicId(), userId, "0");
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
            // Comment taps and body taps open the same detail screen. Every screen opened for a
            // result in this method uses request code 1, which onActivityResult checks.
            case R.id.ll_comment:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", dynamicArryBeanList.get(position).getDynamicId()).putExtra("personalId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", dynamicArryBeanList.get(position).getDynamicId()).putExtra("personalId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
            case R.id.ll_zhuanfa:
                // Only the first comma-separated picture address is passed on: "a.jpg,b.jpg" gives
                // "a.jpg", and an empty or missing address gives "".
                String imageUrl = "";
                if (!TextUtils.isEmpty(dynamicArryBeanList.get(position).getPictureAddr())) {
                    String[] split = dynamicArryBeanList.get(position).getPictureAddr().split(",");
                    imageUrl = split[0];
                }

                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), ForwardActivity.class);
                    intent.putExtra("forwardId", dynamicArryBeanList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("name", dynamicArryBeanList.get(position).getNickName());
                    intent.putExtra("content", dynamicArryBeanList.get(position).getDynamicContent());
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", dynamicArryBeanList.get(position).getUserId()), 1);
                }
                break;
        }
    }


    @Override
    public void setPresenter(CommunitySearchPresent presenter) {
        if (presenter == null) {
            this.presenter = new CommunitySearchPresent();
            this.presenter.attachView(this);
        }
    }

    //添加频道数据
    private void setChannelContent(List<SearchCommunityBean.DataBean.AccountArrayBean> channelList) {
        LinearLayout layout = headView.findViewById(R.id.ll_personal);
        // Removes the rows from any earlier search before adding one row per account, so an empty
        // list leaves this part of the header empty.
        layout.removeAllViews();
        for (int i = 0; i < channelList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_search_all_personal, null);
            RoundedImageView ivChannel = view.findViewById(R.id.iv_channel);
            ImageView ivRenzheng = view.findViewById(R.id.iv_renzheng);
            // The verification badge appears only when authName is non-empty, and its image loads
            // from BASE_URL plus authPicture.
            if (TextUtils.isEmpty(channelList.get(i).getAuthName())) {
                ivRenzheng.setVisibility(View.GONE);
            } else {
                GlideApp.with(this).load(ActivityUtil.BASE_URL + channelList.get(i).getAuthPicture()).placeholder(R.mipmap.ic_v).into(ivRenzheng);
                ivRenzheng.setVisibility(View.VISIBLE);
            }
            final LinearLayout ll_child = view.findViewById(R.id.ll_child);
            GlideApp.with(getActivity()).load(ActivityUtil.BASE_URL + channelList.get(i).getPhoto()).placeholder(R.drawable.default_icon).into(ivChannel);
            final TextView tvChannelName = view.findViewById(R.id.tv_channel_name);
            // Only the first row gets a 13dp left margin and a 17dp right margin.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                layoutParams.setMargins(CommonUtil.dip2px(getActivity(), 13), 0, CommonUtil.dip2px(getActivity(), 17), 0);
                ll_child.setLayoutParams(layoutParams);
            }
            // Stores the row's index as its view id, so the click listener can find its account in
            // channelList and open that account's profile by its id.
            ll_child.setId(i);
            tvChannelName.setText(channelList.get(i).getNickName());
            layout.addView(view);
            ll_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isNotFastClick()) {
                        startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", channelList.get(ll_child.getId()).getId()), 1);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1003 result from a screen opened with request code 1 reloads from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getHttpData();
        }
    }


    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms, then restarts at page 1 and ends the refresh animation straight away,
        // without waiting for the reply.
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

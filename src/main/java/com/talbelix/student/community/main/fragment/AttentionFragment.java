/*
 * Shows a paged feed of trends from followed users in a RecyclerView, with a search header above
 * the list. When page 1 arrives it replaces the list and immediately requests the next page into
 * cashList. Scrolling to the end and stopping moves that cached page into the visible list and
 * requests the following page into the cache. Pull-to-refresh, a type 5306 event and a 1003 result
 * from a launched screen all reset to page 1. Like and collect taps update the row locally first,
 * then tell the presenter.
 */
package com.talbelix.student.community.main.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.community.main.adapter.AttentionAdapter;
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
 * 关注
 */
public class AttentionFragment extends BaseMvpFragment<CommunityMainPresent> implements CommunityMainView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    //adapter
    private AttentionAdapter attentionAdapter;
    //data
    private List<AttentionTrendBean.DataBean.ListBean> attentionList = new ArrayList<>();
    /**
     * Holds one prefetched page that is not shown yet; each later-page response replaces it rather
     * than adding to it.
     */
    private List<AttentionTrendBean.DataBean.ListBean> cashList = new ArrayList<>();
    /**
     * Number of the most recently requested page, sent to the presenter by getData.
     */
    private int page = 1;
    /**
     * Read once from preferences in initView and passed with every feed, like and collect request.
     */
    private String userId;
    private View headView;

    @Override
    public void initView() {
        // The library's own load-more is off because paging is driven by the scroll listener
        // below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(linearLayoutManager);
        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //得到当前显示的最后一个的position
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (linearLayoutManager.getItemCount() - 1)) {
                    // An empty cache means no unseen prefetched page is waiting, so scrolling stops
                    // paging instead of re-requesting the same page.
                    if (cashList.size() > 0) {
                        attentionList.addAll(cashList);
                        cashList.clear();
                        attentionAdapter.notifyDataSetChanged();
                        // For example, after page 2 is shown from the cache, page becomes 3 and
                        // that page is fetched into the now empty cache.
                        page++;
                        getData();
                    }
                }
            }
        });
        // The adapter is built on the same list instance, so later changes to attentionList show
        // up after a notify call.
        attentionAdapter = new AttentionAdapter(attentionList);
        rl_attention.setAdapter(attentionAdapter);
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // Inflating against the RecyclerView's parent lets the header's layout params resolve;
        // false leaves attaching to addHeaderView.
        headView = getLayoutInflater().inflate(R.layout.head_search, (ViewGroup) rl_attention.getParent(), false);
        LinearLayout ll_search = headView.findViewById(R.id.ll_search);
        // With this one header, adapter positions are data index plus one, which is why rows are
        // refreshed with position + 1.
        attentionAdapter.addHeaderView(headView);
        attentionAdapter.setOnItemChildClickListener(this);
        /**
         * 搜索
         */
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the code onActivityResult checks before reloading.
                startActivityForResult(new Intent(getActivity(), CommunitySearchActivity.class).putExtra("type", 1), 1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 注销
        }
    }

    /**
     * MAIN delivery lets getData and the adapter be used straight from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        // 刷新关注列表
        if (msgType.getType() == 5306) {
            page = 1;
            getData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_attention;
    }

    /**
     * Requests page `page` with MyApp.rows items per page; when offline it only shows a toast and
     * sends nothing.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.findAttendTrendList(userId, page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }

    }

    @Override
    public void setPresenter(CommunityMainPresent presenter) {
        // A presenter is created and attached to this view only when the argument is null.
        if (presenter == null) {
            this.presenter = new CommunityMainPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String err) {
    }

    /**
     * This screen only uses followed-user trends, so recommended results are not handled here.
     */
    @Override
    public void resultRecommendTrendList(RecommendTrendBean result) {

    }

    @Override
    public void resultAttentTrendList(AttentionTrendBean result) {
        if (result != null) {
            if (result.getFlg() == 1) {
                // A first-page response replaces the whole list and chains the page 2 request, so
                // one page is always cached ahead, for example page 1 shown and page 2 waiting in
                // cashList.
                if (page == 1) {
                    attentionList.clear();
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        attentionList.addAll(result.getData().getList());
                    }
                    attentionAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Later pages go only to the cache and appear when the user scrolls to the
                    // end; an empty page leaves the cache empty, which stops further paging.
                    cashList.clear();
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        cashList.addAll(result.getData().getList());
                    }
                }
            } else {
                ToastUtils.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * position is used directly as an index into attentionList, while rows are redrawn at position
     * + 1 to skip the header.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name:
                /**
                 * 个人中心
                 */
                if (Utils.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", attentionList.get(position).getUserId()), 1);
                break;
            case R.id.iv_user:
                if (Utils.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", attentionList.get(position).getUserId()), 1);
                break;
            case R.id.iv_shoucang:
                // Collection is toggled optimistically: the flag and row change before the server
                // call, and the result handlers below do not roll it back.
                if ("0".equals(attentionList.get(position).getIsCollection())) {
                    attentionList.get(position).setIsCollection("1");
                    attentionAdapter.notifyItemChanged(position + 1, attentionList.size());
                    presenter.saveDynamicCollection(attentionList.get(position).getDynamicId(), userId);
                } else {
                    attentionList.get(position).setIsCollection("0");
                    attentionAdapter.notifyItemChanged(position + 1, attentionList.size());
                    presenter.cancelDynamicCollection(attentionList.get(position).getDynamicId(), userId);
                }
                break;
            case R.id.iv_zan:
                // Unlike collection, a like needs a network connection; offline the flag and count
                // stay as they are.
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    if ("0".equals(attentionList.get(position).getIsAgree())) {
                        attentionList.get(position).setIsAgree("1");
                        // The count is a string, so it is parsed, changed and stored back, for
                        // example "12" becomes "13" on like and "12" becomes "11" on unlike.
                        int agreeCount = Integer.parseInt(attentionList.get(position).getAgreeCount());
                        agreeCount++;
                        attentionList.get(position).setAgreeCount(agreeCount + "");
                        attentionAdapter.notifyItemChanged(position + 1, attentionList.size());
                        presenter.saveDynamicAgree(attentionList.get(position).getDynamicId(), userId, "0");
                    } else {
                        attentionList.get(position).setIsAgree("0");
                        int agreeCount = Integer.parseInt(attentionList.get(position).getAgreeCount());
                        agreeCount--;
                        attentionList.get(position).setAgreeCount(agreeCount + "");
                        attentionAdapter.notifyItemChanged(position + 1, attentionList.size());
                        presenter.cancelDynamicAgree(attentionList.get(position).getDynamicId(), userId, "0");
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
            case R.id.ll_comment:
                if (Utils.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", attentionList.get(position).getDynamicId()).putExtra("personalId",attentionList.get(position).getUserId()), 1);
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", attentionList.get(position).getDynamicId()).putExtra("personalId",attentionList.get(position).getUserId()), 1);
                break;
            case R.id.ll_zhuanfa:
                // Only the first picture is forwarded, for example "a.jpg,b.jpg" gives "a.jpg";
                // with no pictures the extra stays empty.
                String image = "";
                if (!TextUtils.isEmpty(attentionList.get(position).getPictureAddr())) {
                    image = attentionList.get(position).getPictureAddr().split(",")[0];
                }
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), ForwardActivity.class);
                    intent.putExtra("forwardId", attentionList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", image);
                    intent.putExtra("name", attentionList.get(position).getNickName());
                    intent.putExtra("content", attentionList.get(position).getDynamicContent());
                    // Plain startActivity, so returning from forwarding never triggers the reload
                    // in onActivityResult.
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Like and collection responses only report a null response, because onItemChildClick has
     * already updated the row.
     */
    @Override
    public void resultZanCommentResult(PublishResultBean result) {
        if (result != null) {
            result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean result) {
        if (result != null) {
            result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {
        if (result != null) {
            result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {
        if (result != null) {
            result.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with request code 1 that finish with result 1003 cause a reload
        // from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms before reloading page 1, and finishRefresh is called right after the
        // request is sent, not when the response arrives.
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

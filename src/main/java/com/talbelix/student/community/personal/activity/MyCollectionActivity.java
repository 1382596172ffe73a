/*
 * Shows the signed-in user's collected posts as a paged list and handles taps on each row's
 * controls. The first page is shown as soon as it arrives, and the next page is then fetched at
 * once into a holding list. That held page is added to the screen only when scrolling stops at the
 * last row, and that step also starts the fetch of the page after it. Pull-to-refresh, and a 1003
 * result from a screen opened with request code 1, both reload from page 1. Collect and like taps
 * change the row on screen before the presenter's request is sent.
 */
package com.talbelix.student.community.personal.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.activity.LoginActivity;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.community.personal.adapter.MyCollectionAdapter;
import com.talbelix.student.community.personal.model.EditPersonalBean;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.community.personal.model.PersonalBean;
import com.talbelix.student.community.personal.model.PersonalTrendBean;
import com.talbelix.student.community.personal.present.PersonalPresent;
import com.talbelix.student.community.personal.view.PersonalView;
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: of the result callbacks, only the collection-list and
 * cancel-collection ones do any work, and the rest are left empty.
 */
public class MyCollectionActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.common_det_title)
    TextView common_det_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rl_collection)
    RecyclerView rl_collection;

    /**
     * Rows on screen. The adapter is built on this same list instance, so changing it and then
     * notifying the adapter is enough to redraw.
     */
    private List<MyCollectionBean.DataBean.ListBean> collectionList = new ArrayList<>();
    private MyCollectionAdapter collectionAdapter;
    /**
     * Next page, fetched ahead and kept off screen until the user scrolls to the bottom. Each
     * response for a page after the first replaces its contents.
     */
    private List<MyCollectionBean.DataBean.ListBean> cashList = new ArrayList<>();

    /**
     * Page number sent with the next request. Once page 1 has been shown, it is the page held in
     * cashList, or the one being fetched into it.
     */
    private int page = 1;

    /**
     * Read once from preferences, with "" when none is stored, and sent with every list, collect
     * and like request.
     */
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        common_det_title.setText("我的收藏");
        smart_refresh.setOnRefreshListener(this);
        // Paging is done by the scroll listener below, not by the refresh layout's load-more.
        smart_refresh.setEnableLoadMore(false);

        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(MyCollectionActivity.this);
        rl_collection.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                CommonUtil.dip2px(this, 7), getResources().getColor(R.color.app_bg)));
        rl_collection.setLayoutManager(layoutManager);
        rl_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Runs only when scrolling stops with the final row visible. For example,
                        // with 10 rows, position 9 must be the last one visible.
                        if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            // An empty buffer means the last fetch returned no rows, so nothing is
                            // added and no further page is requested. This is how paging stops.
                            if (cashList.size() > 0) {
                                collectionList.addAll(cashList);
                                cashList.clear();
                                collectionAdapter.notifyDataSetChanged();
                                // Moves page on to the next unseen page, so the fetch below
                                // refills the now empty buffer. For example, after page 2 is
                                // shown, page 3 is fetched.
                                page++;
                                getData();
                            }

                        }
                        break;
                }
            }
        });
        collectionAdapter = new MyCollectionAdapter(collectionList);
        collectionAdapter.setOnItemChildClickListener(this);
        rl_collection.setAdapter(collectionAdapter);

    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            // Page and rows per page are sent as strings. The presenter's answer comes back
            // through resultCollectionResult.
            presenter.findCollectionList(userId, page + "", MyApp.rows + "");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    @OnClick({R.id.ll_back})
    public void backPage() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //头像
            case R.id.iv_user:
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(MyCollectionActivity.this, PersonalActivity.class);
                    intent.putExtra("lookUserId", collectionList.get(position).getUserId());
                    startActivityForResult(intent, 1);
                }
            //昵称
            case R.id.tv_name:
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(MyCollectionActivity.this, PersonalActivity.class);
                    intent.putExtra("lookUserId", collectionList.get(position).getUserId());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_detail:
                // An empty stored "phone" counts as not logged in. The login screen opens instead
                // of the detail screen, with no fast-click check on this path.
                if (Utils.isNotFastClick()) {
                    //是否登录
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                        Intent intent = new Intent(MyCollectionActivity.this, LoginActivity.class);
                        intent.putExtra("fininshCommunity", true);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(MyCollectionActivity.this, TrendsDetailActivity.class);
                    intent.putExtra("id", collectionList.get(position).getDynamicId());
                    intent.putExtra("personalId", collectionList.get(position).getUserId());
                    // Request code 1 links this screen to onActivityResult, where a 1003 result
                    // reloads the list.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_comment:
                if (Utils.isNotFastClick()) {
                      /*跳转到详情*/
                    Intent intent = new Intent(MyCollectionActivity.this, TrendsDetailActivity.class);
                    intent.putExtra("id", collectionList.get(position).getDynamicId());
                    intent.putExtra("personalId", collectionList.get(position).getUserId());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_zhuanfa:
                String imageUrl = "";
                // Stored picture addresses are comma-separated, and only the first is passed on.
                // For example, "a.jpg,b.jpg" gives "a.jpg".
                if (!TextUtils.isEmpty(collectionList.get(position).getPictureAddr())) {
                     /*获取第一张图片地址*/
                    imageUrl = collectionList.get(position).getPictureAddr().split(",")[0];
                }
                if (Utils.isNotFastClick()) {
                    //转发
                    Intent toForward = new Intent(MyCollectionActivity.this, ForwardActivity.class);
                    toForward.putExtra("forwardId", collectionList.get(position).getDynamicId());
                    toForward.putExtra("imageUrl", imageUrl);
                    //用户名、内容
                    toForward.putExtra("name", collectionList.get(position).getNickName());
                    toForward.putExtra("content", collectionList.get(position).getDynamicContent());
                    startActivity(toForward);
                }
                break;
            case R.id.iv_shoucang:
                if (Utils.isNotFastClick()) {
                    // The collected flag ("0" or "1") is flipped and the row redrawn before the
                    // request is sent. resultSaveCollectionResult leaves the row as it is whatever
                    // the server answers.
                    if ("0".equals(collectionList.get(position).getIsCollection())) {//点击收藏
                        collectionList.get(position).setIsCollection("1");
                        collectionAdapter.notifyItemChanged(position, collectionList.size());
                        //收藏
                        presenter.saveDynamicCollection(collectionList.get(position).getDynamicId(), userId);
                    } else {
                        //已收藏----取消收藏
                        collectionList.get(position).setIsCollection("0");
                        collectionAdapter.notifyItemChanged(position, collectionList.size());
                        presenter.cancelDynamicCollection(collectionList.get(position).getDynamicId(), userId);
                    }
                }
                break;
            // The login check is made before the network check. A user who is not logged in is
            // sent to the login screen even when offline.
            case R.id.iv_zan:
                //是否登录
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"))) {
                    Intent intent = new Intent(MyCollectionActivity.this, LoginActivity.class);
                    intent.putExtra("fininshCommunity", true);
                    startActivity(intent);
                    return;
                }

                if (NetWorkUtil.isNetworkConnected(this)) {
                    if ("0".equals(collectionList.get(position).getIsAgree())) {
                        //未点过赞
                        collectionList.get(position).setIsAgree("1");
                        // The agree count is stored as a string, so it is parsed, changed by one
                        // and turned back into a string: "5" becomes "6". The value must be a
                        // decimal integer, or parseInt throws.
                        collectionList.get(position).setAgreeCount((Integer.parseInt(collectionList.get(position).getAgreeCount()) + 1) + "");
                        collectionAdapter.notifyItemChanged(position, collectionList.size());
                        presenter.saveDynamicAgree(collectionList.get(position).getDynamicId(), userId, "0");
                    } else {
                        //取消点赞
                        collectionList.get(position).setIsAgree("0");
                        // The same round trip in reverse: "6" becomes "5".
                        collectionList.get(position).setAgreeCount((Integer.parseInt(collectionList.get(position).getAgreeCount()) - 1) + "");
                        collectionAdapter.notifyItemChanged(position, collectionList.size());
                        presenter.cancelDynamicAgree(collectionList.get(position).getDynamicId(), userId, "0");
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
        }
    }

    @Override
    public void resultPersonalResult(PersonalBean listBean) {

    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean listBean) {

    }

    @Override
    public void resultFansResult(FansBean listBean) {

    }

    @Override
    public void resultCollectionResult(MyCollectionBean listBean) {
        // A null result only shows a toast. A result whose flag is not 1 is ignored, and the list
        // stays as it was.
        if (listBean != null) {
            if (listBean.getFlg() == 1) {
                // Page 1 replaces the whole list, whether it comes from the first load, a refresh
                // or a reload after returning from another screen.
                if (page == 1) {
                    collectionList.clear();
                    if (listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        collectionList.addAll(listBean.getData().getList());
                    }
                    collectionAdapter.notifyDataSetChanged();
                    // Prefetches page 2 right away into cashList, so the first scroll to the
                    // bottom can add it at once.
                    page++;
                    getData();
                } else {
                    // Later pages never touch the screen here. They wait in the buffer until the
                    // scroll listener adds them.
                    cashList.clear();
                    if (listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        cashList.addAll(listBean.getData().getList());
                    }
                }
            }

        } else {
            ToastUtils.showToastCenter("服务器错误");
        }

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean listBean) {
        if (listBean != null) {
            if (listBean.getFlg() == 1) {
                //取消收藏成功
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }

    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean listBean) {

    }

    @Override
    public void resulSavePersonalResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultAttentionUserResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultAttentionResult(FansBean resultBean) {

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean resultBean) {

    }

    @Override
    public void requestErrResult(String r) {

    }

    @Override
    public void setPresenter(PersonalPresent presenter) {
        // The presenter is built and attached to this view only when the argument is null. A
        // non-null argument is not stored.
        if (presenter == null) {
            this.presenter = new PersonalPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 1003 from any screen opened with request code 1 means the list may have changed,
                // so it is fetched again from page 1.
                if (resultCode == 1003) {
                    page = 1;
                    getData();
                }
                break;
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 2 seconds after the pull. The spinner is closed right after the
        // request is sent, not when its result arrives.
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

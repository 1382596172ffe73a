/*
 * Shows a paged list of users, either the fans of a user or the users that user follows, chosen by
 * the int extra "type", and lets the viewer follow or unfollow each row. Requests go through
 * PersonalPresent, and their results return to resultFansResult or resultAttentionResult. Page 1
 * is shown at once and the next page is fetched ahead into cashList. That page joins the visible
 * list only when scrolling stops on the last row, and then one more page is prefetched.
 * Pull-to-refresh, and a return with result 1003 from a profile opened here, both restart from
 * page 1; leaving sets result 1003 for the caller.
 */
package com.talbelix.student.community.personal.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.community.msg.MsgType;
import com.talbelix.student.community.personal.adapter.FansAdapter;
import com.talbelix.student.community.personal.model.EditPersonalBean;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.community.personal.model.PersonalBean;
import com.talbelix.student.community.personal.model.PersonalTrendBean;
import com.talbelix.student.community.personal.present.PersonalPresent;
import com.talbelix.student.community.personal.view.PersonalView;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：粉丝和关注列表
 */
public class FansActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener {

    @BindView(R.id.rl_personal)
    RecyclerView rl_personal;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.common_det_title)
    TextView common_det_title;
    /**
     * 1 selects fans; any other value selects followed users.
     */
    private int type;//粉丝还是关注
    /**
     * Passed with every list request and follow call alongside the other user id; read from the
     * "selfId" extra.
     */
    private String selfId;
    /**
     * User whose fans or follows are listed; read from the "userId" extra.
     */
    private String userId;
    private FansAdapter fansAdapter;
    /**
     * Rows shown by the adapter, which was built on this same list object, so it is changed in
     * place and followed by a notify call rather than reassigned.
     */
    private List<FansBean.DataBean> fansList = new ArrayList<>();
    /**
     * Prefetched page waiting to be shown; while empty, scrolling to the end loads nothing,
     * whether the prefetch has not returned yet or came back empty.
     */
    private List<FansBean.DataBean> cashList = new ArrayList<>();
    /**
     * Number of the page most recently requested, not the last one shown: once page 1 arrives this
     * becomes 2 while only page 1 is visible.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_community_search_personal;
    }

    /**
     * Requires the launching intent to carry extras, since getExtras() is dereferenced directly.
     * Load-more on the refresh layout is turned off because paging is driven by the scroll
     * listener below.
     */
    @Override
    public void initView() {
        type = getIntent().getExtras().getInt("type");
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        if (type == 1) {
            common_det_title.setText("粉丝列表");
        } else {
            common_det_title.setText("关注列表");
        }
        userId = getIntent().getExtras().getString("userId");
        selfId = getIntent().getExtras().getString("selfId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(FansActivity.this);
        rl_personal.setLayoutManager(layoutManager);
        fansAdapter = new FansAdapter(fansList);
        fansAdapter.setOnItemChildClickListener(this);
        fansAdapter.setOnItemClickListener(this);
        rl_personal.setAdapter(fansAdapter);
        // Example: 10 rows are shown and page 2 (10 rows) waits in cashList; stopping on row 10
        // makes the list 20 rows, sets page to 3 and requests page 3 into cashList.
        rl_personal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // The size check ends paging once a page comes back empty, and also ignores
                    // scrolls made before the prefetch returns.
                    if (cashList.size() > 0) {
                        fansList.addAll(cashList);
                        cashList.clear();
                        fansAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void viewClick() {
        startIntentBack();
    }

    /**
     * Sends page and the fixed page size 10 as strings; without a network it only shows a toast
     * asking the user to check network settings.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(FansActivity.this)) {
            if (type == 1) {
                presenter.findFans(userId, selfId, "" + page, "10");
            } else {
                presenter.findAttention(userId, selfId, "" + page, "10");
            }
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * Flips the row's follow flag and redraws it before the request is sent, so the button changes
     * at once; "0" means not followed, and any other value is treated as followed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                if (NetWorkUtil.isNetworkConnected(FansActivity.this)) {
                    if ("0".equals(fansList.get(position).getIsAttention())) {
                        fansList.get(position).setIsAttention("1");
                        fansAdapter.notifyItemChanged(position, fansList.size());
                        presenter.attentUser(fansList.get(position).getFansId(), selfId);
                    } else {
                        fansList.get(position).setIsAttention("0");
                        fansAdapter.notifyItemChanged(position, fansList.size());
                        presenter.cancleAttentUser(fansList.get(position).getFansId(), selfId);
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
        }
    }

    @Override
    public void requestErrResult(String errResult) {

    }

    /**
     * Only page 1 goes straight into the visible list, and it triggers the prefetch of page 2
     * right away; each later page replaces cashList. A missing or empty data list on page 1 leaves
     * the list empty but still prefetches page 2. A flg other than 1 shows the server's msg, and a
     * null bean shows a server-error toast.
     */
    @Override
    public void resultFansResult(FansBean fansBean) {
        if (fansBean != null) {
            if (fansBean.getFlg() == 1) {
                if (page == 1) {
                    fansList.clear();
                    if (fansBean.getData() != null && fansBean.getData().size() > 0) {
                        fansList.addAll(fansBean.getData());
                    }
                    fansAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    cashList.clear();
                    if (fansBean.getData() != null && fansBean.getData().size() > 0) {
                        cashList.addAll(fansBean.getData());
                    }
                }
            } else {
                ToastUtils.showToastCenter(fansBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * Handled exactly like resultFansResult, for the followed-users request.
     */
    @Override
    public void resultAttentionResult(FansBean fansBean) {
        if (fansBean != null) {
            if (fansBean.getFlg() == 1) {
                if (page == 1) {
                    fansList.clear();
                    if (fansBean.getData() != null && fansBean.getData().size() > 0) {
                        fansList.addAll(fansBean.getData());
                    }
                    fansAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    cashList.clear();
                    if (fansBean.getData() != null && fansBean.getData().size() > 0) {
                        cashList.addAll(fansBean.getData());
                    }
                }
            } else {
                ToastUtils.showToastCenter(fansBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * On success posts two MsgType events on the default EventBus for its subscribers; a flg other
     * than 1 shows nothing.
     */
    @Override
    public void resultAttentionUserResult(PublishResultBean resultBean) {
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * Same as resultAttentionUserResult, for the unfollow request.
     */
    @Override
    public void resultCancleAttentionUserResult(PublishResultBean resultBean) {
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultPersonalResult(PersonalBean personalBean) {

    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean publicFindTrendBean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean resultBean) {

    }

    @Override
    public void resultCollectionResult(MyCollectionBean collectionBean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean collectionBean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean collectionBean) {

    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean editPersonalBean) {

    }

    @Override
    public void resulSavePersonalResult(PublishResultBean resultBean) {

    }

    /**
     * A new PersonalPresent is created and attached to this view only when null is passed;
     * otherwise the field is left unchanged.
     */
    @Override
    public void setPresenter(PersonalPresent presenter) {
        if (presenter == null) {
            this.presenter = new PersonalPresent();
            this.presenter.attachView(this);
        }
    }

    /**
     * Waits 2000 ms on the layout's handler, then restarts at page 1 and drops any prefetched
     * page. finishRefresh runs right after the request is issued, not when its result arrives.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                cashList.clear();
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    /**
     * Utils.isNotFastClick keeps a quick double tap from opening two profiles; request code 1 is
     * matched in onActivityResult.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (Utils.isNotFastClick()) {
            startActivityForResult(new Intent(FansActivity.this, PersonalActivity.class)
                    .putExtra("lookUserId", fansList.get(position).getFansId()), 1);
        }
    }

    /**
     * Request 1 returning 1003 reloads from page 1 and drops the prefetched page, so the list is
     * fetched again from the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            cashList.clear();
            getData();
        }
    }

    /**
     * The hardware back key takes the same path as the back button, so the caller receives result
     * 1003 either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result is set before the activity finishes through AppManager, which is required for it
     * to reach the caller.
     */
    private void startIntentBack() {
        setResult(1003, new Intent());
        AppManager.getAppManager().finishActivity();
    }
}

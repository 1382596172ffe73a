/*
 * Shows a paged list of either a user's fans or the users they follow, chosen by the "type" extra,
 * and lets the viewer follow or unfollow each entry. initView reads the extras and builds the
 * list, and getData asks PersonalPresent for the current page. The presenter answers through
 * resultFansResult or resultAttentionResult. The page counter and the cashList buffer are shared
 * by these callbacks, the scroll listener, pull-to-refresh and onActivityResult, so that the page
 * after the shown ones is fetched ahead of time. Leaving by the back key or the back view sets
 * result code 1003.
 */
package com.talbelix.student.module.community.personal.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.adapter.FansAdapter;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.personal.present.PersonalPresent;
import com.talbelix.student.module.community.personal.view.PersonalView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * These three views are package-private so FansActivity_ViewBinding can assign them before
     * initView runs.
     */
    TextView common_title;
    RecyclerView rl_personal;
    SmartRefreshLayout smart_refresh;
    private String userId;
    private String selfId;
    /**
     * Only 1 selects the fans list; any other value selects the follow list, both for the title
     * and in getData.
     */
    private int type;//1粉丝 2关注
    private FansAdapter fansAdapter;
    /**
     * Backs the adapter directly, so every change here must be followed by a notify call.
     */
    private List<FansBean.DataBean> fansList = new ArrayList<>();
    /**
     * Holds the prefetched next page; it is moved into fansList only when the user scrolls to the
     * last item.
     */
    private List<FansBean.DataBean> cashList = new ArrayList<>();
    //当前页
    private int page = 1;

    @Override
    public void initView() {
        // getExtras() must be non-null, so the starter must pass "type", "userId" and "selfId".
        type = getIntent().getExtras().getInt("type");
        // Paging is driven by the scroll listener below instead of the refresh layout's load-more.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        if (type == 1) {
            common_title.setText("粉丝列表");
        } else {
            common_title.setText("关注列表");
        }
        userId = getIntent().getExtras().getString("userId");
        selfId = getIntent().getExtras().getString("selfId");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_personal.setLayoutManager(layoutManager);
        fansAdapter = new FansAdapter(fansList);
        fansAdapter.setOnItemChildClickListener(this);
        fansAdapter.setOnItemClickListener(this);
        rl_personal.setAdapter(fansAdapter);
        rl_personal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的itemPosition
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // getItemCount() counts the adapter's items, so the test below means the very
                    // last row is on screen.
                    int itemCount = layoutManager.getItemCount();
                    // 判断是否滑动到了最后一个item，并且有预加载的数据
                    if (lastItemPosition == (itemCount - 1) && cashList.size() > 0) {
                        // Example: after page 1 shows, page is 2 and page 2 sits in cashList;
                        // reaching the bottom appends it, sets page to 3 and fetches page 3 into
                        // cashList. An empty page leaves cashList empty, so further scrolling
                        // loads nothing.
                        fansList.addAll(cashList);
                        cashList.clear();
                        fansAdapter.notifyDataSetChanged();
                        page += 1;
                        getData();
                    }
                }
            }
        });
    }

    public void viewClick() {
        startIntentBack();
    }

    @Override
    public void getData() {
        // With no connection nothing is requested and no message is shown.
        if (NetWorkUtil.isNetworkConnected(this)) {
            if (type == 1) {
                // The page number is sent as a string and the page size is fixed at "10".
                presenter.findFans(userId, selfId, page + "", "10");
            } else {
                presenter.findAttention(userId, selfId, page + "", "10");
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_community_search_personal;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                if (TbUtil.checkLogin(this)) {
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        // Only "0" counts as not followed; any other value is treated as followed
                        // and the tap unfollows.
                        if ("0".equals(fansList.get(position).getIsAttention())) {
                            // The local flag is flipped and the row redrawn before the request, so
                            // the button changes at once without waiting for the server.
                            fansList.get(position).setIsAttention("1");
                            fansAdapter.notifyItemChanged(position, fansList.size());
                            // The target user is this row's fansId, for the fans list and the
                            // follow list alike.
                            presenter.attentUser(fansList.get(position).getFansId(), selfId);
                        } else {
                            fansList.get(position).setIsAttention("0");
                            fansAdapter.notifyItemChanged(position, fansList.size());
                            presenter.cancleAttentUser(fansList.get(position).getFansId(), selfId);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void resultFansResult(FansBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // A page-1 result replaces the whole list and then at once requests page 2, which
                // the else branch stores in cashList rather than showing.
                if (page == 1) {
                    fansList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        fansList.addAll(bean.getData());
                    }
                    fansAdapter.notifyDataSetChanged();
                    page += 1;
                    getData();
                } else {
                    // Each later page overwrites the buffer; the scroll listener has already moved
                    // the earlier one into fansList.
                    cashList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        cashList.addAll(bean.getData());
                    }
                }
            } else {
                // A flag other than 1 counts as a failure and the server's message is shown
                // centred.
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Left empty; this screen calls only findFans, findAttention, attentUser and cancleAttentUser
     * on the presenter.
     */
    @Override
    public void resultSaveCollectionResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean bean) {

    }

    @Override
    public void resultCollectionResult(MyCollectionBean bean) {

    }

    /**
     * Same page-1 and prefetch handling as resultFansResult, for the follow list.
     */
    @Override
    public void resultAttentionResult(FansBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (page == 1) {
                    fansList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        fansList.addAll(bean.getData());
                    }
                    fansAdapter.notifyDataSetChanged();
                    page += 1;
                    getData();
                } else {
                    cashList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        cashList.addAll(bean.getData());
                    }
                }
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Only a flag of 1 posts these two MsgType events; other flags are ignored here
                // and a null bean shows a toast.
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean bean) {

    }

    @Override
    public void resultPersonalResult(PersonalBean bean) {

    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean bean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resulSavePersonalResult(PublishResultBean bean) {

    }

    @Override
    public void setPresenter(PersonalPresent present) {
        // Builds and attaches its own PersonalPresent only when given null; a non-null argument is
        // not stored here.
        if (present == null) {
            presenter = new PersonalPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String str) {

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload runs after 2000 ms, and finishRefresh is called whether or not the network
        // check passed, so the spinner always stops.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(FansActivity.this)) {
                    // Resetting to 1 makes the result callback clear the list and prefetch page 2
                    // again.
                    page = 1;
                    getData();
                }
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // isNotFastClick guards against opening the profile twice from a double tap.
        if (TbUtil.isNotFastClick()) {
            // Request code 1 pairs with the check in onActivityResult.
            startActivityForResult(new Intent(this, PersonalActivity.class)
                    .putExtra("lookUserId", fansList.get(position).getFansId()), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with code 1003 from the profile reloads from page 1, so follow changes
        // made there show up here.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key sends the exit through startIntentBack, so the result code is set
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startIntentBack() {
        Intent data = new Intent();
        // 1003 is the same code this screen checks in onActivityResult, and the empty Intent
        // carries no extras.
        setResult(1003, data);
        AppManager.getAppManager().finishActivity();
    }
}

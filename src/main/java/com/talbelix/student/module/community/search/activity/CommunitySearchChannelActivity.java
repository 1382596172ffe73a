/*
 * Searches the posts of one channel, whose id comes from the launching intent, and shows them in a
 * pull-to-refresh list that keeps one page ahead. A first-page reply fills channelList and at once
 * requests the next page, whose rows wait in cashList. Scrolling to the last row moves the cached
 * rows into the list and fetches the following page into the cache. Row taps open a profile, a
 * detail screen or the forward screen, or flip the collect or like state locally before calling
 * the presenter. A search action, the search button, a pull refresh and a child result of 1003 all
 * restart the search from page 1.
 */
package com.talbelix.student.module.community.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.activity.ForwardActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.adapter.SearchChannelAdapter;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;
import com.talbelix.student.module.community.search.view.CommunitySearchView;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * description：频道搜索界面
 */

public class CommunitySearchChannelActivity extends BaseMvpActivity<CommunitySearchPresent> implements CommunitySearchView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    SmartRefreshLayout smart_refresh;
    RecyclerView rl_search_channel;
    TextView tv_search;
    EditText et_search;
    /**
     * This is the page number sent with the next request; once the first page has loaded, it
     * points at the page held in cashList or still being fetched into it.
     */
    private int page = 1;
    private String channelId;
    private SearchChannelAdapter channelDetailAdapter;
    private List<SearchCommunityBean.DataBean.DynamicArryBean> channelList = new ArrayList<>();
    /**
     * Holds the prefetched next page, which is shown only when the user scrolls to the bottom.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> cashList = new ArrayList<>();//缓存数据
    private String userId;
    private String content;

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_search_channel;
    }


    @Override
    public void initView() {
        // The refresh layout's own load-more is turned off; paging is driven by the scroll
        // listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_search_channel.setLayoutManager(layoutManager);
        //滑动到底部加载更多
        rl_search_channel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当前RecyclerView显示出来的最后一个的item的position
                int lastPosition = -1;
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE ){
                    // The check runs only once scrolling has stopped, so a single fling triggers
                    // at most one load.
                    lastPosition = layoutManager.findLastVisibleItemPosition();
                    //判断是否滑动到了最后一个item，并且有缓存数据
                    if (lastPosition == layoutManager.getItemCount() - 1 && cashList.size()>0) {
                        //加载更多
                        channelList.addAll(cashList);
                        cashList.clear();
                        channelDetailAdapter.notifyDataSetChanged();
                        // Example: page 1 gave 5 rows and page 2's 5 rows sit in the cache with
                        // page = 2. Reaching row index 4 appends them for 10 rows, page becomes 3,
                        // and page 3 is fetched into the cache. An empty cache at the bottom loads
                        // nothing more.
                        page++;
                        getHttpData();
                    }
                }

            }
        });
        et_search.setOnEditorActionListener(this);
        // Falls back to an empty string when nothing is stored; it is sent with every search and
        // every toggle.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        content = getIntent().getExtras().getString("searchContent");
        channelId = getIntent().getExtras().getString("channelId");
        et_search.setText(content);
        // This sets again the layout manager set above, which is the one the scroll listener
        // reads; its findLastVisibleItemPosition and getItemCount refer to the attached
        // manager.
        rl_search_channel.setLayoutManager(layoutManager);
        rl_search_channel.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 7), getResources().getColor(R.color.divide)));
        channelDetailAdapter = new SearchChannelAdapter(channelList);
        channelDetailAdapter.setOnItemChildClickListener(this);
        rl_search_channel.setAdapter(channelDetailAdapter);
        // Focusing the box reveals the search button; nothing in this class hides the button
        // again.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tv_search.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void getData() {
        // Serves both the first load and the prefetch that resultSearchResult starts after page 1.
        getHttpData();
    }

    @Override
    public void requestErrResult(String error) {

    }

    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {
        if (searchCommunityBean != null) {
            if (searchCommunityBean.getFlg() == 1) {
                // A page-1 reply replaces everything, including any cache left over from the
                // previous query.
                if (page == 1) {
                    channelList.clear();
                    cashList.clear();
                    if (searchCommunityBean.getData().getDynamicArry() == null || searchCommunityBean.getData().getDynamicArry().size() <= 0) {
                        ToastUtil.showToastCenter("查不到结果");
                    } else {
                        channelList.addAll(searchCommunityBean.getData().getDynamicArry());
                        // After a non-empty first page, page becomes 2 and getData fetches that
                        // page straight away into the cache; an empty first page leaves page at 1
                        // and fetches nothing more.
                        page++;//请求成功自增1
                        getData();
                    }
                    channelDetailAdapter.notifyDataSetChanged();
                } else {
                    // Any later page replaces the cache rather than adding to it; a null or empty
                    // array leaves the cache empty, which ends paging.
                    cashList.clear();
                    if (searchCommunityBean.getData().getDynamicArry() != null && searchCommunityBean.getData().getDynamicArry().size() > 0) {
                        cashList.addAll(searchCommunityBean.getData().getDynamicArry());
                    }
                }
            } else {
                // Any flg other than 1 is a failure and shows the server's message; a null bean
                // gets a generic toast instead.
                ToastUtil.showToastCenter(searchCommunityBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }

    }

    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void setPresenter(CommunitySearchPresent presenter) {
        // A presenter is created and attached only when the argument is null; a non-null argument
        // is not stored here.
        if (presenter == null) {
            this.presenter = new CommunitySearchPresent();
            this.presenter.attachView(this);
        }
    }

    private void getHttpData() {
        // With no network, the request is skipped silently and page keeps whatever value the
        // caller set.
        if (NetWorkUtil.isNetworkConnected(this)) {
            // The query is read from the box on each call, so text the user typed replaces the
            // intent's content. The page number is sent as a string, and the other constants are
            // passed unchanged.
            presenter.findSearchResult(userId, et_search.getText().toString().trim(), channelId, "2", page + "", "8");
        }
    }

    @Override
    protected void onDestroy() {
        if (et_search != null) {
            hideKeyBoard();
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
                if (et_search != null) {
                    hideKeyBoard();
                }
                // Resetting page to 1 makes resultSearchResult treat the reply as a new search: it
                // clears the lists, fills them and prefetches.
                page = 1;
                getHttpData();
                return true;
        }

        return false;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hides the keyboard only when the action value is 4, and always passes the key on to
        // super.
        if (event.getAction() == 4) {
            if (et_search != null) {
                hideKeyBoard();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back layout finishes the screen; the search button restarts the search at page 1 using
     * the box's current text.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            AppManager.getAppManager().finishActivity();
        } else if (i == R.id.tv_search) {
            if (et_search != null) {
                hideKeyBoard();
            }
            page = 1;
            getHttpData();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String pictureUrl = "";
        switch (view.getId()) {
            case R.id.iv_user:
            case R.id.tv_name:
                // isNotFastClick guards only the screens opened from a row; the collect and like
                // toggles below have no such guard.
                if (TbUtil.isNotFastClick()) {
                    // Request code 1 ties these launches to onActivityResult, which reloads page 1
                    // when the child returns result code 1003.
                    startActivityForResult(new Intent(CommunitySearchChannelActivity.this, PersonalActivity.class)
                            .putExtra("lookUserId", channelList.get(position).getUserId()), 1);

                }

                break;
            case R.id.ll_detail:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(CommunitySearchChannelActivity.this, TrendsDetailActivity.class)
                            .putExtra("id", channelList.get(position).getDynamicId())
                            .putExtra("personalId", channelList.get(position).getUserId()), 1);
                }
                break;
            case R.id.iv_shoucang:
                // Any value other than "0" counts as collected, so tapping such a row always sets
                // "0" and cancels the collection.
                if ("0".equals(channelList.get(position).getIsCollection())) {
                    channelList.get(position).setIsCollection("1");
                    // The row is redrawn with the new state before the server answers; the result
                    // callbacks react only to a null response, so the list keeps the local state
                    // either way.
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.saveDynamicCollection(channelList.get(position).getDynamicId(), userId);
                } else {
                    channelList.get(position).setIsCollection("0");
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.cancelDynamicCollection(channelList.get(position).getDynamicId(), userId);
                }
                break;

            case R.id.iv_zan:
                if ("0".equals(channelList.get(position).getIsAgree())) {
                    channelList.get(position).setIsAgree("1");
                    // agreeCount must parse as an integer, or parseInt throws
                    // NumberFormatException; "12" becomes "13" on like and "11" on unlike.
                    int commentNum_ = Integer.parseInt(channelList.get(position).getAgreeCount());
                    channelList.get(position).setAgreeCount((commentNum_ + 1) + "");
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.saveDynamicAgree(channelList.get(position).getDynamicId(), userId, "0");
                } else {
                    channelList.get(position).setIsAgree("0");
                    int commentNum_ = Integer.parseInt(channelList.get(position).getAgreeCount());
                    channelList.get(position).setAgreeCount((commentNum_ - 1) + "");
                    channelDetailAdapter.notifyItemChanged(position, channelList.size());
                    presenter.cancelDynamicAgree(channelList.get(position).getDynamicId(), userId, "0");
                }

                break;

            case R.id.ll_comment:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(CommunitySearchChannelActivity.this, TrendsDetailActivity.class)
                            .putExtra("id", channelList.get(position).getDynamicId())
                            .putExtra("personalId", channelList.get(position).getUserId()), 1);

                }
                break;

            case R.id.ll_zhuanfa:
                if (!TextUtils.isEmpty(channelList.get(position).getPictureAddr())) {
                    // Only the first comma-separated address is forwarded, so "a.jpg,b.jpg" gives
                    // "a.jpg"; a null or empty field leaves pictureUrl as "".
                    pictureUrl = channelList.get(position).getPictureAddr().split(",")[0];

                }
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, ForwardActivity.class);
                    intent.putExtra("forwardId", channelList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", pictureUrl);
                    intent.putExtra("name", channelList.get(position).getNickName());
                    intent.putExtra("content", channelList.get(position).getDynamicContent());
                    // Started without a request code, so returning from the forward screen does
                    // not go through onActivityResult and does not reload the list.
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // Success and failure both leave the row's local change in place; only a null response
        // produces a toast.
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            } else {
            }

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            } else {
            }

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            } else {

            }

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {

            } else {
            }

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1003 from a screen opened with request code 1 triggers a fresh
        // page-1 load.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getHttpData();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {

        // The reload runs after a fixed 2000 ms delay, and finishRefresh runs even when offline,
        // so the spinner always stops.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(CommunitySearchChannelActivity.this)) {
                    page = 1;
                    getHttpData();
                }
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }


}

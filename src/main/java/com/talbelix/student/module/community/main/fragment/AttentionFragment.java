/*
 * Shows a pull-to-refresh list of posts from followed users, filled by a presenter that requests
 * pages of 8 rows and reports back through the result methods here. A page 1 result replaces the
 * list and at once triggers a request for page 2. That page's result is held in cashList and not
 * shown. Scrolling to the bottom moves the cache into the visible list and prefetches the page
 * after it. Taps on a row's child views open a profile or detail screen, toggle like or collection
 * state locally and then tell the presenter, or share the post. A refresh gesture or an EventBus
 * event of type 5306 restarts from page 1.
 */
package com.talbelix.student.module.community.main.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.main.adapter.AttentionAdapter;
import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.module.community.main.model.RecommendTrendBean;
import com.talbelix.student.module.community.main.present.CommunityMainPresent;
import com.talbelix.student.module.community.main.view.CommunityMainView;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ShareUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class AttentionFragment extends BaseMvpFragment<CommunityMainPresent> implements CommunityMainView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.rl_attention)
    RecyclerView rl_attention;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout layout_no_data;
    //记录返回的数据
    private List<AttentionTrendBean.DataBean.ListBean> attentionList = new ArrayList<>();
    private AttentionAdapter attentionAdapter;
    //缓存数据
    private List<AttentionTrendBean.DataBean.ListBean> cashList = new ArrayList<>();
    //记录页数
    private int page = 1;
    private GoodView goodView;
    private String userId;
    /**
     * The header takes adapter position 0, so list index i sits at adapter position i+1.
     */
    private  View headView;//搜索栏

    @Override
    public int getLayout() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initView() {
        // Built-in load-more is off; paging is driven by the scroll listener below instead.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_attention.setLayoutManager(linearLayoutManager);
        rl_attention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //上拉加载更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //取得显示的列表中最末尾一条数据的位置
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    //列表子项总数
                    int childCount = linearLayoutManager.getItemCount();
                    // The item count includes the header, so with 8 rows the count is 9 and this
                    // holds only when position 8, the final row, is visible.
                    if (lastVisibleItemPosition == childCount - 1) {
                        // An empty cache means the last prefetch returned nothing or has not
                        // arrived, so the scroll is ignored and page stays as it is.
                        if (cashList.size() > 0) {
                            //将缓存的数据添加进来
                            attentionList.addAll(cashList);
                            cashList.clear();
                            attentionAdapter.notifyDataSetChanged();
                            //加载下一页数据
                            page++;
                            // Example: with pages 1 and 2 shown, page goes from 2 to 3 and page 3
                            // lands in the cache.
                            getData();
                        }
                    }
                }
            }
        });
        attentionAdapter = new AttentionAdapter(attentionList);
        rl_attention.setAdapter(attentionAdapter);
        // Empty string when no id is stored; it is passed as is to every presenter call.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // The parent is given so layout params resolve, but the view is not attached here;
        // addHeaderView attaches it.
        headView = getLayoutInflater().inflate(R.layout.head_search, (ViewGroup) rl_attention.getParent(), false);
        LinearLayout ll_search = headView.findViewById(R.id.ll_search);
        attentionAdapter.addHeaderView(headView);
        attentionAdapter.setOnItemChildClickListener(this);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; onActivityResult only forwards to super, so nothing is reloaded
                // on return.
                startActivityForResult(new Intent(getActivity(), CommunitySearchActivity.class).putExtra("type",1),1);
            }
        });
        goodView=new GoodView(getActivity());
    }

    //EventBus绑定
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //EventBus解除绑定
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first start to destroy, so events that arrive while the
        // fragment is stopped are still handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        //刷新数据
        if (msgType.getType() == 5306) {
            // Resetting to page 1 makes the result handler clear the list and restart the prefetch
            // chain.
            page = 1;
            getData();
        }
    }

    @Override
    public void getData() {
        // When offline, no request is sent and no callback follows, so the list and cache keep
        // their contents.
        if (!NetWorkUtil.isNetworkConnected(getActivity()))
            return;
        // Page number and page size are both sent as strings.
        presenter.findAttendTrendList(userId, page + "", "8");
    }

    @Override
    public void setPresenter(CommunityMainPresent communityMainPresent) {
        // A presenter is created only when null is passed; a non-null argument is ignored.
        if (communityMainPresent == null) {
            presenter = new CommunityMainPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void resultRecommendTrendList(RecommendTrendBean recommendTrendBean) {

    }

    @Override
    public void resultAttentTrendList(AttentionTrendBean attentionTrendBean) {
        if (attentionTrendBean != null) {
            if (attentionTrendBean.getFlg() == 1) {
                // Page 1 comes only from the first load, a refresh or the event; any higher page
                // is a prefetch.
                if (page == 1) {
                    attentionList.clear();
                    if (attentionTrendBean.getData().getList() != null && attentionTrendBean.getData().getList().size() > 0) {
                        layout_no_data.setVisibility(View.GONE);
                        attentionList.addAll(attentionTrendBean.getData().getList());
                    } else {
                        // The empty view stays visible until a later page 1 returns rows.
                        layout_no_data.setVisibility(View.VISIBLE);
                    }
                    attentionAdapter.notifyDataSetChanged();
                    //如果是第一页数据,紧接着去请求下一页数据
                    page++;
                    // Pages 1 and 2 are requested back to back, so page 2 is usually cached before
                    // the first scroll to the bottom.
                    getData();
                } else {
                    // The cache holds one page at a time; an empty page leaves it empty, and the
                    // scroll listener then stops paging.
                    cashList.clear();
                    if (attentionTrendBean.getData().getList() != null && attentionTrendBean.getData().getList().size() > 0) {
                        cashList.addAll(attentionTrendBean.getData().getList());
                    }
                }
            } else {
                // A failed response on any page, including a prefetch, shows the empty view.
                layout_no_data.setVisibility(View.VISIBLE);
                ToastUtil.showToastCenter(attentionTrendBean.getMsg());
            }
        } else {
            layout_no_data.setVisibility(View.VISIBLE);
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the data index without the header, while notifyItemChanged needs the adapter
        // position, hence position+1 below.
        switch (view.getId()) {
            case R.id.iv_user:
            case R.id.tv_name:
                //进入个人页面
                if (TbUtil.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("lookUserId", attentionList.get(position).getUserId()), 1);
                break;
            case R.id.ll_zan:
                //点赞
                if (!NetWorkUtil.isNetworkConnected(getActivity()))
                    return;
                // Only the string "0" means not liked; any other value is treated as liked and
                // toggled off.
                if ("0".equals(attentionList.get(position).getIsAgree())) {
                    ImageView iv_zan=view.findViewById(R.id.iv_zan);
                    goodView.setImage(R.mipmap.ic_dianzan_yes);
                    goodView.show(iv_zan);
                    attentionList.get(position).setIsAgree("1");
                    // The count is a numeric string: "12" becomes "13" here, and parseInt throws
                    // if it is not an integer. The row updates before the server replies.
                    attentionList.get(position).setAgreeCount((Integer.parseInt(attentionList.get(position).getAgreeCount()) + 1) + "");
                    // The second argument is passed to the adapter as a change payload.
                    attentionAdapter.notifyItemChanged(position+1, attentionList.size());
                    presenter.saveDynamicAgree(attentionList.get(position).getDynamicId(), userId, "0");
                } else {
                    // Unliking has no network check and no animation.
                    attentionList.get(position).setIsAgree("0");
                    attentionList.get(position).setAgreeCount((Integer.parseInt(attentionList.get(position).getAgreeCount()) -1) + "");
                    attentionAdapter.notifyItemChanged(position+1, attentionList.size());
                    presenter.cancelDynamicAgree(attentionList.get(position).getDynamicId(), userId, "0");
                }
                break;
            case R.id.ll_comment:
                //跳转到动态详情
                if (TbUtil.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", attentionList.get(position).getDynamicId()).putExtra("personalId",attentionList.get(position).getUserId()),1);
                break;
            case R.id.ll_detail:
                //跳转到动态详情
                if (TbUtil.isNotFastClick())
                    startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", attentionList.get(position).getDynamicId()).putExtra("personalId",attentionList.get(position).getUserId()),1);
                break;
            case R.id.iv_shoucang:
                //收藏
                if ("0".equals(attentionList.get(position).getIsCollection())) {
                    ImageView iv_shoucang=view.findViewById(R.id.iv_shoucang);
                    goodView.setImage(R.mipmap.ic_shoucang_yes);
                    goodView.show(iv_shoucang);
                    attentionList.get(position).setIsCollection("1");
                    attentionAdapter.notifyItemChanged(position+1, attentionList.size());
                    presenter.saveDynamicCollection(attentionList.get(position).getDynamicId(), userId);
                } else {
                    attentionList.get(position).setIsCollection("0");
                    attentionAdapter.notifyItemChanged(position+1, attentionList.size());
                    presenter.cancelDynamicCollection(attentionList.get(position).getDynamicId(), userId);
                }
                break;
            case R.id.ll_zhuanfa:
                //分享
                String[] imgs;
                String zf_img = "";
                // Only the first comma-separated picture address is shared; with none, an empty
                // image string is passed.
                if (!TextUtils.isEmpty(attentionList.get(position).getPictureAddr())){
                    imgs = attentionList.get(position).getPictureAddr().split(",");
                    zf_img = imgs[0];
                }
                String id=attentionList.get(position).getDynamicId();
                String nickName=attentionList.get(position).getNickName();
                String content=attentionList.get(position).getDynamicContent();

                ShareUtil.communityShare(getActivity(),nickName,content,zf_img,id);
                break;
        }
    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // Only a null response is reported; the row already shows the new state.
        if (publishResultBean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean == null) {
            ToastUtil.showToastCenter("服务器错误");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload runs 2000 ms after the pull.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    page = 1;
                    getData();
                }
                // Called even when offline, so the refresh indicator always stops.
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}

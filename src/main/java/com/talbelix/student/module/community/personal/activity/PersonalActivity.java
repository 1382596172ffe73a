/*
 * Shows one user's profile page: a header with avatar, badge, counts and a follow or edit button,
 * above a list of that user's posts. The presenter is asked for the profile and for pages of eight
 * posts, and its replies come back through the PersonalView callbacks. Those callbacks fill the
 * header, replace the list when page is 1, and otherwise park the next page in cashList until the
 * user scrolls to the bottom. Taps on a post like, collect, share or open it, and the row is
 * changed locally before the server call is sent. EventBus event 5307 and a 1003 result from a
 * screen opened with request code 1 both reload everything from page 1.
 */
package com.talbelix.student.module.community.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.activity.ChannelActivity;
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.adapter.PersonalTrendAdapter;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.personal.present.PersonalPresent;
import com.talbelix.student.module.community.personal.view.PersonalView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.AppManager;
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

/**
 * 个人主页类
 */
public class PersonalActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    /**
     * Both views are assigned by PersonalActivity_ViewBinding through Butter Knife, so these
     * fields must stay non-private.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_user_trend)
    RecyclerView rl_user_trend;

    /**
     * The header is added to the adapter in initView, so adapter positions run one ahead of
     * trendList indexes.
     */
    private View headView;
    //头部控件
    private RoundedImageView iv_image;
    private TextView tv_guanzhu;
    private TextView tv_name;
    private TextView tv_vip;
    private TextView tv_loaction;
    private TextView tv_sex;
    private TextView tv_xingzuo;
    private TextView tv_qianming;
    private TextView tv_add_channel;
    private TextView tv_add_guanzhu;
    private TextView tv_add_feisi;
    private TextView iv_bj;
    private ImageView iv_v;
    private LinearLayout ll_add_channel, ll_add_fans, ll_add_attention;
    /**
     * userId is the profile shown, taken from the lookUserId extra, and selfId is the stored id of
     * the current user. attention holds "0" when userId is not followed, and the follow button
     * uses it to choose between following and unfollowing.
     */
    private String userId, attention, selfId;
    /**
     * Next page number for findUserTrend; it is reset to 1 before any full reload so the trend
     * reply replaces the list instead of caching.
     */
    private int page = 1;
    private PersonalTrendAdapter personalTrendAdapter;

    /**
     * trendList is the adapter's own list, so changes here need a notify call; cashList holds the
     * prefetched page not yet shown.
     */
    private List<PersonalTrendBean.DataBean.ListBean> trendList = new ArrayList<>();
    private List<PersonalTrendBean.DataBean.ListBean> cashList = new ArrayList<>();
    private RelativeLayout iv_back;
    private GoodView goodView;

    @Override
    public int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The refresh layout's load-more is off because paging is driven by the scroll listener
        // below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_user_trend.setLayoutManager(layoutManager);
        rl_user_trend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // getItemCount includes the header, so this checks that the very last post row is
                // visible once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // An empty cashList means the last prefetch found nothing or has not replied
                    // yet, so no more pages are requested. The cached page is shown at once, and
                    // then the next one is prefetched.
                    if (cashList.size() > 0) {
                        trendList.addAll(cashList);
                        cashList.clear();
                        personalTrendAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }
                }
            }

        });
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // Comparing this id with selfId decides between the edit button and the follow button,
        // here and in onResume and updatePersonalView.
        userId = getIntent().getExtras().getString("lookUserId", "");
        // The same manager is set again, so the scroll listener's position checks follow this
        // list.
        rl_user_trend.setLayoutManager(layoutManager);
        rl_user_trend.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 7), getResources().getColor(R.color.divide)));
        personalTrendAdapter = new PersonalTrendAdapter(trendList);
        personalTrendAdapter.setOnItemChildClickListener(this);
        rl_user_trend.setAdapter(personalTrendAdapter);

        // The parent is passed only for layout parameters and the view is not attached, since
        // addHeaderView attaches it.
        headView = getLayoutInflater().inflate(R.layout.head_personal, (ViewGroup) rl_user_trend.getParent(), false);
        personalTrendAdapter.addHeaderView(headView);
        // Must run after the inflate above, because every header view is looked up inside
        // headView.
        initHeadView();
        goodView = new GoodView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored id is read again on each resume, so the follow and edit buttons match
        // whatever id is stored at that moment.
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        if (selfId.equals(userId)) {
            tv_guanzhu.setVisibility(View.GONE);
            iv_bj.setVisibility(View.VISIBLE);
        } else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            iv_bj.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the header views and wires the back, edit, channel, fans and following links; the
     * follow button's listener is set later in updatePersonalView.
     */
    private void initHeadView() {
        iv_back = headView.findViewById(R.id.iv_back);
        iv_image = headView.findViewById(R.id.iv_image);
        tv_guanzhu = headView.findViewById(R.id.tv_guanzhu);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_vip = headView.findViewById(R.id.tv_vip);
        tv_loaction = headView.findViewById(R.id.tv_loaction);
        tv_sex = headView.findViewById(R.id.tv_sex);
        tv_xingzuo = headView.findViewById(R.id.tv_xingzuo);
        tv_qianming = headView.findViewById(R.id.tv_qianming);
        tv_add_channel = headView.findViewById(R.id.tv_add_channel);
        tv_add_guanzhu = headView.findViewById(R.id.tv_add_guanzhu);
        tv_add_feisi = headView.findViewById(R.id.tv_add_feisi);
        iv_bj = headView.findViewById(R.id.iv_bj);
        iv_v = headView.findViewById(R.id.iv_v);
        ll_add_channel = headView.findViewById(R.id.ll_add_channel);
        ll_add_fans = headView.findViewById(R.id.ll_add_fans);
        ll_add_attention = headView.findViewById(R.id.ll_add_attention);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntentBack();
            }
        });
        iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(PersonalActivity.this)) {
                        startActivity(new Intent(PersonalActivity.this, EditPersonalActivity.class));
                    }
                }
            }
        });
        ll_add_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbUtil.isNotFastClick()) {
                    // The channel screen gets type 1 for the current user's own channels and type
                    // 3 for another user's.
                    if (userId.equals(selfId)) {
                        startActivity(new Intent(PersonalActivity.this, ChannelActivity.class).putExtra("type", 1).putExtra("userId", userId));
                    } else {
                        startActivity(new Intent(PersonalActivity.this, ChannelActivity.class).putExtra("type", 3).putExtra("userId", userId));
                    }
                }
            }
        });
        ll_add_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbUtil.isNotFastClick()) {
                    // The same FansActivity serves both lists, with request code 1 so a 1003
                    // result reloads this page.
                    startActivityForResult(new Intent(PersonalActivity.this, FansActivity.class).putExtra("type", 1).putExtra("userId", userId).putExtra("selfId", selfId).putExtra("type", 1), 1);
                }

            }
        });
        ll_add_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An Intent keeps the last value put for a key, so FansActivity receives type 2
                // here.
                startActivityForResult(new Intent(PersonalActivity.this, FansActivity.class).putExtra("type", 1).putExtra("userId", userId).putExtra("selfId", selfId).putExtra("type", 2), 1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check avoids registering twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        // Event 5307 reloads the profile and the first page of posts, and that first-page reply
        // then prefetches page 2.
        switch (msgType.getType()) {
            case 5307:
                presenter.getPersonal(userId, selfId);
                page = 1;
                presenter.findUserTrend(userId, selfId, page + "", "8");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(PersonalPresent present) {
        // Creates the presenter and attaches this view only when given null.
        if (null == present) {
            presenter = new PersonalPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void getData() {
        // Requests both the profile and the current page of posts; nothing is sent while offline,
        // which leaves cashList unchanged.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.getPersonal(userId, selfId);
            presenter.findUserTrend(userId, selfId, page + "", "8");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes trendList directly; the header offset is added only when notifying the
        // adapter.
        switch (view.getId()) {
            case R.id.ll_detail:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(this, TrendsDetailActivity.class).putExtra("id", trendList.get(position).getDynamicId()).putExtra("personalId", userId), 1);
                }
                break;
            case R.id.ll_comment:
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(this)) {
                        startActivityForResult(new Intent(this, TrendsDetailActivity.class).putExtra("id", trendList.get(position).getDynamicId()).putExtra("personalId", userId), 1);
                    }
                }
                break;
            case R.id.ll_zan:
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(this)) {
                        // The row is updated at once, before the server answers. For example an
                        // agreeCount of "12" becomes "13" with isAgree "1", and a second tap
                        // brings it back to "12".
                        if ("0".equals(trendList.get(position).getIsAgree())) {
                            ImageView iv_zan = view.findViewById(R.id.iv_zan);
                            goodView.setImage(R.mipmap.ic_dianzan_yes);
                            goodView.show(iv_zan);
                            trendList.get(position).setIsAgree("1");
                            trendList.get(position).setAgreeCount((Integer.parseInt(trendList.get(position).getAgreeCount()) + 1) + "");
                            // One is added for the header row; the second argument is a payload
                            // and does not set a count of items.
                            personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                            presenter.saveDynamicAgree(trendList.get(position).getDynamicId(), selfId, "0");
                        } else {
                            trendList.get(position).setIsAgree("0");
                            trendList.get(position).setAgreeCount((Integer.parseInt(trendList.get(position).getAgreeCount()) - 1) + "");
                            personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                            presenter.cancelDynamicAgree(trendList.get(position).getDynamicId(), selfId, "0");
                        }
                    }
                }
                break;
            case R.id.iv_shoucang:
                if (TbUtil.isNotFastClick()) {
                    if (TbUtil.checkLogin(this)) {
                        // Works like the like toggle above but has no counter, only the
                        // isCollection flag.
                        if ("0".equals(trendList.get(position).getIsCollection())) {
                            ImageView iv_shoucang = view.findViewById(R.id.iv_shoucang);
                            goodView.setImage(R.mipmap.ic_shoucang_yes);
                            goodView.show(iv_shoucang);
                            trendList.get(position).setIsCollection("1");
                            personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                            presenter.saveDynamicCollection(trendList.get(position).getDynamicId(), selfId);
                        } else {
                            trendList.get(position).setIsCollection("0");
                            personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                            presenter.cancelDynamicCollection(trendList.get(position).getDynamicId(), selfId);
                        }
                    }
                }
                break;
            case R.id.ll_zhuanfa:
                // Only the first comma-separated picture is shared, so "a.jpg,b.jpg" gives
                // "a.jpg"; a post without pictures shares an empty image address.
                String imageUrl = "";
                if (!TextUtils.isEmpty(trendList.get(position).getPictureAddr())) {
                    imageUrl = trendList.get(position).getPictureAddr().split(",")[0];
                }
                String idId = trendList.get(position).getDynamicId();
                ShareUtil.communityShare(this, trendList.get(position).getNickName(), trendList.get(position).getDynamicContent(),
                        imageUrl, idId);
                break;
            case R.id.iv_user:
                if (TbUtil.isNotFastClick()) {
                    startActivityForResult(new Intent(this, PersonalActivity.class).putExtra("lookUserId", userId), 1);
                }
                break;
        }
    }

    @Override
    public void resultPersonalResult(PersonalBean bean) {
        // flg 1 means success; any other flag shows the server's message, and a null reply shows a
        // fixed error text.
        if (null != bean) {
            if (bean.getFlg() == 1) {
                updatePersonalView(bean);
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean bean) {
        if (null != bean) {
            if (bean.getFlg() == 1) {
                // Worked trace: the page 1 reply fills trendList, page becomes 2 and page 2 is
                // requested at once. That reply goes to cashList, and scrolling to the end shows
                // it, sets page to 3 and prefetches page 3.
                if (page == 1) {
                    trendList.clear();
                    if (null != bean.getData().getList() && bean.getData().getList().size() > 0) {
                        trendList.addAll(bean.getData().getList());
                    }
                    personalTrendAdapter.notifyDataSetChanged();
                    page++;
                    presenter.findUserTrend(userId, selfId, page + "", "8");
                } else {
                    // The cache is replaced, not added to; an empty page leaves it empty, and that
                    // stops the scroll listener from asking for more.
                    cashList.clear();
                    if (null != bean.getData().getList() && bean.getData().getList().size() > 0) {
                        cashList.addAll(bean.getData().getList());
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
    public void resultCollectionResult(MyCollectionBean bean) {
    }

    @Override
    public void resulSavePersonalResult(PublishResultBean bean) {
    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean bean) {
    }

    @Override
    public void resultAttentionResult(FansBean bean) {
    }

    @Override
    public void resultFansResult(FansBean bean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean result) {
        // The row was already changed when tapped, so these four handlers only report a null reply
        // and leave the row as it is on failure.
        if (null != result) {
            if (result.getFlg() == 1) {
            } else {
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean result) {
        if (null != result) {
            if (result.getFlg() == 1) {
            } else {
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {
        if (null != result) {
            if (result.getFlg() == 1) {
            } else {
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {
        if (null != result) {
            if (result.getFlg() == 1) {
            } else {
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean bean) {
        // On success the attention flag and the button change together, and event 5306 is posted
        // for other subscribers.
        if (null != bean) {
            if (bean.getFlg() == 1) {
                attention = "1";
                tv_guanzhu.setTextColor(Color.parseColor("#666666"));
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean bean) {
        if (null != bean) {
            if (bean.getFlg() == 1) {
                // Mirrors the follow result: attention goes back to "0" so the next click follows
                // again.
                attention = "0";
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#4498ff"));
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    private void updatePersonalView(PersonalBean personalBean) {
        PersonalBean.DataBean data = personalBean.getData();
        // The flag is kept in a field because the click listener below reads it at click time, not
        // when the listener is created.
        attention = data.getIsAttention();
        if (selfId.equals(userId)) {
            tv_guanzhu.setVisibility(View.GONE);
        } else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            if ("0".equals(data.getIsAttention())) {
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#4498ff"));
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            } else {
                tv_guanzhu.setTextColor(Color.parseColor("#666666"));
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            }
        }
        // A new listener replaces the old one on each profile reply; clicks do nothing while
        // offline or when the login check fails.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetworkConnected(PersonalActivity.this) && TbUtil.checkLogin(PersonalActivity.this)) {
                    if ("0".equals(attention)) {
                        presenter.attentUser(userId, selfId);
                    } else {
                        presenter.cancleAttentUser(userId, selfId);
                    }
                }
            }
        });
        // The avatar and badge paths from the server are appended to a fixed base address before
        // Glide loads them.
        GlideApp.with(this).load("http://203.0.113.10:9001/" + data.getPhoto()).placeholder(R.mipmap.default_icon).into(iv_image);
        // The badge image shows only when the user has a non-empty authName.
        if (!TextUtils.isEmpty(data.getAuthName())) {
            iv_v.setVisibility(View.VISIBLE);
            GlideApp.with(this).load("http://203.0.113.10:9001/" + data.getAuthPic()).placeholder(R.mipmap.ic_v).into(iv_v);
        } else {
            iv_v.setVisibility(View.GONE);
        }
        tv_name.setText(data.getNickName());
        tv_vip.setText(data.getAuthName());
        // An empty location leaves the view as it was, so it stays hidden or keeps earlier text.
        if (!TextUtils.isEmpty(data.getLocation())) {
            tv_loaction.setVisibility(View.VISIBLE);
            tv_loaction.setText(data.getLocation());
        }
        String sex = data.getSex();
        // Any non-empty value makes the view visible, but only "0" and "1" set its text; other
        // values keep the previous text.
        if (!TextUtils.isEmpty(sex)) {
            tv_sex.setVisibility(View.VISIBLE);
        }
        if ("0".equals(sex)) {
            tv_sex.setText("男");
        } else if ("1".equals(sex)) {
            tv_sex.setText("女");
        }
        if (!TextUtils.isEmpty(data.getConstellation())) {
            tv_xingzuo.setVisibility(View.VISIBLE);
            tv_xingzuo.setText(data.getConstellation());
        }
        // The signature is passed through TbUtil.utf8ToString before being shown after the label.
        tv_qianming.setText("个性签名 " + TbUtil.utf8ToString(data.getSignature()));
        tv_add_channel.setText(data.getChannel());
        tv_add_guanzhu.setText(data.getAttention());
        tv_add_feisi.setText(data.getFans());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can get its own results from screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Code 1 covers every screen this page opens for a result, and 1003 is also what
        // startIntentBack sets, so closing a nested profile page reloads this one.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            presenter.getPersonal(userId, selfId);
            presenter.findUserTrend(userId, selfId, page + "", "8");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event 5302 is posted each time this page is destroyed, before it stops listening for
        // events.
        EventBus.getDefault().post(new MsgType(5302, ""));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UMShareAPI.get(this).release();
    }

    @Override
    public void requestErrResult(String msg) {
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload is delayed by two seconds, and the spinner stops after that delay whether or
        // not the network was up.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetWorkUtil.isNetworkConnected(PersonalActivity.this)) {
                    page = 1;
                    getData();
                }
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the page always closes through startIntentBack with its
        // 1003 result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startIntentBack() {
        Intent intent = new Intent();
        // Result 1003 with an empty Intent tells a caller that used request code 1 to reload its
        // data.
        setResult(1003, intent);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops and releases any playing video in the list.
        JZVideoPlayer.releaseAllVideos();
    }
}

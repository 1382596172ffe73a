/*
 * Shows one user's profile header above a paged list of that user's posts, and lets the viewer
 * like, collect, forward or open posts and follow or unfollow the user. initView wires up the
 * list, header and scroll listener, then getData asks the presenter for the profile and a page of
 * posts, and the results come back through the PersonalView callbacks. Page 1 fills trendList at
 * once and requests page 2 straight away, whose rows wait in cashList until the list is scrolled
 * to its end. They are then appended and the next page is requested. A pull-to-refresh, a child
 * returning result 1003 or an EventBus event of type 5307 restarts from page 1.
 */
package com.talbelix.student.community.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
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
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.channel.activity.ChannelActivity;
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.community.msg.MsgType;
import com.talbelix.student.community.personal.adapter.PersonalTrendAdapter;
import com.talbelix.student.community.personal.model.EditPersonalBean;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.community.personal.model.PersonalBean;
import com.talbelix.student.community.personal.model.PersonalTrendBean;
import com.talbelix.student.community.personal.present.PersonalPresent;
import com.talbelix.student.community.personal.view.PersonalView;
import com.talbelix.student.community.publish.activity.ForwardActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.BlackWindowUtils;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.DisplayCountUtil;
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

public class PersonalActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_user_trend)
    RecyclerView rl_user_trend;
    //动态
    private PersonalTrendAdapter personalTrendAdapter;
    /**
     * Rows the adapter shows. The adapter was built on this same list object, so it is changed in
     * place and followed by a notify call rather than reassigned.
     */
    private List<PersonalTrendBean.DataBean.ListBean> trendList = new ArrayList<>();
    /**
     * Prefetch buffer for the latest page after the first. Each such response replaces its
     * contents, and it is emptied when its rows move into trendList.
     */
    private List<PersonalTrendBean.DataBean.ListBean> cashList = new ArrayList<>();
    private String userId;
    /**
     * Page number of the latest post request. Example: when page 1 arrives it becomes 2 and page 2
     * is requested at once; reaching the list's end moves those rows in and makes it 3.
     */
    private int page = 1;
    /**
     * Logged-in user's id read from preferences. It defaults to "", so the equals calls made on it
     * never throw.
     */
    private String selfId;
    /**
     * Follow state of the viewed user, where "0" means not followed. It is set from the profile
     * and from follow/unfollow results, and the follow button's listener reads it at click time.
     */
    private String attention;
    //头部
    private View headView;
    private RelativeLayout iv_back;
    private RoundedImageView iv_image;
    private TextView tv_guanzhu, tv_name, tv_vip, tv_loaction, tv_sex, tv_xingzuo, tv_qianming, tv_add_channel, tv_add_guanzhu, tv_add_feisi, iv_bj;
    private ImageView iv_v;
    private LinearLayout ll_add_channel, ll_add_attention, ll_add_fans;


    @Override
    public void initView() {
        // On Huawei, Oppo or Vivo notch screens the status bar is only put into light mode; on
        // other screens it is first made translucent over the header image.
        if (DisplayCountUtil.isHuaweiNotch(this) || DisplayCountUtil.isOppoNotch(this) || DisplayCountUtil.isVivoNotch(this)) {
            BlackWindowUtils.setStatusBarLightMode(getWindow(), this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Load-more is off because paging is driven by the scroll listener below together with the
        // cashList buffer.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        // Final so the scroll listener can query it for positions and the item count.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_user_trend.setLayoutManager(layoutManager);
        rl_user_trend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState 当前滚动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // getItemCount includes the header row, so getItemCount() - 1 is the last
                    // post's adapter position, and reaching it means the final post is visible.
                    if (lastVisibleItem == layoutManager.getItemCount() - 1) { // 当滑动到底部
                        // An empty buffer means no further page is ready, so nothing is
                        // appended and no request is sent.
                        if (cashList.size() > 0) {
                            trendList.addAll(cashList);
                            cashList.clear();
                            personalTrendAdapter.notifyDataSetChanged();
                            page++;
                            // getData requests both the profile and the new page, and the page's
                            // result lands in cashList because page is now above 1.
                            getData();
                        }
                    }
                }
            }
        });
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // The caller must supply a "lookUserId" string extra; with no extras at all, getExtras()
        // returns null and this line throws.
        userId = getIntent().getExtras().getString("lookUserId");
        rl_user_trend.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtil.dip2px(this, 7), getResources().getColor(R.color.app_bg)));
        personalTrendAdapter = new PersonalTrendAdapter(trendList);
        personalTrendAdapter.setOnItemChildClickListener(this);
        rl_user_trend.setAdapter(personalTrendAdapter);
        // Inflated against the list's parent only for layout params and not attached, because the
        // adapter adds it as its header row. That row shifts every post's adapter position up by
        // one.
        headView = getLayoutInflater().inflate(R.layout.head_personal, (ViewGroup) rl_user_trend.getParent(), false);
        personalTrendAdapter.addHeaderView(headView);
        // Must run after the header is inflated and before the visibility checks below, which use
        // tv_guanzhu and iv_bj.
        initHeadView();
        // On one's own profile the follow button is hidden and the edit button shown; on anyone
        // else's it is the reverse.
        if (selfId.equals(userId)) {
            tv_guanzhu.setVisibility(View.GONE);
            iv_bj.setVisibility(View.VISIBLE);

        } else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            iv_bj.setVisibility(View.GONE);
        }
    }

    private void initHeadView() {
        iv_back = (RelativeLayout) headView.findViewById(R.id.iv_back);
        iv_image = (RoundedImageView) headView.findViewById(R.id.iv_image);
        tv_guanzhu = (TextView) headView.findViewById(R.id.tv_guanzhu);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_vip = (TextView) headView.findViewById(R.id.tv_vip);
        tv_loaction = (TextView) headView.findViewById(R.id.tv_loaction);
        tv_sex = (TextView) headView.findViewById(R.id.tv_sex);
        tv_xingzuo = (TextView) headView.findViewById(R.id.tv_xingzuo);
        tv_qianming = (TextView) headView.findViewById(R.id.tv_qianming);
        tv_add_channel = (TextView) headView.findViewById(R.id.tv_add_channel);
        tv_add_guanzhu = (TextView) headView.findViewById(R.id.tv_add_guanzhu);
        tv_add_feisi = (TextView) headView.findViewById(R.id.tv_add_feisi);
        iv_bj = (TextView) headView.findViewById(R.id.iv_bj);
        iv_v = (ImageView) headView.findViewById(R.id.iv_v);
        ll_add_channel = (LinearLayout) headView.findViewById(R.id.ll_add_channel);
        ll_add_fans = (LinearLayout) headView.findViewById(R.id.ll_add_fans);
        ll_add_attention = (LinearLayout) headView.findViewById(R.id.ll_add_attention);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntentBack();
            }
        });
        iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PersonalActivity.this, EditPersonalActivity.class));
            }
        });
        ll_add_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNotFastClick()) {
                    // Opens the channel list with type 1 for the viewer's own profile and type 3
                    // for anyone else's. The fast-click check drops repeated taps.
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
                if (Utils.isNotFastClick()) {
                    // The second putExtra of "type" replaces the first, so this fans row sends
                    // type 1 and the attention row below sends type 2. Request code 1 lets
                    // onActivityResult reload on return.
                    startActivityForResult(new Intent(PersonalActivity.this, FansActivity.class).putExtra("type", 1).putExtra("userId", userId).putExtra("selfId", selfId).putExtra("type", 1), 1);
                }
            }
        });
        ll_add_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(PersonalActivity.this, FansActivity.class).putExtra("type", 1).putExtra("userId", userId).putExtra("selfId", selfId).putExtra("type", 2), 1);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground and EventBus throws if a
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    /**
     * Delivered on the main thread. Type 5307 reloads the profile and restarts the post list from
     * page 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        switch (msgType.getType()) {
            case 5307:
                presenter.getPersonal(userId, selfId);
                page = 1;
                presenter.findUserTrend(userId, selfId, "" + page, "" + MyApp.rows);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void getData() {
        // When offline nothing is sent and only a toast asking the user to check network settings
        // appears.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.getPersonal(userId, selfId);
            presenter.findUserTrend(userId, selfId, "" + page, "" + MyApp.rows);
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }

    }

    @Override
    public void setPresenter(PersonalPresent present) {
        // A new presenter is created, with this view attached, only when null is passed in.
        if (present == null) {
            presenter = new PersonalPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions here index trendList, while the adapter's own positions are one higher because
        // of the header row; that is why the notifyItemChanged calls below use position + 1.
        switch (view.getId()) {
            case R.id.iv_user:
                //去个人详情
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(this, PersonalActivity.class).putExtra("lookUserId", userId), 1);
                }
                break;
            case R.id.ll_detail:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(PersonalActivity.this, TrendsDetailActivity.class).putExtra("id", trendList.get(position).getDynamicId()).putExtra("personalId", userId), 1);
                }
                break;
            case R.id.ll_zhuanfa:
                //转发
                String imageUrl = "";
                // Only the first of a comma-separated picture list is forwarded, so "a.jpg,b.jpg"
                // gives "a.jpg". With no pictures, imageUrl stays empty.
                if (!TextUtils.isEmpty(trendList.get(position).getPictureAddr())) {
                    String[] partContent = trendList.get(position).getPictureAddr().split(",");
                    imageUrl = partContent[0];
                }
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(this, ForwardActivity.class);
                    intent.putExtra("forwardId", trendList.get(position).getDynamicId());
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("name", trendList.get(position).getNickName());
                    intent.putExtra("content", trendList.get(position).getDynamicContent());
                    startActivity(intent);
                }
                break;
            case R.id.ll_comment:
                if (Utils.isNotFastClick()) {
                    startActivityForResult(new Intent(this, TrendsDetailActivity.class).putExtra("id", trendList.get(position).getDynamicId()).putExtra("personalId", userId), 1);
                }
                break;
            case R.id.iv_zan:
                //点赞
                if ("0".equals(trendList.get(position).getIsAgree())) {
                    trendList.get(position).setIsAgree("1");
                    trendList.get(position).setAgreeCount("" + (Integer.parseInt(trendList.get(position).getAgreeCount()) + 1));
                    personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                    presenter.saveDynamicAgree(trendList.get(position).getDynamicId()
                            , selfId, "0");
                } else {
                    trendList.get(position).setIsAgree("0");
                    trendList.get(position).setAgreeCount("" + (Integer.parseInt(trendList.get(position).getAgreeCount()) - 1));
                    personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                    presenter.cancelDynamicAgree(trendList.get(position).getDynamicId()
                            , selfId
                            , "0");
                }


                break;
            case R.id.iv_shoucang:

                // Collection toggles the same way, locally first and then through the presenter,
                // but with no counter.
                if ("0".equals(trendList.get(position).getIsCollection())) {
                    trendList.get(position).setIsCollection("1");
                    personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                    presenter.saveDynamicCollection(trendList.get(position).getDynamicId(), selfId);

                } else {
                    trendList.get(position).setIsCollection("0");
                    personalTrendAdapter.notifyItemChanged(position + 1, trendList.size());
                    presenter.cancelDynamicCollection(trendList.get(position).getDynamicId(), selfId);
                }
                break;
        }
    }

    @Override
    public void resultPersonalResult(PersonalBean personalBean) {
        // A flg of 1 fills the header; any other flg shows the server's message, and a null
        // response shows a server-error toast.
        if (personalBean != null) {
            if (personalBean.getFlg() == 1) {
                updatePersonalView(personalBean);
            } else {
                ToastUtils.showToastCenter(personalBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean personalTrendBean) {
        if (personalTrendBean != null) {
            if (personalTrendBean.getFlg() == 1) {

                // Page 1 replaces the whole list and chains the request for page 2, so the next
                // page is already buffered when the user reaches the end.
                if (page == 1) {
                    trendList.clear();
                    // A null or empty list leaves trendList empty, while the header still shows.
                    if (personalTrendBean.getData().getList() != null && personalTrendBean.getData().getList().size() > 0) {
                        trendList.addAll(personalTrendBean.getData().getList());
                    }
                    personalTrendAdapter.notifyDataSetChanged();
                    page = page + 1;
                    presenter.findUserTrend(userId, selfId, "" + page, "" + MyApp.rows);
                } else {
                    // Later pages go only into the buffer and not onto the screen; the scroll
                    // listener moves them in.
                    cashList.clear();
                    if (personalTrendBean.getData().getList() != null && personalTrendBean.getData().getList().size() > 0) {
                        cashList.addAll(personalTrendBean.getData().getList());
                    }
                }
            } else {
                ToastUtils.showToastCenter(personalTrendBean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {
        // A null response shows a server-error toast; otherwise the like state already toggled
        // locally in onItemChildClick stays as it is.
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }


    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }


    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }


    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            publishResultBean.getFlg();
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultAttentionResult(FansBean fansBean) {
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            // On success the button switches to the grey followed look and an event of type 5306
            // is posted. A flg other than 1 changes nothing.
            if (publishResultBean.getFlg() == 1) {
                attention = "1";
                tv_guanzhu.setTextColor(Color.parseColor("#666666"));
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            // On success the button goes back to the blue follow look and an event of type 5306 is
            // posted.
            if (publishResultBean.getFlg() == 1) {
                attention = "0";
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#4498ff"));
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCollectionResult(MyCollectionBean myCollectionBean) {
    }

    @Override
    public void resultFansResult(FansBean fansBean) {
    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean editPersonalBean) {
    }

    @Override
    public void resulSavePersonalResult(PublishResultBean publishResultBean) {
    }

    @Override
    public void requestErrResult(String request) {
    }

    private void updatePersonalView(PersonalBean personalBean) {
        PersonalBean.DataBean dataBean = personalBean.getData();
        // Cached so the follow button's listener can decide between follow and unfollow.
        attention = dataBean.getIsAttention();
        if (selfId.equals(userId)) {
            tv_guanzhu.setVisibility(View.GONE);
        } else {
            tv_guanzhu.setVisibility(View.VISIBLE);
            if ("0".equals(dataBean.getIsAttention())) {
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#4498ff"));
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            } else {
                tv_guanzhu.setTextColor(Color.parseColor("#666666"));
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            }
        }
        // The listener is set again on every profile load, replacing the previous one. It reads
        // attention when clicked, so it follows later follow/unfollow results without being
        // rebound.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetworkConnected(PersonalActivity.this)) {
                    if ("0".equals(attention)) {
                        //关注
                        presenter.attentUser(userId, selfId);
                    } else {
                        //取消关注
                        presenter.cancleAttentUser(userId, selfId);
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }

            }
        });
        // Photo paths are joined to ActivityUtil.BASE_URL, and the default icon shows until
        // loading finishes.
        GlideApp.with(this).load(ActivityUtil.BASE_URL + dataBean.getPhoto()).placeholder(R.drawable.default_icon).into(iv_image);
        // The verification badge shows only when an auth name is present.
        if (!TextUtils.isEmpty(dataBean.getAuthName())) {
            iv_v.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(ActivityUtil.BASE_URL + dataBean.getAuthPic()).placeholder(R.mipmap.ic_v).into(iv_v);
        } else {
            iv_v.setVisibility(View.GONE);
        }
        tv_name.setText(dataBean.getNickName());
        tv_vip.setText(dataBean.getAuthName());
        if (!TextUtils.isEmpty(dataBean.getLocation())) {
            tv_loaction.setVisibility(View.VISIBLE);
            tv_loaction.setText(dataBean.getLocation());
        }
        String sex = dataBean.getSex();
        if (!TextUtils.isEmpty(sex)) {
            tv_sex.setVisibility(View.VISIBLE);
        }
        // Sex code "0" shows male and "1" shows female; any other value leaves the text as it was.
        if ("0".equals(sex)) {
            tv_sex.setText("男");
        } else if ("1".equals(sex)) {
            tv_sex.setText("女");
        }
        if (!TextUtils.isEmpty(dataBean.getConstellation())) {
            tv_xingzuo.setVisibility(View.VISIBLE);
            tv_xingzuo.setText(dataBean.getConstellation());
        }
        // The signature goes through CommonUtil.utf8ToString before it is displayed.
        tv_qianming.setText("个性签名 " + CommonUtil.utf8ToString(dataBean.getSignature()));
        tv_add_channel.setText(dataBean.getChannel());
        tv_add_guanzhu.setText(dataBean.getAttention());
        tv_add_feisi.setText(dataBean.getFans());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fans, detail, comment and nested profile screens are all started with request code
        // 1. A result of 1003, which startIntentBack sets, reloads the profile and restarts the
        // posts from page 1.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            presenter.getPersonal(userId, selfId);
            presenter.findUserTrend(userId, selfId, "" + page, "" + MyApp.rows);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an event of type 5302 on every destroy, then unregisters this subscriber if it is
        // registered.
        EventBus.getDefault().post(new MsgType(5302, ""));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消注册
        }

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload waits 2000 ms, and finishRefresh runs right after the requests are sent, not
        // when their results arrive.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here, so leaving by that key always goes through
            // startIntentBack and returns result 1003.
            case KeyEvent.KEYCODE_BACK:
                startIntentBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //APP调用返回
    private void startIntentBack() {
        // Result 1003 makes a caller waiting on request code 1, such as another PersonalActivity,
        // reload its data.
        setResult(1003, new Intent());
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress() returns true when the video player handled the back press
        // itself, in which case the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All videos are released whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}

/*
 * Shows one community post (a "dynamic") with its comments and lets the signed-in user like,
 * collect, follow, share, forward, report, delete and comment on it. The activity is the view of a
 * TrendDetailPresent: user actions call presenter methods, and the presenter answers through the
 * result* callbacks. Each detail response rebuilds the post header through updateTrendDetailView
 * and feeds the comment list. Comments are paged eight at a time, with one page fetched ahead into
 * cashList and shown only when the user scrolls to the bottom. Like, collect and comment-like taps
 * change local state and icons before the server answers.
 */
package com.talbelix.student.module.community.trend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.wx.goodview.GoodView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.report.ReportActivity;
import com.talbelix.student.module.community.trend.adapter.PingLunAdapter;
import com.talbelix.student.module.community.trend.model.TrendDetailBean;
import com.talbelix.student.module.community.trend.present.TrendDetailPresent;
import com.talbelix.student.module.community.trend.view.TrendDetailView;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ShareUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class TrendsDetailActivity extends BaseMvpActivity<TrendDetailPresent> implements TrendDetailView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Prefix joined to every relative picture, video, avatar and badge path the server returns
     * before Glide loads it.
     */
    private static final String BASE_URL = "http://203.0.113.10:9001/";

    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_pinglun)
    RecyclerView rl_pinglun;
    @BindView(R.id.et_shuru)
    EditText et_shuru;
    @BindView(R.id.tv_send_comment)
    TextView tv_send_comment;

    /**
     * Header row of the comment adapter, holding the whole post body; every view from initHeadView
     * is looked up inside it.
     */
    private View headView;
    RoundedImageView iv_user;
    /**
     * Current user's id from SharedPreferences, sent with every request; onResume re-reads it so
     * it stays current after a login.
     */
    private String userId;
    /**
     * Id of the post being shown, from the "id" extra; it drives the detail, comment, delete and
     * report calls.
     */
    private String dynamicId;
    /**
     * Comments on screen, backing pingLunAdapter; adapter positions are one higher because the
     * header is row 0.
     */
    private List<TrendDetailBean.DataBean.CommentListBean> pingLunList = new ArrayList<>();
    /**
     * Next comment page, already fetched but not shown yet; the scroll listener moves it into
     * pingLunList.
     */
    private List<TrendDetailBean.DataBean.CommentListBean> cashList = new ArrayList<>();
    private PingLunAdapter pingLunAdapter;
    /**
     * Author id of the post; when it equals userId the menu offers delete instead of report.
     */
    private String publishId = "";
    ImageView iv_one_picture;
    /**
     * Page number of the next detail request; after the first load it is one ahead of the last
     * page moved into pingLunList.
     */
    private int page = 1;
    TextView tv_name;
    TextView tv_date;
    TextView tv_loaction;
    TextView tv_content;
    LinearLayout ll_channel;
    TextView tv_channel_name;
    TextView tv_zhuangfa_name;
    TextView tv_zhuangfa_content;
    TextView tv_comment;
    TextView tv_zhuanfa;
    FrameLayout fl_zhuanfa;
    RelativeLayout rl_zhuanfa;
    LinearLayout ll_one_picture;
    FrameLayout ll_video;
    ImageView iv_video;
    ImageView iv_play;
    ImageView iv_renzheng;
    TextView tv_zan;
    ImageView iv_zan;
    private GoodView goodView;
    TextView tv_guanzhu;
    LinearLayout ll_image1;
    LinearLayout ll_image2;
    LinearLayout ll_image3;
    /**
     * Latest post data; the share and forward listeners read it, and the like and collect
     * listeners change it in place.
     */
    private TrendDetailBean.DataBean trendBean = null;
    /**
     * User opened by the avatar and name taps; it starts as the "personalId" extra and each detail
     * response replaces it.
     */
    private String personalId;
    /**
     * Follow state of the author, "1" or "0", set from the response and changed by the follow and
     * unfollow callbacks.
     */
    private String attention;
    ImageView iv_shoucang;
    LinearLayout ll_alert_pinglun;
    ImageView iv_bofang;
    ImageView iv_zhuanfa;
    LinearLayout ll_zhuanfa;
    LinearLayout ll_zhuangfa;
    /**
     * Set after a comment is posted so that the page-1 reload scrolls to the first comment once,
     * then clears itself.
     */
    boolean pingLunSuccess = false;

    @Override
    public void initView() {
        // getExtras() must not be null, so callers must pass at least the "id" extra.
        dynamicId = getIntent().getExtras().getString("id");
        personalId = getIntent().getExtras().getString("personalId");
        // An empty string means no stored user id; login is checked separately through the "phone"
        // preference.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        ll_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_right_menu);
        // Title reads "post details".
        common_title.setText("动态详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_pinglun.setLayoutManager(layoutManager);
        pingLunAdapter = new PingLunAdapter(pingLunList);
        pingLunAdapter.setOnItemChildClickListener(this);
        rl_pinglun.setAdapter(pingLunAdapter);
        // The parent is passed only for layout params (attachToRoot false), so the header is added
        // to the list by addHeaderView below rather than by the inflater.
        headView = getLayoutInflater().inflate(R.layout.head_pinglun, (ViewGroup) rl_pinglun.getParent(), false);

        // The header must be added before initHeadView looks up its children, since every header
        // widget comes from headView.
        pingLunAdapter.addHeaderView(headView);
        initHeadView();


        goodView = new GoodView(this);
        // Load-more works without a footer: each page is fetched ahead into cashList and shown
        // only when scrolling stops at the last row.
        rl_pinglun.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle states count, so one fling to the bottom appends at most one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // itemCount includes the header, so this is the true last row; with 8 comments
                    // shown, itemCount is 9 and lastItem must be 8.
                    if (lastItem == itemCount - 1) {
                        //加载更多功能的代码
                        if (cashList.size() > 0) {
                            pingLunList.addAll(cashList);
                            cashList.clear();
                            pingLunAdapter.notifyDataSetChanged();
                            // The cached page is now shown, so page moves on and getData fetches
                            // the next one into cashList; for example after page 2 is appended,
                            // page 3 is requested.
                            page++;
                            getData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the header widgets and sets the listeners that don't depend on the post data; the
     * data-driven listeners are set again on every response in updateTrendDetailView.
     */
    private void initHeadView() {
        fl_zhuanfa = (FrameLayout) headView.findViewById(R.id.fl_zhuanfa);
        iv_user = (RoundedImageView) headView.findViewById(R.id.iv_user);
        iv_renzheng = (ImageView) headView.findViewById(R.id.iv_renzheng);
        iv_one_picture = (ImageView) headView.findViewById(R.id.iv_one_picture);
        iv_zhuanfa = (ImageView) headView.findViewById(R.id.iv_zhuanfa);
        iv_zan = (ImageView) headView.findViewById(R.id.iv_zan);
        iv_shoucang = (ImageView) headView.findViewById(R.id.iv_shoucang);
        tv_guanzhu = (TextView) headView.findViewById(R.id.tv_guanzhu);
        tv_zan = (TextView) headView.findViewById(R.id.tv_zan);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_date = (TextView) headView.findViewById(R.id.tv_date);
        tv_loaction = (TextView) headView.findViewById(R.id.tv_loaction);
        tv_content = (TextView) headView.findViewById(R.id.tv_content);
        tv_channel_name = (TextView) headView.findViewById(R.id.tv_channel_name);
        tv_zhuangfa_name = (TextView) headView.findViewById(R.id.tv_zhuangfa_name);
        tv_zhuangfa_content = (TextView) headView.findViewById(R.id.tv_zhuangfa_content);
        tv_comment = (TextView) headView.findViewById(R.id.tv_comment);
        tv_zhuanfa = (TextView) headView.findViewById(R.id.tv_zhuanfa);
        rl_zhuanfa = (RelativeLayout) headView.findViewById(R.id.rl_zhuanfa);
        ll_one_picture = (LinearLayout) headView.findViewById(R.id.ll_one_picture);
        ll_channel = (LinearLayout) headView.findViewById(R.id.ll_channel);
        ll_image1 = (LinearLayout) headView.findViewById(R.id.ll_image1);
        ll_image2 = (LinearLayout) headView.findViewById(R.id.ll_image2);
        ll_image3 = (LinearLayout) headView.findViewById(R.id.ll_image3);
        ll_zhuangfa = (LinearLayout) headView.findViewById(R.id.ll_zhuangfa);
        ll_zhuanfa = (LinearLayout) headView.findViewById(R.id.ll_zhuanfa);
        ll_alert_pinglun = (LinearLayout) headView.findViewById(R.id.ll_alert_pinglun);

        ll_video = (FrameLayout) headView.findViewById(R.id.ll_video);
        iv_video = (ImageView) headView.findViewById(R.id.iv_video);
        iv_play = (ImageView) headView.findViewById(R.id.iv_play);

        iv_bofang = (ImageView) headView.findViewById(R.id.iv_zhuanfa_play);
        // An empty "phone" preference is the logged-out test used throughout; logged-out users go
        // to LoginActivity instead.
        iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                // Request code 1; onActivityResult reloads from page 1 when the profile returns
                // 1003.
                startActivityForResult(new Intent(TrendsDetailActivity.this, PersonalActivity.class).putExtra("lookUserId", personalId), 1);
            }
        });

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                startActivityForResult(new Intent(TrendsDetailActivity.this, PersonalActivity.class).putExtra("lookUserId", personalId), 1);
            }
        });

        // The comment prompt in the header toggles the soft keyboard for the bottom input box.
        ll_alert_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                showSoftInputFromWindow();
            }
        });

        // The forwarded post's thumbnail opens a new instance of this activity for the original
        // post and its author.
        iv_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }

                // trendBean is filled by the first successful response, so this needs the detail
                // to have loaded.
                startActivity(new Intent(TrendsDetailActivity.this, TrendsDetailActivity.class).putExtra("id", trendBean.getForwardId()).putExtra("personalId", trendBean.getForwardUserId()));
            }
        });
        // Same target as the thumbnail tap above, but this card does not ask for login.
        ll_zhuangfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrendsDetailActivity.this, TrendsDetailActivity.class).putExtra("id", trendBean.getForwardId()).putExtra("personalId", trendBean.getForwardUserId()));
            }
        });
        // Despite its name, ll_zhuanfa is the share button; ll_zhuangfa above is the forward card.
        ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                String icon = "";
                if (trendBean != null) {
                    if (!TextUtils.isEmpty(trendBean.getPictureAddr())) {
                        // Only the first path of the comma-separated list is used as the share
                        // icon, and an empty list leaves the icon empty.
                        icon = trendBean.getPictureAddr().split(",")[0];
                    }
                    String trendId = trendBean.getDynamicId();
                    String name = trendBean.getNickName();
                    String content = trendBean.getDynamicContent();
                    ShareUtil.communityShare(TrendsDetailActivity.this, name, content, icon, trendId);
                }
            }
        });

    }

    /**
     * Login happens in another activity, so the user id is read again whenever this screen returns
     * to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
    }

    /**
     * Toggles the keyboard: trying to hide it first shows whether it was open.
     */
    private void showSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only if it actually hid a keyboard, so true means
        // it was open.
        boolean open = imm.hideSoftInputFromWindow(et_shuru.getWindowToken(), 0);
        if (open) {
            //如果是打开的，让键盘隐藏
            hideKeyBoard();
        } else {
            // The input box may not be focusable yet, so focus is enabled and requested before the
            // keyboard is shown for it.
            if (!et_shuru.hasFocus()) {
                et_shuru.setFocusable(true);
                et_shuru.setFocusableInTouchMode(true);
                et_shuru.requestFocus();
                ShowKeyboard();
            } else {
                ShowKeyboard();
            }
        }
    }

    /**
     * Fetches the page in page with a page size of "8"; without a network connection nothing is
     * sent and no error is shown.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.findTrendDetail(dynamicId, userId, page + "", "8");
        }
    }

    /**
     * Given null, creates a TrendDetailPresent and attaches this view to it, so its callbacks
     * reach the result* methods here.
     */
    @Override
    public void setPresenter(TrendDetailPresent presenter) {
        if (presenter == null) {
            this.presenter = new TrendDetailPresent();
            this.presenter.attachView(this);
        }
    }


    /**
     * The action sheet holds a single entry: delete ("删除") for the author, report ("举报") for
     * anyone else.
     */
    private void showDialog() {
        final String[] arr;
        // userId is the current user and publishId is the post author from the last response;
        // before any response publishId is "", so the report entry shows.
        if (userId.equals(publishId)) {
            arr = new String[]{"删除"};
        } else {
            arr = new String[]{"举报"};
        }
        // The sheet is given null as its anchor view and gets its colours after show().
        final ActionSheetDialog dialog = new ActionSheetDialog(this, arr, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        // There is only one item, so the handler ignores position and repeats the author test to
        // choose the action.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Delete goes through the presenter and finishes in resultDeleteDynamict, while
                // report opens ReportActivity with the post id.
                if (userId.equals(publishId)) {
                    delectTrend();
                } else {
                    startActivity(new Intent(TrendsDetailActivity.this, ReportActivity.class)
                                    .putExtra("dynamicId", dynamicId));
                }

                dialog.dismiss();

            }
        });
    }

    /**
     * Asks the presenter to delete the whole post; offline it does nothing.
     */
    private void delectTrend() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.deleteDynamic(dynamicId);
        }
    }

    /**
     * Click handler for the back button, the top-right menu and the send button, switched on the
     * clicked view id.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:

                startIntentBack();

                break;
            case R.id.ll_right:

                // The menu needs a login, because both delete and report act as the current user.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }

                showDialog();

                break;
            case R.id.tv_send_comment:
                // Sending a comment needs a login.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }

                // The text is trimmed first, so input of only spaces counts as empty and nothing
                // is sent.
                String content = et_shuru.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Limit of 500 characters after trimming; longer text only shows a "comment too
                // long" toast.
                if (content.length() > 500) {
                    ToastUtil.showToastCenter("评论过长");
                    return;
                }
                if (NetWorkUtil.isNetworkConnected(this)) {
                    // The text is encoded with TbUtil.stringToUtf8 before sending; displayed
                    // content is decoded with TbUtil.utf8ToString.
                    presenter.saveDynamicComment(dynamicId, TbUtil.stringToUtf8(content), userId);
                }
                break;

        }
    }


    /**
     * SHOW_FORCED asks for the keyboard even when it was not opened by a user tap on the field.
     */
    private void ShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_shuru, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Handles every detail response, including page-1 loads, prefetches and reloads; it refreshes
     * the header each time and sends the comments to pingLunList or cashList by page.
     */
    @Override
    public void resultTrendResult(TrendDetailBean bean) {
        if (bean != null) {
            // flg 1 marks success; any other value shows the server's message and changes nothing.
            if (bean.getFlg() == 1) {
                personalId = bean.getData().getUserId();

                // Page 1 replaces the visible list and then at once fetches page 2 into the cache,
                // so the first scroll to the bottom has data ready.
                if (page == 1) {
                    pingLunList.clear();
                    if (bean.getData().getCommentList() != null && bean.getData().getCommentList().size() > 0) {
                        pingLunList.addAll(bean.getData().getCommentList());
                    }
                    pingLunAdapter.notifyDataSetChanged();
                    // Row 1 is the first comment because row 0 is the header.
                    if (pingLunSuccess == true) {
                        rl_pinglun.scrollToPosition(1);
                        pingLunSuccess = false;
                    }

                    // Example: a reload after a comment sets page to 1, shows those 8 comments,
                    // then page becomes 2 and page 2 is requested into cashList.
                    page++;
                    getData();
                } else {
                    cashList.clear();
                    if (bean.getData().getCommentList() != null && bean.getData().getCommentList().size() > 0) {
                        cashList.addAll(bean.getData().getCommentList());
                    }
                }
                // Author id and post data are refreshed on every response, including prefetches.
                publishId = bean.getData().getUserId();
                trendBean = bean.getData();
                updateTrendDetailView(bean.getData());
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }


    }

    /**
     * A posted comment clears the input, closes the keyboard and reloads from page 1, which also
     * refreshes the comment count in the header.
     */
    @Override
    public void resultSaveCommentResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Clearing the text before the reload stops the same comment being sent twice by a
                // second tap.
                et_shuru.setText("");
                pingLunSuccess = true;
                ToastUtil.showToastCenter("评论成功");
                hideKeyBoard();
                // Starting over at page 1 discards the paging so far; the page-1 branch of
                // resultTrendResult rebuilds the list and the cache.
                page = 1;
                getData();
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Closes the keyboard for the comment input; onPause, the keyboard toggle and a posted comment
     * call it.
     */
    private void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    et_shuru.getWindowToken(), 0);
        }
    }

    /**
     * The comment row was already removed in onItemChildClick, so success only shows a toast and a
     * failed delete leaves the list unchanged.
     */
    @Override
    public void resultDeleteCommentResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                ToastUtil.showToastCenter("删除成功");
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Likes and collects change the UI before the request, so these callbacks only report a null
     * response.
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

    /**
     * A follow success stores "1", switches the button to the grey "followed" look and posts a
     * MsgType event with code 5306 on the default EventBus.
     */
    @Override
    public void resultAttentionUserResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                attention = "1";
                tv_guanzhu.setTextColor(Color.parseColor("#666666"));
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu_geren);
                // Follow and unfollow both post the same event code.
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Unfollow success reverses the follow state: stores "0" and restores the white "follow" label
     * and its background.
     */
    @Override
    public void resultCancleAttentionUserResult(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                attention = "0";
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                tv_guanzhu.setBackgroundResource(R.drawable.bg_guanzhu);
                EventBus.getDefault().post(new MsgType(5306, ""));
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * After the post is deleted the result is 1003, the same code as a normal back exit, and
     * AppManager closes the current activity.
     */
    @Override
    public void resultDeleteDynamict(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                ToastUtil.showToastCenter("删除成功");
                setResult(1003, new Intent());
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    /**
     * Request errors are ignored here, with no toast and no state change.
     */
    @Override
    public void requestErrResult(String errMsg) {

    }

    /**
     * Rebuilds the header from one response: follow, badge, like, collect, counts, text, location,
     * channel and the media block, and sets the data-driven listeners again.
     */
    private void updateTrendDetailView(final TrendDetailBean.DataBean bean) {

        // Only "1" shows "已关注" (followed); any other value shows "关注" (follow).
        attention = bean.getIsAttention();
        tv_guanzhu.setText("1".equals(attention) ? "已关注" : "关注");

        if (TextUtils.isEmpty(bean.getAuthName())) {
            iv_renzheng.setVisibility(View.GONE);
        } else {
            GlideApp.with(this)
                    .load(BASE_URL + bean.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into(iv_renzheng);
            iv_renzheng.setVisibility(View.VISIBLE);
        }

        // The listener reads attention when tapped, so follow and unfollow callbacks that change
        // attention decide the next tap's request.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkConnected(TrendsDetailActivity.this)) {
                    // attention "0" sends a follow; any other value sends an unfollow.
                    if ("0".equals(attention)) {
                        presenter.attentUser(bean.getUserId(), userId);
                    } else {
                        presenter.cancleAttentUser(bean.getUserId(), userId);
                    }
                }
            }
        });

        // Example: isAgree "1" shows the filled like icon; "0", null or empty shows the outline
        // icon.
        if (!TextUtils.isEmpty(bean.getIsAgree()) && "1".equals(bean.getIsAgree())) {
            iv_zan.setImageResource(R.mipmap.ic_dianzan_yes);
        } else {
            iv_zan.setImageResource(R.mipmap.ic_dianzan);
        }
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                // The like toggle changes bean, the same object as trendBean, so repeated taps see
                // the new state until the next response replaces it.
                if ("0".equals(bean.getIsAgree())) {
                    goodView.setImage(R.mipmap.ic_dianzan_yes);
                    goodView.show(iv_zan);
                    bean.setIsAgree("1");
                    // agreeCount is a numeric string; "12" becomes "13" here and goes back to "12"
                    // when cancelled, before the server answers.
                    bean.setAgreeCount((Integer.parseInt(bean.getAgreeCount()) + 1) + "");
                    tv_zan.setText(bean.getAgreeCount());
                    iv_zan.setImageResource(R.mipmap.ic_dianzan_yes);
                    presenter.saveDynamicAgree(bean.getDynamicId(), userId, "0");
                } else {
                    // The trailing "0" marks this like as being on the post; comment likes in
                    // onItemChildClick pass "1".
                    bean.setIsAgree("0");
                    bean.setAgreeCount((Integer.parseInt(bean.getAgreeCount()) - 1) + "");
                    tv_zan.setText(bean.getAgreeCount());
                    iv_zan.setImageResource(R.mipmap.ic_dianzan);
                    presenter.cancelDynamicAgree(bean.getDynamicId(), userId, "0");

                }

            }
        });

        // Collect uses the same optimistic toggle as like, but keeps no count.
        if (!TextUtils.isEmpty(bean.getIsCollection()) && "1".equals(bean.getIsCollection())) {
            iv_shoucang.setImageResource(R.mipmap.ic_shoucang_yes);
        } else {
            iv_shoucang.setImageResource(R.mipmap.ic_shoucang);
        }
        iv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }

                // Only "0" counts as not collected; any other value takes the cancel path.
                if ("0".equals(bean.getIsCollection())) {
                    goodView.setImage(R.mipmap.ic_shoucang_yes);
                    goodView.show(iv_shoucang);
                    bean.setIsCollection("1");
                    iv_shoucang.setImageResource(R.mipmap.ic_shoucang_yes);

                    presenter.saveDynamicCollection(bean.getDynamicId(), userId);

                } else {
                    bean.setIsCollection("0");
                    iv_shoucang.setImageResource(R.mipmap.ic_shoucang);
                    presenter.cancelDynamicCollection(bean.getDynamicId(), userId);

                }
            }
        });

        // Counts are shown as the server sends them.
        tv_zan.setText(bean.getAgreeCount());
        tv_comment.setText(bean.getCommentCount());
        tv_zhuanfa.setText(bean.getForwardCount());


        GlideApp.with(this)
                .load(BASE_URL + bean.getUserPhoto())
                .placeholder(R.mipmap.default_icon)
                .into(iv_user);


        // Empty content hides the text view, and the text is still set below so it does not keep
        // old content.
        if (TextUtils.isEmpty(bean.getDynamicContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }

        // Stored text is UTF-8 encoded by TbUtil.stringToUtf8 when sent, so it is decoded here for
        // display.
        tv_content.setText(TbUtil.utf8ToString(bean.getDynamicContent()));
        tv_name.setText(bean.getNickName());

        tv_date.setText(bean.getViewTime());

        // The literal "不显示位置" means "location hidden" and is treated the same as no location.
        if ("不显示位置".equals(bean.getLocation()) || TextUtils.isEmpty(bean.getLocation())) {
            tv_loaction.setVisibility(View.GONE);
        } else {
            tv_loaction.setVisibility(View.VISIBLE);
        }

        tv_loaction.setText(bean.getLocation());


        // The channel link shows only when the post has a channel name, and opens
        // ChannelDetailActivity with type 2 and the channel id.
        if (TextUtils.isEmpty(bean.getChannelName())) {
            ll_channel.setVisibility(View.GONE);
        } else {
            ll_channel.setVisibility(View.VISIBLE);
            tv_channel_name.setText(bean.getChannelName());
            ll_channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TrendsDetailActivity.this, ChannelDetailActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("channelId", bean.getChannelId());
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        }

        // pictureAddr is a comma-separated list of relative paths; its element count picks the
        // layout below.
        final String imageUrl = bean.getPictureAddr();
        final String[] strs = imageUrl.split(",");

        // A forwarded post shows only the forward card with the original's name, text and optional
        // thumbnail, not this post's own pictures.
        if (!TextUtils.isEmpty(bean.getForwardId())) {
            if (TextUtils.isEmpty(bean.getForwardPicAddr())) {
                fl_zhuanfa.setVisibility(View.GONE);
            } else {
                fl_zhuanfa.setVisibility(View.VISIBLE);
                // TbUtil.isVideo decides whether the play overlay shows on the forwarded
                // thumbnail.
                if (TbUtil.isVideo(bean.getForwardPicAddr())) {
                    iv_bofang.setVisibility(View.VISIBLE);
                } else {
                    iv_bofang.setVisibility(View.GONE);
                }
                iv_zhuanfa.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(BASE_URL + bean.getForwardPicAddr())
                        .into(iv_zhuanfa);
            }
            rl_zhuanfa.setVisibility(View.VISIBLE);
            tv_zhuangfa_name.setText(bean.getForwardNickName());
            tv_zhuangfa_content.setText(TbUtil.utf8ToString(bean.getForwardContent()));
        } else {
            // Layout by count: 1 is a video or a single picture, 2–3 fill row 1, 4–6 fill rows
            // 1–2, 7–9 fill rows 1–3, and 10 or more show nothing.
            if (!TextUtils.isEmpty(imageUrl)) {
                // With one path, the file type chooses between the video block and the single
                // large picture.
                if (strs.length == 1) {

                    if (TbUtil.isVideo(strs[0])) {

                        GlideApp.with(this)
                                .load(BASE_URL + bean.getFirstFrameChartUrl())
                                .into(iv_video);
                        // A video block with no width is never made visible.
                        if (!TextUtils.isEmpty(bean.getWidth())) {
                            // Portrait videos (width less than height) get a 96×156 dp box;
                            // landscape ones keep the size from the layout.
                            if (Integer.parseInt(bean.getWidth()) < Integer.parseInt(bean.getHeight())) {
                                ViewGroup.LayoutParams layoutParams = ll_video.getLayoutParams();
                                layoutParams.width = DensityUtils.dp2px(this, 96);
                                layoutParams.height = DensityUtils.dp2px(this, 156);
                                ll_video.setLayoutParams(layoutParams);

                            }
                            ll_video.setVisibility(View.VISIBLE);
                            // TbUtil.toLookVideoActivity receives the block, the size, the full
                            // video URL and the first-frame path, and is called only when a width
                            // is present.
                            TbUtil.toLookVideoActivity(this, ll_video, bean.getWidth(), bean.getHeight(), BASE_URL + strs[0], bean.getFirstFrameChartUrl());
                        }

                        ll_one_picture.setVisibility(View.GONE);
                        ll_image1.setVisibility(View.GONE);
                        ll_image2.setVisibility(View.GONE);
                        ll_image3.setVisibility(View.GONE);

                    } else {
                        ll_video.setVisibility(View.GONE);
                        ll_one_picture.setVisibility(View.VISIBLE);
                        ll_image1.setVisibility(View.GONE);
                        ll_image2.setVisibility(View.GONE);
                        ll_image3.setVisibility(View.GONE);

                        GlideApp.with(this)
                                .load(BASE_URL + strs[0])
                                .into(iv_one_picture);
                        iv_one_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TbUtil.lookImageDetail(TrendsDetailActivity.this, 0, imageUrl);

                            }
                        });
                    }

                } else if (strs.length < 4) {
                    // Rows are emptied first because this method runs on every response, including
                    // prefetches, and would otherwise add the thumbnails again.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    ll_video.setVisibility(View.GONE);
                    ll_one_picture.setVisibility(View.GONE);
                    ll_image1.setVisibility(View.VISIBLE);
                    ll_image2.setVisibility(View.GONE);
                    ll_image3.setVisibility(View.GONE);

                    // Each thumbnail is tagged with its index so the viewer opens at the picture
                    // that was tapped.
                    for (int i = 0; i < strs.length; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image1.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }

                } else if (strs.length < 7) {
                    // For example with 5 paths, indices 0–2 go to row 1 and 3–4 go to row 2.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    ll_video.setVisibility(View.GONE);
                    ll_one_picture.setVisibility(View.GONE);
                    ll_image1.setVisibility(View.VISIBLE);
                    ll_image2.setVisibility(View.VISIBLE);
                    ll_image3.setVisibility(View.GONE);

                    // Row 1 always gets the first three in this branch because at least four paths
                    // exist.
                    for (int i = 0; i < 3; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image1.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }

                    // Indices start at 3 so they match the positions in the full list given to the
                    // viewer.
                    for (int i = 3; i < strs.length; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image2.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }


                } else if (strs.length < 10) {
                    // Example with 8 paths: row 1 gets 0–2, row 2 gets 3–5 and row 3 gets 6–7.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    ll_video.setVisibility(View.GONE);
                    ll_one_picture.setVisibility(View.GONE);
                    ll_image1.setVisibility(View.VISIBLE);
                    ll_image2.setVisibility(View.VISIBLE);
                    ll_image3.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 3; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image1.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }

                    for (int i = 3; i < 6; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image2.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }


                    // The last row takes whatever is left, one to three pictures.
                    for (int i = 6; i < strs.length; i++) {
                        View view = View.inflate(this, R.layout.item_image_recommend, null);
                        final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                        GlideApp.with(this)
                                .load(BASE_URL + strs[i])
                                .into(iv_item_image);

                        ll_image3.addView(view);
                        setImageClick(iv_item_image, i, imageUrl);
                    }

                } else {
                    // Ten or more paths clear every row and hide the single-picture and video
                    // blocks, so no media shows.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    ll_video.setVisibility(View.GONE);
                    ll_one_picture.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Opens the full-screen image viewer at picture i of the comma-separated list imageUrl.
     */
    private void setImageClick(final ImageView iv_item_image, final int i, final String imageUrl) {
        // The index is stored as the view id so the listener can read it back; these inflated item
        // views are not looked up by id anywhere else here.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TbUtil.lookImageDetail gets the start index and the whole list, so the viewer
                // can page through every picture.
                TbUtil.lookImageDetail(TrendsDetailActivity.this, iv_item_image.getId(), imageUrl);

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_trend_detail;
    }


    /**
     * Handles taps inside comment rows; position indexes pingLunList, while the RecyclerView rows
     * are one higher because of the header.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fl_user:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                // Returning with 1003 from this profile reloads the comments from page 1 in
                // onActivityResult.
                startActivityForResult(new Intent(TrendsDetailActivity.this, PersonalActivity.class).putExtra("lookUserId", pingLunList.get(position).getUserId()), 1);
                break;

            case R.id.iv_zan:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                if (NetWorkUtil.isNetworkConnected(this)) {
                    // Comment likes use the post-like toggle: the count and flag change at once
                    // and the request carries type "1".
                    if ("0".equals(pingLunList.get(position).getIsAgree())) {
                        ImageView ll_item_zan = (ImageView) view.findViewById(R.id.iv_zan);
                        goodView.setImage(R.mipmap.ic_dianzan_yes);
                        goodView.show(ll_item_zan);
                        pingLunList.get(position).setAgreeCount((Integer.parseInt(pingLunList.get(position).getAgreeCount()) + 1) + "");
                        pingLunList.get(position).setIsAgree("1");
                        // The +1 turns the list index into the adapter row past the header.
                        pingLunAdapter.notifyItemChanged(position + 1, pingLunList.size());

                        presenter.saveDynamicAgree(pingLunList.get(position).getCommentId(), userId, "1");
                    } else {
                        pingLunList.get(position).setAgreeCount((Integer.parseInt(pingLunList.get(position).getAgreeCount()) - 1) + "");
                        pingLunList.get(position).setIsAgree("0");

                        pingLunAdapter.notifyItemChanged(position + 1, pingLunList.size());

                        presenter.cancelDynamicAgree(pingLunList.get(position).getCommentId(), userId, "1");
                    }

                }

                break;

            // Deleting a comment asks for confirmation in a NormalDialog with "取消" (cancel) and
            // "确认" (confirm).
            case R.id.tv_delete:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                // The dialog opens only when TbUtil.isNotFastClick() returns true.
                if (TbUtil.isNotFastClick()) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.content("确认删除此评论").isTitleShow(false).contentGravity(Gravity.CENTER).btnText("取消", "确认").show();

                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                    // The request is sent and the row removed straight away;
                                    // resultDeleteCommentResult only shows a toast afterwards.
                                    presenter.deleteDynamicComment(pingLunList.get(position).getCommentId());
                                    pingLunList.remove(position);
                                    // Header offset again: list index position is adapter row
                                    // position + 1.
                                    pingLunAdapter.notifyItemRemoved(position + 1);

                                    dialog.dismiss();
                                }
                            });
                }

                break;

            case R.id.tv_name:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
                    goLogin();
                    return;
                }
                startActivityForResult(new Intent(TrendsDetailActivity.this, PersonalActivity.class).putExtra("lookUserId", pingLunList.get(position).getUserId()), 1);
                break;

        }
    }

    /**
     * Releases the UMShareAPI instance used by ShareUtil sharing when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * The hardware back key also leaves through startIntentBack, so the caller gets result 1003
     * here just as from the title-bar back.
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
     * Returns 1003 with an empty intent and closes through AppManager; the caller can use this
     * code to refresh its own list.
     */
    private void startIntentBack() {
        setResult(1003, new Intent());
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Share results are passed to UMShareAPI first so that its callbacks can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a profile opened with request code 1 and returning 1003 triggers the page-1 reload.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Closes the comment keyboard whenever the screen loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }

    /**
     * Opens LoginActivity with the app's custom enter and exit animations; the screen is not
     * finished, and onResume re-reads userId when the user returns.
     */
    private void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        //开启动画效果
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}

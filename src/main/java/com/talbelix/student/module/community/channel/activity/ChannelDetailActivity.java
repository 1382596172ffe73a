/*
 * Shows one community channel: a header with its icon, name, introduction, member count and join
 * toggle, above a two-page tab strip of feed fragments. initView reads the channel id from the
 * launching intent and builds the pages. getData then asks the presenter for the first page of the
 * channel detail list, and resultChannelDetailDynamicList fills the header from the reply. The
 * join button sends a join or cancel request depending on the isJoin string, and the matching
 * result callback flips isJoin and restyles the button. Leaving through the back view or the back
 * key sets result code 1003 and finishes through AppManager.
 */
package com.talbelix.student.module.community.channel.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.umeng.socialize.UMShareAPI;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.module.community.channel.fragment.ChannelDetailFragment;
import com.talbelix.student.module.community.channel.fragment.ChannelDetailHotFragment;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.channel.present.ChannelPresent;
import com.talbelix.student.module.community.channel.view.ChannelView;
import com.talbelix.student.module.community.publish.activity.PublishActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelDetailActivity extends BaseMvpActivity<ChannelPresent> implements ChannelView {
    TextView tv_sub, tv_detail, tv_add_count, tv_is_add;
    ImageView iv_channel_type;
    TabLayout tb_channel;
    MyViewPager vp_channel;
    private int type;
    private String[] titleArray = {"动态", "热门"};
    /**
     * Starts as the intent extra (default empty) and is replaced by the server's value once detail
     * data arrives; the fragments keep the intent value because they are built first.
     */
    private String channelId;
    /**
     * Current user id from shared preferences, passed to every presenter request; it is read again
     * on each resume so a login made on another screen is used.
     */
    private String selfId;
    /**
     * Join state as the server reports it: null, empty or "0" means not joined, and any other
     * value is treated as joined; the join and cancel callbacks overwrite it with "1" or "0".
     */
    private String isJoin;
    private String channelName;
    private List<String> titleList;
    /**
     * Page order must match titleArray, since the adapter pairs fragments and titles by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.actvity_channel_detail;
    }

    @Override
    public void initView() {
        // channelId must be set before addfragment, because the fragments capture it, and
        // addfragment must run before initTabLayout, because the adapter takes both lists.
        type = getIntent().getExtras().getInt("type");
        channelId = getIntent().getExtras().getString("channelId", "");
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        addfragment();
        initTabLayout();


    }

    /**
     * A null data object leaves the header untouched; the empty-isJoin and "0" branches both draw
     * the not-joined style, so only other values show the joined style.
     */
    private void initTopViewBean(ChannelDetailBean.DataBean dataBean) {
        if (dataBean != null) {
            isJoin = dataBean.getIsJoin();
            channelId = dataBean.getChannelId();
            channelName = dataBean.getChannelName();
            // The icon path from the server is appended to a fixed server base before Glide loads
            // it into the header image.
            GlideApp.with(this).load("http://203.0.113.10:9001/" + dataBean.getIcon()).into(iv_channel_type);
            tv_sub.setText(dataBean.getChannelName());
            tv_detail.setText(dataBean.getIntroduce());
            tv_add_count.setText(dataBean.getChannelCount());
            if (TextUtils.isEmpty(isJoin)) {
                tv_is_add.setText("加入");
                tv_is_add.setTextColor(Color.parseColor("#ffffff"));
                tv_is_add.setBackgroundResource(R.mipmap.ic_join_y);
            } else {
                if ("0".equals(isJoin)) {
                    tv_is_add.setText("加入");
                    tv_is_add.setTextColor(Color.parseColor("#ffffff"));
                    tv_is_add.setBackgroundResource(R.mipmap.ic_join_y);
                } else {
                    tv_is_add.setText("已加入");
                    tv_is_add.setTextColor(Color.parseColor("#666666"));
                    tv_is_add.setBackgroundResource(R.mipmap.ic_join_n);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read here so requests made after returning from a login screen carry the new user id.
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
    }

    private void addfragment() {
        // Both pages get the intent's channel id, not the one later returned by the server.
        fragmentList.add(ChannelDetailFragment.newInstence(channelId));
        fragmentList.add(ChannelDetailHotFragment.newInstence(channelId));
        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    private void initTabLayout() {
        // Fixed mode shares the strip's width among the tabs; the post delays the indicator change
        // until the strip has been laid out and its tab views exist.
        tb_channel.setTabMode(TabLayout.MODE_FIXED);
        vp_channel.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tb_channel.setupWithViewPager(vp_channel);
        tb_channel.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });

    }

    //利用反射，获取slidingTabIndicator属性，设置tab指示器的宽度。
    public void reflexTabIndicatorWidth() {
        // Gives each tab view zero width with weight 1 and no padding, so the two tabs split the
        // strip evenly, with 6dp side margins. With exactly two tabs the start margin is
        // overridden (21dp for the first, 14dp for the second). If the field is missing or
        // inaccessible, the exception is printed and the tabs keep their default layout.
        Class<?> tabLayout = tb_channel.getClass();
        Field slidingTabIndicator;
        try {
            slidingTabIndicator = tabLayout.getDeclaredField("slidingTabIndicator");
            slidingTabIndicator.setAccessible(true);
            LinearLayout linearLayout = null;
            linearLayout = (LinearLayout) slidingTabIndicator.get(tb_channel);

            // Uses the system display metrics and truncates to int, e.g. 6dp at density 2.625
            // gives 15.75, stored as 15px.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1);
                params.leftMargin = left;
                params.rightMargin = right;
                if (linearLayout.getChildCount() == 2) {
                    if (i == 0) {
                        // In a left-to-right layout a start margin that has been set takes effect
                        // in place of the 6dp leftMargin set just above.
                        params.setMarginStart(DensityUtils.dp2px(getApplicationContext(), 21));
                    } else if (i == 1) {
                        params.setMarginStart(DensityUtils.dp2px(getApplicationContext(), 14));
                    }
                }
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getData() {
        // Without a network nothing is requested and the header stays empty with no message; page
        // "1" with size "8" is sent as strings.
        if (NetWorkUtil.isNetworkConnected(this)) {//有网
            presenter.findChannelDetailDynamicList(selfId, channelId, "1", "8");
        }

    }

    /**
     * Receives the clicks for the four views wired up by the binding class and dispatches by view
     * id.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.ll_search:
                if (TbUtil.isNotFastClick()) {
                    startActivity(new Intent(this, CommunitySearchActivity.class).putExtra("channelId", channelId).putExtra("type", 2));
                }
                break;
            case R.id.rl_publish:
                // Publishing needs a logged-in user; the channel id and name passed are the ones
                // filled in from server data, and the name is null until that data has arrived.
                if (TbUtil.checkLogin(this)) {
                    startActivity(new Intent(this, PublishActivity.class).putExtra("channelId", channelId).putExtra("channelName", channelName));
                }
                break;
            case R.id.tv_is_add:
                if (NetWorkUtil.isNetworkConnected(this) && TbUtil.checkLogin(this)) {
                    // Uses the same rule as the header display, so the request always matches what
                    // the button shows.
                    if (TextUtils.isEmpty(isJoin) || "0".equals(isJoin)) {
                        presenter.clickJoin(selfId, channelId);
                    } else {
                        presenter.cancelJoin(selfId, channelId);
                    }
                }

                break;

        }
    }

    @Override
    public void resultChannelList(ChannelBean channelBean) {

    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean channelDetailBean) {
        // A flg of 1 means success; any other value shows the server's message, and a null reply
        // shows a generic server-error toast.
        if (channelDetailBean != null) {
            if (channelDetailBean.getFlg() == 1) {
                initTopViewBean(channelDetailBean.getData());
            } else {
                ToastUtil.showToastCenter(channelDetailBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean channelDetailBean) {

    }

    @Override
    public void resultJoinChannelList(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
                // Setting "1" makes the next tap on the button send a cancel request.
                isJoin = "1";
                tv_is_add.setText("已加入");
                tv_is_add.setTextColor(Color.parseColor("#666666"));
                tv_is_add.setBackgroundResource(R.mipmap.ic_join_n);
            } else {
                ToastUtil.showToastCenter(publishResultBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleJoinChannelList(PublishResultBean publishResultBean) {
        if (publishResultBean != null) {
            if (publishResultBean.getFlg() == 1) {
                // Setting "0" makes the next tap send a join request again.
                isJoin = "0";
                tv_is_add.setText("加入");
                tv_is_add.setTextColor(Color.parseColor("#ffffff"));
                tv_is_add.setBackgroundResource(R.mipmap.ic_join_y);
            } else {
                ToastUtil.showToastCenter(publishResultBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void requestErrResult(String msg) {
    }

    @Override
    public void setPresenter(ChannelPresent presenter) {
        // Creates and attaches a new presenter only when the argument is null.
        if (presenter == null) {
            this.presenter = new ChannelPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it through startIntentBack, so the caller gets the same
        // result code as with the on-screen back view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startIntentBack() {
        Intent intent = new Intent();
        // Result code 1003 with an empty intent tells the calling screen this page was closed;
        // finishing goes through AppManager.
        setResult(1003, intent);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player handled the back press itself, for
        // example by leaving full screen, and then the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player when the page leaves the foreground, so playback does not
        // continue behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share and login flows started from this page can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

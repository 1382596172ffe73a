/*
 * Shows one channel: a header with icon, name, introduction, member count and a join button, and
 * below it a two-tab pager with a feed fragment and a hot fragment, both built from the channelId
 * extra. getData asks the presenter for the channel's dynamic list. resultChannelDetailDynamicList
 * fills the header and sets isJoin, channelId and channelName from the response. The join button
 * sends clickJoin or cancelJoin based on isJoin, and only a successful result changes isJoin and
 * the button's look. Leaving through the back button or the back key sets result 1003 so
 * ChannelActivity reloads.
 */
package com.talbelix.student.community.channel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.community.channel.fragment.ChannelDetailFragment;
import com.talbelix.student.community.channel.fragment.ChannelDetailHotFragment;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.community.channel.present.ChannelPresent;
import com.talbelix.student.community.channel.view.ChannelView;
import com.talbelix.student.community.main.model.RecommendTrendBean;
import com.talbelix.student.community.publish.activity.PublishActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.viewpage.MyViewPager;
import com.talbelix.student.widget.GlideApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 频道详情页面
 */

public class ChannelDetailActivity extends BaseMvpActivity<ChannelPresent> implements ChannelView {
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.tv_is_add)
    TextView tv_is_add;
    @BindView(R.id.iv_channel_type)
    ImageView iv_channel_type;
    @BindView(R.id.tb_channel)
    TabLayout tb_channel;
    @BindView(R.id.vp_channel)
    MyViewPager vp_channel;

    private String selfId;
    private String channelId;
    private int type;           //来源方式
    /**
     * Must keep the same order and count as fragmentList, because both are handed to TabVpAdapter
     * together.
     */
    private String titleArray[] = new String[]{"动态", "热门"};
    private List<String> titleList;
    private List<Fragment> fragmentList = new ArrayList<>();

    private ChannelBean.DataBean.ListBean channelBean2 = null;
    private RecommendTrendBean.DataBean.ChannelListBean channelBean1 = null;

    /**
     * Join state from the server; "0" shows the join style. It is null until the header data
     * arrives.
     */
    private String isJoin;

    /**
     * Set from server data and passed to PublishActivity; null until the header loads.
     */
    private String channelName;

    @Override
    public int getLayout() {
        return R.layout.actvity_channel_detail;
    }

    /**
     * channelId must be read before addfragment, which builds both fragments from it; a missing
     * extra gives "", not null. The Intent must carry extras, since getExtras() is not
     * null-checked.
     */
    @Override
    public void initView() {
        type = getIntent().getExtras().getInt("type");
        channelId = getIntent().getExtras().getString("channelId", "");
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");

        addfragment();
        initTabLayout();

    }

    /**
     * Null data leaves the header unchanged. The icon URL is ActivityUtil.BASE_URL followed by the
     * path from the response. channelId is replaced with the server's value, which later join,
     * publish and search actions use, while the fragments keep the id they were created with.
     */
    private void initTopViewBean(ChannelDetailBean.DataBean bean) {
        if (bean != null) {
            isJoin = bean.getIsJoin();
            channelId = bean.getChannelId();
            channelName = bean.getChannelName();
            GlideApp.with(this).load(ActivityUtil.BASE_URL + bean.getIcon()).into(iv_channel_type);
            tv_sub.setText(bean.getChannelName());
            tv_detail.setText(bean.getIntroduce());
            tv_add_count.setText(bean.getChannelCount());

            // Only "0" gets the white join style; any other value, null included, gets the joined
            // style.
            if ("0".equals(isJoin)) {
                tv_is_add.setText("加入");
                tv_is_add.setTextColor(Color.parseColor("#ffffff"));
                tv_is_add.setBackgroundResource(R.drawable.bg_join_no);
            } else {
                tv_is_add.setText("已加入");
                tv_is_add.setTextColor(Color.parseColor("#666666"));
                tv_is_add.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            }
        }

    }

    /**
     * Index 0 is the feed fragment and index 1 the hot fragment, matching the two titles.
     */
    private void addfragment() {
        //fragmentList中放的是所有的fragment
        //titleArray中放的是fragment对应的tab的title
        fragmentList.add(ChannelDetailFragment.newInstence(channelId));
        fragmentList.add(ChannelDetailHotFragment.newInstence(channelId));

        titleList = new ArrayList<>();
        Collections.addAll(titleList, titleArray);
    }

    /**
     * MODE_FIXED spreads the tabs across the full width. setupWithViewPager creates the tab views
     * from the adapter's titles, and the margin change is posted so it runs on a later UI-thread
     * pass, after this setup has finished.
     */
    private void initTabLayout() {
        tb_channel.setTabMode(TabLayout.MODE_FIXED);
        vp_channel.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tb_channel.setupWithViewPager(vp_channel);

        tb_channel.post(new Runnable() {
            @Override
            public void run() {
                //利用反射，修改tab的左右外边距
                reflexTabIndicatorWidth();
            }
        });
    }

    /**
     * 利用反射，修改tab的左右外边距。
     * 只有两个tab时，另外设置marginStart。
     */
    @SuppressLint("NewApi")
    public void reflexTabIndicatorWidth() {

        //反射调用这个私有的slidingTabIndicator这个LinearLayout
        Class<? extends TabLayout> tabLayoutClass = tb_channel.getClass();
        Field tabStrip = null;
        try {
            // slidingTabIndicator is TabLayout's private strip, which holds one child view per
            // tab. If the design library has no field by that name, NoSuchFieldException is caught
            // below and the tabs keep their default layout.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tb_channel);
            // 6 dp is converted with the device's display density and truncated, e.g. 6 × 3.0 = 18
            // px on a density-3.0 screen.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics());

            //修改tabitem的宽度。
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives every tab an equal share of the strip, so two tabs
                // each get half.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                // With exactly two tabs, the first gets a 21 dp start margin and the second 14 dp.
                // In left-to-right layouts a set start margin overrides the 6 dp left margin, so
                // only the right margins stay at 6 dp. setMarginStart needs API 17, hence the
                // NewApi suppression.
                if (ll_tab.getChildCount() == 2) {
                    if (i == 0) {
                        params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 21));
                    } else if (i == 1) {
                        params.setMarginStart(CommonUtil.dip2px(getApplicationContext(), 14));
                    }
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            // A failure only prints the stack trace; the tabs stay as TabLayout laid them out.
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the header data through the dynamic-list request, passing the fixed string arguments
     * "1" and "8". Without a network connection only a toast appears.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.findChannelDetailDynamicList(selfId,channelId,"1","8");
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * One handler serves the four views wired in ChannelDetailActivity_ViewBinding and tells them
     * apart by id.
     */
    @OnClick({R.id.ll_back, R.id.tv_is_add, R.id.rl_publish,R.id.ll_search})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.tv_is_add:
                if (NetWorkUtil.isNetworkConnected(this)) {
                    // Any value but "0" sends cancelJoin, including null before the header loads.
                    // The button changes only when the result callback reports success.
                    if ("0".equals(isJoin)) {
                        presenter.clickJoin(selfId, channelId);
                    } else {
                        presenter.cancelJoin(selfId, channelId);
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
            case R.id.rl_publish:
                // channelName is null until the header has loaded.
                startActivity(new Intent(this, PublishActivity.class).putExtra("channelId", channelId)
                .putExtra("channelName",channelName));
                break;
            case R.id.ll_search:
                // Search opens with type 2 and this channel's id, guarded by Utils.isNotFastClick.
                if (Utils.isNotFastClick()) {
                    startActivity(new Intent(this, CommunitySearchActivity.class).putExtra("channelId",channelId)
                    .putExtra("type",2));
                }
                break;
        }
    }

    @Override
    public void resultChannelList(ChannelBean bean) {
    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                initTopViewBean(bean.getData());
            } else {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean bean) {

    }

    /**
     * On flg 1 the local flag and the button switch to the joined state; otherwise the server
     * message is shown and nothing changes.
     */
    @Override
    public void resultJoinChannelList(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                isJoin = "1";
                tv_is_add.setText("已加入");
                tv_is_add.setTextColor(Color.parseColor("#666666"));
                tv_is_add.setBackgroundResource(R.drawable.bg_guanzhu_geren);
            } else {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * Mirror of resultJoinChannelList: success sets isJoin to "0" and restores the join style.
     */
    @Override
    public void resultCancleJoinChannelList(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                isJoin = "0";
                tv_is_add.setText("加入");
                tv_is_add.setTextColor(Color.parseColor("#ffffff"));
                tv_is_add.setBackgroundResource(R.drawable.bg_join_no);
            } else {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }

    }

    /**
     * Creates and attaches a new presenter only when passed null; a non-null argument is not
     * stored here.
     */
    @Override
    public void setPresenter(ChannelPresent present) {
        if (null == present) {
            presenter = new ChannelPresent();
            presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean bean) {

    }

    /**
     * The back key is consumed here and sent through startIntentBack, so result 1003 is set before
     * the screen finishes.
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
     * ChannelActivity checks for result 1003 together with its request code 1 to clear and reload
     * its list. The intent carries no extras.
     */
    private void startIntentBack() {
        Intent intent = new Intent();
        setResult(1003, intent);
        AppManager.getAppManager().finishActivity();
    }

    /**
     * If the video player handles the back press, the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if(JZVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases every video player whenever the screen is paused, so playback does not continue
     * behind other screens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}

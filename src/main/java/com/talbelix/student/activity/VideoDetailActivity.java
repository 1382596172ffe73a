/*
 * Plays one video described by the launching Intent and lists other videos below the player.
 * Tapping a list entry moves the player, cover, description and title to that entry. onCreate
 * reads title and type, initVideo sets up the list and player from the url, imageUrl and describe
 * extras, and then a getVideo request for that type is sent with this activity as the listener.
 * onReceivedData refills the shared list and refreshes the adapter, and onItemClick reads the same
 * list by position. The back key and onPause go to the JZ player first.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.adapter.VideoAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.VideoBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends BaseActivity implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.subject_two_det_jpv)
    JZVideoPlayerStandard jzVideoPlayerStandard;
    @BindView(R.id.subject_two_det_tv_referral)
    TextView referralTextView;
    @BindView(R.id.rl_other_video)
    RecyclerView rl_other_video;
    /**
     * The adapter wraps this exact list instance, so new results reach the screen by clearing and
     * refilling it and calling notifyDataSetChanged. Assigning a new list object would leave the
     * adapter on the old one.
     */
    private VideoAdapter adapter;
    private List<VideoBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Set in onCreate before initVideo, which uses it as the player's title.
     */
    private String title = "";

    @Override
    public int getLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must start this activity with extras holding title, type, url, imageUrl and
        // describe, since all of them are read directly from getExtras().
        title = getIntent().getExtras().getString("title");
        String type = getIntent().getExtras().getString("type");

        setTitleText(title);
        // initVideo must run before the request so the adapter exists when onReceivedData calls
        // notifyDataSetChanged.
        initVideo();
        // The result comes back through onReceivedData with apiId equal to
        // RetrofitService.Api_getVideo.
        RetrofitService.getInstance().getVideo(this, type);

    }

    private void initVideo() {
        rl_other_video.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(list);
        adapter.setOnItemClickListener(this);
        rl_other_video.setAdapter(adapter);

        String url = getIntent().getExtras().getString("url");
        String imageUrl = getIntent().getExtras().getString("imageUrl");
        String describe = getIntent().getExtras().getString("describe");
        // When offline, the player gets no url and only a toast is shown; the description below is
        // still filled in.
        if (NetWorkUtil.isNetworkConnected(this)){
            jzVideoPlayerStandard.setUp(url, 0, title);
            GlideApp.with(this).load(imageUrl).placeholder(R.drawable.default_fengcai).into(jzVideoPlayerStandard.thumbImageView);
        }else {
            ToastUtil.showToastCenter("请检查网络连接设置");
        }
        jzVideoPlayerStandard.titleTextView.setPadding(80, -10, 0, 0);
        referralTextView.setText(describe);
        // ScrollingMovementMethod lets a long description scroll inside its TextView.
        referralTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    public void onReceivedData(int apiId, Object response, int extra) {
        // Any other apiId is ignored, so only the getVideo response changes the list.
        if (apiId == RetrofitService.Api_getVideo) {
            if (response != null) {
                VideoBean bean = (VideoBean) response;
                // A flg of 1 counts as success. Any other value shows the server's msg and keeps
                // the current list.
                if (bean.getFlg() == 1) {
                    // Clearing first makes a repeated response replace the entries rather than
                    // append to them. A null or empty server list leaves the list empty.
                    list.clear();
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        list.addAll(bean.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToastCenter(bean.getMsg());
                }
            } else {
                ToastUtil.showToastCenter("服务器错误");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the JZ player handles the back press itself, backPress() returns true and the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the activity leaves the foreground, so playback does not
        // continue behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.subject_two_det_back)
    public void onViewClicked(View view) {
        // The id check means more ids can be added to @OnClick without all of them closing the
        // activity.
        if (view.getId() == R.id.subject_two_det_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NetWorkUtil.isNetworkConnected(this)) {
            if (NetWorkUtil.isNetworkConnected(this)) {
                // Paths from list entries go through TbUtil.getimgUrl first, while the url and
                // imageUrl extras are used as given. The position indexes the same list the
                // adapter shows.
                jzVideoPlayerStandard.setUp(TbUtil.getimgUrl(list.get(position).getVideoUrl()), 0, list.get(position).getVideoTitle());
                GlideApp.with(this).load(TbUtil.getimgUrl(list.get(position).getCoverPic())).placeholder(R.drawable.default_fengcai).into(jzVideoPlayerStandard.thumbImageView);
                referralTextView.setText(list.get(position).getVideoDescribe());
                setTitleText(list.get(position).getVideoTitle());
            } else {
                ToastUtil.showToastCenter("请检查网络连接设置");
            }

        } else {
            ToastUtil.showToastCenter("请检查网络设置");
        }

    }
}

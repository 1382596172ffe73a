/*
 * Plays one teaching video with JZVideoPlayerStandard and lists other videos of the same type
 * below it. initView reads the launch extras, sets up the player and thumbnail only when online,
 * and shows the description in a scrollable text view. getData sends the same subType request as
 * the grid screen and refills videoList on the UI thread. Tapping a listed video loads its
 * address, cover, description and title into the same player and views. Lifecycle overrides
 * release the player on pause and let it handle back presses first.
 */
package com.talbelix.student.module.home.activity.theory.video.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.activity.theory.video.adapter.SubjectVideoDetailAdapter;
import com.talbelix.student.module.home.activity.theory.video.model.SubVideoBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.widget.GlideApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SubjectVideoDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    JZVideoPlayerStandard jzVideoPlayerStandard;
    TextView referralTextView;
    RecyclerView rl_other_video;
    TextView common_title;

    /**
     * Shared with the adapter and read by position in onItemClick; changed only on the UI thread.
     */
    private List<SubVideoBean.DataBean.ListBean> videoList = new ArrayList<>();
    private SubjectVideoDetailAdapter videoAdapter;
    private int type;

    @Override
    public int getLayout() {
        return R.layout.activity_subject_video_detail;
    }

    @Override
    public void initView() {
        // Read before anything else, since getData needs it to request the related list.
        type = getIntent().getExtras().getInt("type");

        // A vertical list of related videos, empty until getData fills it.
        rl_other_video.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new SubjectVideoDetailAdapter(videoList);
        videoAdapter.setOnItemClickListener(this);
        rl_other_video.setAdapter(videoAdapter);

        String videoUrl = getIntent().getExtras().getString("videoUrl");
        String imageUrl = getIntent().getExtras().getString("imageUrl");
        String describe = getIntent().getExtras().getString("describe");
        final String titleText = getIntent().getExtras().getString("title");
        common_title.setText(titleText);
        // When offline the player and thumbnail are left unset; onReNetRefreshData calls initView
        // again to fill them in.
        if (NetWorkUtil.isNetworkConnected(SubjectVideoDetailActivity.this)) {
            jzVideoPlayerStandard.setUp(videoUrl, 0, titleText);
            // The placeholder stays visible until the cover loads, and also when it fails to load.
            GlideApp.with(this).load(imageUrl).placeholder(R.mipmap.ic_video_img).into(jzVideoPlayerStandard.thumbImageView);
        }
        jzVideoPlayerStandard.titleTextView.setPadding(80, -10, 0, 0);
        referralTextView.setText(describe);
        // Lets a long description scroll inside the TextView.
        referralTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    public void initListener() {

    }

    // 获取视频链接
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(SubjectVideoDetailActivity.this)) {
            Map<String, String> map = new HashMap<>();
            map.put("subType", type + "");
            try {
                OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/teachvideo/findTeachVideoURL", map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String json = response.body().string();
                        LogUtils.i("VIDEO_URL", json);
                        // The list is cleared and the adapter notified only from the
                        // UI-thread Runnable.
                        final SubVideoBean subVideoBean;
                        try {
                            subVideoBean = new Gson().fromJson(json, SubVideoBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Unlike the grid screen, this Runnable empties videoList before it checks
                        // flg. Any parsed reply without flg 1 and data therefore leaves the
                        // related list empty.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is refilled only when flg is 1 and data is present.
                                videoList.clear();
                                if (subVideoBean != null && subVideoBean.getFlg() == 1 && subVideoBean.getData() != null) {
                                    if (subVideoBean.getData().getList() != null && subVideoBean.getData().getList().size() > 0) {
                                        videoList.addAll(subVideoBean.getData().getList());
                                    }
                                }
                                // Called on every parsed reply, including ones that emptied the
                                // list.
                                videoAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true, the player has handled the press and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground, so playback does
        // not go on in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    public void onViewClicked(View view) {
        // ll_back is the only id bound to this method, and it closes the screen through
        // AppManager.
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps while offline are ignored, and the current video keeps playing.
        if (NetWorkUtil.isNetworkConnected(SubjectVideoDetailActivity.this)) {
            // The relative videoUrl and coverPic from the server are each added after the base
            // address, so the player and thumbnail point at the tapped item.
            jzVideoPlayerStandard.setUp("http://203.0.113.10:9001/" + videoList.get(position).getVideoUrl(), 0, videoList.get(position).getVideoTitle());
            GlideApp.with(this).load("http://203.0.113.10:9001/" + videoList.get(position).getCoverPic()).placeholder(R.mipmap.ic_video_img).into(jzVideoPlayerStandard.thumbImageView);
            // The description and header title change along with the player, so all of them
            // describe the same video.
            referralTextView.setText(videoList.get(position).getVideoDescribe());
            common_title.setText(videoList.get(position).getVideoTitle());
        }
    }

    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        // initView runs again so the player is set up if it was skipped while offline. This also
        // builds a new adapter over videoList before getData reloads it.
        initView();
        getData();
    }
}

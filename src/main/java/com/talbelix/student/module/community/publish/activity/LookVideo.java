package com.talbelix.student.module.community.publish.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.widget.GlideApp;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Plays one video of a post (or of a post being written) on a black screen, started from
 * TbUtil.toLookVideoActivity. Extras: "videoPath" (a whole URL or a local file), "firstPicture"
 * (the first frame shown until playing, a server path relative to BASE_URL or a local file),
 * "width" and "height".
 */
public class LookVideo extends BaseActivity {
    private static final String BASE_URL = "http://203.0.113.10:9001/";

    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;

    @Override
    public int getLayout() {
        return R.layout.activity_look_video;
    }

    @Override
    public void initView() {
        String videoPath = getIntent().getStringExtra("videoPath");
        String firstPicture = getIntent().getStringExtra("firstPicture");
        // The title is left empty. videoPath is passed as given, whether it is a URL or a local
        // file.
        jz_video.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        if (!TextUtils.isEmpty(firstPicture)) {
            // An existing local file wins. Otherwise the value is taken as a server path, for
            // example "a.jpg" becomes BASE_URL + "a.jpg".
            Object picture = new File(firstPicture).exists() ? new File(firstPicture) : BASE_URL + firstPicture;
            GlideApp.with(this).load(picture).into(jz_video.thumbImageView);
        }
        jz_video.startVideo();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        finishVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the player consumes the back key, the activity stays open.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            finishVideo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishVideo() {
        JZVideoPlayer.releaseAllVideos();
        AppManager.getAppManager().finishActivity();
        // No closing animation, the same as it opened.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen is left, not only on back.
        JZVideoPlayer.releaseAllVideos();
    }
}

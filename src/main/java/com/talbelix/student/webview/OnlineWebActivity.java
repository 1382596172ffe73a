/*
 * Video page that reads its address from the "Link" extra and wraps the base chrome client.
 * Progress and title go to the base behaviour. When the page asks for full screen, the video view
 * moves into fl_video, the window gets the full-screen flag and the screen turns to landscape; all
 * of this is reversed on exit. A non-null customView marks full-screen mode, and the back key
 * leaves that mode before doing anything else.
 */
package com.talbelix.student.webview;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.talbelix.student.R;

/**
 * 教学视频的网页播放页：显示启动方给的视频网址（extra "Link"）和标题（"title"）。
 * 网页里的视频切到全屏时，视频画面放进全屏的 fl_video 层并横屏显示，退出全屏时恢复。
 */
public class OnlineWebActivity extends BaseX5WebActivity {

    private FrameLayout flVideo;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public int getLayout() {
        return R.layout.activity_online_web;
    }

    @Override
    protected String getLinkKey() {
        // Capital L, unlike the base class's "link" key.
        return "Link";
    }

    @Override
    public void initView() {
        // Looked up before super.initView(), which builds the web view and its chrome client.
        flVideo = (FrameLayout) findViewById(R.id.fl_video);
        super.initView();
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        // The base client is built once and delegated to, so the progress bar and title handling
        // stay the same as in other pages.
        final WebChromeClient base = super.createWebChromeClient();
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                base.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                base.onReceivedTitle(view, pageTitle);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showFullScreenVideo(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideFullScreenVideo();
            }
        };
    }

    private void showFullScreenVideo(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Already in full screen: a second view is refused by telling its callback at once that it
        // is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        flVideo.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flVideo.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void hideFullScreenVideo() {
        if (customView == null) {
            return;
        }
        // Undoes the show steps: remove the view, hide the layer, clear the flag and return to
        // portrait, then tell the page the view is hidden.
        flVideo.removeView(customView);
        flVideo.setVisibility(View.GONE);
        customView = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            // Cleared so the callback is told only once.
            customViewCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video instead of moving back in the page history or
        // closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && customView != null) {
            hideFullScreenVideo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

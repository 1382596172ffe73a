/*
 * Receives a WebView's full-screen video view and its removal, and reports whether video mode is
 * active.
 */
package com.talbelix.student.module.home.activity.onlinevideo;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * desc : 播放视频回调接口
 */
public interface IVideo {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    boolean isVideoState();

}

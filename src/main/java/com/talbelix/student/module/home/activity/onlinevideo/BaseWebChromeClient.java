/*
 * Forwards WebView full-screen custom-view show and hide events to the IVideo given at
 * construction, and writes each page console message to the info log.
 */
package com.talbelix.student.module.home.activity.onlinevideo;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.talbelix.student.util.LogUtils;

public class BaseWebChromeClient extends WebChromeClient {

    /**
     * May be null, in which case both custom-view events are dropped.
     */
    private IVideo mIVideo;

    public BaseWebChromeClient(IVideo iVideo) {
        this.mIVideo = iVideo;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if(mIVideo != null){
            mIVideo.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if(mIVideo != null){
            mIVideo.onHideCustomView();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtils.i("llll", consoleMessage.message());
        // Returns the base class result, so the default console handling is unchanged.
        return super.onConsoleMessage(consoleMessage);
    }
}

/*
 * Shows a web page whose title and address come from the Title and Link extras of the launching
 * Intent. onCreate sets the title and passes the link to setloadUrl, which configures the WebView
 * and loads the page. onKeyDown then uses the back key to step back through the page history.
 */
package com.talbelix.student.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;

public class WebViewDetailed extends BaseActivity {
    @BindView(R.id.webview)
    WebView mywebview;

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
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
        Bundle mBundle = getIntent().getExtras();
        String title = mBundle.getString("Title");
        setTitleText(title);
        String link = mBundle.getString("Link");
        setloadUrl(link);
    }

    public void setloadUrl(String url) {
        mywebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = mywebview.getSettings();
        // The mixed-content mode is set only on SDK levels above 21; older levels keep the WebView
        // default.
        if (Build.VERSION.SDK_INT > 21) {
            mywebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mywebview.getSettings().setBlockNetworkImage(false);
        // A plain WebViewClient keeps followed links inside this WebView.
        mywebview.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);           //开启数据库存储
        webSettings.setDomStorageEnabled(true);         //开启本地DOM存储
        mywebview.loadUrl(url);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when the WebView has no earlier page does the back key fall through to the
            // activity.
            if (mywebview.canGoBack()) {
                mywebview.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Displays a web page inside the activity. initView reads a title and a URL from the launching
 * intent, puts the title in the title bar and hides the right-hand button. It then passes the URL
 * to setloadUrl, which configures and loads the WebView. Tapping the left area of the title bar
 * finishes the activity.
 */
package com.talbelix.student.module.exercise.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.module.base.BaseActivity;

public class RankingsListActivity extends BaseActivity {

    @BindView(R.id.ll_title_left)
    LinearLayout imgback;
    @BindView(R.id.wv_rankings_list)
    WebView mywebview;

    @BindView(R.id.tv_title)
    TextView textViewtitle;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;

    private String link;
    private String title;

    @Override
    public int getLayout() {
        return R.layout.activity_rankingslist;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // Expects the launching intent to carry extras with "Title" and "Link" strings.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("Title");
        link = bundle.getString("Link");

        textViewtitle.setText(title);


        llTitleRight.setVisibility(View.GONE);
        // The back area is forced visible and the right-hand one hidden, whatever the layout
        // declares.
        imgback.setVisibility(View.VISIBLE);
        setloadUrl(link);
    }

    //设置加载网页数据
    public void setloadUrl(String link){
        mywebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = mywebview.getSettings();

        webSettings.setJavaScriptEnabled(true); //设置WebView属性,允许其执行javaScript脚本
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);//开启DatabaseEnabled
        webSettings.setDomStorageEnabled(true);//开启DomStorageEnabled

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式


        mywebview.loadUrl(link);//加载服务器上的页面

        WebSettings mWasettings = mywebview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, an https page may not pull in http subresources; earlier versions
            // keep the platform's default behaviour.
            mWasettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Cancelling on any TLS certificate error means a page with a bad certificate is not shown
        // at all, with no option to proceed.
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时停止加载
                handler.cancel();
            }
        });
    }

    @Override
    public void initListener() {
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Displays a web page inside the app. initView reads "Title" and "Link" from the starting intent's
 * extras, shows the title and back control, and loads the link in a WebView set up by setloadUrl.
 * The back control is wired by hand in initListener instead of through the view binding.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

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

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;

import butterknife.BindView;

public class RankingsListActivity extends BaseActivity {
    private String title;
    private String link;
    @BindView(R.id.common_title)
    TextView textViewtitle;
    @BindView(R.id.ll_back)
    LinearLayout imgback;
    @BindView(R.id.wv_rankings_list)
    WebView mywebview;

    @Override
    public int getLayout() {
        return R.layout.activity_rankingslist;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries none, so this screen must be started with
        // extras.
        Bundle bundles = getIntent().getExtras();
        title = bundles.getString("Title");
        link = bundles.getString("Link");
        textViewtitle.setText(title);
        // Forces the back control visible whatever its state in the layout.
        imgback.setVisibility(View.VISIBLE);
        setloadUrl(link);
    }

    @Override
    public void initListener() {
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingsListActivity.this.finish();
            }
        });
    }

    /**
     * Enables JavaScript, DOM storage, database storage and default caching, starts loading link,
     * then restricts mixed content and sets how SSL errors are handled on the same WebView.
     */
    public void setloadUrl(String link) {
        mywebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setAppCacheEnabled(true);//启用缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mywebview.loadUrl(link);//设置webview加载的界面
        WebSettings settings = mywebview.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, HTTP resources inside an HTTPS page are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so a page with a certificate problem
                // is not loaded.
                handler.cancel();
            }
        });
    }
}

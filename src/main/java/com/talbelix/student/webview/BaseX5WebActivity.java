/*
 * Base activity for X5 web pages. initView reads the address and title extras and configures the
 * web view, and getData loads the address through resolveUrl. Every http or https navigation
 * inside the page goes through resolveUrl again before it loads. Subclasses change behaviour
 * through getLinkKey, backInWebHistory, createWebChromeClient and onPageLoaded, and they share the
 * progress bar, title view and web view fields with the clients. onDestroy sets webView to null,
 * so later code can tell the page is gone.
 */
package com.talbelix.student.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.Contents;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.RetrofitFactory;

/**
 * 网页页面的基类（腾讯 X5 内核 WebView）：从启动 Intent 取网址（extra "link"）和标题（"title"），
 * 标题为空时显示网页自己的标题；顶部进度条显示加载进度。本应用服务器的网址（以 "/" 开头的路径
 * 或完整网址）都改到当前设置的服务器地址上，与接口请求一致。
 * 返回键先在网页历史里后退，没有历史时关闭页面（子类可改为直接关闭）。
 * 布局要有 R.id.webview（com.tencent.smtt.sdk.WebView）、R.id.pb、R.id.common_title、R.id.ll_back。
 */
public abstract class BaseX5WebActivity extends BaseActivity {

    protected WebView webView;
    protected ProgressBar pb;
    protected TextView tvTitle;
    protected String link;
    /**
     * Title extra; while it is empty, the page's own title fills the title bar.
     */
    protected String title;
    /**
     * Time of the last click that isNotFastClick accepted; it is shared by every button in the
     * page that calls that method.
     */
    private long lastClickTime;

    /** Intent extra that holds the address; most starters put "link". */
    protected String getLinkKey() {
        return "link";
    }

    /** Whether the back key first walks back through the page history. */
    protected boolean backInWebHistory() {
        return true;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        pb = (ProgressBar) findViewById(R.id.pb);
        tvTitle = (TextView) findViewById(R.id.common_title);
        link = getIntent().getStringExtra(getLinkKey());
        title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        initWebView();
    }

    @Override
    public void getData() {
        // Relies on initView having run, since it uses link and webView.
        loadPage(link);
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(BaseX5WebActivity.this);
            }
        });
    }

    /**
     * Points an address of the app's server (the configured one, or one on the port of the code's
     * fixed addresses) at the configured server; a path starting with "/"
     * is joined to it, and repeated slashes in an address's path stand for one, as web servers take
     * them. Other addresses are returned unchanged.
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        // The currently configured server address, read from RetrofitFactory on every call.
        String server = RetrofitFactory.getServer();
        if (url.startsWith("/")) {
            // Plain concatenation: the path /h5/page becomes the server address followed by
            // /h5/page.
            return server + url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Uri uri = Uri.parse(url);
            Uri serverUri = Uri.parse(server);
            // The address is returned unchanged when either host is missing, or when its host
            // differs from the server's and its port also differs from the port in Contents.IP. A
            // match on the host alone, or on that port alone, is therefore enough to rewrite it.
            if (uri.getHost() == null || serverUri.getHost() == null
                    || !uri.getHost().equalsIgnoreCase(serverUri.getHost())
                    && uri.getPort() != Uri.parse(Contents.IP).getPort()) {
                return url;
            }
            // Port -1 means the server address names no port, so the authority is the bare host.
            String authority = serverUri.getPort() == -1 ? serverUri.getHost()
                    : serverUri.getHost() + ":" + serverUri.getPort();
            // Keeps the query and fragment, swaps in the server's scheme and authority, and
            // collapses runs of slashes. A path //api///x on a matching address becomes /api/x on
            // the configured server.
            return uri.buildUpon().scheme(serverUri.getScheme()).encodedAuthority(authority)
                    .encodedPath(uri.getEncodedPath().replaceAll("/{2,}", "/")).build().toString();
        }
        return url;
    }

    protected void loadPage(String url) {
        // With nothing to load, the bar is hidden so it doesn't stay on screen with no page
        // coming.
        if (TextUtils.isEmpty(url)) {
            pb.setVisibility(View.GONE);
            return;
        }
        webView.loadUrl(resolveUrl(url));
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Always fetches from the network, so the latest server version of a page shows each time
        // it opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        // The mixed-content setting is applied only above API 21.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(createWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are reloaded in this view after resolveUrl; returning true
                // cancels the navigation as first requested.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(resolveUrl(url));
                    return true;
                }
                // tel:, mailto: 等交给系统处理
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This callback and onProgressChanged at 100 both hide the bar; hiding it twice
                // has no further effect.
                pb.setProgress(100);
                pb.setVisibility(View.GONE);
                // Hook for subclasses, called after the bar is hidden.
                onPageLoaded(url);
            }
        });
    }

    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title given by the starting screen always wins; the page's title is used only
                // when that extra was empty.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    tvTitle.setText(pageTitle);
                }
            }
        };
    }

    /** 防止连续点击：距上次返回 true 不到 1 秒时返回 false。 */
    protected boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime, so rejected taps don't push the window
        // forward; a click exactly 1000 ms later passes.
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Called when a page has finished loading. */
    protected void onPageLoaded(String url) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history only when the subclass allows it and history exists;
        // otherwise the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backInWebHistory() && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Keeps the web view's paused or resumed state in step with the activity.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes this page from AppManager's list before tearing the web view down.
        AppManager.getAppManager().removeActivity(this);
        if (webView != null) {
            // Stops any load in progress and then destroys the view. The null that follows lets
            // onKeyDown and subclass checks such as webView == null detect a destroyed page.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows a web page in a Tencent X5 WebView, taking the address, title and phone number from the
 * launching Intent's extras. onCreate reads the extras and passes the link to setloadUrl, which
 * sets up the page settings, registers the script bridge under the name "lxxj", loads the page and
 * ties the progress bar to the load. The title bar's back button injects a back key event, so it
 * takes the same route through onKeyDown as the hardware back key. Activity results are passed on
 * to the UMeng share API.
 */
package com.talbelix.student.activity;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.utils.AndroidtoJsUtil;

import java.util.HashMap;

public class X5CoachWebView extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pb)
    ProgressBar pb;

    @Override
    public int getLayout() {
        return R.layout.activity_x5_webview;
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
        // The launching Intent must carry extras, since the Link, title and phone values are all
        // read from them without a null check.
        Bundle intent = getIntent().getExtras();
        String url = intent.getString("Link");
        setTitleText(intent.getString("title"));
        setloadUrl(url);
    }

    @Override
    @OnClick(R.id.ll_basetitle_back)
    public void onViewClicked() {
        // The key is injected rather than handled here, so the tap behaves exactly like a hardware
        // back press: WebView history first, then leaving the activity.
        actionKey(KeyEvent.KEYCODE_BACK);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setloadUrl(String url) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setDomStorageEnabled(true);            //开启DOM
        webSettings.setDatabaseEnabled(true);              //开启database storage API功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true); //设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true); //设置webview加载的页面的模式，也设置为true
        webSettings.setSupportZoom(true);        //设置webview是否支持缩放
        webSettings.setJavaScriptEnabled(true);   //设置支持JavaScript
        // On API levels above 21, an HTTPS page is not allowed to load HTTP subresources.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //添加JS和JAVA之间的交互
        webview.addJavascriptInterface(new AndroidtoJsUtil(this), "lxxj");
        HashMap<String, String> header = new HashMap<>();
        String s = url + "?phone=" + getIntent().getExtras().getString("phone");
        webview.loadUrl(s);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading completes; onPageStarted shows it again at zero
                // for the next page.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);

                } else {

                    pb.setProgress(newProgress);

                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Only the coach page's own site opens here, where the page's script bridge is;
                // a link to any other site opens in the browser.
                if (Uri.parse(url).getHost().equals(Uri.parse(s).getHost())) {
                    webView.loadUrl(s);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                }
                // Returning true in both branches tells the WebView that the app has already dealt
                // with the link.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                pb.setProgress(100);
                pb.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView before the superclass call frees its resources while the activity
        // is still being torn down.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    public void actionKey(final int KeyCode) {
        // sendKeyDownUpSync must not run on the main thread, so the injection runs on a new
        // thread, and any failure is only printed.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 重写该方法，按返回键的时候返回到上一页面而不是别的
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each back press steps one page back through the WebView history; only when none is
            // left does the superclass default handling run.
            if (webview.canGoBack()) {
                webview.goBack(); // goBack()表示返回webView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分享成功或者失败之后回调的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results to deliver its share success or failure callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

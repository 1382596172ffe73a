/*
 * Shows one of eight bundled HTML pages from the app's assets in a WebView. initView sets the
 * WebView up to fit pages to the screen width, and getData chooses the page from the "postion"
 * extra and shows the "title" extra.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class SignDetailActivity extends BaseActivity {


    @BindView(R.id.common_title)
    TextView iconsTitle;
    @BindView(R.id.sign_detail)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_sign_detail;
    }

    @Override
    public void getData() {
        // A missing extra gives -1, which matches no case.
        int postion = getIntent().getIntExtra("postion",-1);
        String title = getIntent().getStringExtra("title");
        iconsTitle.setText(title);
        String url = "";
        switch (postion) {
            case 0:
                url = "stop";
                break;
            case 1:
                url = "straight";
                break;
            case 2:
                url = "leftturn";
                break;
            case 3:
                url = "wleftturn";
                break;
            case 4:
                url = "rightturn";
                break;
            case 5:
                url = "track";
                break;
            case 6:
                url = "slow";
                break;
            case 7:
                url = "park";
                break;
        }
        webView.loadUrl("file:///android_asset/sign/" + url + ".html");
    }

    @Override
    public void initView() {
        // getData also sets the title from the extra, so the text shown is whichever of the two
        // ran last.
        iconsTitle.setText("图表速记");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Single-column layout, overview mode and a wide viewport together make the page scale to
        // the screen width, while zoom stays available.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}

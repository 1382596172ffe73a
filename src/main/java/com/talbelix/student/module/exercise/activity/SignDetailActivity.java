package com.talbelix.student.module.exercise.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.module.base.BaseActivity;

public class SignDetailActivity extends BaseActivity {

    @BindView(R.id.sign_detail)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView iconsTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_sign_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        iconsTitle.setText("图表速记");
        WebSettings webSettings = webView.getSettings();
        //设置webview属性
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode with a wide viewport starts the page zoomed out so its full width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放

        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
    }

    @Override
    public void getData() {
        // The key is spelled "postion", as SignWebActivity writes it; -1 is the fallback when it
        // is absent.
        int position = getIntent().getIntExtra("postion",-1);
        String title = getIntent().getStringExtra("title");
        iconsTitle.setText(title);
        String path = "";
        // Positions 0 to 7 each map to an asset name; for example, 2 loads sign/leftturn.html,
        // while any other value, including -1, leaves path empty.
        switch (position){
            case 0:
                //停车
                path = "stop";
                break;
            case 1:
                path = "straight";
                break;
            case 2:
                path = "leftturn";
                break;
            case 3:
                path = "wleftturn";
                break;
            case 4:
                path = "rightturn";
                break;
            case 5:
                path = "track";
                break;
            case 6:
                path = "slow";
                break;
            case 7:
                path = "park";
                break;
        }
        webView.loadUrl("file:///android_asset/sign/"+path+".html");
    }
    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }
}

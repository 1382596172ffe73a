/*
 * Banner detail page that keeps all of BaseX5WebActivity's behaviour and differs only in its
 * layout.
 */
package com.talbelix.student.webview;

import com.talbelix.student.R;

/**
 * 首页轮播图的详情网页：显示轮播图的互动内容网址（extra "link"）；标题为空时显示网页自己的标题。
 */
public class HomeBannerWebView extends BaseX5WebActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_home_banner_webview;
    }
}

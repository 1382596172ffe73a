/*
 * General web page that keeps all of BaseX5WebActivity's behaviour and supplies only its own
 * layout.
 */
package com.talbelix.student.webview;

import com.talbelix.student.R;

/**
 * 通用网页页面：显示启动方给的网址（extra "link"）和标题（"title"），如关于我们、用户协议、帮助中心、活动等。
 */
public class CommonX5WebView extends BaseX5WebActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_common_x5_webview;
    }
}

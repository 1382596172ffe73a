package com.talbelix.student.webview;

import com.talbelix.student.R;

/**
 * 科目一 / 科目四的网页练习：显示 extra "link" 的网页；返回键直接关闭页面，不在网页历史里后退。
 */
public class X5NoBackWebView extends BaseX5WebActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_x5_no_back_webview;
    }

    @Override
    protected boolean backInWebHistory() {
        // The back key goes straight to super.onKeyDown, closing the page even when there is
        // history.
        return false;
    }
}

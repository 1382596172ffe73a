package com.talbelix.student.utils;

import android.content.Context;

/**
 * X5CoachWebView 注入网页的 JS 接口（网页里名为 lxxj）。
 */
public class AndroidtoJsUtil {

    /**
     * The context argument is not kept.
     */
    public AndroidtoJsUtil(Context context) {
    }
}

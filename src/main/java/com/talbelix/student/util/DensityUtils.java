/*
 * Converts between dp, sp and pixels using the display's density factors.
 */
package com.talbelix.student.util;

import android.content.Context;

/**
 * 尺寸换算：dp 与 px 互换（按屏幕密度，四舍五入）。
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: at density 3, 10.2 dp gives 30.6 +
        // 0.5 = 31.1, which becomes 31 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}

/*
 * Reads the status bar height from the platform's own dimension resource, and the display's width
 * and height in pixels.
 */
package com.talbelix.student.util;

import android.content.Context;

/**
 * 屏幕尺寸工具：状态栏高度（px），用来判断是否是刘海屏 / 全面屏。
 */
public class DisplayCountUtil {

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource is missing, and then the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        // The value follows the current orientation, so width and height swap when the screen
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

/*
 * Both overloads end in compat(activity, color). The one-argument form passes INVALID_VAL, which
 * keeps the system color on 5.0 and up and uses black on 4.4. Below 4.4 nothing changes.
 */
package com.talbelix.student.module.community.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色：compat(activity, color) 把状态栏设成给定颜色。
 * Android 5.0 以上直接设置窗口的状态栏颜色；4.4 上让状态栏透明并在顶部垫一块同色的 View。
 */
public class StatusBarCompat {

    /**
     * -1 is also the int value of opaque white (0xFFFFFFFF), so Color.WHITE passed in is treated
     * as no color.
     */
    private static final int INVALID_VAL = -1;

    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only once the translucent flag is cleared and the
            // system-bar-background flag is added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusColor != INVALID_VAL) {
                window.setStatusBarColor(statusColor);
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int color = statusColor == INVALID_VAL ? Color.BLACK : statusColor;
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            statusBarView.setBackgroundColor(color);
            // A new bar view is added on each call, so calling twice on 4.4 stacks a second one;
            // the content view must already be set.
            contentView.addView(statusBarView, lp);
        }
    }

    public static void compat(Activity activity) {
        compat(activity, INVALID_VAL);
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the height falls back to 0 and
        // the bar view gets no height.
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}

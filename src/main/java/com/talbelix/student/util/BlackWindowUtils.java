/*
 * Gives a window's status bar a white background with dark icons. The change is made only on
 * Android 6.0 or later, where the light-status-bar flag exists.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 白底黑字的状态栏：把状态栏设为白色、图标和文字设为深色（Android 6.0 起系统支持）。
 * 更早的系统不能用深色图标，状态栏保持系统默认。返回是否设置成功。
 */
public class BlackWindowUtils {

    public static boolean setStatusBarLightMode(Window window, Activity activity) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // A translucent status bar ignores setStatusBarColor, and the color is drawn only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        // OR-ing keeps any other system UI flags the screen has already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}

// Stand-in for jaeger StatusBarUtil (not served): colours the status bar, or makes it see-through over a full-bleed image.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatusBarUtil {

    private static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    private static final String TRANSLUCENT_VIEW_TAG = "StatusBarUtil.translucentView";
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** The status bar takes the colour, darkened by the default alpha (112 of 255), as the library does. */
    public static void setColor(Activity activity, @ColorInt int color) {
        // Below Android 5.0 this stub changes nothing, whereas the library on 4.4 makes the status
        // bar translucent and adds a view of the colour in its place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        float keep = 1 - DEFAULT_STATUS_BAR_ALPHA / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        window.setStatusBarColor(Color.rgb(red, green, blue));
    }

    /**
     * The page draws under a transparent status bar, covered by a black layer of the given alpha;
     * needOffsetView (if any) is moved down by the status bar's height, once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        // Below Android 5.0 nothing happens here either, while the library on 4.4 still makes the
        // status bar translucent and adds the dark layer and the offset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        int statusBarHeight = statusBarHeight(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View layer = content.findViewWithTag(TRANSLUCENT_VIEW_TAG);
        if (layer == null) {
            layer = new View(activity);
            layer.setTag(TRANSLUCENT_VIEW_TAG);
            content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        layer.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));

        if (needOffsetView != null && OFFSET_VIEWS.add(needOffsetView)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += statusBarHeight;
            needOffsetView.setLayoutParams(params);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

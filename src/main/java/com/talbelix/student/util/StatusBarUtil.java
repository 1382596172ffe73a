/*
 * Paints the status bar area with a solid colour or a gradient by adding a status-bar-height view
 * to the window's decor view. The activity's root content is then set to fit system windows so it
 * sits below that view. Nothing happens below Android KitKat.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talbelix.student.R;

public class StatusBarUtil {

    public static void setColor(Activity activity, int colorId, boolean isgp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusView(activity, colorId, isgp);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // If the decor already has a second child, it is removed before adding a new one.
            // Calling setColor again therefore replaces the bar instead of stacking another.
            if (decorView.getChildCount() >= 2) {
                decorView.removeViewAt(1);
            }
            decorView.addView(statusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup)
                    activity.findViewById(android.R.id.content)).getChildAt(0);
            // fitsSystemWindows pads the first content child by the status bar height, so it
            // starts below the coloured view. clipToPadding keeps its children out of that
            // padding.
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    private static View createStatusView(Activity activity, int colorId, boolean isgp) {
        // The height comes from the system "status_bar_height" dimension, looked up by name.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        //判断是否是渐变
        if (isgp) {
            statusBarView.setBackground(activity.getResources().getDrawable(R.drawable.gradient_bg));
        } else {
            statusBarView.setBackgroundColor(activity.getResources().getColor(colorId));
        }
        return statusBarView;
    }

}

/*
 * Shows the picture-detail layout in a popup that covers the whole activity window and dims what
 * lies behind it. Callers reach it through one lazily created shared instance. Tapping the image
 * closes the popup.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talbelix.student.R;

public class PopUtils {
    private static PopUtils popUtils;
    
    private Context context;
    
    /**
     * Builds the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static PopUtils getInstance() {
        if (popUtils == null) {
            synchronized (PopUtils.class) {
                if (popUtils == null)
                    popUtils = new PopUtils();
            }
        }
        return popUtils;
    }

    /**
     * 图片详情弹窗
     *
     * @param activity
     */
    public void showPicturePop(Activity activity) {
        // 载入popupWindow的布局文件
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pictruedetail_pop, null);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.detail_pop_image);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the popup
        // spans the full window. The true flag makes it focusable, so it takes touches and the
        // back key.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_anim);
        // 设置点击空白处其他地方消失
        popupWindow.setFocusable(true);
        // Only the image dismisses the popup; no other view in the layout gets a listener here.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is anchored to the activity's decor view only to obtain a window token; with
        // NO_GRAVITY and offsets 0,0 it sits at the top-left and fills the screen.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Pushes the popup's current settings to the window it is now showing in.
        popupWindow.update();
    }
}

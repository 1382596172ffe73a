// Stand-in for CustomPopWindow (not served): a PopupWindow made by a builder, which can dim the activity while it shows.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final Context context;
    private View contentView;
    private int width;
    private int height;
    private boolean enableBackgroundDark;
    private float bgDarkAlpha = 0.7f;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            dimBackground();
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /** Closes the popup (the library's own spelling). */
    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void build() {
        popupWindow = new PopupWindow(contentView,
                width != 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void dimBackground() {
        final Window window = enableBackgroundDark && context instanceof Activity
                ? ((Activity) context).getWindow() : null;
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        final float alpha = params.alpha;
        params.alpha = bgDarkAlpha;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams restored = window.getAttributes();
                restored.alpha = alpha;
                window.setAttributes(restored);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow popWindow;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            popWindow.contentView = view;
            return this;
        }

        /** Width and height in pixels; 0 means wrap_content. */
        public PopupWindowBuilder size(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            popWindow.enableBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkAlpha) {
            popWindow.bgDarkAlpha = darkAlpha;
            return this;
        }

        public CustomPopWindow create() {
            popWindow.build();
            return popWindow;
        }
    }
}

/*
 * Builds a PopupWindow in steps with the nested PopupWindowBuilder, whose setters write straight
 * into one CustomPopWindow; create() builds the window, and only then can showAsDropDown or
 * showAtLocation display it. When dimming is on and the context is an Activity, showing lowers
 * that Activity window's alpha and a dismiss listener puts the old value back.
 */
package com.talbelix.student.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：用 PopupWindowBuilder 设置内容 View、宽高（px，0 表示 wrap_content）和是否让背景变暗，
 * create() 之后 showAsDropDown 显示在锚点下方；dissmiss() 关闭。
 */
public class CustomPopWindow {

    private final Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mIsBackgroundDark;
    /**
     * Window alpha used while the popup shows when dimming is on; 1 would be no change.
     */
    private float mBackgroundDarkValue = 0.7f;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Does nothing before create() has built the window or while it is already showing, so a
        // repeated call does not dim twice.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            darkenBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            darkenBackground();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void build() {
        // A width or height of 0 means WRAP_CONTENT; any other value is used as pixels.
        mPopupWindow = new PopupWindow(mContentView,
                mWidth != 0 ? mWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                mHeight != 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets a tap outside or the
        // back key close the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void darkenBackground() {
        // Dimming needs an Activity's Window; with any other Context the popup shows without it.
        if (!mIsBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // The alpha from before dimming is captured here so the listener restores exactly it.
        // Setting this listener replaces any dismiss listener put on getPopupWindow() earlier.
        final float oldAlpha = params.alpha;
        params.alpha = mBackgroundDarkValue;
        window.setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = oldAlpha;
                window.setAttributes(lp);
            }
        });
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        /**
         * Must be called before showing; every setter call after this has no effect on the window
         * already built.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}

/*
 * Wraps one PopupWindow and dims the host activity's window while it shows. The Builder collects
 * content and settings, then create() applies them to a new popup and passes the content view to
 * ViewInterface for wiring. Showing through showAtLocation or showAsDropDown first sets window
 * alpha to the stored level. The dismiss listener set in the constructor restores alpha to 1.0
 * however the popup closes. Dimming happens only when the Context is an Activity.
 */
package com.talbelix.student.widget.mypopwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：Builder 设置布局（资源 id 或 View）、宽高、背景变暗程度（0.0–1.0，越小越暗）、
 * 进出动画和是否点外部关闭；create() 时加载布局并回调 ViewInterface.getChildView 让调用方设置子控件。
 * 关闭时（包括点外部关闭）恢复背景亮度。内部是一个 PopupWindow；只有 View 参数的 showAtLocation，
 * 所以 showAtLocation(findViewById(...), ...) 不会和隐藏的 IBinder 重载冲突。
 */
public class CommonPopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    /**
     * Window alpha used while showing; create() copies it from the Builder, and the default 1.0
     * means no dimming.
     */
    private float mBackGroundLevel = 1.0f;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        // Also runs for dismissals the popup makes on its own, such as a back press or an outside
        // touch, so the window always gets its brightness back.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackGroundLevel(1.0f);
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing, so the popup appears over an already darkened window.
        setBackGroundLevel(mBackGroundLevel);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setBackGroundLevel(mBackGroundLevel);
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public View getContentView() {
        return mPopupWindow.getContentView();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    private void setBackGroundLevel(float level) {
        // Any other Context, such as an application context, is ignored, and the popup shows
        // without dimming.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the alpha of the whole activity window, so 0.5 makes everything behind the popup
        // half as bright.
        params.alpha = level;
        window.setAttributes(params);
    }

    public static class Builder {

        private final Context context;
        private int layoutResId;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        /**
         * -1 keeps the PopupWindow's default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            // Setting one content source clears the other, so the last setView call decides which
            // is used.
            this.view = null;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            // layoutResId becomes 0 here, and getChildView then receives 0 for a popup built from
            // a View.
            this.layoutResId = 0;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow(context);
            PopupWindow popupWindow = commonPopupWindow.mPopupWindow;
            // A given View wins; otherwise the layout is inflated with no parent, so its root
            // layout_ size attributes are not applied and setWidthAndHeight controls the size.
            View contentView = view != null ? view
                    : LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            commonPopupWindow.mBackGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // Gives the popup a non-null, see-through background drawable.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Without outside dismissal, touches outside the content are consumed: an
            // ACTION_OUTSIDE, or a down at x = -5 or at y equal to the view height, returns true,
            // so the popup stays open.
            if (!outsideTouchable) {
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                                || (event.getAction() == MotionEvent.ACTION_DOWN
                                && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                    }
                });
            }
            // Focusable popups take key events, so back can close them and text fields inside can
            // get the keyboard.
            popupWindow.setFocusable(true);
            if (listener != null) {
                // Called last, after the content view is set on the popup, so the caller wires a
                // fully set-up content view; layoutResId lets one callback tell layouts apart.
                listener.getChildView(contentView, layoutResId);
            }
            return commonPopupWindow;
        }
    }
}

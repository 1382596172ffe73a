// Stand-in for GoodView (not served): a popup that floats an image up from a view and fades it out, as a "+1" effect.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {

    /**
     * The rise time and the 60dp rise are fixed in this stub, where the library's GoodView lets
     * setDuration and setDistance change them.
     */
    private static final long DURATION = 800;

    private final ImageView imageView;
    private final int distance;

    public GoodView(Context context) {
        super(context);
        distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        FrameLayout frame = new FrameLayout(context);
        imageView = new ImageView(context);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(frame);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /** Shows the image over the middle of v, then floats it up and fades it out. */
    public void show(View v) {
        if (isShowing()) {
            imageView.animate().cancel();
            dismiss();
        }
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight() + distance;
        setWidth(width);
        setHeight(height);
        showAsDropDown(v, (v.getWidth() - width) / 2, -v.getHeight() - height + distance / 2);
        imageView.setTranslationY(0);
        imageView.setAlpha(1f);
        imageView.animate().translationY(-distance).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}

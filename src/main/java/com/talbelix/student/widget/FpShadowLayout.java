/*
 * Card container that draws a white rounded rectangle with a soft coloured shadow behind its
 * children. The padding provides the room the shadow spreads into, and the rectangle is drawn
 * inside the padding before the children. setShadowColor rebuilds the shadow paint and redraws.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * 带阴影的卡片容器：在子控件四周留出阴影宽度，画一个白底圆角矩形和它外面的彩色阴影。
 * 阴影颜色用 setShadowColor 修改（默认 #e5e5e5）。
 */
public class FpShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = Color.parseColor("#e5e5e5");
    private float shadowRadius;
    private float cornerRadius;

    public FpShadowLayout(Context context) {
        this(context, null);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FpShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = dp(5);
        cornerRadius = dp(5);
        bgPaint.setColor(Color.WHITE);
        // A ViewGroup skips onDraw by default; this turns it back on so the card is painted.
        setWillNotDraw(false);
        // Software layer so the paint's shadow layer is rendered on drawRoundRect, which hardware
        // rendering does not always do for shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int pad = (int) shadowRadius;
        // Padding equal to the shadow radius is only added when none was given, so explicit
        // padding from layout wins.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        updatePaint();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updatePaint() {
        shadowPaint.setColor(Color.WHITE);
        // The shape is filled white and the shadow is spread around it with no offset, so it shows
        // evenly on all four sides.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        updatePaint();
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The shadow rectangle goes first and the white one on top, then super.onDraw, so children
        // are drawn over both.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
        super.onDraw(canvas);
    }
}

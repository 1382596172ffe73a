/*
 * Draws a score as a circular gauge: a grey 270° track, a coloured arc over it whose sweep is
 * progress / max of that track, and the number with a unit label below, centred in the view.
 * setMax and setProgress clamp their input and call invalidate, and onDraw sizes everything from
 * the padded content box on each pass.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 考试成绩的圆弧进度条：270° 的灰色底弧上按 progress / max（默认 100）画出彩色弧，
 * 中间写出分数和“分”。setProgress 设置分数。
 */
public class ArcProgressBar extends View {

    /**
     * Angles are measured clockwise from 3 o'clock, so the arc starts at lower-left (135°) and
     * ends at lower-right (135° + 270° = 405°, i.e. 45°), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private float strokeWidth;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = dp(8);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#3399FF"));
        textPaint.setColor(Color.parseColor("#3399FF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(40));
        textPaint.setFakeBoldText(true);
        unitPaint.setColor(Color.parseColor("#999999"));
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(sp(14));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setMax(int max) {
        // Zero or negative falls back to 100, so the division by max in onDraw never divides by
        // zero.
        this.max = max <= 0 ? 100 : max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped to [0, max], so the coloured arc never sweeps past the grey track; for example
        // setProgress(120) with max 100 stores 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160dp each way; resolveSize keeps it under AT_MOST and replaces it under
        // EXACTLY.
        int want = (int) dp(160);
        int w = resolveSize(want, widthMeasureSpec);
        int h = resolveSize(want, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so subtracting one full stroke width keeps
        // half a stroke of room on each side and the arc is not clipped.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - strokeWidth;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        if (progress > 0) {
            // Only drawn for progress above zero; for example progress 80 of 100 sweeps 270 × 80 /
            // 100 = 216°.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / max, false, progressPaint);
        }
        // ascent is negative and descent positive, so subtracting their average puts the baseline
        // where the digits' vertical middle sits on cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(progress), cx, textY, textPaint);
        canvas.drawText("分", cx, textY + unitPaint.getTextSize() + dp(8), unitPaint);
    }
}

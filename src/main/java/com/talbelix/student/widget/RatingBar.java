/*
 * Five-star rating view that draws outline stars from a path and fills the rating proportionally.
 * setStar clamps to 0–5 and redraws; while clickable and enabled, touches pick a whole number of
 * stars from 1 to 5 and notify OnRatingChangeListener. The star size is recomputed from the
 * current size on every draw and touch, so layout and hit-testing agree.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：setStar 显示 0–5 颗星（可带小数，按比例填充最后一颗），
 * 可点击时（默认）用手指点选整颗星并回调 OnRatingChangeListener；setClickable(false) 后只显示。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starCount;
    private float starSize;
    private float starPadding;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        starPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
        setClickable(true);
    }

    public void setStar(float star) {
        if (star < 0) {
            star = 0;
        }
        if (star > STAR_COUNT) {
            star = STAR_COUNT;
        }
        starCount = star;
        invalidate();
    }

    public float getStar() {
        return starCount;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is five 16dp stars plus four 4dp gaps, plus padding; height is one star
        // plus padding.
        int wantW = (int) (starSize * STAR_COUNT + starPadding * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int wantH = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    /** Star edge length that fits the measured box. */
    private float currentStarSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The largest star that fits both the height and the width left after the four gaps; for
        // example 300 px width, 12 px padding: (300 − 48) / 5 = 50.4, capped by a 40 px height to
        // 40.
        return Math.max(0, Math.min(h, (w - starPadding * (STAR_COUNT - 1)) / STAR_COUNT));
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner vertices at 45% of the outer radius give the star its points.
        float inner = outer * 0.45f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices at 36° steps starting straight up (−90°), alternating outer and inner
            // radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = currentStarSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starPadding);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i to fill; with rating 3.4, stars 0–2 get 1, star 3 gets 0.4, star 4
            // gets 0.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clipping to the left part of the star's box fills only that fraction of the gold
                // star over the grey one.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not clickable or disabled leaves the touch for parent views.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = currentStarSize();
                float x = event.getX() - getPaddingLeft();
                // Maps x to a star by rounding up; with 40 px stars and 12 px gaps, x = 70 gives
                // ceil(70 / 52) = 2.
                int count = size <= 0 ? 0 : (int) Math.ceil(x / (size + starPadding));
                // Clamped to 1–5, so a touch never sets zero stars; a touch left of the first star
                // still gives 1.
                count = Math.max(1, Math.min(STAR_COUNT, count));
                // The listener fires only when the count changes, not on every move event.
                if (count != starCount) {
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
                // performClick on release keeps click listeners and accessibility working with the
                // custom touch handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

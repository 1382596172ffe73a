/*
 * Custom view that draws a fixed column of 27 index letters and splits its height into equal
 * slots. A finger's vertical position is turned into a slot index. touchIndex is the one piece of
 * shared state: touch or setTouchIndex sets it, and it decides which letter is drawn with the bold
 * blue paint. Only touch changes notify the listener, and only when the slot actually changes.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条（投诉页右侧）：竖排显示 A–Z 和 #，手指按住或滑过某个字母时高亮它，
 * 并回调 onWordsChangeListener.wordsChange(字母)，列表据此跳到以该字母开头的位置。
 */
public class WordsNavigation extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint wordsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted; any other value is an index into WORDS.
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12sp is converted to pixels, so the letters follow the user's font-size setting. Both
        // paints use the same size, so highlighting a letter doesn't shift it.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        wordsPaint.setColor(Color.parseColor("#666666"));
        wordsPaint.setTextSize(textSize);
        wordsPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#3399FF"));
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setFakeBoldText(true);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /** Highlights the given letter, e.g. to follow the list while it scrolls. */
    public void setTouchIndex(String word) {
        // A letter that is not in WORDS leaves the highlight unchanged. This path never calls the
        // listener.
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                touchIndex = i;
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // The preferred height gives each letter 1.5 times the text size: 36px text gives 36 × 1.5
        // × 27 = 1458px. resolveSize lets an exact or at-most spec from the parent override it.
        int wantH = (int) (wordsPaint.getTextSize() * 1.5f * WORDS.length);
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    private float itemHeight() {
        // Slot height is the laid-out height minus padding; before layout getHeight() is 0, so the
        // result is 0 or negative.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) WORDS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            Paint paint = i == touchIndex ? selectedPaint : wordsPaint;
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // ascent is negative, so subtracting the average of descent and ascent moves the
            // baseline down until the glyphs are centred on centerY.
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(WORDS[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // No usable slot height yet, so the touch is consumed without picking a letter and
                // without dividing by zero.
                if (itemHeight <= 0) {
                    return true;
                }
                // Example: a 1458px height with no padding gives 54px slots, and a touch at y =
                // 120 gives 120 / 54 → 2, the letter C. The cast truncates toward zero, and the
                // clamp maps touches above or below the strip to A or #.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(WORDS.length - 1, index));
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.wordsChange(WORDS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the finished gesture as a click, so click listeners and accessibility
                // services see it.
                performClick();
                return true;
            default:
                // All other actions are consumed too, so the parent gets no part of a gesture that
                // started on this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

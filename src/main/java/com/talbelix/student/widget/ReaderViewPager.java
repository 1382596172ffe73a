/*
 * ViewPager whose page transformer keeps the page leaving to the left in place while it shrinks
 * and fades, so the page coming from the right slides over it.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 答题页的 ViewPager：翻页时像翻书一样，下一页从右边滑入，当前页原地缩小变淡。
 */
public class ReaderViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.9f;

    public ReaderViewPager(Context context) {
        this(context, null);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 右边的页面画在上面，从右边盖过当前页
        setPageTransformer(false, new ReaderPageTransformer());
    }

    private static class ReaderPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            // Pages more than one page-width away are made fully transparent.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                // 当前页向左翻出：留在原地缩小变淡
                page.setAlpha(1 + position);
                // Translating by the opposite of the swipe offset cancels the slide; for example
                // position −0.5 gives alpha 0.5, translation of half a width, and scale 0.9 + 0.1
                // × 0.5 = 0.95.
                page.setTranslationX(pageWidth * -position);
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                // 下一页从右边正常滑入
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        }
    }
}

package com.talbelix.student.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签页用的 ViewPager：高度为 wrap_content 时按最高的已加载页面量高，
 * 这样放在 ScrollView / NestedScrollView 里的 ViewPager 也能显示出来。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create its pages; with a wrap_content height the second
        // pass takes the height of the tallest page.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact height is kept as given. Only wrap_content or unspecified heights are measured
        // again.
        if (heightMode == MeasureSpec.EXACTLY) {
            return;
        }
        // Pages are measured at the pager's width minus its side padding.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // No height limit, so each page reports its full height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no pages, or only zero-height pages, the first pass stands.
        if (height > 0) {
            // For example, a tallest page of 600 with 8 top and 8 bottom padding gives 616. Under
            // an AT_MOST limit of 500 the result is 500.
            height += getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

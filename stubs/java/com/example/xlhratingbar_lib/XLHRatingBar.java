// Stand-in for XLHRatingBar (not served): a row of five stars; a tap selects up to that star unless setClickable(false) was called.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {

    private static final int COUNT = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#FFB400");
    private static final int NORMAL_COLOR = Color.parseColor("#D8D8D8");

    private int countSelected;
    private boolean editable = true;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Any attributes in attrs are ignored and the bar always has five text stars with fixed
     * colours and no change listener; the real XLHRatingBar reads its star count and images from
     * layout attributes.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(4, 0, 4, 0);
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editable) {
                        setCountSelected(count);
                    }
                }
            });
            addView(star);
        }
        refresh();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = Math.max(0, Math.min(COUNT, countSelected));
        refresh();
    }

    /** false makes the bar read-only. */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        editable = clickable;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}

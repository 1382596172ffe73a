// Stand-in for FlycoDialog 1.3 (not served): an alert with a title line, centred content and two equal buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleView.setTextColor(Color.parseColor("#61AEDC"));
        titleLine.setBackgroundColor(Color.parseColor("#61AEDC"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        contentView.setTextColor(Color.parseColor("#383838"));
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        buttonBar.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttonBar.addView(divider, new LinearLayout.LayoutParams(dp(1), LinearLayout.LayoutParams.MATCH_PARENT));
        buttonBar.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        leftButton.setTextColor(Color.parseColor("#8a000000"));
        rightButton.setTextColor(Color.parseColor("#8a000000"));
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        titleLine.setBackgroundColor(titleLineColor);
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor);
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSizeSp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        contentView.setGravity(contentGravity);
        return this;
    }

    /** Sizes in sp for the left and the right button, in that order. */
    public NormalDialog btnTextSize(float... btnTextSizes) {
        if (btnTextSizes.length > 0) {
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[0]);
        }
        if (btnTextSizes.length > 1) {
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[1]);
        }
        return this;
    }

    /** Colours for the left and the right button, in that order. */
    public NormalDialog btnTextColor(int... btnTextColors) {
        if (btnTextColors.length > 0) {
            leftButton.setTextColor(btnTextColors[0]);
        }
        if (btnTextColors.length > 1) {
            rightButton.setTextColor(btnTextColors[1]);
        }
        return this;
    }
}

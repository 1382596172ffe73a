// Stand-in for FlycoDialog 1.3 (not served): a Material-style alert with text buttons at its lower right.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleView.setTextColor(Color.parseColor("#DE000000"));
        titleLine.setVisibility(View.GONE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(Color.parseColor("#8a000000"));
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(0, 0, dp(10), dp(10));
        buttonBar.addView(leftButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonBar.addView(rightButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        leftButton.setTextColor(Color.parseColor("#468ED0"));
        rightButton.setTextColor(Color.parseColor("#468ED0"));
    }

    public MaterialDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public MaterialDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /** The dialog's width as a share of the screen width. */
    public MaterialDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public MaterialDialog contentTextSize(float contentTextSizeSp) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSizeSp);
        return this;
    }
}

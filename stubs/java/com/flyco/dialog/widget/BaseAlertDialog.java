// Stand-in for FlycoDialog 1.3 (not served): the shared body of NormalDialog and MaterialDialog (title, content, two buttons), built in code.
package com.flyco.dialog.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {

    final LinearLayout root;
    final TextView titleView;
    final View titleLine;
    final TextView contentView;
    final LinearLayout buttonBar;
    final TextView leftButton;
    final TextView rightButton;

    float widthScale = 0.88f;
    BaseAnimatorSet showAnim;
    BaseAnimatorSet dismissAnim;
    private boolean dismissing;
    private OnBtnClickL leftListener;
    private OnBtnClickL rightListener;

    BaseAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(5));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setText("温馨提示");
        titleView.setPadding(dp(20), dp(15), dp(20), dp(5));
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleLine = new View(context);
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        contentView = new TextView(context);
        contentView.setPadding(dp(20), dp(15), dp(20), dp(20));
        contentView.setMinHeight(dp(68));
        root.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftButton = newButton("取消");
        rightButton = newButton("确定");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setMinHeight(dp(45));
        button.setPadding(dp(15), 0, dp(15), 0);
        button.setClickable(true);
        return button;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public T content(String content) {
        contentView.setText(content);
        return self();
    }

    /** One text names the left button; two name the left and right buttons. */
    public T btnText(String... btnTexts) {
        if (btnTexts.length > 0) {
            leftButton.setText(btnTexts[0]);
        }
        if (btnTexts.length > 1) {
            rightButton.setText(btnTexts[1]);
        }
        return self();
    }

    public T isTitleShow(boolean isTitleShow) {
        titleView.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        if (!isTitleShow) {
            titleLine.setVisibility(View.GONE);
        }
        return self();
    }

    /** Listeners for the left and the right button, in that order; a button with none dismisses the dialog. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        leftListener = onBtnClickLs.length > 0 ? onBtnClickLs[0] : null;
        rightListener = onBtnClickLs.length > 1 ? onBtnClickLs[1] : null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        dismissing = false;
        super.show();
        if (showAnim != null) {
            showAnim.listener(null).playOn(root);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseAlertDialog.super.dismiss();
                root.setAlpha(1);
                root.setTranslationY(0);
            }
        }).playOn(root);
    }
}

/*
 * Shows a six-digit code entry: a row of six boxed TextViews with a transparent EditText of the
 * same height placed over them. The EditText takes the keyboard input, and after each change its
 * TextWatcher copies the text into the boxes through showCode, highlights the next box, and calls
 * the listener. showCode keeps the boxes matching the EditText, so clear() and typing both update
 * the display and the listener in the same way.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：一排 6 个格子，每格显示一位数字。格子上面盖一个透明的输入框接收键盘输入，
 * 输满 6 位时回调 InputCompleteListener.inputComplete()，删除后不满 6 位时回调 invalidContent()。
 * getEditContent() 取得已输入的验证码。
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the size of both arrays and the input length limit, so changing it
     * changes all three together.
     */
    public static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] textViews = new TextView[CODE_LENGTH];
    /**
     * Kept next to each box's TextView so showCode can change the border colour without creating
     * new drawables.
     */
    private final GradientDrawable[] boxes = new GradientDrawable[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int boxSize = dp(44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(dp(4));
            textView.setBackground(box);
            boxes[i] = box;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1f);
            if (i > 0) {
                lp.leftMargin = dp(8);
            }
            row.addView(textView, lp);
            textViews[i] = textView;
        }
        // The row is added first and the EditText second, so in this FrameLayout the EditText lies
        // on top and receives the taps.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text, no cursor and no background hide the real field, so only the boxes
        // show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits input to CODE_LENGTH characters, which is why showCode never sees more than six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // No long press, so the field offers no paste menu.
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (inputCompleteListener == null) {
                    return;
                }
                // Called on every change: six digits report complete, and any shorter text,
                // including the empty text after clear(), reports invalid.
                if (s.length() >= CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        // Draws the empty state at start, so the first box is highlighted before anything is
        // typed.
        showCode("");
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // 下一个要输入的格子用蓝色边框标出
            boolean current = i == Math.min(code.length(), CODE_LENGTH - 1);
            // Strokes are set on all boxes each time, so the old highlight is replaced by grey
            // when the code changes.
            boxes[i].setStroke(dp(1), Color.parseColor(current ? "#3399FF" : "#DDDDDD"));
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    /** Clears the typed code, e.g. after a wrong code. */
    public void clear() {
        // Goes through the TextWatcher like typing, so the boxes empty and a set listener receives
        // invalidContent.
        editText.setText("");
    }

    @Override
    public boolean performClick() {
        // Focuses the hidden field so a click on the view routes keyboard input to it.
        editText.requestFocus();
        return super.performClick();
    }
}

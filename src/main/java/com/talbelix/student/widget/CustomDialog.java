/*
 * Modal loading box that shows a message from a fixed layout; setMessage can change the text while
 * it is showing.
 */
package com.talbelix.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.talbelix.student.R;

/**
 * 旧版页面的加载提示框（预约中、签到中……）
 */
public class CustomDialog extends Dialog {

    /**
     * The layout is set before setMessage because the message view is looked up inside it.
     */
    public CustomDialog(Context context, int theme, String message, boolean cancelable) {
        super(context, theme);
        setContentView(R.layout.my_progress_dialog);
        setCancelable(cancelable);
        setMessage(message);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
    }
}

/*
 * Wraps the dialog_date layout in a dialog styled with R.style.Dialog, and lets callers attach
 * their own click handlers to its confirm and cancel buttons.
 */
package com.talbelix.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talbelix.student.R;

/**
 * 旧版预约报名选上午/下午的对话框（滚轮 R.id.TimeView）
 */
public class DateDialog extends Dialog {

    public DateDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_date);
    }

    /**
     * Looks up btn_confirm in the layout set by the constructor; a second call replaces the
     * earlier listener.
     */
    public void setYesOnclickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }

    public void setNoOnclickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_cancle).setOnClickListener(listener);
    }
}

/*
 * A confirmation dialog built on a shared alert layout. The constructor fills in the title and
 * message and shows ll_two in place of ll_one, and callers then attach click handlers through the
 * two setters.
 */
package com.talbelix.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talbelix.student.R;

/**
 * 取消预约的确认框
 */
public class CancelSubscribeDialog extends Dialog {

    public CancelSubscribeDialog(Context context) {
        super(context, R.style.Dialog);
        // Must run before any findViewById call, or those lookups return null.
        setContentView(R.layout.common_alert_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText("取消预约");
        ((TextView) findViewById(R.id.tv_content)).setText("确定要取消这节课的预约吗？");
        findViewById(R.id.ll_one).setVisibility(View.GONE);
        findViewById(R.id.ll_two).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any earlier listener. Neither setter dismisses the dialog, so the listener must do
     * that itself.
     */
    public void setYesOnclickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }

    public void setNoOnclickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_cancle).setOnClickListener(listener);
    }
}

/*
 * Shows short toasts through one lazily created Toast that both methods share. Whichever method
 * runs first builds the toast and applies its own padding, background and text styling. Later
 * calls from either method reuse that instance, only replacing its text and showing it again.
 */
package com.talbelix.student.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbelix.student.R;
import com.talbelix.student.app.App;

public class ToastUtil {
    /**
     * Created on the first call from either method and never cleared; it uses the application
     * context, so no Activity is held.
     */
    private static Toast toast;
    public static void showToastCenter(String text) {
        if (toast == null) {
            toast = Toast.makeText(App.AppContext, text, Toast.LENGTH_SHORT);
            // The default toast view is a LinearLayout with android.R.id.message. On newer
            // platforms getView() returns null and the system draws the toast unstyled.
            LinearLayout toastView = (LinearLayout) toast.getView();
            if (toastView != null) {
            toastView.setPadding(40, 20, 40, 20);//设置padding
            toastView.setBackgroundResource(R.drawable.toast_bg);//设置背景
            TextView messageTextView = (TextView) toast.getView().findViewById(android.R.id.message);
            messageTextView.setTextColor(Color.WHITE);//设置字体颜色白色
            messageTextView.setTextSize(14);
            }
        }
        // Gravity is set on every call here, and because the toast is shared, it stays centred for
        // later showToast calls too.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(text);
        toast.show();
    }

    public static void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(App.AppContext, text, Toast.LENGTH_SHORT);
            LinearLayout toastView = (LinearLayout) toast.getView();
            if (toastView != null) {
            toastView.setBackgroundResource(R.drawable.toast_bg);//设置背景
            toastView.setPadding(20, 10, 20, 10);//设置padding
            // Runs after the drawable background is set, so this grey colour replaces it as the
            // view's background.
            toastView.setBackgroundColor(Color.parseColor("#FF999999"));
            TextView messageTextView = (TextView) toast.getView().findViewById(android.R.id.message);
            messageTextView.setTextSize(14);
            messageTextView.setTextColor(Color.WHITE);//设置字体颜色白色
            }
        }
        toast.setText(text);
        toast.show();
    }
}

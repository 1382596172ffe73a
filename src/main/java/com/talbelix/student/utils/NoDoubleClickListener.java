/*
 * Per-instance click throttle: onNoDoubleClick runs only when more than 1000 ms have passed since
 * the last accepted click.
 */
package com.talbelix.student.utils;

import android.view.View;

/**
 * 防连点的点击监听：两次点击间隔不足一秒时，后一次不处理
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 1000) {
            // Updated only for accepted clicks, so dropped taps don't extend the wait; a tap
            // exactly 1000 ms later is still dropped.
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}

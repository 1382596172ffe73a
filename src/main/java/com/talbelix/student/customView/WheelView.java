/*
 * A NumberPicker fixed to two entries, whose selection is broadcast on the default EventBus as a
 * text-only EventMsg.
 */
package com.talbelix.student.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.talbelix.student.content.EventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 旧版预约报名的上午/下午滚轮：选中项以 EventMsg 发出（SubscribeApplyActivity.GetItem 收）
 */
public class WheelView extends NumberPicker {

    private static final String[] TIMES = {"上午", "下午"};

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        // The maximum is length - 1, so newVal is always a valid index into TIMES.
        setMaxValue(TIMES.length - 1);
        setDisplayedValues(TIMES);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // This fires only on a change, so the initial 上午 is posted only after the user
                // scrolls away and back.
                EventBus.getDefault().post(new EventMsg(TIMES[newVal]));
            }
        });
    }
}

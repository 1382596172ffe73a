// Stand-in for AndroidPicker 1.5 (not served): an hour-minute picker (24-hour) in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class TimePicker extends ConfirmPicker {

    public static final int HOUR_24 = 3;

    private OnTimePickListener listener;

    /** Every mode the app passes (0 and HOUR_24) means a 24-hour clock. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    void addWheels(LinearLayout row) {
        addTimeWheels(row);
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(fillZero(hour), fillZero(minute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}

// Stand-in for AndroidPicker 1.5 (not served): a year-month-day and hour-minute picker in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class DateTimePicker extends ConfirmPicker {

    private OnYearMonthDayTimePickListener listener;

    /** timeMode 3 is the library's HOUR_24, the only mode the app uses; the time is always 24-hour here. */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    void addWheels(LinearLayout row) {
        addDateWheels(row);
        addTimeWheels(row);
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(String.valueOf(year), fillZero(month), fillZero(day),
                    fillZero(hour), fillZero(minute));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}

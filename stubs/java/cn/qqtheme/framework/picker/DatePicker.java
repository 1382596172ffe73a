// Stand-in for AndroidPicker 1.5 (not served): a year-month-day picker in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

public class DatePicker extends ConfirmPicker {

    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    void addWheels(LinearLayout row) {
        addDateWheels(row);
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), fillZero(month), fillZero(day));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}

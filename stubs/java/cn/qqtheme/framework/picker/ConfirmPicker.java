// Stand-in for AndroidPicker 1.5 (not served): the shared bottom dialog of its pickers (cancel, confirm, wheels), built on NumberPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

abstract class ConfirmPicker {

    private static final int ACCENT = Color.parseColor("#0288CE");

    final Activity activity;
    int textColorFocus = ACCENT;
    int textColorNormal = Color.GRAY;
    boolean topLineVisible = true;
    int startYear = 1970;
    int endYear = 2100;
    int year;
    int month;
    int day;
    int hour;
    int minute;

    NumberPicker yearWheel;
    NumberPicker monthWheel;
    NumberPicker dayWheel;
    NumberPicker hourWheel;
    NumberPicker minuteWheel;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    /** Colour of the selected value, and of the other values where NumberPicker can tell them apart. */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    /** Adds the wheels of this picker to the row. */
    abstract void addWheels(LinearLayout row);

    /** Passes the chosen values to the listener. */
    abstract void onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = topButton("取消");
        TextView submit = topButton("确定");
        View space = new View(activity);
        top.addView(cancel);
        top.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(10), 0, dp(10));
        addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                readWheels();
                onSubmit();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView topButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(ACCENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    void addDateWheels(LinearLayout row) {
        year = Math.max(startYear, Math.min(endYear, year));
        yearWheel = addWheel(row, startYear, endYear, year, "年");
        monthWheel = addWheel(row, 1, 12, month, "月");
        dayWheel = addWheel(row, 1, daysIn(year, month), day, "日");
        NumberPicker.OnValueChangeListener dayLimit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayWheel.setMaxValue(daysIn(yearWheel.getValue(), monthWheel.getValue()));
            }
        };
        yearWheel.setOnValueChangedListener(dayLimit);
        monthWheel.setOnValueChangedListener(dayLimit);
    }

    void addTimeWheels(LinearLayout row) {
        hourWheel = addWheel(row, 0, 23, hour, "时");
        minuteWheel = addWheel(row, 0, 59, minute, "分");
    }

    private NumberPicker addWheel(LinearLayout row, int min, int max, int value, String label) {
        // The wheels are platform NumberPicker widgets, whereas AndroidPicker draws its own
        // WheelView, so their look and scrolling differ from the library's.
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return fillZero(value);
            }
        });
        // NumberPicker has no setTextColor before API 29, so on older devices the wheel text keeps
        // the theme colour rather than the one given to setTextColor.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorFocus);
        }
        row.addView(wheel);
        TextView unit = new TextView(activity);
        unit.setText(label);
        unit.setTextColor(textColorFocus);
        unit.setPadding(dp(2), 0, dp(8), 0);
        row.addView(unit);
        return wheel;
    }

    private void readWheels() {
        if (yearWheel != null) {
            year = yearWheel.getValue();
            month = monthWheel.getValue();
            day = dayWheel.getValue();
        }
        if (hourWheel != null) {
            hour = hourWheel.getValue();
            minute = minuteWheel.getValue();
        }
    }

    static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Two digits at least, as the library passes its values ("05"). */
    static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}

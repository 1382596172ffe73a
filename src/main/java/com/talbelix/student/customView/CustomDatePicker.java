/*
 * Wraps AndroidPicker's DatePicker behind a string-in, string-out interface. The constructor sets
 * the year range and the result callback, show preselects a day and opens the picker, and each
 * pick comes back through ResultHandler.
 */
package com.talbelix.student.customView;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 旧版日期选择（预约报名选日期）：在 AndroidPicker 的日期选择上，选定后交回 "yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final DatePicker picker;

    /**
     * startDate、endDate 形如 "yyyy-MM-dd HH:mm"，取其年份作可选范围
     */
    public CustomDatePicker(Activity activity, final ResultHandler handler, String startDate, String endDate) {
        picker = new DatePicker(activity);
        // Only the first four characters are read, so "2018-05-01 00:00" gives 2018; shorter or
        // non-digit input throws.
        picker.setRange(Integer.parseInt(startDate.substring(0, 4)), Integer.parseInt(endDate.substring(0, 4)));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Year "2019", month "03" and day "07" return "2019-03-07 00:00".
                handler.handle(year + "-" + month + "-" + day + " 00:00");
            }
        });
    }

    /**
     * 是否显示时和分：这里只选日期
     */
    public void showSpecificTime(boolean show) {
    }

    /**
     * 是否循环滚动：这里的滚轮不循环
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * time 为 "yyyy-MM-dd"（或带时分），打开时选中这一天
     */
    public void show(String time) {
        // "2019-03-07 10:30" splits to "2019-03-07" and then to 2019, 3, 7; input without three
        // dash-separated numbers throws.
        String[] ymd = time.split(" ")[0].split("-");
        picker.setSelectedItem(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        picker.show();
    }
}

/*
 * Only getters exist, so the three fields stay null or false unless they are set by reflection.
 */
package com.talbelix.student.bean;

/**
 * 旧版日历的一天（customView.DayItem 画它）：显示的日期、是否今天、当天是否有计划
 */
public class DateBean {

    private String date;
    private boolean today;
    private boolean needFlag;

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isNeedFlag() {
        return needFlag;
    }
}

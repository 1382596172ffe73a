/*
 * Holds the reply to the to-do count request in three parts: a status flag, a message and a nested
 * DataBean. All three are filled and read through plain setters and getters, with no checks or
 * conversions.
 */
package com.talbelix.student.module.home.model;

/**
 * Number of open to-do items of the student (student/pending/findStuffCount).
 */
public class WaitEventBean {
    private int flg;
    private String msg;
    private DataBean data;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The count as text; "0" hides the badge.
     */
    public static class DataBean {
        /**
         * Kept as text rather than a number, so callers must compare it as a String. It is null
         * until set.
         */
        private String stuffCount;

        public String getStuffCount() {
            return stuffCount;
        }

        public void setStuffCount(String stuffCount) {
            this.stuffCount = stuffCount;
        }
    }
}

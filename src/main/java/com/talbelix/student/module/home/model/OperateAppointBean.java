package com.talbelix.student.module.home.model;

/**
 * Result of booking or signing in to an online course (course/studentAppointment); msg is shown.
 */
public class OperateAppointBean {
    /**
     * Status code of the call; msg holds the text shown to the student whatever the outcome.
     */
    private int flg;
    private String msg;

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
}

/*
 * Carries the school car type response with data as the list itself, so getData returns the rows
 * directly and each DataBean is one car type with a name and a code.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Car types a school offers for pre sign-up (presignup/getcoachCarType); data is the list itself.
 */
public class CoachCarTypeBean {
    private int flg;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One car type.
     */
    public static class DataBean {
        private String name;
        /**
         * Exposed by getCode only; no method in this class assigns it.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }
    }
}

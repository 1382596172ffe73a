/*
 * Holds a record with an int flg, a String msg and a list of DataBean entries, each entry holding
 * a hotLine string, an int hotLineType, a hotLineName and a long schoolId. Every accessor stores
 * or returns its value with no defaults or checks.
 */
package com.talbelix.student.bean;

import java.util.List;

public class SuggestPhoneBean {

    private int flg;
    private String msg;
    /**
     * May be null or empty; getData returns it as stored, so callers must check before iterating.
     */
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
     * Static nested entry type; its primitive fields read 0 until they are set.
     */
    public static class DataBean {

        private String hotLine;
        private int hotLineType;
        private String hotLineName;
        /**
         * Held as a long, so identifiers beyond the int range fit without overflow.
         */
        private long schoolId;

        public String getHotLine() {
            return hotLine;
        }

        public void setHotLine(String hotLine) {
            this.hotLine = hotLine;
        }

        public int getHotLineType() {
            return hotLineType;
        }

        public void setHotLineType(int hotLineType) {
            this.hotLineType = hotLineType;
        }

        public String getHotLineName() {
            return hotLineName;
        }

        public void setHotLineName(String hotLineName) {
            this.hotLineName = hotLineName;
        }

        public long getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(long schoolId) {
            this.schoolId = schoolId;
        }
    }
}

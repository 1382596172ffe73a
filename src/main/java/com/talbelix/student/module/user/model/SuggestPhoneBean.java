/*
 * Holds a list of hotline entries with a status code and message; each entry has the number, a
 * type code, a display name and a school id.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

public class SuggestPhoneBean {

    private int flg;
    private String msg;
    /**
     * Null until setData; getData returns the same list object.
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

    public static class DataBean {

        /**
         * Kept as a String, so leading zeros and symbols in the number stay exactly as given.
         */
        private String hotLine;
        private int hotLineType;
        private String hotLineName;
        /**
         * A long here, while MessageBean.DataBean stores schoolId as a String, so matching the two
         * needs a conversion.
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

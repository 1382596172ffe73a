/*
 * Carries the lesson counts of one reply, one DataBean per subject, with flg and msg as the
 * status. Every count is kept as the String that was sent, so arithmetic needs parsing first. In
 * the sample, useCount 8 equals absenceCount 1 plus reallyUseCount 7, and allCount 20 minus
 * useCount 8 gives residualCount 12.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to learningQuery/getStudentAppointmentInfo: the lessons booked per subject, with how many
 * were used, missed, really taken, left and added.
 */
public class AppointmentClassBean {

    /**
     * flg : 1
     * msg : 操作成功
     * data : [{"subjectName":"科目二","allCount":"20","useCount":"8","absenceCount":"1","reallyUseCount":"7","residualCount":"12","addCount":"0"}]
     */

    private int flg;
    private String msg;
    /**
     * Stays null if never set, so check it before iterating.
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
     * Holds one subject's counts; none of them is checked or converted here.
     */
    public static class DataBean {

        private String subjectName;
        /**
         * These are Strings, not ints: a missing count is null, and Integer.parseInt throws on
         * null, "" or non-digit text.
         */
        private String allCount;
        private String useCount;
        private String absenceCount;
        private String reallyUseCount;
        private String residualCount;
        private String addCount;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public String getAbsenceCount() {
            return absenceCount;
        }

        public void setAbsenceCount(String absenceCount) {
            this.absenceCount = absenceCount;
        }

        public String getReallyUseCount() {
            return reallyUseCount;
        }

        public void setReallyUseCount(String reallyUseCount) {
            this.reallyUseCount = reallyUseCount;
        }

        public String getResidualCount() {
            return residualCount;
        }

        public void setResidualCount(String residualCount) {
            this.residualCount = residualCount;
        }

        public String getAddCount() {
            return addCount;
        }

        public void setAddCount(String addCount) {
            this.addCount = addCount;
        }
    }
}

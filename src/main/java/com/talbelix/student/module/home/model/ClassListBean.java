/*
 * Carries the per-subject online course response: the flg and msg envelope, a DataBean wrapping
 * the list, and one ListBean per course slot. Each slot holds the booking id, the coach, the time
 * in a long and a short form, the seat counts and this student's booking state, all as text. The
 * types store and return values as given and convert nothing, so counts must be parsed and states
 * compared as strings.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Online courses of one subject on one date (course/findOnlineClassListBySubject).
 */
public class ClassListBean {
    private int flg;
    private String msg;
    /**
     * Null until set; test it, then the list, before reading rows.
     */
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
     * Page of the list; list may be null or empty.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One course row.
         */
        public static class ListBean {
            /**
             * Kept as text; nothing here parses or checks it.
             */
            private String appointmentId;
            private String studentId;
            private String coachName;
            private String coachPhoto;
            // coach identity flags, read by TbUtil.formatIdentity
            private String identity;
            // yyyy-MM-dd HH:mm-HH:mm
            private String periodTime;
            // HH:mm-HH:mm
            private String shortPeriodTime;
            /**
             * The three seat counts are strings, so any arithmetic parses them first; nothing here
             * keeps them consistent, for example setting maxNum to "6" and appointmentNum to "4"
             * leaves noAppointmentNum as it was.
             */
            private String maxNum;
            private String appointmentNum;
            private String noAppointmentNum;
            // "-1" not booked, "0" to "2" booked by this student
            private String isAppointment;

            public String getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(String appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getPeriodTime() {
                return periodTime;
            }

            public void setPeriodTime(String periodTime) {
                this.periodTime = periodTime;
            }

            /**
             * Independent of periodTime: setting one does not change the other, so both must be
             * filled for any view that shows either.
             */
            public String getShortPeriodTime() {
                return shortPeriodTime;
            }

            public void setShortPeriodTime(String shortPeriodTime) {
                this.shortPeriodTime = shortPeriodTime;
            }

            public String getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(String maxNum) {
                this.maxNum = maxNum;
            }

            public String getAppointmentNum() {
                return appointmentNum;
            }

            public void setAppointmentNum(String appointmentNum) {
                this.appointmentNum = appointmentNum;
            }

            public String getNoAppointmentNum() {
                return noAppointmentNum;
            }

            public void setNoAppointmentNum(String noAppointmentNum) {
                this.noAppointmentNum = noAppointmentNum;
            }

            /**
             * Returns text, so a test for the not-booked state must use "-1".equals(value); == on
             * strings compares references and can fail even when the text matches.
             */
            public String getIsAppointment() {
                return isAppointment;
            }

            public void setIsAppointment(String isAppointment) {
                this.isAppointment = isAppointment;
            }
        }
    }
}

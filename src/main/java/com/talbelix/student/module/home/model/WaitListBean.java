/*
 * Holds one reply of the to-do list request, using the same flag, message and data envelope as the
 * count reply. Its DataBean wraps a list of ListBean items. Each item carries its message id,
 * type, read state, status number, and the ids and names needed to show or act on it. Every member
 * is a plain field with a getter and setter, so values are exactly what was set, and unset fields
 * keep Java's defaults.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Page of the student's to-do items (student/pending/findStuffList).
 */
public class WaitListBean {
    /**
     * Status flag of the reply. It reads 0 when never set, because that is Java's default for an
     * int.
     */
    private int flg;
    private String msg;
    /**
     * Null until set, so readers must check it before asking for the list.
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

        /**
         * Keeps the given list reference itself, so later changes to that list show through
         * getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One to-do item.
         */
        public static class ListBean {
            /**
             * Id of the message behind this item, kept as a String and null until set.
             */
            private String msgId;
            // "3" booking reminder, "4" attendance
            private String msgType;
            // "0" unread
            private String readStatus;
            // 5 asks the student to confirm attendance
            private int status;
            /**
             * The ids and names below are Strings and stay null until set. Status above is an int
             * that reads 0 when unset, so an unset status cannot be told apart from a real 0.
             */
            private String courseRecordId;
            private String appointmentId;
            private String studentId;
            private String coachName;
            private String subjectName;
            private String periodTime;

            public String getMsgId() {
                return msgId;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCourseRecordId() {
                return courseRecordId;
            }

            public void setCourseRecordId(String courseRecordId) {
                this.courseRecordId = courseRecordId;
            }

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

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getPeriodTime() {
                return periodTime;
            }

            public void setPeriodTime(String periodTime) {
                this.periodTime = periodTime;
            }
        }
    }
}

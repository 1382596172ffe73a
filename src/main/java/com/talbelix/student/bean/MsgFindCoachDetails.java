/*
 * Holds a response of an int flg, a String msg and one data object with appointment, coach and
 * school fields plus a list of student entries. Each student entry carries only three strings:
 * studentName, className and signInTime. Many fields match those in CourseRecord's list items but
 * differ in type in places, such as status being a String here, so values moved between the two
 * need conversion. Nothing is computed or validated; each getter returns what its setter last
 * stored, or the Java default.
 */
package com.talbelix.student.bean;

import java.util.List;

public class MsgFindCoachDetails {

    private int flg;
    private String msg;
    /**
     * Stays null until setData runs, so getData().getCoachName() on a fresh instance throws
     * NullPointerException.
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

    public static class DataBean {
        /**
         * Null until setAppointmentStudentList runs; the getter hands back that same list
         * reference, so callers iterating it must check for null, and any change they make to it
         * alters this bean.
         */
        private List<AppointmentStudentListBean> appointmentStudentList;
        /**
         * isCancel and isAppointment are ints rather than booleans; no setter limits them to 0 or
         * 1, so any int is kept.
         */
        private int isCancel;
        /**
         * coachId is held as a String, not a number, so comparing two ids needs equals rather than
         * ==.
         */
        private String coachId;
        /**
         * advanceCancelHoursStr and advanceCancelHours are separate fields: setting one leaves the
         * other unchanged, so 24 passed to setAdvanceCancelHours does not appear in
         * getAdvanceCancelHoursStr.
         */
        private String advanceCancelHoursStr;
        private String identity;
        private int maxNum;
        private String status;
        /**
         * studentId and schoolId are long: a value such as 3000000000 fits them but would overflow
         * the int appointmentId, whose maximum is 2147483647.
         */
        private long studentId;
        private int appointmentId;
        private String subjectName;
        /**
         * shortPeriodTime and periodTime are stored independently; neither is derived from the
         * other.
         */
        private String shortPeriodTime;
        private String periodTime;
        /**
         * appointmentNum, noAppointmentNum and maxNum have no enforced relation, so appointmentNum
         * may exceed maxNum if a caller sets it so.
         */
        private int appointmentNum;
        private int noAppointmentNum;
        private int advanceCancelHours;
        private long schoolId;
        private String schoolName;
        private String coachName;
        private String coachPhoto;
        private String coachSex;
        private String teachType;
        /**
         * coachStar and teachAge are Strings, so they sort as text, with "10" before "9", unless
         * parsed first.
         */
        private String coachStar;
        private int hours;
        private String teachAge;
        private String present;
        private int isAppointment;
        /**
         * advanceSignInTime is a bare int; no unit or range is attached to it or checked here.
         */
        private int advanceSignInTime;

        public List<AppointmentStudentListBean> getAppointmentStudentList() {
            return appointmentStudentList;
        }

        public void setAppointmentStudentList(List<AppointmentStudentListBean> appointmentStudentList) {
            this.appointmentStudentList = appointmentStudentList;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(int isCancel) {
            this.isCancel = isCancel;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getAdvanceCancelHoursStr() {
            return advanceCancelHoursStr;
        }

        public void setAdvanceCancelHoursStr(String advanceCancelHoursStr) {
            this.advanceCancelHoursStr = advanceCancelHoursStr;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getStudentId() {
            return studentId;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public int getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(int appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getShortPeriodTime() {
            return shortPeriodTime;
        }

        public void setShortPeriodTime(String shortPeriodTime) {
            this.shortPeriodTime = shortPeriodTime;
        }

        public String getPeriodTime() {
            return periodTime;
        }

        public void setPeriodTime(String periodTime) {
            this.periodTime = periodTime;
        }

        public int getAppointmentNum() {
            return appointmentNum;
        }

        public void setAppointmentNum(int appointmentNum) {
            this.appointmentNum = appointmentNum;
        }

        public int getNoAppointmentNum() {
            return noAppointmentNum;
        }

        public void setNoAppointmentNum(int noAppointmentNum) {
            this.noAppointmentNum = noAppointmentNum;
        }

        public int getAdvanceCancelHours() {
            return advanceCancelHours;
        }

        public void setAdvanceCancelHours(int advanceCancelHours) {
            this.advanceCancelHours = advanceCancelHours;
        }

        public long getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(long schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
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

        public String getCoachSex() {
            return coachSex;
        }

        public void setCoachSex(String coachSex) {
            this.coachSex = coachSex;
        }

        public String getTeachType() {
            return teachType;
        }

        public void setTeachType(String teachType) {
            this.teachType = teachType;
        }

        public String getCoachStar() {
            return coachStar;
        }

        public void setCoachStar(String coachStar) {
            this.coachStar = coachStar;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public String getTeachAge() {
            return teachAge;
        }

        public void setTeachAge(String teachAge) {
            this.teachAge = teachAge;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public int getAdvanceSignInTime() {
            return advanceSignInTime;
        }

        public void setAdvanceSignInTime(int advanceSignInTime) {
            this.advanceSignInTime = advanceSignInTime;
        }

        /**
         * Static nested inside DataBean, so it is created as new
         * MsgFindCoachDetails.DataBean.AppointmentStudentListBean() without an enclosing instance;
         * all three fields start null.
         */
        public static class AppointmentStudentListBean {
            private String studentName;
            private String className;
            /**
             * signInTime is a String, so no time format is enforced, and an empty or absent value
             * stays as given.
             */
            private String signInTime;

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }
        }
    }
}

/*
 * Carries the detail of one online course: the flg and msg envelope around a DataBean that holds
 * the course fields directly rather than a list, plus the students who booked it as a list of
 * AppointmentStudentListBean. Only DataBean and the student type implement Serializable, so the
 * data object can be written out on its own while the envelope cannot. Status, booking state and
 * cancel state are separate fields that callers read together, and nothing here keeps them
 * consistent.
 */
package com.talbelix.student.module.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one online course (course/findOnlineClassListDetail). Its data is passed whole to the
 * cancel screen as a Serializable extra.
 */
public class ClassListDetailBean {
    private int flg;
    private String msg;
    /**
     * Holds the whole course; passing getData() rather than this envelope is what allows
     * serialization, since the envelope does not implement Serializable.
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
     * The course, its coach and the students who booked it.
     */
    public static class DataBean implements Serializable {
        /**
         * With no serialVersionUID declared, Java derives one from the class shape, so adding,
         * removing or retyping a field here changes it, and a copy written before the change then
         * fails to read back with InvalidClassException.
         */
        private String appointmentId;
        // set once the student has booked; empty before
        private String courseId;
        private String schoolId;
        private String schoolName;
        private String schoolPhone;
        private String coachName;
        private String coachPhoto;
        private String identity;
        private String carNo;
        private String subjectName;
        // yyyy-MM-dd HH:mm-HH:mm
        private String periodTime;
        private String hours;
        private String maxNum;
        private String appointmentNum;
        /**
         * The three counts are strings and are not tied together here; changing one leaves the
         * others as they were.
         */
        private String noAppointmentNum;
        // course record status: 0 booked, 1 signed in, 2/6 done, 3/7 absent, 4 not signed in, 5 waiting
        private String status;
        // -1 not booked, 1 signed in, 2 closed, other values booked
        private int isAppointment;
        // 0 when the booking may still be cancelled
        private int isCancel;
        private String advanceCancelHoursStr;
        /**
         * Must hold a serializable List implementation such as ArrayList for the data object to
         * serialize, since the declared List type does not guarantee it; a null list serializes as
         * null.
         */
        private List<AppointmentStudentListBean> appointmentStudentList;

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolPhone() {
            return schoolPhone;
        }

        public void setSchoolPhone(String schoolPhone) {
            this.schoolPhone = schoolPhone;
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

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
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

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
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
         * Status arrives as text, so codes that the field note groups together, such as "2" and
         * "6", must each be checked, for example with equals on both.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * An int here, unlike the String of the same name in the course list row, so -1 compares
         * with ==, and a missing key reads as 0, which the field note counts as booked.
         */
        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        /**
         * A missing key reads as 0 because int fields start at 0, and the field note treats 0 as
         * still cancellable, so a partial response looks cancellable.
         */
        public int getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(int isCancel) {
            this.isCancel = isCancel;
        }

        public String getAdvanceCancelHoursStr() {
            return advanceCancelHoursStr;
        }

        public void setAdvanceCancelHoursStr(String advanceCancelHoursStr) {
            this.advanceCancelHoursStr = advanceCancelHoursStr;
        }

        public List<AppointmentStudentListBean> getAppointmentStudentList() {
            return appointmentStudentList;
        }

        public void setAppointmentStudentList(List<AppointmentStudentListBean> appointmentStudentList) {
            this.appointmentStudentList = appointmentStudentList;
        }

        /**
         * One student who booked the course.
         */
        public static class AppointmentStudentListBean implements Serializable {
            /**
             * Student rows are serialized along with the data object because they sit in
             * appointmentStudentList; without Serializable here that would fail with
             * NotSerializableException.
             */
            private String studentName;
            private String className;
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

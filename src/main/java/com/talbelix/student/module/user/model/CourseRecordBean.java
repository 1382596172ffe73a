/*
 * Models the paged lesson reply in three layers: the status pair, a data wrapper and the list of
 * lessons. Only the lesson entries implement Serializable, so a single lesson can be written out
 * apart from the page that held it. A lesson's state is not one field: status and isEvaluation are
 * read as a pair, so a change to what either value means affects every reader of both. Everything
 * else on a lesson is display text kept exactly as sent, including hours and periodTime.
 */
package com.talbelix.student.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to student/studentInfo/findStudentCourseRecord: one page of the student's lessons. status
 * and isEvaluation together give the lesson's state (TbUtil.formateCourseStatus). A lesson is
 * handed to the detail screens whole, so it is Serializable.
 */
public class CourseRecordBean {

    /**
     * Defaults to 0 when absent, like every int field in this package.
     */
    private int flg;
    private String msg;
    /**
     * Points at the wrapper, not the list, so reaching the lessons is getData().getList(), with a
     * null check at each step.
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
         * Wraps only the lessons: it has no page number or total, so the number of pages cannot be
         * learned from this reply.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Default Java serialization works here because every field is a String or an int; adding
         * a field of a non-serializable type would make writing a lesson throw
         * NotSerializableException. The class is static, so it holds no reference to DataBean or
         * CourseRecordBean, which are not Serializable. No serialVersionUID is declared, so the
         * JVM derives one from the class shape, and changing the fields makes copies written
         * earlier unreadable.
         */
        public static class ListBean implements Serializable {

            /**
             * This is the key that UserSecondPresenter's saveCourseEvaluate and findCourseEvaluate
             * take; appointmentId below is a separate id.
             */
            private String courseRecordId;
            private String appointmentId;
            private String studentId;
            /**
             * An int that defaults to 0 when absent; its meaning also depends on isEvaluation, so
             * the two are read together.
             */
            private int status;
            /**
             * An int flag rather than a boolean, and 0 when absent.
             */
            private int isEvaluation;
            private String coachName;
            private String coachPhoto;
            private String identity;
            private String teachAge;
            private String teachType;
            private String schoolName;
            private String subjectName;
            /**
             * Hours arrive as a string, not a number, so summing them across lessons means parsing
             * each value first.
             */
            private String hours;
            private String periodTime;
            private String carNo;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(int isEvaluation) {
                this.isEvaluation = isEvaluation;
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

            public String getTeachAge() {
                return teachAge;
            }

            public void setTeachAge(String teachAge) {
                this.teachAge = teachAge;
            }

            public String getTeachType() {
                return teachType;
            }

            public void setTeachType(String teachType) {
                this.teachType = teachType;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getPeriodTime() {
                return periodTime;
            }

            public void setPeriodTime(String periodTime) {
                this.periodTime = periodTime;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }
        }
    }
}

/*
 * Holds a response of an int flg, a String msg and a list of entries, each made of four strings:
 * subjectName, classCourse, distanceCourse and suplayCourse.
 */
package com.talbelix.student.bean;

import java.util.List;

public class KaoShiQkBean {

    private int flg;
    private String msg;
    /**
     * Unlike the single data object in CourseRecord, data here is a List; it is null until setData
     * runs.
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
        private String subjectName;
        private String classCourse;
        private String distanceCourse;
        private String suplayCourse;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every DataBean must
         * be built with all four strings in this order. The three course values are strings, so
         * callers must parse them before any arithmetic.
         */
        public DataBean(String subjectName, String classCourse, String distanceCourse, String suplayCourse) {
            this.subjectName = subjectName;
            this.classCourse = classCourse;
            this.distanceCourse = distanceCourse;
            this.suplayCourse = suplayCourse;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getClassCourse() {
            return classCourse;
        }

        public void setClassCourse(String classCourse) {
            this.classCourse = classCourse;
        }

        public String getDistanceCourse() {
            return distanceCourse;
        }

        public void setDistanceCourse(String distanceCourse) {
            this.distanceCourse = distanceCourse;
        }

        public String getSuplayCourse() {
            return suplayCourse;
        }

        public void setSuplayCourse(String suplayCourse) {
            this.suplayCourse = suplayCourse;
        }
    }
}

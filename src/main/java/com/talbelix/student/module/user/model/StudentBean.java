/*
 * Holds the student's profile reply with getters only: neither the outer class nor DataBean has a
 * setter or constructor arguments. Code in this document therefore cannot build or change one; the
 * private fields are set only by whatever writes fields directly.
 */
package com.talbelix.student.module.user.model;

/**
 * Reply to student/studentInfo/getStudentInfo: the student's name, nickname, photo, school,
 * class type and hours.
 */
public class StudentBean {

    private int flg;
    private String msg;
    /**
     * Null until filled, so getData().getStudentName() needs a null check on getData() first.
     */
    private DataBean data;

    public int getFlg() {
        return flg;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String studentName;
        private String nickName;
        private String headImg;
        private String schoolName;
        private String className;
        /**
         * Hours stay strings, so adding sub2Hours and sub3Hours means parsing each: "10" and "12"
         * give 22, while joining them with string + gives "1012".
         */
        private String sub2Hours;
        private String sub3Hours;

        public String getStudentName() {
            return studentName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }

        public String getSub2Hours() {
            return sub2Hours;
        }

        public String getSub3Hours() {
            return sub3Hours;
        }
    }
}

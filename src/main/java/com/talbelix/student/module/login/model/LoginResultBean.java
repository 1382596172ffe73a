package com.talbelix.student.module.login.model;

/**
 * Reply to a login (by SMS code, by password or by a third-party account): the student's ids,
 * which the login screens keep in the preferences. isLogin is 0 when a third-party account has no
 * phone bound yet.
 */
public class LoginResultBean {

    /**
     * flg : 1
     * msg : 登录成功
     * data : {"id":"1","phone":"13800000000","classId":"1","schoolId":"1","studentId":"1","isLogin":1}
     */

    private int flg;
    private String msg;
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
     * All ids are strings, even numeric ones, as in the sample reply above.
     */
    public static class DataBean {
        private String id;
        private String phone;
        private String classId;
        private String schoolId;
        private String studentId;
        /**
         * isLogin is an int, so it reads 0 when never set, the same value as a third-party account
         * with no phone bound.
         */
        private int isLogin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }
    }
}

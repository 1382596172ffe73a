/*
 * Parsed login or registration reply; its data object carries the student's account, school and
 * progress fields, and the class adds only the data key on top of Basebean.
 */
package com.talbelix.student.bean;

/**
 * 旧版接口 appStudentLogin、appStudentMsgCodeLogin、submitRegister、thirdLogin 的返回（RetrofitService 用 Gson 解析）。
 */
public class LoginBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every field, ids and states included, is a String. Gson's string adapter also accepts
         * JSON numbers and booleans, so an id sent as 42 reads back as "42", and comparisons
         * against these fields must use text rather than numbers.
         */
        private String phone;
        private String photo;
        private String id;
        private String applyDriveCar;
        private String schoolName;
        private String schoolId;
        private String learnProgress;
        private String state;
        private String touristState;
        private String bookingExamUrl;

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getId() {
            return id;
        }

        public String getApplyDriveCar() {
            return applyDriveCar;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getLearnProgress() {
            return learnProgress;
        }

        public String getState() {
            return state;
        }

        public String getTouristState() {
            return touristState;
        }

        public String getBookingExamUrl() {
            return bookingExamUrl;
        }
    }
}

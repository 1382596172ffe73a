/*
 * Holds the reply read when the profile editor opens: a flag, a message and one data object with
 * the seven editable values, all as strings.
 */
package com.talbelix.student.module.community.personal.model;

/**
 * Reply to community/editAccount: the editable profile of the user, under the names
 * community/saveAccountInfo takes back. sex is "0" man, "1" woman; birthday is yyyy-MM-dd.
 */
public class EditPersonalBean {

    /**
     * Left unset, flg reads 0 and msg and data read null; nothing in this class gives flg a
     * meaning.
     */
    private int flg;
    private String msg;
    /**
     * Null until set, so a caller should check it before reading the profile values.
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
     * The data part of the reply.
     */
    public static class DataBean {

        /**
         * Every value, sex and birthday included, is kept as text and converted by the caller. The
         * seven names match savePersonal's parameters in the same order, so these values can be
         * passed back unchanged for any field the user did not edit.
         */
        private String userId;
        private String photo;
        private String nickName;
        private String sex;
        private String birthday;
        private String signature;
        private String location;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}

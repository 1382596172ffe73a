/*
 * Holds one page of the fans list or the followed-users list: a flag, a message and a list of user
 * rows, one row per listed user.
 */
package com.talbelix.student.module.community.personal.model;

import java.util.List;

/**
 * Reply to community/findFansList and community/findAttentionList: one page of users; fansId is the
 * listed user, isAttention "1" when selfId follows them.
 */
public class FansBean {

    /**
     * Left unset, flg reads 0 and msg and data read null.
     */
    private int flg;
    private String msg;
    /**
     * Null until set; a caller should handle both null and an empty list before using the rows.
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

    /**
     * The data part of the reply.
     */
    public static class DataBean {

        /**
         * fansId holds the listed user's id in both lists, so the same row type serves fans and
         * followed users; it is the id to pass as userId when following that user.
         */
        private String fansId;
        private String nickName;
        private String photo;
        private String authName;
        private String location;
        private String sex;
        private String constellation;
        /**
         * Compared as text: "1".equals(isAttention) is false for null, so a row without the value
         * reads as not followed.
         */
        private String isAttention;

        public String getFansId() {
            return fansId;
        }

        public void setFansId(String fansId) {
            this.fansId = fansId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAuthName() {
            return authName;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }
}

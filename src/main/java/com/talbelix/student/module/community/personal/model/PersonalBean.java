/*
 * Holds the profile header of another user's page: a flag, a message and one data object with
 * identity, profile text, counts and follow state, all as strings.
 */
package com.talbelix.student.module.community.personal.model;

/**
 * Reply to community/userOtherPage: a user's profile as seen by selfId. channel, attention and fans
 * are the counts shown in the header; isAttention is "1" when selfId follows the user; sex is "0"
 * man, "1" woman.
 */
public class PersonalBean {

    /**
     * Left unset, flg reads 0 and the string fields read null.
     */
    private int flg;
    private String msg;
    /**
     * Null until set; check it before filling the header.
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
         * userId names the viewed user, and the viewer's id does not appear in this object, so
         * isAttention holds only for the selfId that the request used.
         */
        private String userId;
        private String nickName;
        private String photo;
        /**
         * authName and authPic arrive as separate strings, and this class does not check that they
         * are set together.
         */
        private String authName;
        private String location;
        private String sex;
        private String constellation;
        private String authPic;
        private String signature;
        /**
         * The three counts are strings, so a caller that changes one after a follow or unfollow
         * must parse it, add or subtract, and store the text again; for example, fans "12" becomes
         * "13" after following.
         */
        private String channel;
        private String attention;
        private String fans;
        /**
         * The follow and unfollow calls reply with PublishResultBean, not this class, so nothing
         * in the presenter updates this field or fans; the page changes them itself or reloads.
         */
        private String isAttention;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getAuthPic() {
            return authPic;
        }

        public void setAuthPic(String authPic) {
            this.authPic = authPic;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }
}

/*
 * Holds one parsed search reply: a status number, a message and a single DataBean with two lists,
 * one of users and one of posts. Post rows are DynamicArryBean, which adds nothing to DynamicBean,
 * so they carry exactly DynamicBean's fields and can be passed wherever a DynamicBean is expected.
 * Nothing here fills in defaults, so data and both lists are null until set, and a caller has to
 * check them before iterating.
 */
package com.talbelix.student.module.community.search.model;

import com.talbelix.student.module.community.main.model.DynamicBean;

import java.util.List;

/**
 * Reply to community/doDynamicInfoSearch: matching users (accountArray) and posts (dynamicArry).
 * type echoes the search kind asked for.
 */
public class SearchCommunityBean {

    private int flg;
    private String msg;
    /**
     * This is one object rather than a list because a single reply carries both kinds of result
     * side by side.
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
         * Held as text and returned with the results, so the lists can be matched to the search
         * that asked for them.
         */
        private String type;
        private List<AccountArrayBean> accountArray;
        /**
         * Spelled dynamicArry in the field, the getter and the setter alike; change all three
         * together, or the bean property no longer lines up.
         */
        private List<DynamicArryBean> dynamicArry;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<AccountArrayBean> getAccountArray() {
            return accountArray;
        }

        public void setAccountArray(List<AccountArrayBean> accountArray) {
            this.accountArray = accountArray;
        }

        public List<DynamicArryBean> getDynamicArry() {
            return dynamicArry;
        }

        public void setDynamicArry(List<DynamicArryBean> dynamicArry) {
            this.dynamicArry = dynamicArry;
        }

        /**
         * One user: id is the community userId; isFollowd is "1" when the reader follows them.
         */
        public static class AccountArrayBean {

            /**
             * Unlike the post rows, a user row has no parent type, so all nine of its fields are
             * declared here.
             */
            private String id;
            private String nickName;
            /**
             * Photo path as the reply gives it; nothing here turns it into a full address.
             */
            private String photo;
            private String authName;
            private String location;
            private String sex;
            private String constellation;
            private String authPicture;
            /**
             * This is a String, not a boolean, so test it with "1".equals(isFollowd), which is
             * false for null and for "0".
             */
            private String isFollowd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getAuthPicture() {
                return authPicture;
            }

            public void setAuthPicture(String authPicture) {
                this.authPicture = authPicture;
            }

            public String getIsFollowd() {
                return isFollowd;
            }

            public void setIsFollowd(String isFollowd) {
                this.isFollowd = isFollowd;
            }
        }

        /**
         * One post. pictureAddr is a comma-separated list of relative paths (or one video path,
         * with firstFrameChartUrl, width and height); isAgree and isCollection are "0" or "1"; the
         * forward* fields are filled when the post forwards another one (forwardId).
         */
        public static class DynamicArryBean extends DynamicBean {
        }
    }
}

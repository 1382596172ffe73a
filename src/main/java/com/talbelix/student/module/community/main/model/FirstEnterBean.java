package com.talbelix.student.module.community.main.model;

/**
 * Reply to community/saveAccount: the community userId of the account (phone) given, created on
 * first entry.
 */
public class FirstEnterBean {

    /**
     * Reply status, with msg as its text. Check it before reading userId.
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
     * The data part of the reply.
     */
    public static class DataBean {

        /**
         * The community user key, as text. It stays null until set and when the reply carries no
         * data.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

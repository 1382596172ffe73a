/*
 * Holds a response of a String msg, an int flg and a list of entries, each with seven
 * link-prefixed fields. Only linkId and linkState are ints; the other five are Strings, and none
 * is checked.
 */
package com.talbelix.student.bean;

import java.util.List;

public class ShareDataBean {


    private String msg;
    private int flg;
    /**
     * Null until setData runs; getData returns this same list, so changes made through it alter
     * the bean.
     */
    private List<DataBean> data;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No toString is overridden, so printing an entry gives the class name and hash code rather
     * than its fields, unlike EvaluationCoach's beans.
     */
    public static class DataBean {
        private String linkPictureAddr;
        private String linkIntroduction;
        private int linkId;
        private String linkTitle;
        /**
         * linkState is a plain int; no set of allowed values is checked here.
         */
        private int linkState;
        private String linkAddr;
        private String linkCode;

        public String getLinkPictureAddr() {
            return linkPictureAddr;
        }

        public void setLinkPictureAddr(String linkPictureAddr) {
            this.linkPictureAddr = linkPictureAddr;
        }

        public String getLinkIntroduction() {
            return linkIntroduction;
        }

        public void setLinkIntroduction(String linkIntroduction) {
            this.linkIntroduction = linkIntroduction;
        }

        public int getLinkId() {
            return linkId;
        }

        public void setLinkId(int linkId) {
            this.linkId = linkId;
        }

        public String getLinkTitle() {
            return linkTitle;
        }

        public void setLinkTitle(String linkTitle) {
            this.linkTitle = linkTitle;
        }

        public int getLinkState() {
            return linkState;
        }

        public void setLinkState(int linkState) {
            this.linkState = linkState;
        }

        public String getLinkAddr() {
            return linkAddr;
        }

        public void setLinkAddr(String linkAddr) {
            this.linkAddr = linkAddr;
        }

        public String getLinkCode() {
            return linkCode;
        }

        public void setLinkCode(String linkCode) {
            this.linkCode = linkCode;
        }


    }
}

/*
 * Holds the reply that carries the app's shared web-page addresses: flg and msg give the status,
 * and data holds one String address per page. The URL getters live on the nested DataBean, which
 * is reached through getData(). Only the six subject practice addresses can be set through this
 * class. The other eight fields have getters only, so they can be read here but are filled only by
 * code that writes the fields directly.
 */
package com.talbelix.student.module.start;

/**
 * 公共H5地址：科目一、科目四的顺序练习、模拟考试、随机练习页面的链接。
 * 以 JSON 存在 SharedPreferences 的 "commonUrl" 里，科目一/科目四页面读出后打开对应的网页。
 */
public class CommonUrlBean {

    /**
     * flg : 1
     * data : {"subjectOneSXURL":"...","subjectOneMNURL":"...","subjectOneSJURL":"...",
     *         "subjectFourSXURL":"...","subjectFourMNURL":"...","subjectFourSJURL":"...",
     *         "helpURL":"...","yqhyURL":"...","uploadSiteURL":"...","aboutAppURL":"...","brandSchoolURL":"...",
     *         "studioURL":"...","studioCoachURL":"...","communityURL":"..."}
     * msg : 操作成功
     */

    private int flg;
    private String msg;
    /**
     * Stays null when the reply carries no data object, so check it before calling any URL getter.
     */
    private DataBean data;

    /**
     * The sample above has 1 here; UserFragment treats flg 1 as success for its own replies.
     */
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
     * SX 是顺序练习，MN 是模拟考试，SJ 是随机练习；其余是 Contents 里同名的页面地址（帮助、邀请、保险等）。
     */
    public static class DataBean {
        /**
         * Each field holds one page address as a String; an address absent from the reply stays
         * null.
         */
        private String subjectOneSXURL;
        private String subjectOneMNURL;
        private String subjectOneSJURL;
        private String subjectFourSXURL;
        private String subjectFourMNURL;
        private String subjectFourSJURL;
        /**
         * From here on the fields have getters but no setters.
         */
        private String helpURL;
        private String yqhyURL;
        private String uploadSiteURL;
        private String aboutAppURL;
        private String brandSchoolURL;
        private String studioURL;
        private String studioCoachURL;
        private String communityURL;

        public String getSubjectOneSXURL() {
            return subjectOneSXURL;
        }

        public void setSubjectOneSXURL(String subjectOneSXURL) {
            this.subjectOneSXURL = subjectOneSXURL;
        }

        public String getSubjectOneMNURL() {
            return subjectOneMNURL;
        }

        public void setSubjectOneMNURL(String subjectOneMNURL) {
            this.subjectOneMNURL = subjectOneMNURL;
        }

        public String getSubjectOneSJURL() {
            return subjectOneSJURL;
        }

        public void setSubjectOneSJURL(String subjectOneSJURL) {
            this.subjectOneSJURL = subjectOneSJURL;
        }

        public String getSubjectFourSXURL() {
            return subjectFourSXURL;
        }

        public void setSubjectFourSXURL(String subjectFourSXURL) {
            this.subjectFourSXURL = subjectFourSXURL;
        }

        public String getSubjectFourMNURL() {
            return subjectFourMNURL;
        }

        public void setSubjectFourMNURL(String subjectFourMNURL) {
            this.subjectFourMNURL = subjectFourMNURL;
        }

        public String getSubjectFourSJURL() {
            return subjectFourSJURL;
        }

        public void setSubjectFourSJURL(String subjectFourSJURL) {
            this.subjectFourSJURL = subjectFourSJURL;
        }

        /**
         * This getter and the seven after it return the field as stored, or null if it was never
         * filled.
         */
        public String getHelpURL() {
            return helpURL;
        }

        public String getYqhyURL() {
            return yqhyURL;
        }

        public String getUploadSiteURL() {
            return uploadSiteURL;
        }

        public String getAboutAppURL() {
            return aboutAppURL;
        }

        public String getBrandSchoolURL() {
            return brandSchoolURL;
        }

        public String getStudioURL() {
            return studioURL;
        }

        public String getStudioCoachURL() {
            return studioCoachURL;
        }

        public String getCommunityURL() {
            return communityURL;
        }
    }
}

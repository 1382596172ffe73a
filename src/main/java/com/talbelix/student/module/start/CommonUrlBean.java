package com.talbelix.student.module.start;

/**
 * 公共H5地址：科目一、科目四的顺序练习、模拟考试、随机练习页面的链接。
 * 以 JSON 存在 SharedPreferences 的 "commonUrl" 里，科目一/科目四页面读出后打开对应的网页。
 */
public class CommonUrlBean {

    /**
     * flg : 1
     * data : {"subjectOneSXURL":"...","subjectOneMNURL":"...","subjectOneSJURL":"...",
     *         "subjectFourSXURL":"...","subjectFourMNURL":"...","subjectFourSJURL":"..."}
     * msg : 操作成功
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
     * SX 是顺序练习，MN 是模拟考试，SJ 是随机练习。
     */
    public static class DataBean {
        private String subjectOneSXURL;
        private String subjectOneMNURL;
        private String subjectOneSJURL;
        private String subjectFourSXURL;
        private String subjectFourMNURL;
        private String subjectFourSJURL;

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
    }
}

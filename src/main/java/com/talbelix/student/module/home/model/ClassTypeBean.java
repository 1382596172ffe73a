package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Subjects the student can book on a date (course/findSubjectTable); data is the list itself.
 */
public class ClassTypeBean {
    private int flg;
    private String msg;
    /**
     * A plain list, not a page object; null until set.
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
     * One subject tab. click is kept on the device only: 1 marks the selected tab.
     */
    public static class DataBean {
        private int subjectId;
        private String subjectName;
        /**
         * Starts at 0 for every parsed entry, so no tab is selected until one is set to 1; keep at
         * most one entry at 1.
         */
        private int click;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }
    }
}

/*
 * Carries the gold medal studio response with data as the list itself, so getData returns studio
 * rows directly and DataBean here names one studio card rather than a wrapper. Each card holds ids
 * and display text for one studio, stored as given.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Gold medal coach studios for the home and find pages (goldmedacoach/findHomepageStudioList);
 * data is the list itself.
 */
public class GoldCoachBean {
    private int flg;
    private String msg;
    /**
     * Null until set; a missing key and an empty list are different states here, so callers check
     * for both.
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
     * One studio card.
     */
    public static class DataBean {
        /**
         * Text id, kept as received and compared with equals.
         */
        private String studioId;
        private String studioName;
        private String schoolName;
        private String coachPhoto;

        public String getStudioId() {
            return studioId;
        }

        public void setStudioId(String studioId) {
            this.studioId = studioId;
        }

        public String getStudioName() {
            return studioName;
        }

        public void setStudioName(String studioName) {
            this.studioName = studioName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getCoachPhoto() {
            return coachPhoto;
        }

        public void setCoachPhoto(String coachPhoto) {
            this.coachPhoto = coachPhoto;
        }
    }
}

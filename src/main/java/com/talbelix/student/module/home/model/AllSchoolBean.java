/*
 * Carries the school list response in three levels: the envelope with flg and msg, a DataBean
 * wrapping the list, and one ListBean per school. The types only store and return what they are
 * given, with no checks or conversions. A caller reaches a row through getData, then getList, then
 * an index, and must stop at any null step. Every row value is text, including the numeric and
 * flag ones.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Page of schools from student/homePage/findSchoolList, shown by the home page, the brand school
 * list and the school search: {"flg":1,"msg":...,"data":{"list":[...]}}.
 */
public class AllSchoolBean {
    /**
     * Starts at 0 when never set, since it is a primitive int, so a response without the key reads
     * the same as one carrying 0.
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
     * Page of the list; list may be null or empty.
     */
    public static class DataBean {
        /**
         * getList hands out this same reference and setList stores the one it is given, so adding
         * or removing rows through either changes this page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One school row.
         */
        public static class ListBean {
            private String schoolId;
            private String shortName;
            private String appPhoto;
            private String regionName;
            // metres from the user, as text; "0" or empty when unknown
            private String distance;
            // star level "1" to "3"
            private String reputationLevel;
            // "1" shows the union badge
            private String isUnion;
            // "1" shows the gold medal badge
            private String isGoldMedal;

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getAppPhoto() {
                return appPhoto;
            }

            public void setAppPhoto(String appPhoto) {
                this.appPhoto = appPhoto;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            /**
             * Returns the raw text, so a caller needing a number must parse it; "850" parses to
             * 850 metres, while a missing value makes Integer.parseInt throw
             * NumberFormatException.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getReputationLevel() {
                return reputationLevel;
            }

            public void setReputationLevel(String reputationLevel) {
                this.reputationLevel = reputationLevel;
            }

            public String getIsUnion() {
                return isUnion;
            }

            public void setIsUnion(String isUnion) {
                this.isUnion = isUnion;
            }

            /**
             * Comparing with "1".equals(value) matches only the exact text and also handles a null
             * value without throwing.
             */
            public String getIsGoldMedal() {
                return isGoldMedal;
            }

            public void setIsGoldMedal(String isGoldMedal) {
                this.isGoldMedal = isGoldMedal;
            }
        }
    }
}

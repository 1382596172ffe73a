/*
 * Holds the reply of the school-information request: flg and msg beside a data object whose list
 * carries the school's record. ListBean stores identity, contact, location and rating values
 * exactly as they are set, with flags and levels as ints and the rest as strings. Readers must
 * handle a missing data object, list or field themselves.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * One school's detail (school/findSchoolInformation); the list holds one entry.
 */
public class SchoolDetailBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so getData() returns null for a reply that lacks it.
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
     * Page of the list; list may be null or empty.
     */
    public static class DataBean {
        /**
         * With one school per reply the record sits at index 0, and reading it from a null or
         * empty list fails, so check for null and size first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The school.
         */
        public static class ListBean {
            private String schoolId;
            private String schoolName;
            private String schoolPhoto;
            private String phone;
            private String address;
            // "longitude,latitude"
            private String lngLat;
            // 1 to 3 dots
            private int reputationLevel;
            /**
             * This is an int, not a boolean, so any test compares numbers; the values it may take
             * are not fixed here, and it is 0 until set.
             */
            private int isGoldMedal;
            /**
             * Has the same int form as isGoldMedal and is also 0 until set.
             */
            private int isUnion;
            // summary text
            private String appContent;

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSchoolPhoto() {
                return schoolPhoto;
            }

            public void setSchoolPhoto(String schoolPhoto) {
                this.schoolPhoto = schoolPhoto;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * The string holds longitude first, so splitting "120.1,30.2" on the comma gives
             * longitude 120.1 and then latitude 30.2.
             */
            public String getLngLat() {
                return lngLat;
            }

            public void setLngLat(String lngLat) {
                this.lngLat = lngLat;
            }

            /**
             * Returns the stored level unchanged; a value outside 1 to 3, or 0 when it was never
             * set, is not clamped here.
             */
            public int getReputationLevel() {
                return reputationLevel;
            }

            public void setReputationLevel(int reputationLevel) {
                this.reputationLevel = reputationLevel;
            }

            public int getIsGoldMedal() {
                return isGoldMedal;
            }

            public void setIsGoldMedal(int isGoldMedal) {
                this.isGoldMedal = isGoldMedal;
            }

            public int getIsUnion() {
                return isUnion;
            }

            public void setIsUnion(int isUnion) {
                this.isUnion = isUnion;
            }

            public String getAppContent() {
                return appContent;
            }

            public void setAppContent(String appContent) {
                this.appContent = appContent;
            }
        }
    }
}

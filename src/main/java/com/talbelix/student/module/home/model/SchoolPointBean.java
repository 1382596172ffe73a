/*
 * Holds the reply of the sign-up-point request: flg and msg beside a data object that lists
 * points, each with a name, phone, address and position string. Getters hand back the stored
 * values and setters replace them, so the list reference is shared with whoever set it.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Sign-up points of a school (school/findSchoolPoint).
 */
public class SchoolPointBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so check it and its list before reading points.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One sign-up point.
         */
        public static class ListBean {
            private String pointName;
            /**
             * The phone is kept as a string, so leading zeros and separators stay exactly as
             * received.
             */
            private String pointPhone;
            private String pointAddress;
            // "longitude,latitude"
            private String lngLat;

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getPointPhone() {
                return pointPhone;
            }

            public void setPointPhone(String pointPhone) {
                this.pointPhone = pointPhone;
            }

            public String getPointAddress() {
                return pointAddress;
            }

            public void setPointAddress(String pointAddress) {
                this.pointAddress = pointAddress;
            }

            /**
             * Uses the same longitude-first pair as the other location beans: "120.1,30.2" splits
             * into longitude 120.1 and latitude 30.2.
             */
            public String getLngLat() {
                return lngLat;
            }

            public void setLngLat(String lngLat) {
                this.lngLat = lngLat;
            }
        }
    }
}

/*
 * Holds the reply of the training-ground request: flg and msg beside a data object whose list
 * gives each ground's name, address and position string. Every class only stores and returns
 * values, with no checks or copies.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Training grounds of a school (school/findSchoolRegion).
 */
public class SchoolExePlaceBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so getData().getList() needs a null check at both steps.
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
         * Entries keep the order in which they were set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One training ground.
         */
        public static class ListBean {
            private String name;
            private String address;
            // "longitude,latitude"
            private String lngLat;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the raw pair with longitude first, such as "120.1,30.2"; callers must split
             * and parse it themselves.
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

/*
 * Holds the reply of the bus-location request: flg and msg beside a data object that lists cars,
 * each with a plate string, coordinates as doubles and a heading as a float. Unlike the lngLat
 * strings in the other beans, the position here is two separate numbers, so no splitting or
 * parsing is needed.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Current positions of the cars serving one bus route (shuttleBus/getShuttleBusLocation).
 */
public class ShuttleBusLoactionBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, and the car list needs its own null check.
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
         * One car.
         */
        public static class ListBean {
            private String carNo;
            /**
             * Latitude and longitude are 0.0 until set, which is a real point, so a missing value
             * cannot be told apart from zero here.
             */
            private double latitude;
            private double longitude;
            // heading in degrees
            private float direction;

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            /**
             * Returns the heading in degrees as it was set; nothing wraps it into the range 0 to
             * 360.
             */
            public float getDirection() {
                return direction;
            }

            public void setDirection(float direction) {
                this.direction = direction;
            }
        }
    }
}

/*
 * Holds the reply of either route-detail request, outbound or return, in one shape: flg and msg
 * beside a data object with the bus's id and service times and an ordered list of stations. Each
 * station keeps its arrival times as one comma-joined string, so the timetable reader must split
 * it.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Route of one shuttle bus or of its return trip (shuttleBus/getShuttleBusDetail,
 * shuttleBus/getShuttleBusReturenDetail): the bus and its stations.
 */
public class ShuttleBusDetailBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set; check it, shuttleBusData and the list separately, since any of
     * them may be absent.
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
     * The bus and its stations in order.
     */
    public static class DataBean {
        private ShuttleBusDataBean shuttleBusData;
        /**
         * Index order is ride order, so index 0 is the first station.
         */
        private List<ListBean> list;

        /**
         * Returns the bus object itself, which stays null when the reply had none.
         */
        public ShuttleBusDataBean getShuttleBusData() {
            return shuttleBusData;
        }

        public void setShuttleBusData(ShuttleBusDataBean shuttleBusData) {
            this.shuttleBusData = shuttleBusData;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The bus whose route this is.
         */
        public static class ShuttleBusDataBean {
            private String id;
            /**
             * Start and end are strings as received, and nothing here checks that the start comes
             * before the end.
             */
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * One station.
         */
        public static class ListBean {
            private String station;
            // comma-separated arrival times, e.g. "7:00,8:30"
            private String arrivalTime;

            public String getStation() {
                return station;
            }

            public void setStation(String station) {
                this.station = station;
            }

            /**
             * Splitting "7:00,8:30" on commas gives two times; an empty string splits into one
             * empty element rather than none, and calling split on null throws.
             */
            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }
        }
    }
}

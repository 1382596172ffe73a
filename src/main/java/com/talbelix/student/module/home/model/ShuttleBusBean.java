/*
 * Holds the reply of the shuttle-bus list request: flg and msg beside a data object whose list
 * describes each bus by id, name, end places and service times. Each ListBean also carries a click
 * flag set only on the device, so the same objects hold both the parsed data and the bus screen's
 * selection.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Shuttle buses of a school (shuttleBus/getShuttleBusList) for the bus screen.
 */
public class ShuttleBusBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, and the bus list inside it may be null as well.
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
         * The selection lives inside the entries, so replacing the list drops it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One bus.
         */
        public static class ListBean {
            private String id;
            private String shuttleBusName;
            private String startPlace;
            private String endPlace;
            /**
             * Both times are plain strings, kept as received and not parsed here.
             */
            private String startTime;
            private String endTime;
            // kept on the device only: 1 marks the selected bus
            private int click;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShuttleBusName() {
                return shuttleBusName;
            }

            public void setShuttleBusName(String shuttleBusName) {
                this.shuttleBusName = shuttleBusName;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public void setStartPlace(String startPlace) {
                this.startPlace = startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public void setEndPlace(String endPlace) {
                this.endPlace = endPlace;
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

            /**
             * Returns 0 for any entry never marked, so a freshly parsed list has no bus selected.
             */
            public int getClick() {
                return click;
            }

            /**
             * Only this entry changes, so keeping a single bus selected means also setting the
             * previously selected entry back to 0.
             */
            public void setClick(int click) {
                this.click = click;
            }
        }
    }
}

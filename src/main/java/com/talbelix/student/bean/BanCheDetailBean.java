/*
 * Gson fills the private fields by JSON key name, and the getters only read them, since there are
 * no setters. A reply nests data → shuttleBusData for the bus itself and data → list for its
 * stations, with flg and msg inherited from Basebean.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 getShuttleBusDetail、getShuttleBusReturenDetail 的返回：班车和沿途站点（RetrofitService 用 Gson 解析）。
 */
public class BanCheDetailBean extends Basebean {

    /**
     * Gson leaves this null when the reply has no "data" key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShuttleBusDataBean shuttleBusData;
        /**
         * One entry per station with its arrival time as text; it is null if the key is absent.
         */
        private List<ListBean> list;

        public ShuttleBusDataBean getShuttleBusData() {
            return shuttleBusData;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ShuttleBusDataBean {

            private String id;
            private String shuttleBusName;
            private String startPlace;
            private String endPlace;
            /**
             * The times are kept as the strings the reply holds, and no parsing happens here.
             */
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getShuttleBusName() {
                return shuttleBusName;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class ListBean {

            private String station;
            private String arrivalTime;

            public String getStation() {
                return station;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }
        }
    }
}

/*
 * Parsed school-picker reply, reached through data and then list, with one entry per school. It
 * declares no Basebean fields, so only the data key is read.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findSchoolList 的返回：选驾校的列表（RetrofitService 用 Gson 解析）。
 */
public class SchoolList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String appPhoto;
            private String schoolName;
            private int reputationLevel;
            private String address;
            /**
             * distance is an int, so a JSON value such as 1.5 makes Gson throw and the whole reply
             * fails. Whole numbers and numeric strings like "3" parse.
             */
            private int distance;
            private String schoolId;

            public String getAppPhoto() {
                return appPhoto;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public int getReputationLevel() {
                return reputationLevel;
            }

            public String getAddress() {
                return address;
            }

            public int getDistance() {
                return distance;
            }

            public String getSchoolId() {
                return schoolId;
            }
        }
    }
}

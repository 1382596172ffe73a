/*
 * A parsed reply in three nested levels (the reply itself, a data wrapper and a list of entries),
 * each entry pairing a date string with an int. With no setters, values arrive only through Gson.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findOnlineClassDateList 的返回：可约课的日期（RetrofitService 用 Gson 解析）。
 */
public class DateList extends Basebean {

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

            private String date;
            private int has;

            public String getDate() {
                return date;
            }

            public int getHas() {
                return has;
            }
        }
    }
}

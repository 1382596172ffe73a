/*
 * Parsed list of suggestion types, nested as data and then list; each entry pairs an int id with a
 * display name. With no setters, Gson alone fills them.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 getSuggestType 的返回：投诉建议的类型（RetrofitService 用 Gson 解析）。
 */
public class SuggestTypeBean extends Basebean {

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

            /**
             * The id must parse as a whole number; a value that cannot makes the whole reply fail.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Parsed reply nested as data and then list, whose entries carry only a clickCount. A missing
 * count reads as 0, since int fields default to zero.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 updateSchoolStyle 的返回：风采的浏览数（RetrofitService 用 Gson 解析）。
 */
public class UpdateStyleBean extends Basebean {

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

            private int clickCount;

            public int getClickCount() {
                return clickCount;
            }
        }
    }
}

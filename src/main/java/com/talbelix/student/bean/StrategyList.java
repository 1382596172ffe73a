/*
 * Parsed strategy-list reply, nested as data and then list; each entry holds a name, a titleCover
 * string and two counters. It extends Basebean and adds only the data key.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findStrategyList 的返回：学车攻略列表（RetrofitService 用 Gson 解析）。
 */
public class StrategyList extends Basebean {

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

            private String strategyName;
            private String titleCover;
            /**
             * The counters are ints, so a missing key leaves 0 rather than failing the parse.
             */
            private int clickCount;
            private int likeCount;

            public String getStrategyName() {
                return strategyName;
            }

            public String getTitleCover() {
                return titleCover;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getLikeCount() {
                return likeCount;
            }
        }
    }
}

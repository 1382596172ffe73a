/*
 * Parsed school-style detail reply, nested as data and then list; each entry holds a name, a body,
 * two counters, a creation time and a liked flag.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findSchoolStyleDetail 的返回：驾校风采详情（RetrofitService 用 Gson 解析）。
 */
public class SchoolStyleDetailBean extends Basebean {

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

            private String styleName;
            private String styleContent;
            private int clickCount;
            private int likeCount;
            /**
             * Under Gson's default naming the field name is the JSON key, so creatTime must keep
             * this exact spelling to receive its value.
             */
            private String creatTime;
            private boolean isLike;

            public String getStyleName() {
                return styleName;
            }

            public String getStyleContent() {
                return styleContent;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getCreatTime() {
                return creatTime;
            }

            /**
             * The getter is isIsLike because the boolean field itself is named isLike, which is
             * also the key Gson matches.
             */
            public boolean isIsLike() {
                return isLike;
            }
        }
    }
}

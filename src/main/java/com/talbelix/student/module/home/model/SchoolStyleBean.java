package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Style items of a school (school/findSchoolStyle); each opens its detail page by styleId.
 */
public class SchoolStyleBean {
    private int flg;
    private String msg;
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
         * One style item.
         */
        public static class ListBean {
            /**
             * The key used to open the matching style detail page; the name is only for display.
             */
            private String styleId;
            private String styleName;
            // cover path relative to the server root, starting with a slash
            private String titleCover;

            public String getStyleId() {
                return styleId;
            }

            public void setStyleId(String styleId) {
                this.styleId = styleId;
            }

            public String getStyleName() {
                return styleName;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            /**
             * A relative path, so prefix the server base before loading it: "/img/a.jpg" becomes
             * base + "/img/a.jpg". A base that already ends in a slash produces a double slash.
             */
            public String getTitleCover() {
                return titleCover;
            }

            public void setTitleCover(String titleCover) {
                this.titleCover = titleCover;
            }
        }
    }
}

/*
 * Carries the home carousel response: an envelope with flg and msg, a DataBean wrapping the list,
 * and one ListBean per picture. Each picture pairs a relative image path with a flag and the
 * content to open when tapped. The types store values as given and check nothing.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Home carousel pictures from homePage/homeRollPicture.
 */
public class BannerBean {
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
         * One carousel picture.
         */
        public static class ListBean {
            // picture path relative to the server root
            private String homeRollPicture;
            // 1 opens interactiveContent in a web page when tapped
            private int isInteractive;
            /**
             * Read together with isInteractive; on its own it does not say whether tapping opens
             * anything.
             */
            private String interactiveContent;

            public String getHomeRollPicture() {
                return homeRollPicture;
            }

            public void setHomeRollPicture(String homeRollPicture) {
                this.homeRollPicture = homeRollPicture;
            }

            /**
             * Returns 0 when the key never arrived, because an int field starts at 0, and the
             * field note treats that as not interactive.
             */
            public int getIsInteractive() {
                return isInteractive;
            }

            public void setIsInteractive(int isInteractive) {
                this.isInteractive = isInteractive;
            }

            public String getInteractiveContent() {
                return interactiveContent;
            }

            public void setInteractiveContent(String interactiveContent) {
                this.interactiveContent = interactiveContent;
            }
        }
    }
}

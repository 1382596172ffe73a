/*
 * Holds one parsed activity-list reply: a status number, a message and a list of DataBean rows,
 * one for each activity. All row fields are Strings, and nothing here parses or checks them; data
 * is null until set.
 */
package com.talbelix.student.module.find.model;

import java.util.List;

/**
 * Reply to find/getHomePageActivityList and find/getActivityList: recommended activities with their
 * picture, time span, place and link.
 */
public class FindActivityBean {

    private int flg;
    private String msg;
    /**
     * Both replies named above share this one shape.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The data part of the reply.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Keeps the reply's underscore naming, so its accessors are getFile_url and setFile_url.
         */
        private String file_url;
        /**
         * Text in whatever form the reply uses. Comparing two of these as Strings orders them by
         * characters, which matches time order only for a fixed-width format.
         */
        private String start_time;
        private String end_time;
        private String place;
        /**
         * The activity's link as text; nothing here checks whether it is a web address.
         */
        private String link_addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getLink_addr() {
            return link_addr;
        }

        public void setLink_addr(String link_addr) {
            this.link_addr = link_addr;
        }
    }
}

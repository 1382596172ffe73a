/*
 * Holds one decoded reply listing news items: a status code flg, a message msg and the item list
 * data. Each has a plain getter and setter with no checks, so any field stays null or zero when
 * the reply leaves it out.
 */
package com.talbelix.student.module.find.model;

import java.util.List;

/**
 * Reply to find/getHomePageInfoList and find/getInformationList: news items. title_url is the title
 * picture (empty for a text-only item), picture_size is "width,height" of it, content the relative
 * path of the article page.
 */
public class FindInformationBean {

    private int flg;
    private String msg;
    /**
     * Null until setData is called; nothing here swaps a missing list for an empty one, so a
     * reader must check before iterating.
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

        /**
         * Every item field is kept as the raw string from the reply, so numeric values such as the
         * id are not parsed or validated here.
         */
        private String id;
        private String title;
        private String title_url;
        /**
         * Stays the raw text; a reader must split on the comma and parse both halves itself, e.g.
         * "640,360" gives width 640 and height 360.
         */
        private String picture_size;
        private String lable;
        private String content;
        private String date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_url() {
            return title_url;
        }

        public void setTitle_url(String title_url) {
            this.title_url = title_url;
        }

        public String getPicture_size() {
            return picture_size;
        }

        public void setPicture_size(String picture_size) {
            this.picture_size = picture_size;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}

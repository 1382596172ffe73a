/*
 * Holds one parsed banner reply: a status number, a message and the banner rows, each with an id,
 * a picture path and a link.
 */
package com.talbelix.student.module.find.model;

import java.util.List;

/**
 * Reply to find/getBannerList: banner pictures of the find page; file_url is relative to the file
 * host.
 */
public class FindBannerBean {

    private int flg;
    private String msg;
    /**
     * null until set, and it may be empty; check for both before showing a banner.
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
        /**
         * Relative, per the class comment, so it must be joined to the file host before the
         * picture is loaded.
         */
        private String file_url;
        /**
         * Text only; the caller decides whether it opens as a web page or as a screen.
         */
        private String link_addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getLink_addr() {
            return link_addr;
        }

        public void setLink_addr(String link_addr) {
            this.link_addr = link_addr;
        }
    }
}

/*
 * Holds one parsed report-reason reply: a status number, a message and the list of reasons, each a
 * DataBean. Only select belongs to the screen; the other row fields carry what the reply held.
 */
package com.talbelix.student.module.community.report.model;

import java.util.List;

/**
 * Reply to community/findTipOffTypeList: the report reasons. select is local: the row picked on the
 * report screen.
 */
public class ReportTypeBean {

    /**
     * Stays 0 until set; nothing here interprets its values.
     */
    private int flg;
    private String msg;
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
         * Kept as text, so any ordering by it compares characters: "10" comes before "9".
         */
        private String sort;
        /**
         * Defaults to false, so a row starts unpicked unless the reply or setSelect marks it.
         */
        private boolean select;

        public DataBean() {
        }

        /**
         * Builds a row in one step, with its pick state included.
         */
        public DataBean(String id, String name, String sort, boolean select) {
            this.id = id;
            this.name = name;
            this.sort = sort;
            this.select = select;
        }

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

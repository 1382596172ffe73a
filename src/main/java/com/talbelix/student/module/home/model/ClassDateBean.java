package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Dates on which online courses can be booked (course/findOnlineClassNewDateList).
 */
public class ClassDateBean {
    private int flg;
    private String msg;
    /**
     * Null until set, so check it before reading the list.
     */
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
         * One bookable date.
         */
        public static class ListBean {
            // yyyy-MM-dd
            private String date;
            // 1 when the date has courses
            private int has;

            /**
             * Returned as sent, without parsing; null until set.
             */
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Reads 0 when never set, which counts as a date without courses; only 1 marks one
             * that has them.
             */
            public int getHas() {
                return has;
            }

            public void setHas(int has) {
                this.has = has;
            }
        }
    }
}

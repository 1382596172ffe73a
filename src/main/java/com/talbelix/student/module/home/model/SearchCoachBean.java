/*
 * Holds the reply of the simple coach-list request: flg and msg beside a data object whose list
 * gives each coach's id and name. Setters store values and getters return them unchanged.
 */
package com.talbelix.student.module.home.model;

import java.util.List;

/**
 * Coaches of the student's school for the course search picker (coach/findCoachSimpleList).
 */
public class SearchCoachBean {
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so both it and its list need null checks before use.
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

        /**
         * Returns the stored list itself, not a copy, so any edit made through it changes this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One coach.
         */
        public static class ListBean {
            /**
             * The id is held as a string, so ids must be compared with equals, not ==.
             */
            private String coachId;
            private String coachName;

            public String getCoachId() {
                return coachId;
            }

            public void setCoachId(String coachId) {
                this.coachId = coachId;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }
        }
    }
}

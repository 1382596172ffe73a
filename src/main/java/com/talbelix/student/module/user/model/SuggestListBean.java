/*
 * Holds the suggestion-kind reply as a status pair over a wrapper that holds the list of kinds.
 * Each kind is an int id with a display name. Unlike the string ids elsewhere in this package, the
 * id here is a number.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to schoolMailbox/getSuggestionList: the kinds of suggestion the school mailbox offers.
 */
public class SuggestListBean {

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

    public static class DataBean {

        /**
         * Null until set; nothing here creates an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int, so an absent id reads as 0, which cannot be told apart from a real id of 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

/*
 * Holds a message-count response: a status code, a message and one DataBean with three per-type
 * counts and a total, shaped like the sample in the class comment.
 */
package com.talbelix.student.module.user.model;

public class MessageSumBean {

    /**
     * flg : 1
     * data : {"sumTypeOne":0,"sumTypeTwo":17,"sumTypeThree":0,"sumAll":17}
     * msg : 操作成功
     */

    private int flg;
    private String msg;
    /**
     * Null until setData is called; getData returns it with no default.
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

    public static class DataBean {
        /**
         * sumTypeOne : 0
         * sumTypeTwo : 17
         * sumTypeThree : 0
         * sumAll : 17
         */

        private int sumTypeOne;
        private int sumTypeTwo;
        private int sumTypeThree;
        /**
         * Stored as received, not computed; in the sample it is 17, equal to 0 + 17 + 0, but
         * nothing here keeps it equal to the sum.
         */
        private int sumAll;

        public int getSumTypeOne() {
            return sumTypeOne;
        }

        public void setSumTypeOne(int sumTypeOne) {
            this.sumTypeOne = sumTypeOne;
        }

        public int getSumTypeTwo() {
            return sumTypeTwo;
        }

        public void setSumTypeTwo(int sumTypeTwo) {
            this.sumTypeTwo = sumTypeTwo;
        }

        public int getSumTypeThree() {
            return sumTypeThree;
        }

        public void setSumTypeThree(int sumTypeThree) {
            this.sumTypeThree = sumTypeThree;
        }

        public int getSumAll() {
            return sumAll;
        }

        public void setSumAll(int sumAll) {
            this.sumAll = sumAll;
        }
    }
}

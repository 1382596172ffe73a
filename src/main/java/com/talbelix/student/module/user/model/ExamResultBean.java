/*
 * Holds the exam-result reply as a status pair over a wrapper whose list carries the result
 * entries. Each entry is a subject number, a result flag and a score. The first two are ints and
 * the score is a string, so turning subjects into names and scores into numbers is left to
 * callers.
 */
package com.talbelix.student.module.user.model;

import java.util.List;

/**
 * Reply to learningQuery/findStudentExamResultInfo: the student's exam results. subType is the
 * subject (1 to 4), examResult 1 for a pass, examMarks the score.
 */
public class ExamResultBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int, so a missing value reads as 0, outside the 1 to 4 range the class comment
             * gives.
             */
            private int subType;
            /**
             * A test for 1 treats every other value as not passed, including the 0 an absent field
             * leaves.
             */
            private int examResult;
            /**
             * Kept as sent, so it can hold text that does not parse as a number.
             */
            private String examMarks;

            public int getSubType() {
                return subType;
            }

            public void setSubType(int subType) {
                this.subType = subType;
            }

            public int getExamResult() {
                return examResult;
            }

            public void setExamResult(int examResult) {
                this.examResult = examResult;
            }

            public String getExamMarks() {
                return examMarks;
            }

            public void setExamMarks(String examMarks) {
                this.examMarks = examMarks;
            }
        }
    }
}

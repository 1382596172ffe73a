/*
 * A parsed reply nested as reply, data wrapper and list, with one entry per subject type holding
 * its marks and result. The fields have no setters, so Gson's reflection is their only writer.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findStudentExamResultInfo 的返回：各科考试成绩（RetrofitService 用 Gson 解析）。
 */
public class ExamResult extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int subType;
            /**
             * Marks are a String, so Gson accepts either a JSON number or text here; examResult
             * must parse as a whole number.
             */
            private String examMarks;
            private int examResult;

            public int getSubType() {
                return subType;
            }

            public String getExamMarks() {
                return examMarks;
            }

            public int getExamResult() {
                return examResult;
            }
        }
    }
}

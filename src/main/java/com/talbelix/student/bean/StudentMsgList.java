/*
 * Parsed message list in which data is itself the list, with no wrapper object between, unlike the
 * sibling replies that nest data and then list.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 findStudentMsg 的返回：学员的消息列表（RetrofitService 用 Gson 解析）。
 */
public class StudentMsgList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        /**
         * isRead is an int, so an absent key reads as 0.
         */
        private int isRead;
        private String date;

        public String getContent() {
            return content;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getDate() {
            return date;
        }
    }
}

/*
 * Holds the parsed reply for the channel lists. It has a status flag, a message and a data part
 * that wraps the list of channel rows. Every value in a row is a string. Nothing here fills
 * defaults, so a caller reading getData().getList() has to check each level for null.
 */
package com.talbelix.student.module.community.channel.model;

import java.util.List;

/**
 * Reply to community/findAllChannelList and community/findChannelNewList: channels with their
 * member count and whether the user joined each ("0" or "1").
 */
public class ChannelBean {

    /**
     * Stays 0 when the reply sets no flag, because it is a primitive int.
     */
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

    /**
     * The data part of the reply.
     */
    public static class DataBean {

        /**
         * Null until set, so a missing list and an empty page are different cases for callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list.
         */
        public static class ListBean {

            private String channelId;
            private String channelName;
            private String icon;
            private String introduce;
            /**
             * The member count comes as a string, so it must be parsed before any arithmetic;
             * Integer.parseInt throws on null or on non-numeric text.
             */
            private String channelCount;
            /**
             * A string, not a boolean; "1".equals(isJoin) tests it and is also false when the
             * value is null.
             */
            private String isJoin;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getChannelCount() {
                return channelCount;
            }

            public void setChannelCount(String channelCount) {
                this.channelCount = channelCount;
            }

            public String getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(String isJoin) {
                this.isJoin = isJoin;
            }
        }
    }
}

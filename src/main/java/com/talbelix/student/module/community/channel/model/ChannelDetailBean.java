package com.talbelix.student.module.community.channel.model;

import com.talbelix.student.module.community.main.model.DynamicBean;

import java.util.List;

/**
 * Reply to community/findChannelDynamicList and community/findChannelHotDynamicList: the channel
 * itself (name, icon, introduction, member count, join state) and one page of its posts.
 */
public class ChannelDetailBean {

    /**
     * Reply status, with msg as its text. Check it before trusting data.
     */
    private int flg;
    private String msg;
    /**
     * Holds both the channel header and the page of posts. It stays null until set.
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
     * The data part of the reply.
     */
    public static class DataBean {

        private String channelId;
        private String channelName;
        private String icon;
        private String introduce;
        /**
         * The member count arrives as text. Parse it before adding to it or subtracting from it
         * after a join or leave.
         */
        private String channelCount;
        /**
         * "0" means not joined and "1" means joined, compared as strings.
         */
        private String isJoin;
        /**
         * One page of posts. A later page comes in a separate reply, so a screen that pages must
         * append rather than replace.
         */
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post. pictureAddr is a comma-separated list of relative paths (or one video path,
         * with firstFrameChartUrl, width and height); isAgree and isCollection are "0" or "1"; the
         * forward* fields are filled when the post forwards another one (forwardId).
         */
        public static class ListBean extends DynamicBean {
        }
    }
}

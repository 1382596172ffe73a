package com.talbelix.student.module.community.main.model;

import java.util.List;

/**
 * Reply to community/findRecommendDynamicList: the channel strip of the feed header and one page of
 * recommended posts.
 */
public class RecommendTrendBean {

    /**
     * Reply status, with msg as its text. Check it before trusting data.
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
         * Channels for the header strip. These come with the posts in one reply, so a refresh
         * replaces both.
         */
        private List<ChannelListBean> channelList;
        /**
         * One page of recommended posts. It can be null or empty.
         */
        private List<ListBean> list;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One channel of the header strip.
         */
        public static class ChannelListBean {

            private String channelId;
            private String channelName;
            private String icon;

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

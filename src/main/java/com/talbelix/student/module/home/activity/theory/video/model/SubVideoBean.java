/*
 * Holds the response of the teaching-video list request: a status flag, a message and a data
 * object wrapping the list of videos. Each video has a title, video and cover paths, duration
 * text, a description and a creation time. Every field has a plain getter and setter, and the
 * class has no logic of its own, so nothing here checks or converts the values it carries.
 */
package com.talbelix.student.module.home.activity.theory.video.model;

import java.util.List;

/**
 * 教学视频列表（teachvideo/findTeachVideoURL，按 subType 查询）的返回。
 */
public class SubVideoBean {

    /**
     * flg : 1
     * data : {"list":[{"videoTitle":"...","videoUrl":"...","coverPic":"...","videoTime":"05:20",
     *         "videoDescribe":"...","creatTime":"2019-03-01"}]}
     * msg : 操作成功
     */

    private int flg;
    private String msg;
    /**
     * Stays null until set, so reading getData().getList() needs a null check at both levels.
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
         * Null until set. No empty list is created here, so an absent list and an empty one look
         * different to callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一条视频：videoUrl、coverPic 是服务器上的路径，videoTime 是时长文字。
         */
        public static class ListBean {
            private String videoTitle;
            private String videoUrl;
            private String coverPic;
            private String videoTime;
            private String videoDescribe;
            /**
             * Kept as the string it was set to; no date parsing happens in this class.
             */
            private String creatTime;

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public void setCoverPic(String coverPic) {
                this.coverPic = coverPic;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }

            public String getVideoDescribe() {
                return videoDescribe;
            }

            public void setVideoDescribe(String videoDescribe) {
                this.videoDescribe = videoDescribe;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }
        }
    }
}

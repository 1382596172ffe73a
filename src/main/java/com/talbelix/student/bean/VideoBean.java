/*
 * Parsed video-list reply, nested as data and then list; each entry carries the video's URL,
 * title, cover picture, description and creation time, all as Strings and with no setters.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 getVideo 的返回：教学视频列表（RetrofitService 用 Gson 解析）。
 */
public class VideoBean extends Basebean {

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

            private String videoUrl;
            private String videoTitle;
            private String coverPic;
            private String videoDescribe;
            /**
             * creatTime keeps this spelling because, under Gson's default naming, the field name
             * is the JSON key. An entry that lacks any key leaves that field null.
             */
            private String creatTime;

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public String getVideoDescribe() {
                return videoDescribe;
            }

            public String getCreatTime() {
                return creatTime;
            }
        }
    }
}

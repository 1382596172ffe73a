package com.talbelix.student.module.community.personal.model;

import com.talbelix.student.module.community.main.model.DynamicBean;

import java.util.List;

/**
 * Reply to community/findSelfDynamicList: one page of a user's own posts.
 */
public class PersonalTrendBean {

    /**
     * flg, msg and data stay at 0 and null until the reply fills them.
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
         * The list stays null until set, so a page with no posts may arrive as null rather than as
         * an empty list.
         */
        private List<ListBean> list;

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

package com.talbelix.student.module.community.publish.model;

/**
 * Plain reply of the community writes (publish, comment, like, collect, follow, join, report,
 * save): flg 1 is success, msg says why not.
 */
public class PublishResultBean {

    /**
     * Any flg other than 1, including 0 when the reply leaves the field out, means failure.
     */
    private int flg;
    private String msg;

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
}

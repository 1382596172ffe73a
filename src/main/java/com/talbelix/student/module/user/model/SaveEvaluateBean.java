package com.talbelix.student.module.user.model;

/**
 * Reply to course/studentEvaluationCoach, saving a lesson's evaluation: flg 1 on success, msg for
 * the user.
 */
public class SaveEvaluateBean {

    /**
     * flg : 1
     * msg : 评价成功
     */

    private int flg;
    private String msg;

    /**
     * flg is an int, so a reply without it reads 0, which is not success.
     */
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

package com.talbelix.student.bean;

/**
 * 旧版接口返回的公共部分：flg（1 成功，0/-1 失败，-2 未登录）和 msg。
 */
public class Basebean {

    /**
     * A reply without flg parses to 0, which counts as failure.
     */
    private int flg;
    private String msg;

    public int getFlg() {
        return flg;
    }

    public String getMsg() {
        return msg;
    }
}

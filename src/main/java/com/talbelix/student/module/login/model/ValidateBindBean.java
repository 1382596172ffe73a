package com.talbelix.student.module.login.model;

/**
 * Reply to login/appValidateBind, whether a third-party account is bound to a phone: flg 1 when it is, msg otherwise.
 */
public class ValidateBindBean {

    /**
     * flg : 1
     * msg : 操作成功
     */

    private int flg;
    private String msg;

    /**
     * flg is 0 when never set, which reads the same as not bound.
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

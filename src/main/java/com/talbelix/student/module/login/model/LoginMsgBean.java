package com.talbelix.student.module.login.model;

/**
 * Reply to the SMS code request (login/appMsgCode): flg 1 means the code was sent, msg says why not.
 */
public class LoginMsgBean {

    /**
     * flg : 1
     * msg : 操作成功
     */

    private int flg;
    private String msg;

    /**
     * flg is 0 when never set; only 1 counts as sent.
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

package com.talbelix.student.module.login.model;

/**
 * Reply to binding a phone or setting a password (checkOldPhone, setPassWord, appNewBindThirdStudent): flg 1 on success, msg for the user.
 */
public class BindPhoneBean {

    /**
     * flg : 1
     * msg : 操作成功
     */

    private int flg;
    private String msg;

    /**
     * flg is 0 when never set, and SetNewPwdActivity acts only on 1.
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

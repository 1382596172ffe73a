package com.talbelix.student.app;

/**
 * The server's plain reply: flg (1 for success) and msg.
 */
public class CommonBean {

    /**
     * A reply without flg parses to 0, which is not success.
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

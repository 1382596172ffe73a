package com.talbelix.student.bean;

/**
 * 旧版接口只回 flg 和 msg 时的返回（登录、注册、改密码、预约等，RetrofitService 用 Gson 解析）。
 */
public class ResultInfoDataNull {

    /**
     * Not a Basebean subclass; flg is 0 and msg null when the reply omits them.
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

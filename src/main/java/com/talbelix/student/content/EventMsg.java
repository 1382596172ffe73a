/*
 * A mutable event object: each constructor fills a subset of the fields, and the setters can
 * change any of them afterwards. Fields a constructor skips stay null, or 0 for type.
 */
package com.talbelix.student.content;

/**
 * 主版本的 EventBus 事件：type 是 {@link MsgType} 中的代码（10001–10015）。
 * 筛选事件（10011）另带所选的服务、评分和区域，各为逗号分隔的文本。
 */
public class EventMsg {

    private int type;
    private String msg;
    private String service;
    private String rating;
    private String aera;

    public EventMsg(int type) {
        this.type = type;
    }

    /**
     * 旧版页面只带一段文字的事件（如设置密码后的 "updateUser"、预约报名时选的上下午）
     */
    public EventMsg(String msg) {
        // type stays 0 here, outside the listed codes; for example, new EventMsg("下午") gives
        // getType() 0 and getMsg() "下午".
        this.msg = msg;
    }

    public EventMsg(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * The only constructor that sets service, rating and aera; the other three leave them null.
     */
    public EventMsg(int type, String msg, String service, String rating, String aera) {
        this.type = type;
        this.msg = msg;
        this.service = service;
        this.rating = rating;
        this.aera = aera;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAera() {
        return aera;
    }

    public void setAera(String aera) {
        this.aera = aera;
    }
}

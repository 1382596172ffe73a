package com.talbelix.student.bean;

/**
 * 评价后的 EventBus 事件：finish 为 true 时课程页关闭。
 */
public class EventEvaMsg {

    /**
     * Nothing here sets finish, so a new instance reports false.
     */
    private boolean finish;

    public boolean isFinish() {
        return finish;
    }
}

/*
 * An immutable event holding one int type, set only by the constructor.
 */
package com.talbelix.student.database.model;

/**
 * EventBus事件，type为事件类型（成绩页发送10，考试首页收到后重新读取成绩）
 */
public class EvenBean {
    private int type;

    public EvenBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

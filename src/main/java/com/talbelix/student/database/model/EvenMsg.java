/*
 * Holds one integer event type code, set at construction and changeable through its setter.
 */
package com.talbelix.student.database.model;

/**
 * 事件消息
 */

public class EvenMsg {
    private int TYPE;

    public EvenMsg(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }
}

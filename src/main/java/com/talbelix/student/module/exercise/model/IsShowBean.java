/*
 * Holds one mutable boolean flag, set at construction and read or changed through its accessors.
 */
package com.talbelix.student.module.exercise.model;

public class IsShowBean {
    private boolean ishow;

    public IsShowBean(boolean ishow) {
        this.ishow = ishow;
    }

    public boolean isIshow() {
        return ishow;
    }

    public void setIshow(boolean ishow) {
        this.ishow = ishow;
    }
}

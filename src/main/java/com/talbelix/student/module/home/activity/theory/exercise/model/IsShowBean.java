/*
 * Holds a single boolean flag, set through the constructor and readable or changeable afterwards.
 */
package com.talbelix.student.module.home.activity.theory.exercise.model;

public class IsShowBean {
private boolean ishow;
    public IsShowBean(boolean  bol){
        this.ishow=bol;
    }

    public boolean isIshow() {
        return ishow;
    }

    public void setIshow(boolean ishow) {
        this.ishow = ishow;
    }
}

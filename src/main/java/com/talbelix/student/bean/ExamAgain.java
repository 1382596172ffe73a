/*
 * Wraps one boolean, isAgain, set by the constructor and changeable later through setAgain.
 */
package com.talbelix.student.bean;

public class ExamAgain {
    boolean isAgain;

    public ExamAgain(boolean isAgain) {
        this.isAgain = isAgain;
    }

    public boolean isAgain() {
        return isAgain;
    }

    public void setAgain(boolean again) {
        isAgain = again;
    }
}

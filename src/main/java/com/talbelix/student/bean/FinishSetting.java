/*
 * Wraps one boolean, isReal; the only constructor always overwrites its false initializer.
 */
package com.talbelix.student.bean;

public class FinishSetting {
    boolean isReal = false;

    public FinishSetting(boolean isReal) {
        this.isReal = isReal;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }
}

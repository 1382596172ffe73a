/*
 * Declares one callback, isShow, that receives a single boolean flag.
 */
package com.talbelix.student.interfaces;

public interface TestInterface {
    void isShow(boolean isshow);
}

/*
 * Single-method callback through which an implementer receives an int position.
 */
package com.talbelix.student.callbacklistener;

public interface MainAcPositionListener {
    void process(int position);
}

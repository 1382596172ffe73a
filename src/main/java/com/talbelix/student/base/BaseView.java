/*
 * Contract for a view that is given its presenter of type P.
 */
package com.talbelix.student.base;

public interface BaseView<P extends BasePresenter> {
    void setPresenter(P presenter);
}

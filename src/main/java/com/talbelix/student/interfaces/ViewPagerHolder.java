/*
 * Page holder contract: build a view, and bind indexed data of type T.
 */
package com.talbelix.student.interfaces;

import android.content.Context;
import android.view.View;

public interface ViewPagerHolder<T> {
    View createView(Context context);
    void onBind(Context context, int i, T data);
}

/*
 * Holder contract for pager pages: createView builds a page view, and onBind fills it with the
 * item of type T at a position.
 */
package com.talbelix.student.module.home.activity.theory.interfaces;

import android.content.Context;
import android.view.View;

public interface ViewPagerHolder<T> {
	public abstract View createView(Context context);
	public abstract void onBind(Context context,int position,T data);

}

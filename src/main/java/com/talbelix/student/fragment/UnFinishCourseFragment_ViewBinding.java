/*
 * Butter Knife binding for UnFinishCourseFragment. The constructor looks up the required
 * RecyclerView and SmartRefreshLayout by id in the source and stores them in the target's fields,
 * and unbind sets both fields and the target back to null.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class UnFinishCourseFragment_ViewBinding<T extends UnFinishCourseFragment> implements Unbinder {
  protected T target;

  public UnFinishCourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_unfinish_course = finder.findRequiredViewAsType(source, R.id.rl_unfinish_course, "field 'rl_unfinish_course'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_unfinish_course = null;
    target.smart_refresh = null;

    this.target = null;
  }
}

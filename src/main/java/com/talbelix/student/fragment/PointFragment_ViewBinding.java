/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id through the Finder when
 * constructed and stores them in the target's fields; unbind sets both fields back to null and
 * then drops the target.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class PointFragment_ViewBinding<T extends PointFragment> implements Unbinder {
  protected T target;

  public PointFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_point = finder.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_point = null;
    target.smart_refresh = null;

    this.target = null;
  }
}

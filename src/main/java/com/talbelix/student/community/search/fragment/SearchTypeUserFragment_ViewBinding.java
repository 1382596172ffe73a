/*
 * Stores the fragment's refresh layout and list, found by id in the source view, on its fields,
 * and clears them again on unbind.
 */
package com.talbelix.student.community.search.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SearchTypeUserFragment_ViewBinding<T extends SearchTypeUserFragment> implements Unbinder {
  protected T target;

  public SearchTypeUserFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_personal = finder.findRequiredViewAsType(source, R.id.rl_personal, "field 'rl_personal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target is set to null at the end, so a second call lands here and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_personal = null;

    this.target = null;
  }
}

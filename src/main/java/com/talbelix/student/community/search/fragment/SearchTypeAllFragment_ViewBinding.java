/*
 * Looks up the fragment's refresh layout and recycler view by id in the given source and stores
 * them in the target's fields. On unbind it nulls both fields and its own target reference.
 */
package com.talbelix.student.community.search.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SearchTypeAllFragment_ViewBinding<T extends SearchTypeAllFragment> implements Unbinder {
  protected T target;

  public SearchTypeAllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, so the bound
    // layout must contain both ids.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_search_all = finder.findRequiredViewAsType(source, R.id.rl_search_all, "field 'rl_search_all'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_search_all = null;

    this.target = null;
  }
}

/*
 * Assigns the two views of SearchTypeTrendFragment from its layout when constructed, and sets them
 * back to null in unbind.
 */
package com.talbelix.student.community.search.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SearchTypeTrendFragment_ViewBinding<T extends SearchTypeTrendFragment> implements Unbinder {
  protected T target;

  public SearchTypeTrendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_search_channel = finder.findRequiredViewAsType(source, R.id.rl_search_channel, "field 'rl_search_channel'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_search_channel = null;

    this.target = null;
  }
}

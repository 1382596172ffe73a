/*
 * Connects the user fragment's two bound fields to views in its inflated layout, and clears them
 * on unbind.
 */
package com.talbelix.student.module.community.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SearchTypeUserFragment_ViewBinding implements Unbinder {
  private SearchTypeUserFragment target;

  @UiThread
  public SearchTypeUserFragment_ViewBinding(SearchTypeUserFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_personal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rl_personal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeUserFragment target = this.target;
    // Calling unbind twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_personal = null;
  }
}

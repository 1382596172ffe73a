/*
 * Connects the fragment's two bound fields to views in its inflated layout, and clears them again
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

public class SearchTypeTrendFragment_ViewBinding implements Unbinder {
  private SearchTypeTrendFragment target;

  @UiThread
  public SearchTypeTrendFragment_ViewBinding(SearchTypeTrendFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_search_channel = Utils.findRequiredViewAsType(source, R.id.rl_search_channel, "field 'rl_search_channel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeTrendFragment target = this.target;
    // A second unbind throws; the target is dropped before the fields are nulled, so this binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_search_channel = null;
  }
}

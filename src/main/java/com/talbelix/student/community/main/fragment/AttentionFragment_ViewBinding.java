/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the source and assigns them
 * to its fields, then clears them again on unbind; findRequiredViewAsType fails when a view is
 * missing or has another type.
 */
package com.talbelix.student.community.main.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class AttentionFragment_ViewBinding<T extends AttentionFragment> implements Unbinder {
  protected T target;

  public AttentionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_attention = finder.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_attention = null;
    target.smart_refresh = null;

    this.target = null;
  }
}

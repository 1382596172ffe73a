/*
 * Looks up the fragment's refresh layout and list by id when it is built, and clears them again on
 * unbind, throwing if unbind runs a second time.
 */
package com.talbelix.student.community.channel.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class ChannelDetailFragment_ViewBinding<T extends ChannelDetailFragment> implements Unbinder {
  protected T target;

  public ChannelDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name is passed for the error message, so a view that is missing or of the wrong
    // type fails here during binding.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_attention = finder.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_attention = null;

    this.target = null;
  }
}

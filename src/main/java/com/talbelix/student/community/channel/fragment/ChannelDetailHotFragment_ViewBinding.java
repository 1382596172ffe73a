/*
 * Looks up the fragment's refresh layout and RecyclerView in the source and stores them in its
 * fields. unbind later sets those fields back to null.
 */
package com.talbelix.student.community.channel.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class ChannelDetailHotFragment_ViewBinding<T extends ChannelDetailHotFragment> implements Unbinder {
  protected T target;

  public ChannelDetailHotFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a missing or wrongly typed view makes binding fail instead of
    // leaving the field null. The quoted string names the field in that failure.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_attention = finder.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_attention = null;

    this.target = null;
  }
}

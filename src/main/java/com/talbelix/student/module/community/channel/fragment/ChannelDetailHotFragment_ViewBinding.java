/*
 * Connects ChannelDetailHotFragment's two Butter Knife view fields to the views in its inflated
 * layout, and clears them again when unbound. findRequiredViewAsType fails if either id is missing
 * or has the wrong type.
 */
package com.talbelix.student.module.community.channel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class ChannelDetailHotFragment_ViewBinding implements Unbinder {
  private ChannelDetailHotFragment target;

  @UiThread
  public ChannelDetailHotFragment_ViewBinding(ChannelDetailHotFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_attention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailHotFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.smart_refresh = null;
    target.rl_attention = null;
  }
}

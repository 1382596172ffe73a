/*
 * Links BanCheFragment's two view fields to views in its inflated layout and clears them again.
 * The constructor finds each id inside source and casts it, and fails if a required view is
 * missing or has another type.
 */
package com.talbelix.student.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class BanCheFragment_ViewBinding implements Unbinder {
  private BanCheFragment target;

  public BanCheFragment_ViewBinding(BanCheFragment target, View source) {
    this.target = target;

    target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BanCheFragment target = this.target;
    // unbind may run once: it nulls both fields and the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_point = null;
    target.smart_refresh = null;
  }
}

/*
 * Connects CoachFragment's list and refresh fields to views in the inflated layout and disconnects
 * them later. Each lookup throws if the view is missing from source or has the wrong type.
 */
package com.talbelix.student.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  public CoachFragment_ViewBinding(CoachFragment target, View source) {
    this.target = target;

    target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoachFragment target = this.target;
    // Bindings can be cleared only once; calling unbind again throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_point = null;
    target.smart_refresh = null;
  }
}

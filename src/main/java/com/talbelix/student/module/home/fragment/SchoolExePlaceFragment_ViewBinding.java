/*
 * Links SchoolExePlaceFragment's list and refresh layout fields to views in an inflated layout and
 * clears them again on unbind. The list field is looked up under the id rl_point.
 */
package com.talbelix.student.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SchoolExePlaceFragment_ViewBinding implements Unbinder {
  private SchoolExePlaceFragment target;

  @UiThread
  public SchoolExePlaceFragment_ViewBinding(SchoolExePlaceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type.
    target.rl_exe = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_exe'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExePlaceFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_exe = null;
    target.smart_refresh = null;
  }
}

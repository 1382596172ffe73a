/*
 * Connects AllCollectionFragment's three view fields to views in its inflated layout and later
 * releases them. The constructor looks up each view by id and throws an exception if a view is
 * missing or of another type. unbind sets the fields to null so the fragment no longer holds its
 * views.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class AllCollectionFragment_ViewBinding implements Unbinder {
  private AllCollectionFragment target;

  @UiThread
  public AllCollectionFragment_ViewBinding(AllCollectionFragment target, View source) {
    this.target = target;

    target.rl_all_collection = Utils.findRequiredViewAsType(source, R.id.rl_all_collection, "field 'rl_all_collection'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCollectionFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all_collection = null;
    target.smart_refresh = null;
    target.ll_no_data = null;
  }
}

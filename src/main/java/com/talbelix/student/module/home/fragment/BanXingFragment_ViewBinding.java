/*
 * Links BanXingFragment's refresh layout and list fields to the matching views in the inflated
 * layout, and clears them on unbind. Each lookup fails if the id is absent from source or the view
 * has another type.
 */
package com.talbelix.student.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class BanXingFragment_ViewBinding implements Unbinder {
  private BanXingFragment target;

  public BanXingFragment_ViewBinding(BanXingFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_banxing = Utils.findRequiredViewAsType(source, R.id.rl_banxing, "field 'rl_banxing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BanXingFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_banxing = null;
  }
}

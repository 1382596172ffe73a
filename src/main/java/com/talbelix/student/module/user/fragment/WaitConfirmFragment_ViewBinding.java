/*
 * Finds the refresh layout, the course list and the empty-state layout in WaitConfirmFragment's
 * view and assigns them to its fields. unbind clears them once, and a second call throws
 * IllegalStateException.
 */
package com.talbelix.student.module.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class WaitConfirmFragment_ViewBinding implements Unbinder {
  private WaitConfirmFragment target;

  public WaitConfirmFragment_ViewBinding(WaitConfirmFragment target, View source) {
    this.target = target;

    // initView calls methods on smart_refresh and rl_course_record, so both have to be bound
    // before it runs; a missing id fails here instead.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_course_record = Utils.findRequiredViewAsType(source, R.id.rl_course_record, "field 'rl_course_record'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_course_record = null;
    target.ll_no_data = null;
  }
}

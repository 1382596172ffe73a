/*
 * Finds the three views that CancleCourseFragment declares with @BindView in a given root view and
 * assigns them to its fields; unbind sets those fields back to null. Each lookup is required, so a
 * missing id or a view of another type makes Utils.findRequiredViewAsType fail with a message
 * naming the field.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class CancleCourseFragment_ViewBinding implements Unbinder {
  private CancleCourseFragment target;

  @UiThread
  public CancleCourseFragment_ViewBinding(CancleCourseFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_course_record = Utils.findRequiredViewAsType(source, R.id.rl_course_record, "field 'rl_course_record'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancleCourseFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_course_record = null;
    target.ll_no_data = null;
  }
}

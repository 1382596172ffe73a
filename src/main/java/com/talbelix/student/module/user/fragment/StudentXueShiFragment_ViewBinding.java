/*
 * Connects StudentXueShiFragment's fifteen TextView fields to the views of an inflated layout and
 * later clears them. The constructor finds each id inside the source view and casts the result to
 * TextView. unbind first drops its own fragment reference and then nulls every field, so the
 * fragment holds no views once the layout is discarded.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class StudentXueShiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private StudentXueShiFragment target;

  @UiThread
  public StudentXueShiFragment_ViewBinding(StudentXueShiFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not a TextView. The
    // quoted field name appears in that error message.
    target.sub1_1 = Utils.findRequiredViewAsType(source, R.id.sub1_1, "field 'sub1_1'", TextView.class);
    target.sub1_2 = Utils.findRequiredViewAsType(source, R.id.sub1_2, "field 'sub1_2'", TextView.class);
    target.sub1_3 = Utils.findRequiredViewAsType(source, R.id.sub1_3, "field 'sub1_3'", TextView.class);
    target.sub2_1 = Utils.findRequiredViewAsType(source, R.id.sub2_1, "field 'sub2_1'", TextView.class);
    target.sub2_2 = Utils.findRequiredViewAsType(source, R.id.sub2_2, "field 'sub2_2'", TextView.class);
    target.sub2_3 = Utils.findRequiredViewAsType(source, R.id.sub2_3, "field 'sub2_3'", TextView.class);
    target.sub3_1 = Utils.findRequiredViewAsType(source, R.id.sub3_1, "field 'sub3_1'", TextView.class);
    target.sub3_2 = Utils.findRequiredViewAsType(source, R.id.sub3_2, "field 'sub3_2'", TextView.class);
    target.sub3_3 = Utils.findRequiredViewAsType(source, R.id.sub3_3, "field 'sub3_3'", TextView.class);
    target.sub4_1 = Utils.findRequiredViewAsType(source, R.id.sub4_1, "field 'sub4_1'", TextView.class);
    target.sub4_2 = Utils.findRequiredViewAsType(source, R.id.sub4_2, "field 'sub4_2'", TextView.class);
    target.sub4_3 = Utils.findRequiredViewAsType(source, R.id.sub4_3, "field 'sub4_3'", TextView.class);
    target.sub14_tip = Utils.findRequiredViewAsType(source, R.id.sub14_tip, "field 'sub14_tip'", TextView.class);
    target.sub2_tip = Utils.findRequiredViewAsType(source, R.id.sub2_tip, "field 'sub2_tip'", TextView.class);
    target.sub3_tip = Utils.findRequiredViewAsType(source, R.id.sub3_tip, "field 'sub3_tip'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version so the fragment's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentXueShiFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub1_1 = null;
    target.sub1_2 = null;
    target.sub1_3 = null;
    target.sub2_1 = null;
    target.sub2_2 = null;
    target.sub2_3 = null;
    target.sub3_1 = null;
    target.sub3_2 = null;
    target.sub3_3 = null;
    target.sub4_1 = null;
    target.sub4_2 = null;
    target.sub4_3 = null;
    target.sub14_tip = null;
    target.sub2_tip = null;
    target.sub3_tip = null;
  }
}

/*
 * Binds StudentYueKeFragment's RecyclerView and placeholder fields to views in the inflated
 * layout. It fails if either id is missing or has the wrong type, and nulls both fields again on
 * unbind.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class StudentYueKeFragment_ViewBinding implements Unbinder {
  private StudentYueKeFragment target;

  @UiThread
  public StudentYueKeFragment_ViewBinding(StudentYueKeFragment target, View source) {
    this.target = target;

    target.rl_yueke = Utils.findRequiredViewAsType(source, R.id.rl_yueke, "field 'rl_yueke'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentYueKeFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_yueke = null;
    target.ll_no_data = null;
  }
}

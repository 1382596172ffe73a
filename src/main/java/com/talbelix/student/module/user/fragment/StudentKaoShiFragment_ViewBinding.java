/*
 * Binds the list and no-data view of StudentKaoShiFragment by id from source and clears them in
 * unbind. A lookup fails if the id is missing or the view has another type. A second unbind finds
 * the stored fragment null and throws IllegalStateException.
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

public class StudentKaoShiFragment_ViewBinding implements Unbinder {
  private StudentKaoShiFragment target;

  @UiThread
  public StudentKaoShiFragment_ViewBinding(StudentKaoShiFragment target, View source) {
    this.target = target;

    target.rl_kaoshi = Utils.findRequiredViewAsType(source, R.id.rl_kaoshi, "field 'rl_kaoshi'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentKaoShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone.
    target.rl_kaoshi = null;
    target.ll_no_data = null;
  }
}

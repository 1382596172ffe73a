/*
 * Assigns SpecialActivity's three annotated view fields from its layout and sets them back to null
 * in unbind. It attaches no click handlers; the activity sets the back icon's listener itself.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field.
    target.exerciseRecy = Utils.findRequiredViewAsType(source, R.id.exercise_recy_special, "field 'exerciseRecy'", RecyclerView.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.common_det_back, "field 'imageView_back'", ImageView.class);
    target.imageView_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'imageView_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseRecy = null;
    target.imageView_back = null;
    target.imageView_title = null;
  }
}

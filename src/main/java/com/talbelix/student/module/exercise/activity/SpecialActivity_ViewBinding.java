/*
 * Assigns SpecialActivity's grid RecyclerView, back ImageView and title TextView from source by
 * id, failing at once on a missing or mistyped view; the activity wires the back click itself, so
 * unbind only nulls fields.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class SpecialActivity_ViewBinding<T extends SpecialActivity> implements Unbinder {
  protected T target;

  public SpecialActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.exerciseRecy = finder.findRequiredViewAsType(source, R.id.exercise_recy_special, "field 'exerciseRecy'", RecyclerView.class);
    target.imageView_back = finder.findRequiredViewAsType(source, R.id.common_det_back, "field 'imageView_back'", ImageView.class);
    target.imageView_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'imageView_title'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exerciseRecy = null;
    target.imageView_back = null;
    target.imageView_title = null;

    this.target = null;
  }
}

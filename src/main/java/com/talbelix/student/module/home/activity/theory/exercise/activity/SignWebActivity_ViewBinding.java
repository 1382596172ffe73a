/*
 * Assigns SignWebActivity's annotated fields from its layout, routes taps on R.id.ll_back to
 * onViewClicked, and undoes both in unbind. ButterKnife's required lookups throw if an id is
 * missing or has the wrong type.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SignWebActivity_ViewBinding implements Unbinder {
  private SignWebActivity target;

  private View llBackView;

  @UiThread
  public SignWebActivity_ViewBinding(SignWebActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWebActivity_ViewBinding(final SignWebActivity target, View source) {
    this.target = target;

    View view;
    target.shorthandRecy = Utils.findRequiredViewAsType(source, R.id.shorthand_recy, "field 'shorthandRecy'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignWebActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shorthandRecy = null;
    target.tv_title = null;

    // Removing the listener drops the reference it holds to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

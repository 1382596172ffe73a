/*
 * Assigns SignWebActivity's RecyclerView and title TextView from source and sets a debounced click
 * listener on the title bar's left area that calls onViewClicked; unbind detaches the listener and
 * nulls the fields.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class SignWebActivity_ViewBinding<T extends SignWebActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only for unbind, which must clear the listener set on this view.
   */
  private View llTitleLeft;

  public SignWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.shorthandRecy = finder.findRequiredViewAsType(source, R.id.shorthand_recy, "field 'shorthandRecy'", RecyclerView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeft = view;
    // Debounced, so several quick taps close the screen through a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Reached with a null target only if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shorthandRecy = null;
    target.tv_title = null;

    llTitleLeft.setOnClickListener(null);
    llTitleLeft = null;


    this.target = null;
  }
}

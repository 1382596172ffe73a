/*
 * Connects two views of a CutVideoActivity to its viewClick handlers through debouncing click
 * listeners, and keeps the views so unbind can detach them; unbind works once, then throws.
 */
package com.talbelix.student.community.publish.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class CutVideoActivity_ViewBinding<T extends CutVideoActivity> implements Unbinder {
  protected T target;

  private View view2131296861;

  private View view2131297058;

  public CutVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if ll_back is absent, and the string names this binding in that
    // error.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "method 'viewClick'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike ll_back, rl_top calls the no-argument viewClick overload.
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listeners keeps later clicks from reaching the released target.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;

    this.target = null;
  }
}

/*
 * Wires the ll_basetitle_back view's click to the activity's onViewClicked and keeps the view so
 * unbind can detach that listener again. unbind clears the listener and the target, and throws if
 * it is called a second time.
 */
package com.talbelix.student.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  private View view2131296863;

  public BaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_basetitle_back, "method 'onViewClicked'");
    view2131296863 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid taps on the
    // back area do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener lets go of the anonymous class, which holds on to the target activity.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;

    this.target = null;
  }
}

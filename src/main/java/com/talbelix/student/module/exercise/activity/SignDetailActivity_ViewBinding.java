/*
 * Binds SignDetailActivity's title TextView and WebView from source and routes clicks on the title
 * bar's left area to onViewClicked, which closes the screen; unbind undoes both and may be called
 * once.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class SignDetailActivity_ViewBinding<T extends SignDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach its listener, since the activity keeps no field for it.
   */
  private View llTitleLeft;

  public SignDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.iconsTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'iconsTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.sign_detail, "field 'webView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeft = view;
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
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconsTitle = null;
    target.webView = null;

    llTitleLeft.setOnClickListener(null);
    llTitleLeft = null;


    this.target = null;
  }
}

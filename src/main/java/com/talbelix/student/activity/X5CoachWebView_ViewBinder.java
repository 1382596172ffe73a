/*
 * Returns an X5CoachWebView_ViewBinding for the target, so ButterKnife can bind an X5CoachWebView
 * and unbind it through the same object.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class X5CoachWebView_ViewBinder implements ViewBinder<X5CoachWebView> {
  @Override
  public Unbinder bind(Finder finder, X5CoachWebView target, Object source) {
    return new X5CoachWebView_ViewBinding<>(target, finder, source);
  }
}

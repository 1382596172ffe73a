/*
 * Returns a WebViewDetailed_ViewBinding for the target, so ButterKnife can bind and later unbind a
 * WebViewDetailed through one object.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewDetailed_ViewBinder implements ViewBinder<WebViewDetailed> {
  @Override
  public Unbinder bind(Finder finder, WebViewDetailed target, Object source) {
    return new WebViewDetailed_ViewBinding<>(target, finder, source);
  }
}

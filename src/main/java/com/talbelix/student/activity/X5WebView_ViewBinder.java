/*
 * Butter Knife binder for X5WebView; bind only creates an X5WebView_ViewBinding, which does the
 * view lookups.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class X5WebView_ViewBinder implements ViewBinder<X5WebView> {
  @Override
  public Unbinder bind(Finder finder, X5WebView target, Object source) {
    return new X5WebView_ViewBinding<>(target, finder, source);
  }
}

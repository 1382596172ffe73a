/*
 * Implements the ViewBinder entry point for MyWebViewActivity by creating the binding; its
 * returned Unbinder later releases the activity's web view and progress bar.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWebViewActivity_ViewBinder implements ViewBinder<MyWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, MyWebViewActivity target, Object source) {
    return new MyWebViewActivity_ViewBinding<>(target, finder, source);
  }
}

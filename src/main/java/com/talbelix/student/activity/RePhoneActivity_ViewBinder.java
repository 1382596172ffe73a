/*
 * Implements the ViewBinder entry point for RePhoneActivity by creating the binding that wires its
 * inputs and buttons and that later unbinds them.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RePhoneActivity_ViewBinder implements ViewBinder<RePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, RePhoneActivity target, Object source) {
    return new RePhoneActivity_ViewBinding<>(target, finder, source);
  }
}

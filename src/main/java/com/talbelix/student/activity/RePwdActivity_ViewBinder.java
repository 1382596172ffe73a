/*
 * Implements the ViewBinder entry point for RePwdActivity by creating the binding for its password
 * inputs and submit click.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RePwdActivity_ViewBinder implements ViewBinder<RePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, RePwdActivity target, Object source) {
    return new RePwdActivity_ViewBinding<>(target, finder, source);
  }
}

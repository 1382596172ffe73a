/*
 * Creates a SettingPwdActivity_ViewBinding for the given activity, finder and source, and returns
 * it as the Unbinder that undoes it.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingPwdActivity_ViewBinder implements ViewBinder<SettingPwdActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SettingPwdActivity target, Object source) {
    return new SettingPwdActivity_ViewBinding<>(target, finder, source);
  }
}

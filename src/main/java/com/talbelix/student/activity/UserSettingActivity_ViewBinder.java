/*
 * Links ButterKnife to UserSettingActivity: bind passes the target, finder and source to a new
 * UserSettingActivity_ViewBinding and returns it as the Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class UserSettingActivity_ViewBinder implements ViewBinder<UserSettingActivity> {
  @Override
  public Unbinder bind(final Finder finder, final UserSettingActivity target, Object source) {
    return new UserSettingActivity_ViewBinding<>(target, finder, source);
  }
}

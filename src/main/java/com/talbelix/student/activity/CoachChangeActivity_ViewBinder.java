/*
 * Factory that ButterKnife calls to create the CoachChangeActivity binding, which finds the views
 * and sets the listeners when it is constructed.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoachChangeActivity_ViewBinder implements ViewBinder<CoachChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, CoachChangeActivity target, Object source) {
    return new CoachChangeActivity_ViewBinding<>(target, finder, source);
  }
}

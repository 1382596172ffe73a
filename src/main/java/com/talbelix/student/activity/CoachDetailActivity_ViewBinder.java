/*
 * Factory that ButterKnife calls to create the CoachDetailActivity binding, which finds the views
 * when it is constructed.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoachDetailActivity_ViewBinder implements ViewBinder<CoachDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CoachDetailActivity target, Object source) {
    return new CoachDetailActivity_ViewBinding<>(target, finder, source);
  }
}

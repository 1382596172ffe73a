/*
 * Builds a DrivingSchoolActivity_ViewBinding for the target and returns it as the Unbinder that
 * undoes the binding.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingSchoolActivity_ViewBinder implements ViewBinder<DrivingSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, DrivingSchoolActivity target, Object source) {
    return new DrivingSchoolActivity_ViewBinding<>(target, finder, source);
  }
}

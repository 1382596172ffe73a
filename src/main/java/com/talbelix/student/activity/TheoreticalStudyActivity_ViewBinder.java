/*
 * Butter Knife entry point for TheoreticalStudyActivity: bind creates the
 * TheoreticalStudyActivity_ViewBinding that performs the lookups and serves as the returned
 * Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheoreticalStudyActivity_ViewBinder implements ViewBinder<TheoreticalStudyActivity> {
  @Override
  public Unbinder bind(Finder finder, TheoreticalStudyActivity target, Object source) {
    return new TheoreticalStudyActivity_ViewBinding<>(target, finder, source);
  }
}

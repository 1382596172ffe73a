/*
 * Connects ButterKnife's binder lookup to StudyDetailActivity by creating a
 * StudyDetailActivity_ViewBinding for the given target and source on each bind call.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyDetailActivity_ViewBinder implements ViewBinder<StudyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StudyDetailActivity target, Object source) {
    return new StudyDetailActivity_ViewBinding<>(target, finder, source);
  }
}

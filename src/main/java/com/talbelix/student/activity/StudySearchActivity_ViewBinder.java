/*
 * Connects ButterKnife's binder lookup to StudySearchActivity by creating a
 * StudySearchActivity_ViewBinding for the given target and source on each bind call.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudySearchActivity_ViewBinder implements ViewBinder<StudySearchActivity> {
  @Override
  public Unbinder bind(Finder finder, StudySearchActivity target, Object source) {
    return new StudySearchActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife hook that binds an UnFinishCourseFragment by creating an
 * UnFinishCourseFragment_ViewBinding for the target and source; that binding is the returned
 * Unbinder.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnFinishCourseFragment_ViewBinder implements ViewBinder<UnFinishCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, UnFinishCourseFragment target, Object source) {
    return new UnFinishCourseFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife hook that binds a SubjectCourseFragment by creating a
 * SubjectCourseFragment_ViewBinding for the target and source; that binding is the returned
 * Unbinder.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectCourseFragment_ViewBinder implements ViewBinder<SubjectCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, SubjectCourseFragment target, Object source) {
    return new SubjectCourseFragment_ViewBinding<>(target, finder, source);
  }
}

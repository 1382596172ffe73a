/*
 * Implements ViewBinder for CourseRecordActivity by returning a new
 * CourseRecordActivity_ViewBinding, whose constructor does the lookups and whose unbind releases
 * them.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseRecordActivity_ViewBinder implements ViewBinder<CourseRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseRecordActivity target, Object source) {
    return new CourseRecordActivity_ViewBinding<>(target, finder, source);
  }
}

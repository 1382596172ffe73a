/*
 * Given a CourseDetailsActivity and a view source, returns a new CourseDetailsActivity_ViewBinding
 * as the Unbinder that later undoes the binding.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseDetailsActivity_ViewBinder implements ViewBinder<CourseDetailsActivity> {
  @Override public Unbinder bind(Finder finder, CourseDetailsActivity target, Object source) {
    return new CourseDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

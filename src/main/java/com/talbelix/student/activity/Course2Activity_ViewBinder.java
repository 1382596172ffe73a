/*
 * Given a Course2Activity and a view source, returns a new Course2Activity_ViewBinding, which
 * wires the views and serves as the Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Course2Activity_ViewBinder implements ViewBinder<Course2Activity> {
  @Override public Unbinder bind(Finder finder, Course2Activity target, Object source) {
    return new Course2Activity_ViewBinding<>(target, finder, source);
  }
}

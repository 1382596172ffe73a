/*
 * ButterKnife calls this binder for SearchCourseActivity; bind returns a new
 * SearchCourseActivity_ViewBinding that does the view lookups.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCourseActivity_ViewBinder implements ViewBinder<SearchCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchCourseActivity target, Object source) {
    return new SearchCourseActivity_ViewBinding<>(target, finder, source);
  }
}

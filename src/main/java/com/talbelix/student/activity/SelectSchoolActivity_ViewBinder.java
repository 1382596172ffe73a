/*
 * ButterKnife calls this binder for SelectSchoolActivity; bind returns a new
 * SelectSchoolActivity_ViewBinding built from the given target, finder and source.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSchoolActivity_ViewBinder implements ViewBinder<SelectSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectSchoolActivity target, Object source) {
    return new SelectSchoolActivity_ViewBinding<>(target, finder, source);
  }
}

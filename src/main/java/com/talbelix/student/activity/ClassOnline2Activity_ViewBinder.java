/*
 * Lets ButterKnife bind ClassOnline2Activity's annotated views by returning a
 * ClassOnline2Activity_ViewBinding for the given target and source.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassOnline2Activity_ViewBinder implements ViewBinder<ClassOnline2Activity> {
  @Override
  public Unbinder bind(Finder finder, ClassOnline2Activity target, Object source) {
    return new ClassOnline2Activity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder that binds a StudentKaoShiFragment by returning a new
 * StudentKaoShiFragment_ViewBinding for the given finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentKaoShiFragment_ViewBinder implements ViewBinder<StudentKaoShiFragment> {
  @Override
  public Unbinder bind(Finder finder, StudentKaoShiFragment target, Object source) {
    return new StudentKaoShiFragment_ViewBinding<>(target, finder, source);
  }
}

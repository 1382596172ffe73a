/*
 * Butter Knife binder that binds a StudentXueShiFragment by returning a new
 * StudentXueShiFragment_ViewBinding for the given finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentXueShiFragment_ViewBinder implements ViewBinder<StudentXueShiFragment> {
  @Override
  public Unbinder bind(Finder finder, StudentXueShiFragment target, Object source) {
    return new StudentXueShiFragment_ViewBinding<>(target, finder, source);
  }
}

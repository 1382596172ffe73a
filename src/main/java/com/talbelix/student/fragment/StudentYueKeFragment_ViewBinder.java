/*
 * Butter Knife binder that binds a StudentYueKeFragment by returning a new
 * StudentYueKeFragment_ViewBinding built from the finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentYueKeFragment_ViewBinder implements ViewBinder<StudentYueKeFragment> {
  @Override
  public Unbinder bind(Finder finder, StudentYueKeFragment target, Object source) {
    return new StudentYueKeFragment_ViewBinding<>(target, finder, source);
  }
}

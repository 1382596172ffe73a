/*
 * Butter Knife binder that binds a PointFragment by returning a new PointFragment_ViewBinding for
 * the given finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointFragment_ViewBinder implements ViewBinder<PointFragment> {
  @Override
  public Unbinder bind(Finder finder, PointFragment target, Object source) {
    return new PointFragment_ViewBinding<>(target, finder, source);
  }
}

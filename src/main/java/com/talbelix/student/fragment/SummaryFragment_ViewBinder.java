/*
 * Butter Knife hook that binds a SummaryFragment by creating a SummaryFragment_ViewBinding for the
 * target and source; that binding is the returned Unbinder.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SummaryFragment_ViewBinder implements ViewBinder<SummaryFragment> {
  @Override
  public Unbinder bind(Finder finder, SummaryFragment target, Object source) {
    return new SummaryFragment_ViewBinding<>(target, finder, source);
  }
}

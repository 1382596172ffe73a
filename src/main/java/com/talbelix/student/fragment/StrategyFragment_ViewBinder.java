/*
 * Gives ButterKnife a StrategyFragment_ViewBinding for the target and source, returned as its
 * Unbinder.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StrategyFragment_ViewBinder implements ViewBinder<StrategyFragment> {
  @Override public Unbinder bind(Finder finder, StrategyFragment target, Object source) {
    return new StrategyFragment_ViewBinding<>(target, finder, source);
  }
}

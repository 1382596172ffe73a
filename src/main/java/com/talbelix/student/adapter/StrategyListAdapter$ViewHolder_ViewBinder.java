/*
 * Binds the views of a strategy list row holder by handing the finder, target and source to
 * StrategyListAdapter$ViewHolder_ViewBinding.
 */
package com.talbelix.student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StrategyListAdapter$ViewHolder_ViewBinder implements ViewBinder<StrategyListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StrategyListAdapter.ViewHolder target, Object source) {
    return new StrategyListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

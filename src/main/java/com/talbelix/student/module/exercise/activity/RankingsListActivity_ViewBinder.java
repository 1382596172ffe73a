/*
 * Entry point for binding RankingsListActivity: bind constructs a
 * RankingsListActivity_ViewBinding, whose constructor performs the lookups, and hands it back as
 * the Unbinder.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingsListActivity_ViewBinder implements ViewBinder<RankingsListActivity> {
  @Override public Unbinder bind(Finder finder, RankingsListActivity target, Object source) {
    return new RankingsListActivity_ViewBinding<>(target, finder, source);
  }
}

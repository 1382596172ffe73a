/*
 * Supplies view binding for IconsTwoDetailedInfoActivity: bind just constructs the matching
 * _ViewBinding, which does every lookup and is returned as the Unbinder.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IconsTwoDetailedInfoActivity_ViewBinder implements ViewBinder<IconsTwoDetailedInfoActivity> {
  @Override public Unbinder bind(Finder finder, IconsTwoDetailedInfoActivity target, Object source) {
    return new IconsTwoDetailedInfoActivity_ViewBinding<>(target, finder, source);
  }
}

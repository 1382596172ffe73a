/*
 * Creates a FansActivity_ViewBinding for the target and source, and hands it back as the Unbinder
 * that later releases it.
 */
package com.talbelix.student.community.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansActivity_ViewBinder implements ViewBinder<FansActivity> {
  @Override
  public Unbinder bind(Finder finder, FansActivity target, Object source) {
    return new FansActivity_ViewBinding<>(target, finder, source);
  }
}

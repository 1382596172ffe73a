/*
 * Gives ButterKnife a binder for IntroActivity; bind only creates an IntroActivity_ViewBinding,
 * which does the lookups.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroActivity_ViewBinder implements ViewBinder<IntroActivity> {
  @Override
  public Unbinder bind(Finder finder, IntroActivity target, Object source) {
    return new IntroActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a ClassOnlineActivity_ViewBinding for the given activity and view source.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassOnlineActivity_ViewBinder implements ViewBinder<ClassOnlineActivity> {
  @Override public Unbinder bind(Finder finder, ClassOnlineActivity target, Object source) {
    return new ClassOnlineActivity_ViewBinding<>(target, finder, source);
  }
}

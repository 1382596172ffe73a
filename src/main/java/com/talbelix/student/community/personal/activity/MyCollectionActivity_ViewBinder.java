/*
 * Tells ButterKnife to bind a MyCollectionActivity by creating a MyCollectionActivity_ViewBinding,
 * which is also returned as the Unbinder.
 */
package com.talbelix.student.community.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}

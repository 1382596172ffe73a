/*
 * ButterKnife ViewBinder for CarDetailActivity: bind returns a CarDetailActivity_ViewBinding,
 * which does the view lookups and listener wiring and serves as the Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarDetailActivity_ViewBinder implements ViewBinder<CarDetailActivity> {
  @Override public Unbinder bind(Finder finder, CarDetailActivity target, Object source) {
    return new CarDetailActivity_ViewBinding<>(target, finder, source);
  }
}

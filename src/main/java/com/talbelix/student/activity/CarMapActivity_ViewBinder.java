/*
 * ButterKnife ViewBinder for CarMapActivity: bind returns a CarMapActivity_ViewBinding that binds
 * the map view and serves as the Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarMapActivity_ViewBinder implements ViewBinder<CarMapActivity> {
  @Override public Unbinder bind(Finder finder, CarMapActivity target, Object source) {
    return new CarMapActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * bind delegates to a new SignWebActivity_ViewBinding, which fills the activity's view fields and
 * click handler, and returns it as the Unbinder.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignWebActivity_ViewBinder implements ViewBinder<SignWebActivity> {
  @Override public Unbinder bind(Finder finder, SignWebActivity target, Object source) {
    return new SignWebActivity_ViewBinding<>(target, finder, source);
  }
}

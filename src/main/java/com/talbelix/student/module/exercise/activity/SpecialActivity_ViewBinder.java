/*
 * bind builds a SpecialActivity_ViewBinding, whose constructor fills the activity's view fields,
 * and returns it for a later unbind call.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialActivity_ViewBinder implements ViewBinder<SpecialActivity> {
  @Override public Unbinder bind(Finder finder, SpecialActivity target, Object source) {
    return new SpecialActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binder for ExaminationActivity: bind builds an ExaminationActivity_ViewBinding, which looks up
 * views and attaches listeners at once, and returns it so the caller can later unbind.
 */
package com.talbelix.student.module.examination.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationActivity_ViewBinder implements ViewBinder<com.talbelix.student.module.examination.activity.ExaminationActivity> {
  @Override
  public Unbinder bind(Finder finder, com.talbelix.student.module.examination.activity.ExaminationActivity target, Object source) {
    return new ExaminationActivity_ViewBinding<>(target, finder, source);
  }
}

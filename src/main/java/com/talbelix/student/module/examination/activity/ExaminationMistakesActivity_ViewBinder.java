/*
 * Binder for ExaminationMistakesActivity: bind builds an ExaminationMistakesActivity_ViewBinding,
 * which looks up views and attaches listeners at once, and returns it so the caller can later
 * unbind.
 */
package com.talbelix.student.module.examination.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationMistakesActivity_ViewBinder implements ViewBinder<com.talbelix.student.module.examination.activity.ExaminationMistakesActivity> {
  @Override
  public Unbinder bind(Finder finder, com.talbelix.student.module.examination.activity.ExaminationMistakesActivity target, Object source) {
    return new ExaminationMistakesActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binding for ExaminationScoresActivity: bind only builds an
 * ExaminationScoresActivity_ViewBinding, which looks up and assigns the annotated view fields.
 */
package com.talbelix.student.module.examination.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationScoresActivity_ViewBinder implements ViewBinder<ExaminationScoresActivity> {
  @Override
  public Unbinder bind(Finder finder, final ExaminationScoresActivity target, Object source) {
    return new ExaminationScoresActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binding for ExaminationStartActivity: bind builds an
 * ExaminationStartActivity_ViewBinding, which assigns view fields and wires both click handlers.
 */
package com.talbelix.student.module.examination.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationStartActivity_ViewBinder implements ViewBinder<ExaminationStartActivity> {
  @Override
  public Unbinder bind(Finder finder, final ExaminationStartActivity target, Object source) {
    return new ExaminationStartActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a binder for EvaluateResultActivity; bind only creates an
 * EvaluateResultActivity_ViewBinding, whose constructor performs every view lookup.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateResultActivity_ViewBinder implements ViewBinder<EvaluateResultActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateResultActivity target, Object source) {
    return new EvaluateResultActivity_ViewBinding<>(target, finder, source);
  }
}

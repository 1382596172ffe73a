/*
 * Butter Knife ViewBinder for AnswerActivity: bind passes the target, finder and source to a new
 * AnswerActivity_ViewBinding and returns it as the Unbinder.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

  public final class AnswerActivity_ViewBinder implements ViewBinder<AnswerActivity> {
  @Override
  public Unbinder bind(Finder finder, AnswerActivity target, Object source) {
    return new AnswerActivity_ViewBinding<>(target, finder, source);
  }
}

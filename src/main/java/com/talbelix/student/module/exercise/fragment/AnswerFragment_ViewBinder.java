/*
 * Creates the AnswerFragment_ViewBinding that finds the fragment's views in the given source and
 * later serves as its Unbinder.
 */
package com.talbelix.student.module.exercise.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerFragment_ViewBinder implements ViewBinder<AnswerFragment> {
  @Override
  public Unbinder bind(Finder finder, AnswerFragment target, Object source) {
    return new AnswerFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the StudyTwoFragment_ViewBinding that attaches a StudyTwoFragment to views found through
 * the Finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyTwoFragment_ViewBinder implements ViewBinder<StudyTwoFragment> {
  @Override
  public Unbinder bind(Finder finder, StudyTwoFragment target, Object source) {
    return new StudyTwoFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the StudyThreeFragment_ViewBinding that connects a StudyThreeFragment to the views
 * reached through the given Finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyThreeFragment_ViewBinder implements ViewBinder<StudyThreeFragment> {
  @Override
  public Unbinder bind(Finder finder, StudyThreeFragment target, Object source) {
    return new StudyThreeFragment_ViewBinding<>(target, finder, source);
  }
}

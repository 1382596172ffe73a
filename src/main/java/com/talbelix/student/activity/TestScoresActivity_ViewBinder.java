/*
 * Butter Knife entry point for TestScoresActivity: bind builds a TestScoresActivity_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestScoresActivity_ViewBinder implements ViewBinder<TestScoresActivity> {
  @Override
  public Unbinder bind(Finder finder, TestScoresActivity target, Object source) {
    return new TestScoresActivity_ViewBinding<>(target, finder, source);
  }
}

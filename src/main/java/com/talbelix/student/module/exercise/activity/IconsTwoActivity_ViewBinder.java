/*
 * ButterKnife calls this to bind an IconsTwoActivity; it returns the IconsTwoActivity_ViewBinding
 * that holds the views until unbind().
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IconsTwoActivity_ViewBinder implements ViewBinder<IconsTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, IconsTwoActivity target, Object source) {
    return new IconsTwoActivity_ViewBinding<>(target, finder, source);
  }
}

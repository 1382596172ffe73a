/*
 * ButterKnife calls this to bind an IconsOneActivity; it returns the IconsOneActivity_ViewBinding
 * that holds the views until unbind().
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IconsOneActivity_ViewBinder implements ViewBinder<IconsOneActivity> {
  @Override
  public Unbinder bind(Finder finder, IconsOneActivity target, Object source) {
    return new IconsOneActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife calls this to bind an IconsActivity; it returns a new IconsActivity_ViewBinding
 * whose unbind() releases the views.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IconsActivity_ViewBinder implements ViewBinder<IconsActivity> {
  @Override
  public Unbinder bind(Finder finder, IconsActivity target, Object source) {
    return new IconsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds an EditPersonalActivity_ViewBinding for the given activity and view source, and returns
 * it as the Unbinder that later releases those bindings.
 */
package com.talbelix.student.community.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPersonalActivity_ViewBinder implements ViewBinder<EditPersonalActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPersonalActivity target, Object source) {
    return new EditPersonalActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * bind creates the SignDetailActivity_ViewBinding that looks up the views and wires the click,
 * returning it so the caller can later unbind.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDetailActivity_ViewBinder implements ViewBinder<SignDetailActivity> {
  @Override public Unbinder bind(Finder finder, SignDetailActivity target, Object source) {
    return new SignDetailActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for AgreeementActivity; each bind call builds a new view binding that
 * fills the activity's views from the source.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreeementActivity_ViewBinder implements ViewBinder<AgreeementActivity> {
  @Override public Unbinder bind(Finder finder, AgreeementActivity target, Object source) {
    return new AgreeementActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives Butter Knife a factory that builds the binding object wiring click handlers on a
 * CutVideoActivity target.
 */
package com.talbelix.student.community.publish.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CutVideoActivity_ViewBinder implements ViewBinder<CutVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, CutVideoActivity target, Object source) {
    return new CutVideoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a YukeFragment_ViewBinding that wires the target's views and click handlers from the
 * given source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YukeFragment_ViewBinder implements ViewBinder<YukeFragment> {
  @Override
  public Unbinder bind(Finder finder, YukeFragment target, Object source) {
    return new YukeFragment_ViewBinding<>(target, finder, source);
  }
}

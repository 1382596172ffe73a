/*
 * Creates the StyleShowFragment_ViewBinding that fills a StyleShowFragment's views through the
 * given Finder and source.
 */
package com.talbelix.student.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StyleShowFragment_ViewBinder implements ViewBinder<StyleShowFragment> {
  @Override
  public Unbinder bind(Finder finder, StyleShowFragment target, Object source) {
    return new StyleShowFragment_ViewBinding<>(target, finder, source);
  }
}

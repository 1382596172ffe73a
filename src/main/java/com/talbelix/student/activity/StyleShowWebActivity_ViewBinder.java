package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects ButterKnife.bind to the binding class for this activity.
 */
public final class StyleShowWebActivity_ViewBinder implements ViewBinder<StyleShowWebActivity> {
  /** Creates a binding for {@code target} and an unbinder. */
  @Override public Unbinder bind(Finder finder, StyleShowWebActivity target,
      Object source) {
    // The binding does the view lookups and can later be unbound.
    return new StyleShowWebActivity_ViewBinding<>(target, finder, source);
  }
}

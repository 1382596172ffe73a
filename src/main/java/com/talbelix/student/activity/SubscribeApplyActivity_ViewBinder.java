package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects ButterKnife.bind to the binding class for this activity.
 */
public final class SubscribeApplyActivity_ViewBinder implements ViewBinder<SubscribeApplyActivity> {
  /** Creates a binding for {@code target} and an unbinder. */
  @Override public Unbinder bind(Finder finder, SubscribeApplyActivity target,
      Object source) {
    // The binding does the view lookups and can later be unbound.
    return new SubscribeApplyActivity_ViewBinding<>(target, finder, source);
  }
}

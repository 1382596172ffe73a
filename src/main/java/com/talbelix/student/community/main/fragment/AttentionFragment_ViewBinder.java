/*
 * Butter Knife entry point that binds an AttentionFragment by creating an
 * AttentionFragment_ViewBinding for the given finder and source.
 */
package com.talbelix.student.community.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttentionFragment_ViewBinder implements ViewBinder<AttentionFragment> {
  @Override
  public Unbinder bind(Finder finder, AttentionFragment target, Object source) {
    return new AttentionFragment_ViewBinding<>(target, finder, source);
  }
}

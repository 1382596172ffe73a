/*
 * Factory used by Butter Knife to bind a CommunityFragment; bind only constructs a
 * CommunityFragment_ViewBinding with the given finder and source.
 */
package com.talbelix.student.community;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityFragment_ViewBinder implements ViewBinder<CommunityFragment> {
  @Override public Unbinder bind(Finder finder, CommunityFragment target, Object source) {
    return new CommunityFragment_ViewBinding<>(target, finder, source);
  }
}

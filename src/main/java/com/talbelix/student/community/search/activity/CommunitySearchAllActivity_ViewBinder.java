/*
 * Creates the ButterKnife binding for CommunitySearchAllActivity by passing the finder, target and
 * source to CommunitySearchAllActivity_ViewBinding.
 */
package com.talbelix.student.community.search.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunitySearchAllActivity_ViewBinder implements ViewBinder<CommunitySearchAllActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunitySearchAllActivity target, Object source) {
    return new CommunitySearchAllActivity_ViewBinding<>(target, finder, source);
  }
}

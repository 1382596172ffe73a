/*
 * Creates the ButterKnife binding for CommunitySearchChannelActivity by passing the finder, target
 * and source to CommunitySearchChannelActivity_ViewBinding.
 */
package com.talbelix.student.community.search.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunitySearchChannelActivity_ViewBinder implements ViewBinder<CommunitySearchChannelActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunitySearchChannelActivity target, Object source) {
    return new CommunitySearchChannelActivity_ViewBinding<>(target, finder, source);
  }
}

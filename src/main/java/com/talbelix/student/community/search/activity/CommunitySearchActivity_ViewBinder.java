package com.talbelix.student.community.search.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the CommunitySearchActivity_ViewBinding that binds the activity's search field, search
 * button and click handler; calling unbind on the returned Unbinder undoes it.
 */
public final class CommunitySearchActivity_ViewBinder implements ViewBinder<CommunitySearchActivity> {
  @Override
  public Unbinder bind(Finder finder, final CommunitySearchActivity target, Object source) {
    return new CommunitySearchActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding for SearchTypeTrendFragment by building a
 * SearchTypeTrendFragment_ViewBinding over the given source.
 */
package com.talbelix.student.community.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTypeTrendFragment_ViewBinder implements ViewBinder<SearchTypeTrendFragment> {
  @Override public Unbinder bind(Finder finder, SearchTypeTrendFragment target, Object source) {
    return new SearchTypeTrendFragment_ViewBinding<>(target, finder, source);
  }
}

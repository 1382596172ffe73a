/*
 * Gives ButterKnife the binding for SearchTypeUserFragment by building a
 * SearchTypeUserFragment_ViewBinding over the given source.
 */
package com.talbelix.student.community.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTypeUserFragment_ViewBinder implements ViewBinder<SearchTypeUserFragment> {
  @Override public Unbinder bind(Finder finder, SearchTypeUserFragment target, Object source) {
    return new SearchTypeUserFragment_ViewBinding<>(target, finder, source);
  }
}

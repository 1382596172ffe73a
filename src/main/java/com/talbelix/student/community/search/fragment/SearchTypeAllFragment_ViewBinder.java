/*
 * Binds a SearchTypeAllFragment's views by handing the target, finder and source to a new
 * SearchTypeAllFragment_ViewBinding.
 */
package com.talbelix.student.community.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTypeAllFragment_ViewBinder implements ViewBinder<SearchTypeAllFragment> {
    @Override
    public Unbinder bind(Finder finder, SearchTypeAllFragment target, Object source) {
        return new SearchTypeAllFragment_ViewBinding<>(target, finder, source);
    }
}

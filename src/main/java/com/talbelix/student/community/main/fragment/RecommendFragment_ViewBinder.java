/*
 * Creates the binding object that fills the fragment's view fields from the given source and
 * returns it as the handle to clear them later.
 */
package com.talbelix.student.community.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {
    @Override
    public Unbinder bind(Finder finder, RecommendFragment recommendFragment, Object obj) {
        return new RecommendFragment_ViewBinding<>(recommendFragment, finder, obj);
    }
}

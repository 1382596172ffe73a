/*
 * Gives ButterKnife the binding for TrendsDetailActivity. bind builds a
 * TrendsDetailActivity_ViewBinding, which looks up the views at once, and returns it as the
 * Unbinder.
 */
package com.talbelix.student.community.trend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendsDetailActivity_ViewBinder implements ViewBinder<TrendsDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, TrendsDetailActivity target, Object source) {
        return new TrendsDetailActivity_ViewBinding<>(target, finder, source);
    }
}

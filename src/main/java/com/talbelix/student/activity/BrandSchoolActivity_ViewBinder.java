/*
 * Gives ButterKnife a binder for BrandSchoolActivity; each bind call creates the matching view
 * binding for the given source.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandSchoolActivity_ViewBinder implements ViewBinder<BrandSchoolActivity> {
  @Override public Unbinder bind(Finder finder, BrandSchoolActivity target, Object source) {
    return new BrandSchoolActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a way to bind SelectSchoolListAdapter.ViewHolder: bind builds the binding that
 * fills the holder's fields from the source and returns it as the Unbinder.
 */
package com.talbelix.student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSchoolListAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectSchoolListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectSchoolListAdapter.ViewHolder target, Object source) {
    return new SelectSchoolListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

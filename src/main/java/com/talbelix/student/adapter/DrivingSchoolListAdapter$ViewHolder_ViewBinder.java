/*
 * Supplies the binder for a driving-school row holder: bind hands the holder, finder and source
 * view to a new binding, which fills the holder's views.
 */
package com.talbelix.student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrivingSchoolListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<DrivingSchoolListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DrivingSchoolListAdapter.ViewHolder target, Object source) {
    return new DrivingSchoolListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for ClassListAdapter.ViewHolder; bind hands the work to the matching
 * ViewBinding, which fills the holder's fields.
 */
package com.talbelix.student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListAdapter$ViewHolder_ViewBinder implements ViewBinder<ClassListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassListAdapter.ViewHolder target, Object source) {
    return new ClassListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

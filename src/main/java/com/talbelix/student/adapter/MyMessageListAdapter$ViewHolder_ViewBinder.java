/*
 * Gives ButterKnife a way to bind MyMessageListAdapter.ViewHolder: bind creates a binding that
 * fills the holder's view fields from the source and returns it as the Unbinder.
 */
package com.talbelix.student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyMessageListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyMessageListAdapter.ViewHolder target, Object source) {
    return new MyMessageListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

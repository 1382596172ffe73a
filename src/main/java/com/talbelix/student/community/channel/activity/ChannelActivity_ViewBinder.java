/*
 * bind creates a ChannelActivity_ViewBinding, which does the view lookups, and returns it as the
 * Unbinder that releases them later.
 */
package com.talbelix.student.community.channel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelActivity_ViewBinder implements ViewBinder<ChannelActivity> {
  @Override
  public Unbinder bind(Finder finder, ChannelActivity target, Object source) {
    return new ChannelActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * bind creates a ChannelDetailActivity_ViewBinding, which does the view lookups, and returns it as
 * the Unbinder that releases them later.
 */
package com.talbelix.student.community.channel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailActivity_ViewBinder implements ViewBinder<ChannelDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailActivity target, Object source) {
    return new ChannelDetailActivity_ViewBinding<>(target, finder, source);
  }
}

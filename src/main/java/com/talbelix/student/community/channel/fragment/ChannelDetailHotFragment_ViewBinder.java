/*
 * Butter Knife entry point for ChannelDetailHotFragment: bind wraps the target, finder and source
 * in a new view binding and returns it as the Unbinder.
 */
package com.talbelix.student.community.channel.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailHotFragment_ViewBinder implements ViewBinder<ChannelDetailHotFragment> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailHotFragment target, Object source) {
    return new ChannelDetailHotFragment_ViewBinding<>(target, finder, source);
  }
}

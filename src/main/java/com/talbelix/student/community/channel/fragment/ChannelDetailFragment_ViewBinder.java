/*
 * Lets ButterKnife bind a ChannelDetailFragment by returning a new
 * ChannelDetailFragment_ViewBinding for the given target, finder and source.
 */
package com.talbelix.student.community.channel.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailFragment_ViewBinder implements ViewBinder<ChannelDetailFragment> {
  @Override public Unbinder bind(Finder finder, ChannelDetailFragment target, Object source) {
    return new ChannelDetailFragment_ViewBinding<>(target, finder, source);
  }
}

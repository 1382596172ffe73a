/*
 * Lets ButterKnife bind a VideoDetailActivity by returning a VideoDetailActivity_ViewBinding,
 * which also serves as its Unbinder.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailActivity_ViewBinder implements ViewBinder<VideoDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailActivity target, Object source) {
    return new VideoDetailActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for ImageLookActivity: bind returns a new ImageLookActivity_ViewBinding,
 * which serves as the Unbinder.
 */
package com.talbelix.student.community.image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageLookActivity_ViewBinder implements ViewBinder<ImageLookActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageLookActivity target, Object source) {
    return new ImageLookActivity_ViewBinding<>(target, finder, source);
  }
}

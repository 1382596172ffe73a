/*
 * Butter Knife binder for ImageFragment: bind returns a new ImageFragment_ViewBinding, which
 * serves as the Unbinder.
 */
package com.talbelix.student.community.image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageFragment_ViewBinder implements ViewBinder<ImageFragment> {
  @Override
  public Unbinder bind(Finder finder, ImageFragment target, Object source) {
    return new ImageFragment_ViewBinding<>(target, finder, source);
  }
}

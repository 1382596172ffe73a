/*
 * Butter Knife binding for ImageFragment: the constructor finds the required fragment_image_iv
 * ImageView in the given root view and stores it in the fragment, and unbind clears it.
 */
package com.talbelix.student.module.community.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.fragmentImageIv = Utils.findRequiredViewAsType(source, R.id.fragment_image_iv, "field 'fragmentImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentImageIv = null;
  }
}

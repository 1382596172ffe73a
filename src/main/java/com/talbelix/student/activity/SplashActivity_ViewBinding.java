/*
 * Generic over T so that subclasses of SplashActivity bind through it too. The Finder decides how
 * source is searched for R.id.Img, and a second unbind throws because target is already null.
 */
package com.talbelix.student.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

/**
 * Assigns the launch image view on construction and clears it in unbind.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.Img = finder.findRequiredViewAsType(source, R.id.Img, "field 'Img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Img = null;

    this.target = null;
  }
}

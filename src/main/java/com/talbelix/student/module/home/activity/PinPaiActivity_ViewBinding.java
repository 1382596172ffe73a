/*
 * Connects PinPaiActivity's title TextView and ImageView to the layout, and sends ll_back taps to
 * viewClick(), which takes no View argument, through a DebouncingOnClickListener.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class PinPaiActivity_ViewBinding implements Unbinder {
  private PinPaiActivity target;

  private View backView;

  public PinPaiActivity_ViewBinding(PinPaiActivity target) {
    // Uses the window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PinPaiActivity_ViewBinding(final PinPaiActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tv_title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PinPaiActivity target = this.target;
    // Unbinding works once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;

    // Removes the listener so the back view no longer calls into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

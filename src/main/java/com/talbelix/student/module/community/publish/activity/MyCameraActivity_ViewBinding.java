/*
 * Binds MyCameraActivity's preview layout, shutter icon and tip text into its fields, and routes
 * taps on the shutter and back icons to viewClick; unbind reverses all of it.
 */
package com.talbelix.student.module.community.publish.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.student.R;
import com.talbelix.student.module.community.publish.features.record.view.CameraPreviewLayout;

/**
 * Binds MyCameraActivity's view fields and click handlers against a root view, as ButterKnife's generated
 * bindings do.
 */
public class MyCameraActivity_ViewBinding implements Unbinder {
  private MyCameraActivity target;

  /**
   * Kept so that unbind can detach the two click listeners.
   */
  private View viewIvTake;

  private View viewIvBack;

  @UiThread
  public MyCameraActivity_ViewBinding(MyCameraActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCameraActivity_ViewBinding(final MyCameraActivity target, View source) {
    this.target = target;

    View view;
    target.camera_layout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'camera_layout'", CameraPreviewLayout.class);
    // iv_take is both a field and a click target, so it is found once and then cast; the error
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'iv_take' and method 'viewClick'");
    target.iv_take = Utils.castView(view, R.id.iv_take, "field 'iv_take'", ImageView.class);
    viewIvTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCameraActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera_layout = null;
    target.iv_take = null;
    target.tv_tip = null;

    // Listeners are removed before the references are dropped, so the views keep no link to the
    // activity.
    viewIvTake.setOnClickListener(null);
    viewIvTake = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

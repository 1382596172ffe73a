/*
 * Butter Knife binding for ImageLookActivity: it finds the pager and two counter views in the
 * activity's layout and wires the back, menu and download buttons to the activity's handlers
 * through DebouncingOnClickListener. The three button views are kept so unbind can remove their
 * listeners, and unbind also clears the activity's view fields.
 */
package com.talbelix.student.module.community.image;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  private View backView;

  private View menuView;

  private View downView;

  /**
   * Uses the window's decor view as the root to search, so the activity's layout must already be
   * set.
   */
  public ImageLookActivity_ViewBinding(ImageLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageLookActivity_ViewBinding(final ImageLookActivity target, View source) {
    this.target = target;

    View view;
    target.activityIamgeVp = Utils.findRequiredViewAsType(source, R.id.activity_iamge_vp, "field 'activityIamgeVp'", ViewPager.class);
    target.fragmentImageTv1 = Utils.findRequiredViewAsType(source, R.id.fragment_image_tv1, "field 'fragmentImageTv1'", TextView.class);
    target.fragmentImageTv2 = Utils.findRequiredViewAsType(source, R.id.fragment_image_tv2, "field 'fragmentImageTv2'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the string names the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.activity_iamge_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // Menu and download share onViewClicked, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.activity_image_menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_image_down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageLookActivity target = this.target;
    // A second unbind throws because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityIamgeVp = null;
    target.fragmentImageTv1 = null;
    target.fragmentImageTv2 = null;

    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}

/*
 * Connects an image-viewing activity to its layout. The constructor looks up a pager, three text
 * views and three clickable views through the given Finder, writes them into the target's fields
 * and attaches click handlers. unbind later clears those fields and listeners so the target no
 * longer holds them.
 */
package com.talbelix.student.community.image;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class ImageLookActivity_ViewBinding<T extends ImageLookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other two view fields below serve the same
   * purpose.
   */
  private View view2131296458;

  private View view2131296462;

  private View view2131296461;

  public ImageLookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.activityIamgeVp = finder.findRequiredViewAsType(source, R.id.activity_iamge_vp, "field 'activityIamgeVp'", ViewPager.class);
    target.fragmentImageTv1 = finder.findRequiredViewAsType(source, R.id.fragment_image_tv1, "field 'fragmentImageTv1'", TextView.class);
    target.fragmentImageTv2 = finder.findRequiredViewAsType(source, R.id.fragment_image_tv2, "field 'fragmentImageTv2'", TextView.class);
    target.activityImageBar = finder.findRequiredViewAsType(source, R.id.activity_image_bar, "field 'activityImageBar'", TextView.class);
    view = finder.findRequiredView(source, R.id.activity_iamge_back, "method 'onClick'");
    view2131296458 = view;
    // Debouncing listeners ignore further clicks until the main thread has handled the current
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The menu view and the download view call the same handler and pass the clicked view, so the
    // target must tell them apart by that view.
    view = finder.findRequiredView(source, R.id.activity_image_menu, "method 'onViewClicked'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_image_down, "method 'onViewClicked'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityIamgeVp = null;
    target.fragmentImageTv1 = null;
    target.fragmentImageTv2 = null;
    target.activityImageBar = null;

    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;

    this.target = null;
  }
}

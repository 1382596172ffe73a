/*
 * Butter Knife binding for BanXinActivity: it assigns the title and six detail TextViews from the
 * source view and attaches one debouncing click listener on the back row that calls viewClick().
 * unbind nulls those fields and detaches the listener, and it throws if called a second time.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class BanXinActivity_ViewBinding implements Unbinder {
  private BanXinActivity target;

  private View llBackView;

  public BanXinActivity_ViewBinding(BanXinActivity target) {
    // With no source given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BanXinActivity_ViewBinding(final BanXinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_nazheng = Utils.findRequiredViewAsType(source, R.id.tv_nazheng, "field 'tv_nazheng'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_jieson = Utils.findRequiredViewAsType(source, R.id.tv_jieson, "field 'tv_jieson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    BanXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_class = null;
    target.tv_sub = null;
    target.tv_time = null;
    target.tv_nazheng = null;
    target.tv_car = null;
    target.tv_jieson = null;

    // Clearing the listener releases its captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

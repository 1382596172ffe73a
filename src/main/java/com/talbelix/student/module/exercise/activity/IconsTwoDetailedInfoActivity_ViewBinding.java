/*
 * Looks up the activity's ViewPager and title TextView in source, stores them in its fields, and
 * makes a click on the title bar's left area call onViewClicked; unbind clears all of this and
 * works only once.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class IconsTwoDetailedInfoActivity_ViewBinding<T extends IconsTwoDetailedInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View llTitleLeft;

  public IconsTwoDetailedInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.icondetVp = finder.findRequiredViewAsType(source, R.id.icon_det_vp, "field 'icondetVp'", ViewPager.class);
    target.tvBtl = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvBtl'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    llTitleLeft = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icondetVp = null;
    target.tvBtl = null;

    llTitleLeft.setOnClickListener(null);
    llTitleLeft = null;


    this.target = null;
  }
}

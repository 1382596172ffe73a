/*
 * Connects MyCoachActivity's annotated fields to views found under a root view, and sends clicks
 * on ll_right and ll_back to viewClick through debouncing listeners. unbind reverses all of this
 * and may run only once per binding.
 */
package com.talbelix.student.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;

public class MyCoachActivity_ViewBinding implements Unbinder {
  private MyCoachActivity target;

  private View llRightView;

  private View llBackView;

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoachActivity_ViewBinding(final MyCoachActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // ll_right is both a field and a click source. It is looked up once, cast for the field, and
    // kept in llRightView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'viewClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.common_title_right, "field 'rightTitle'", TextView.class);
    target.coach_vp = Utils.findRequiredViewAsType(source, R.id.coach_vp, "field 'coach_vp'", ReaderViewPager.class);
    target.rl_cicle = Utils.findRequiredViewAsType(source, R.id.rl_cicle, "field 'rl_cicle'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // ll_back has no field. It is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoachActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.ll_right = null;
    target.rightTitle = null;
    target.coach_vp = null;
    target.rl_cicle = null;
    target.ll_no_data = null;
    target.ll_main = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

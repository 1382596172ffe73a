/*
 * Fills MyCollectionActivity's title, tab and pager fields from a root view, and sends debounced
 * ll_back clicks to viewClick. unbind clears these again and throws if it is called a second time.
 */
package com.talbelix.student.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View llBackView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'tab_course'", TabLayout.class);
    target.vp_course = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", MyViewPager.class);
    // ll_back has no field and is kept only so its listener can be removed.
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
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tab_course = null;
    target.vp_course = null;

    // Removing the listener stops the back view from keeping the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

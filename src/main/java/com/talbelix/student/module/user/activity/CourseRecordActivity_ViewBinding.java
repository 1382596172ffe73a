/*
 * Binds CourseRecordActivity's title, tab layout and pager fields to views by id. It sends
 * back-row clicks to viewClick(). unbind clears the fields and listener and throws if called a
 * second time.
 */
package com.talbelix.student.module.user.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  private CourseRecordActivity target;

  private View llBackView;

  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    // The layout ids tb_course and vp_course feed fields named tb_channel and vp_channel.
    target.tb_channel = Utils.findRequiredViewAsType(source, R.id.tb_course, "field 'tb_channel'", TabLayout.class);
    target.vp_channel = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_channel'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick takes no argument, so the clicked view is not passed on.
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseRecordActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tb_channel = null;
    target.vp_channel = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

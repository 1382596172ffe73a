/*
 * Binds StudySearchActivity's title, tab bar and pager fields by id in the ButterKnife pattern,
 * and forwards back-view clicks through a DebouncingOnClickListener to viewClick. The unbind
 * method clears the fields and listener and throws if called twice.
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

public class StudySearchActivity_ViewBinding implements Unbinder {
  private StudySearchActivity target;

  private View llBackClickView;

  public StudySearchActivity_ViewBinding(StudySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudySearchActivity_ViewBinding(final StudySearchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    target.vp_course = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", MyViewPager.class);
    // The back view gets no field, only a click handler, which calls the no-argument viewClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudySearchActivity target = this.target;
    // Bindings can be cleared only once; target is set to null here so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tab_course = null;
    target.vp_course = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}

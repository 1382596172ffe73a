/*
 * Wires four rows of the simulated study layout to TheoryStudyFragment.viewClick through debounced
 * listeners, and keeps each row so unbind can detach it. No fragment fields are bound, so unbind
 * touches only its own references.
 */
package com.talbelix.student.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

/**
 * Routes the subject 1 and 4 practice entries and the two video entries to viewClick.
 */
public class TheoryStudyFragment_ViewBinding implements Unbinder {
  private TheoryStudyFragment target;

  private View view_ll_subject_one;

  private View view_ll_subject_four;

  private View view_ll_video_two;

  private View view_ll_video_three;

  @UiThread
  public TheoryStudyFragment_ViewBinding(final TheoryStudyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks this id, so all four rows must exist in
    // fragment_theory_study for binding to succeed.
    view = Utils.findRequiredView(source, R.id.ll_subject_one, "method 'viewClick'");
    view_ll_subject_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject_four, "method 'viewClick'");
    view_ll_subject_four = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_two, "method 'viewClick'");
    view_ll_video_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_three, "method 'viewClick'");
    view_ll_video_three = view;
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
    // target acts as the bound flag: unbind works once, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each row's listener is removed before its reference is dropped, so the views no longer call
    // into the fragment.
    view_ll_subject_one.setOnClickListener(null);
    view_ll_subject_one = null;
    view_ll_subject_four.setOnClickListener(null);
    view_ll_subject_four = null;
    view_ll_video_two.setOnClickListener(null);
    view_ll_video_two = null;
    view_ll_video_three.setOnClickListener(null);
    view_ll_video_three = null;
  }
}

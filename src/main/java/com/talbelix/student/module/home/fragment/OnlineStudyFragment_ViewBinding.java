/*
 * Wires three rows of the online study layout to OnlineStudyFragment.viewClick, each with its own
 * debounced listener. The rows are kept in fields so that unbind can detach them. The fragment has
 * no bound view fields, so unbind clears only the target and the three listeners.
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
 * Routes the online study entry and the two video entries to viewClick.
 */
public class OnlineStudyFragment_ViewBinding implements Unbinder {
  private OnlineStudyFragment target;

  private View view_ll_online_study;

  private View view_ll_video_one;

  private View view_ll_video_four;

  @UiThread
  public OnlineStudyFragment_ViewBinding(final OnlineStudyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks this id, so all three rows must exist for
    // binding to succeed.
    view = Utils.findRequiredView(source, R.id.ll_online_study, "method 'viewClick'");
    view_ll_online_study = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_one, "method 'viewClick'");
    view_ll_video_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_four, "method 'viewClick'");
    view_ll_video_four = view;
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
    // Clearing target marks the binding as done. A second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting the listener to null releases the anonymous listener, which holds the fragment.
    view_ll_online_study.setOnClickListener(null);
    view_ll_online_study = null;
    view_ll_video_one.setOnClickListener(null);
    view_ll_video_one = null;
    view_ll_video_four.setOnClickListener(null);
    view_ll_video_four = null;
  }
}

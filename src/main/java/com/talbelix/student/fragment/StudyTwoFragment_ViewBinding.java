/*
 * Attaches a StudyTwoFragment to its layout. The constructor finds rl_video and four entry views
 * by id, writes the RecyclerView into the fragment, and routes clicks on each entry through a
 * DebouncingOnClickListener to viewClicked. unbind reverses this: it nulls the fragment's
 * rl_video, removes the four listeners using the stored views, and clears target so the binding
 * cannot be released twice.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class StudyTwoFragment_ViewBinding<T extends StudyTwoFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the entry views for the sole purpose of removing their listeners in
   * unbind.
   */
  private View view2131296904;

  private View view2131296883;

  private View view2131296877;

  private View view2131296882;

  public StudyTwoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_video = finder.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RecyclerView.class);
    // If the inflated layout lacks any of these ids, findRequiredView fails instead of returning
    // null.
    view = finder.findRequiredView(source, R.id.ll_xcjq, "method 'viewClicked'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ksmj, "method 'viewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hgbz, "method 'viewClicked'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kqzb, "method 'viewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call throws IllegalStateException
    // instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_video = null;

    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    this.target = null;
  }
}

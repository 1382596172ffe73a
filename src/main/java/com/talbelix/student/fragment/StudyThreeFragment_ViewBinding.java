/*
 * Connects a StudyThreeFragment to its layout. The constructor looks up rl_video and the four
 * entries by id, stores the RecyclerView in the fragment and gives each entry a
 * DebouncingOnClickListener that calls viewClicked. The entry views are kept in fields so that
 * unbind can take their listeners off, clear the fragment's rl_video and drop the target.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class StudyThreeFragment_ViewBinding<T extends StudyThreeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one entry view only so that unbind can remove its listener.
   */
  private View view2131296904;

  private View view2131296883;

  private View view2131296877;

  private View view2131296882;

  public StudyThreeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_video = finder.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RecyclerView.class);
    // findRequiredView fails if the layout has no view with this id, so all four ids must exist in
    // the inflated layout.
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
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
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

package com.talbelix.student.community.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

/**
 * Wires ReportActivity's annotated fields to the views with matching ids and routes clicks on
 * ll_back to backPage. The constructor does every lookup at once and fails if a required view is
 * missing. unbind reverses each step and may only run once.
 */
public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.common_det_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'common_det_title'", TextView.class);
    target.rl_report = finder.findRequiredViewAsType(source, R.id.rl_report, "field 'rl_report'", RecyclerView.class);

    View view;
    // The back view is kept so unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backPage'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind hits this guard because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_det_title = null;
    target.rl_report = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

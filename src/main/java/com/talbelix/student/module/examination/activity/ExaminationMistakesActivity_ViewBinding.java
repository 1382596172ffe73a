/*
 * Wires ExaminationMistakesActivity's views into its fields and forwards taps on the left title
 * area to onViewClicked; unbind reverses this. The constructor throws if any required id is
 * missing from source. Only ll_title_left gets a click listener, so view2131296900 is the one view
 * kept here for unbind to detach.
 */
package com.talbelix.student.module.examination.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class ExaminationMistakesActivity_ViewBinding<T extends com.talbelix.student.module.examination.activity.ExaminationMistakesActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released, and a second unbind
   * throws.
   */
  protected T target;

  private View view2131296900;

  public ExaminationMistakesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wrongNumber = finder.findRequiredViewAsType(source, R.id.wrong_number, "field 'wrongNumber'", TextView.class);
    target.errorTestNumber = finder.findRequiredViewAsType(source, R.id.error_test, "field 'errorTestNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = finder.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    view2131296900 = view;
    // Debounced listener that passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitleRight = finder.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    target.mistake_one = finder.findRequiredViewAsType(source, R.id.mistake_one, "field 'mistake_one'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongNumber = null;
    target.errorTestNumber = null;
    target.llTitleLeft = null;
    target.tvTitle = null;
    target.llTitleRight = null;
    target.mistake_one = null;

    // Removing the listener drops its reference to the target along with the view reference.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;

    this.target = null;
  }
}

/*
 * Binds the mistakes screen's views to fields of ExaminationMistakesActivity and sends clicks on
 * the ll_back view to its onViewClicked handler. The ll_back view is stored in llTitleLeft and
 * also kept in llBackView so unbind can remove its listener. unbind clears every field and can run
 * only once.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ExaminationMistakesActivity_ViewBinding implements Unbinder {
  private ExaminationMistakesActivity target;

  private View llBackView;

  public ExaminationMistakesActivity_ViewBinding(ExaminationMistakesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationMistakesActivity_ViewBinding(final ExaminationMistakesActivity target,
      View source) {
    this.target = target;

    View view;
    target.wrongNumber = Utils.findRequiredViewAsType(source, R.id.wrong_number, "field 'wrongNumber'", TextView.class);
    target.errorTestNumber = Utils.findRequiredViewAsType(source, R.id.error_test, "field 'errorTestNumber'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view object is cast into
    // llTitleLeft and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = Utils.castView(view, R.id.ll_back, "field 'llTitleLeft'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
    target.mistake_one = Utils.findRequiredViewAsType(source, R.id.mistake_one, "field 'mistake_one'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationMistakesActivity target = this.target;
    // Nulling target before clearing makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongNumber = null;
    target.errorTestNumber = null;
    target.llTitleLeft = null;
    target.tvTitle = null;
    target.mistake_one = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Binds ExaminationStartActivity's views and attaches click listeners to the start button and the
 * title's left area, each forwarding to onViewClicked. The two clickable views are also held here,
 * apart from the target's fields, so unbind can still detach their listeners after those fields
 * are nulled. unbind is single-use, and a second call throws.
 */
package com.talbelix.student.module.examination.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class ExaminationStartActivity_ViewBinding<T extends ExaminationStartActivity> implements Unbinder {
  protected T target;

  /**
   * These keep their own references because unbind nulls the target's matching fields before it
   * removes the listeners.
   */
  private View fragmentExaminationStartView;

  private View llTitleLeftView;

  public ExaminationStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // One lookup serves both purposes: the view is cast into the field and also gets the listener.
    // The description names both the field and the method, for the error raised if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.fragment_examination_start, "field 'fragmentExaminationStart' and method 'onViewClicked'");
    target.fragmentExaminationStart = finder.castView(view, R.id.fragment_examination_start, "field 'fragmentExaminationStart'", Button.class);
    fragmentExaminationStartView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap calls onViewClicked only once and starts one exam.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentExaminationTime = finder.findRequiredViewAsType(source, R.id.fragment_examination_time, "field 'fragmentExaminationTime'", TextView.class);
    target.fragmentExaminationCartype = finder.findRequiredViewAsType(source, R.id.fragment_examination_cartype, "field 'fragmentExaminationCartype'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = finder.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitleRight = finder.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.textView2 = null;
    target.textView = null;
    target.fragmentExaminationStart = null;
    target.fragmentExaminationTime = null;
    target.fragmentExaminationCartype = null;
    target.llTitleLeft = null;
    target.tvTitle = null;
    target.llTitleRight = null;

    // Removing the listeners stops these views from calling into the activity once the binding is
    // released.
    fragmentExaminationStartView.setOnClickListener(null);
    fragmentExaminationStartView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;

    this.target = null;
  }
}

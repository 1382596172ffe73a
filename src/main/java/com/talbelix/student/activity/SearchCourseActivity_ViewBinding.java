/*
 * Connects SearchCourseActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view, assigns it to the matching field, and routes clicks on
 * six views to viewClick through ButterKnife's debouncing listener. It keeps a reference to every
 * clicked view so that unbind can detach those listeners and null the activity's view fields.
 */
package com.talbelix.student.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class SearchCourseActivity_ViewBinding<T extends SearchCourseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * References to the six click-bound views, kept so unbind can remove their listeners.
   */
  private View view2131297341;

  private View view2131297291;

  private View view2131297273;

  private View view2131296888;

  private View view2131296871;

  private View view2131296536;

  public SearchCourseActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The text passed to each lookup names the field or method and is used to report a missing or
    // wrongly typed view.
    target.et_coach_name = finder.findRequiredViewAsType(source, R.id.et_coach_name, "field 'et_coach_name'", TextView.class);
    target.tv_time_1 = finder.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    View view;
    // tv_start_time, tv_end_time and tv_clear are both fields and click targets, so each view is
    // found once, cast for its field and also given the listener.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'viewClick'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'viewClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_search_history = finder.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'viewClick'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_name, ll_date and btn_search only take clicks and have no field in the activity.
    view = finder.findRequiredView(source, R.id.ll_name, "method 'viewClick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'viewClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'viewClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so the clearing below works on the activity this
    // binding was built for.
    T target = this.target;
    super.unbind();

    target.et_coach_name = null;
    target.tv_time_1 = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rl_search_history = null;
    target.tv_clear = null;

    // Each listener is removed and its view reference dropped, so these views no longer call back
    // into the activity.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}

/*
 * Connects the activity's layout views to its fields and sends clicks on seven views into
 * viewClick. The constructor looks each view up under the given root, failing if a required one is
 * missing, and keeps every clickable view in a field so that unbind can detach its listener.
 * unbind must run only once: it clears the target, nulls every bound field and removes each
 * listener, and a second call throws.
 */
package com.talbelix.student.module.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener later.
   */
  private View view2131296756;

  private View view2131297212;

  private View view2131297188;

  private View view2131297287;

  private View view2131296793;

  private View view2131296768;

  private View view2131296376;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.et_coach_name = Utils.findRequiredViewAsType(source, R.id.et_coach_name, "field 'et_coach_name'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'viewClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view2131297287 = view;
    // DebouncingOnClickListener lets one click through at a time, so a fast double tap reaches
    // viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'viewClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'viewClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_back, btn_search, ll_name and ll_date are click targets only, with no matching field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'viewClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'viewClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'viewClick'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSearchActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_coach_name = null;
    target.tv_time_1 = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rl_search_history = null;
    target.tv_clear = null;

    // The listeners capture the target, so removing them keeps the views from holding the activity
    // reachable.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}

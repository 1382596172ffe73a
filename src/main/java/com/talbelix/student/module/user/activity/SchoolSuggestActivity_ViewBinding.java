/*
 * Binds SchoolSuggestActivity's views and clicks in the ButterKnife pattern. The constructor looks
 * up each required view by id, stores five of them in the activity's fields and gives four
 * clickable views a DebouncingOnClickListener that forwards to viewClick. The unbind method clears
 * those fields and listeners and can run only once.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SchoolSuggestActivity_ViewBinding implements Unbinder {
  private SchoolSuggestActivity target;

  private View rlSuggestTypeClickView;

  private View btnSchoolClickView;

  private View llBackClickView;

  private View btnConfirmClickView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public SchoolSuggestActivity_ViewBinding(SchoolSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolSuggestActivity_ViewBinding(final SchoolSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    // The text passed in is the description ButterKnife puts in its error when a required view is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_suggest_type, "field 'rl_suggest_type' and method 'viewClick'");
    target.rl_suggest_type = Utils.castView(view, R.id.rl_suggest_type, "field 'rl_suggest_type'", RelativeLayout.class);
    // Kept so unbind can remove the listener later.
    rlSuggestTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_school, "field 'btn_school' and method 'viewClick'");
    target.btn_school = Utils.castView(view, R.id.btn_school, "field 'btn_school'", TextView.class);
    btnSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back and confirm views get only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'viewClick'");
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolSuggestActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_suggest_type = null;
    target.tv_type = null;
    target.et_content = null;
    target.btn_school = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    rlSuggestTypeClickView.setOnClickListener(null);
    rlSuggestTypeClickView = null;
    btnSchoolClickView.setOnClickListener(null);
    btnSchoolClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}

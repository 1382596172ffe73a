/*
 * Wires CourseEvaluateActivity's views and clicks to a view tree. The constructor looks up each
 * view by id and stores it in the matching activity field. It routes clicks on the confirm button
 * and the back row to the activity's viewClick(View). unbind reverses all of this and may run only
 * once per binding.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.RatingBar;

public class CourseEvaluateActivity_ViewBinding implements Unbinder {
  private CourseEvaluateActivity target;

  /**
   * Kept only so unbind can detach the click listener; ll_back gets no field on the activity.
   */
  private View btnConfirmView;
  private View llBackView;

  public CourseEvaluateActivity_ViewBinding(CourseEvaluateActivity target) {
    // With no source given, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseEvaluateActivity_ViewBinding(final CourseEvaluateActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails immediately if the id is absent or the view is
    // of another class, so the layout must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.img_coach = Utils.findRequiredViewAsType(source, R.id.img_coach, "field 'img_coach'", ImageView.class);
    target.name_coach = Utils.findRequiredViewAsType(source, R.id.name_coach, "field 'name_coach'", TextView.class);
    target.Project = Utils.findRequiredViewAsType(source, R.id.Project, "field 'Project'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.et_evaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'et_evaluation'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    View view;
    // The confirm button is looked up once and serves both as the btn field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn' and method 'viewClick'");
    target.btn = Utils.castView(view, R.id.btn_confirm, "field 'btn'", Button.class);
    btnConfirmView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still pending, so a double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back row is bound only for its click, so unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local so the binding's reference can be dropped first while the
    // activity's fields are still cleared below.
    CourseEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_coach = null;
    target.name_coach = null;
    target.Project = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.et_evaluation = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.btn = null;

    // The listeners hold the activity through their anonymous classes, so they are detached from
    // the views here.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

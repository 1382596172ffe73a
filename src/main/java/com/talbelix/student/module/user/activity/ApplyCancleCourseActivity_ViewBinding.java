/*
 * Butter Knife binding for ApplyCancleCourseActivity: the constructor looks up each required view
 * under the source view, stores it in the activity's field, and hooks the back row and confirm
 * button to viewClick(View) through debouncing listeners. unbind undoes this by nulling the
 * activity's fields and detaching both listeners, and it may run only once per binding.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyCancleCourseActivity_ViewBinding implements Unbinder {
  private ApplyCancleCourseActivity target;

  private View llBackView;

  public ApplyCancleCourseActivity_ViewBinding(ApplyCancleCourseActivity target) {
    // With no explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCancleCourseActivity_ViewBinding(final ApplyCancleCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", CircleImageView.class);
    target.tv_coach_name = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tv_coach_name'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_sub_xueshi = Utils.findRequiredViewAsType(source, R.id.tv_sub_xueshi, "field 'tv_sub_xueshi'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    // The RadioGroup with id rg_s is stored in the field rb.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rg_s, "field 'rb'", RadioGroup.class);
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'viewClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  private View btnConfirmView;

  @Override
  public void unbind() {
    ApplyCancleCourseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_image = null;
    target.tv_coach_name = null;
    target.tv_sub_name = null;
    target.tv_sub_xueshi = null;
    target.tv_class_time = null;
    target.rb = null;
    target.et_reson = null;

    // Removing the listeners drops their captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

/*
 * Connects DrivingSchoolActivity's annotated fields and click handlers to its views. The
 * constructor finds each view by id in source, stores it in the target, and attaches a
 * DebouncingOnClickListener to five views that calls onViewClicked or backPage. Each clickable
 * view is kept in its own field so unbind can later remove its listener. unbind nulls the target's
 * fields, detaches the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.talbelix.student.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class DrivingSchoolActivity_ViewBinding<T extends DrivingSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view: School_Address, ToSignUp, ll_back,
   * Call_Phone and ll_share, in that order, so unbind can remove its listener.
   */
  private View view2131296387;

  private View view2131296424;

  private View view2131296861;

  private View view2131296270;

  private View view2131296894;

  public DrivingSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.SchoolIcon = finder.findRequiredViewAsType(source, R.id.School_Icon, "field 'SchoolIcon'", ImageView.class);
    target.SchoolName = finder.findRequiredViewAsType(source, R.id.School_Name, "field 'SchoolName'", TextView.class);
    target.SchoolBottom = finder.findRequiredViewAsType(source, R.id.School_Bottom, "field 'SchoolBottom'", LinearLayout.class);
    target.school_distance = finder.findRequiredViewAsType(source, R.id.school_distance, "field 'school_distance'", TextView.class);
    // School_Address is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = finder.findRequiredView(source, R.id.School_Address, "field 'SchoolAddress' and method 'onViewClicked'");
    target.SchoolAddress = finder.castView(view, R.id.School_Address, "field 'SchoolAddress'", TextView.class);
    view2131296387 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ToSignUp, "field 'ToSignUp' and method 'onViewClicked'");
    target.ToSignUp = finder.castView(view, R.id.ToSignUp, "field 'ToSignUp'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_sign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_school, "field 'tabLayout'", TabLayout.class);
    target.myViewPager = finder.findRequiredViewAsType(source, R.id.vp_school, "field 'myViewPager'", MyViewPager.class);
    target.belive_leave1 = finder.findRequiredViewAsType(source, R.id.belive_leave1, "field 'belive_leave1'", ImageView.class);
    target.belive_leave2 = finder.findRequiredViewAsType(source, R.id.belive_leave2, "field 'belive_leave2'", ImageView.class);
    target.belive_leave3 = finder.findRequiredViewAsType(source, R.id.belive_leave3, "field 'belive_leave3'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // ll_back, Call_Phone and ll_share have no field in the activity; they are found only to
    // attach their handlers.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backPage'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
    view = finder.findRequiredView(source, R.id.Call_Phone, "method 'onViewClicked'");
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.SchoolIcon = null;
    target.SchoolName = null;
    target.SchoolBottom = null;
    target.school_distance = null;
    target.SchoolAddress = null;
    target.ToSignUp = null;
    target.ll_sign = null;
    target.tabLayout = null;
    target.myViewPager = null;
    target.belive_leave1 = null;
    target.belive_leave2 = null;
    target.belive_leave3 = null;
    target.iv_share = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which refer to
    // target, after unbinding.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;

    this.target = null;
  }
}

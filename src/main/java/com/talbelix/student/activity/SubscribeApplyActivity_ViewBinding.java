/*
 * Wires SubscribeApplyActivity's views for Butter Knife. The constructor looks up each required
 * view in source and stores the typed views on the target's fields. Six of those views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, so one handler serves them all
 * and rapid repeat taps are filtered. References to those six views are kept in this binding's
 * fields so unbind can detach their listeners. unbind then clears the target's fields, undoing
 * what the constructor set.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class SubscribeApplyActivity_ViewBinding<T extends SubscribeApplyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds a clickable view only so unbind can remove its listener and
   * drop the reference; each is written once in the constructor.
   */
  private View view2131296396;

  private View view2131296395;

  private View view2131296397;

  private View view2131296413;

  private View view2131297259;

  private View view2131297303;

  public SubscribeApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView returns the raw View and castView then casts it to TextView; the
    // description strings name the field and method in Butter Knife's error when the view is
    // missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.SelectSchool, "field 'SelectSchool' and method 'onViewClicked'");
    target.SelectSchool = finder.castView(view, R.id.SelectSchool, "field 'SelectSchool'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SpinnerSelectCar = finder.findRequiredViewAsType(source, R.id.SpinnerSelectCar, "field 'SpinnerSelectCar'", Spinner.class);
    target.EtName = finder.findRequiredViewAsType(source, R.id.EtName, "field 'EtName'", EditText.class);
    target.EtCardNum = finder.findRequiredViewAsType(source, R.id.EtCardNum, "field 'EtCardNum'", EditText.class);
    target.EtPhone = finder.findRequiredViewAsType(source, R.id.EtPhone, "field 'EtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.SelectCarType, "field 'SelectCarType' and method 'onViewClicked'");
    target.SelectCarType = finder.castView(view, R.id.SelectCarType, "field 'SelectCarType'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SelectTime, "field 'SelectTime' and method 'onViewClicked'");
    target.SelectTime = finder.castView(view, R.id.SelectTime, "field 'SelectTime'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'onViewClicked'");
    target.Submit = finder.castView(view, R.id.Submit, "field 'Submit'", TextView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TopImg = finder.findRequiredViewAsType(source, R.id.TopImg, "field 'TopImg'", ImageView.class);
    // tv_book and tv_hetong get only a click listener and no target field, so unbind has only
    // their listeners to clear.
    view = finder.findRequiredView(source, R.id.tv_book, "method 'onViewClicked'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hetong, "method 'onViewClicked'");
    view2131297303 = view;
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
    super.unbind();

    // Only the nine target fields set in the constructor are nulled here; the listeners below are
    // reached through this binding's own view fields, not through target.
    target.SelectSchool = null;
    target.SpinnerSelectCar = null;
    target.EtName = null;
    target.EtCardNum = null;
    target.EtPhone = null;
    target.SelectCarType = null;
    target.SelectTime = null;
    target.Submit = null;
    target.TopImg = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}

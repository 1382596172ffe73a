/*
 * Connects ShaiXuanActivity to its inflated views. The constructor finds the title text view and
 * eighteen check boxes by resource id and stores each one in the matching activity field. It then
 * sends clicks on the back, reset and confirm views to the activity's single viewClick method.
 * Those three clicked views are also kept in fields here so that unbind can remove their listeners
 * later. unbind works only once: it nulls every field it set on the activity, and a second call
 * throws.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ShaiXuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it; unbind treats null
   * here as a sign it was already called.
   */
  private ShaiXuanActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener. The two fields below do the same
   * for the reset and confirm views.
   */
  private View view2131296756;

  private View view2131297264;

  private View view2131297198;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be somewhere
   * in the activity's content.
   */
  public ShaiXuanActivity_ViewBinding(ShaiXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShaiXuanActivity_ViewBinding(final ShaiXuanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view is not of the given class. Binding therefore fails at the first missing
    // view rather than leaving a field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.checkbox_car = Utils.findRequiredViewAsType(source, R.id.checkbox_car, "field 'checkbox_car'", CheckBox.class);
    target.checkbox_test = Utils.findRequiredViewAsType(source, R.id.checkbox_test, "field 'checkbox_test'", CheckBox.class);
    target.checkbox_people = Utils.findRequiredViewAsType(source, R.id.checkbox_people, "field 'checkbox_people'", CheckBox.class);
    target.checkbox_leave1 = Utils.findRequiredViewAsType(source, R.id.checkbox_leave1, "field 'checkbox_leave1'", CheckBox.class);
    target.checkbox_leave2 = Utils.findRequiredViewAsType(source, R.id.checkbox_leave2, "field 'checkbox_leave2'", CheckBox.class);
    target.checkbox_leave3 = Utils.findRequiredViewAsType(source, R.id.checkbox_leave3, "field 'checkbox_leave3'", CheckBox.class);
    target.checkbox_place1 = Utils.findRequiredViewAsType(source, R.id.checkbox_place1, "field 'checkbox_place1'", CheckBox.class);
    target.checkbox_place2 = Utils.findRequiredViewAsType(source, R.id.checkbox_place2, "field 'checkbox_place2'", CheckBox.class);
    target.checkbox_place3 = Utils.findRequiredViewAsType(source, R.id.checkbox_place3, "field 'checkbox_place3'", CheckBox.class);
    target.checkbox_place4 = Utils.findRequiredViewAsType(source, R.id.checkbox_place4, "field 'checkbox_place4'", CheckBox.class);
    target.checkbox_place5 = Utils.findRequiredViewAsType(source, R.id.checkbox_place5, "field 'checkbox_place5'", CheckBox.class);
    target.checkbox_place6 = Utils.findRequiredViewAsType(source, R.id.checkbox_place6, "field 'checkbox_place6'", CheckBox.class);
    target.checkbox_place7 = Utils.findRequiredViewAsType(source, R.id.checkbox_place7, "field 'checkbox_place7'", CheckBox.class);
    target.checkbox_place8 = Utils.findRequiredViewAsType(source, R.id.checkbox_place8, "field 'checkbox_place8'", CheckBox.class);
    target.checkbox_place9 = Utils.findRequiredViewAsType(source, R.id.checkbox_place9, "field 'checkbox_place9'", CheckBox.class);
    target.checkbox_place10 = Utils.findRequiredViewAsType(source, R.id.checkbox_place10, "field 'checkbox_place10'", CheckBox.class);
    target.checkbox_place11 = Utils.findRequiredViewAsType(source, R.id.checkbox_place11, "field 'checkbox_place11'", CheckBox.class);
    target.checkbox_place12 = Utils.findRequiredViewAsType(source, R.id.checkbox_place12, "field 'checkbox_place12'", CheckBox.class);
    // Found without a cast because only its click is needed. The description names viewClick for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    // DebouncingOnClickListener drops clicks that arrive before it has been re-enabled after an
    // earlier click, so a quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass on the clicked view, so viewClick must tell them apart by its
        // id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'viewClick'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'viewClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShaiXuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.title = null;
    target.checkbox_car = null;
    target.checkbox_test = null;
    target.checkbox_people = null;
    target.checkbox_leave1 = null;
    target.checkbox_leave2 = null;
    target.checkbox_leave3 = null;
    target.checkbox_place1 = null;
    target.checkbox_place2 = null;
    target.checkbox_place3 = null;
    target.checkbox_place4 = null;
    target.checkbox_place5 = null;
    target.checkbox_place6 = null;
    target.checkbox_place7 = null;
    target.checkbox_place8 = null;
    target.checkbox_place9 = null;
    target.checkbox_place10 = null;
    target.checkbox_place11 = null;
    target.checkbox_place12 = null;

    // Removing the listeners releases the anonymous objects that hold the activity, so the views
    // no longer reference it after unbind.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}

/*
 * Binds CheckOldPhoneActivity's annotated fields to views found under a root view, and routes
 * clicks on four views to its clickView. The one-argument constructor uses the window's decor view
 * as that root. The four view fields are kept only so unbind can remove their listeners. unbind
 * then nulls every bound field and may run only once.
 */
package com.talbelix.student.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.FpShadowLayout;

public class CheckOldPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CheckOldPhoneActivity target;

  /**
   * This and the next three view fields are held only to remove their click listeners in unbind.
   */
  private View view7f0904f8;

  private View view7f0902e2;

  private View view7f090227;

  private View view7f090449;

  public CheckOldPhoneActivity_ViewBinding(CheckOldPhoneActivity target) {
    // Searches the whole window hierarchy, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOldPhoneActivity_ViewBinding(final CheckOldPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type, so
    // a layout mismatch fails here at binding time.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a field and a click target, so it is found once, cast for the field and kept
    // raw for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'clickView'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view7f0904f8 = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // double tap does not reach clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'clickView'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'clickView'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.fl_shadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'fl_shadow'", FpShadowLayout.class);
    // rl_back has no field, only the click method, so just the raw view is kept.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOldPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.btn_complete = null;
    target.iv_clear_phone = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.common_title = null;
    target.fl_shadow = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}

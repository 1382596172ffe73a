/*
 * Connects RePhoneActivity's phone and code inputs and its two buttons, sending both GetCode and
 * ConFirm clicks to onViewClicked, which uses the view id to pick the action. The two private view
 * fields keep the clickable views so unbind can detach their listeners after the target's fields
 * are nulled.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class RePhoneActivity_ViewBinding<T extends RePhoneActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131296291;
  private View view2131296274;

  /**
   * target is final for the anonymous listeners. Views are looked up in layout order, and each
   * clickable view is found first as a View, then cast into its field.
   */
  public RePhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.EtPhone = finder.findRequiredViewAsType(source, R.id.Et_Phone, "field 'EtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.GetCode, "field 'GetCode' and method 'onViewClicked'");
    target.GetCode = finder.castView(view, R.id.GetCode, "field 'GetCode'", TextView.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.EtCode = finder.findRequiredViewAsType(source, R.id.Et_Code, "field 'EtCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ConFirm, "field 'ConFirm' and method 'onViewClicked'");
    target.ConFirm = finder.castView(view, R.id.ConFirm, "field 'ConFirm'", TextView.class);
    view2131296274 = view;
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

    target.EtPhone = null;
    target.GetCode = null;
    target.EtCode = null;
    target.ConFirm = null;

    // Listeners are cleared through the saved views because target.GetCode and target.ConFirm are
    // already null at this point.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
  }
}

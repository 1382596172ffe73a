/*
 * Finds the two input fields and the code button and stores them on BindPhoneActivity. It routes
 * clicks on the code button and the confirm button to its viewClicked method, which tells them
 * apart by view id. unbind clears the fields and removes both listeners, so the activity is no
 * longer reached through these views.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> extends BaseActivity_ViewBinding<T> {
  private View getCodeView;

  private View btnQuedingView;

  public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // get_code is both a field and a click source, so the view is looked up once, cast for the
    // field and kept for the listener.
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'viewClicked'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so one tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {target.viewClicked(p0);
      }
    });
    // The confirm button only needs a listener, so it is kept in btnQuedingView for unbind and
    // never stored on the target.
    view = finder.findRequiredView(source, R.id.btn_queding, "method 'viewClicked'");
    btnQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {target.viewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.et_phone = null;
    target.et_code = null;
    target.get_code = null;

    // Removing the listeners drops the anonymous classes, which hold the target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnQuedingView.setOnClickListener(null);
    btnQuedingView = null;
  }
}

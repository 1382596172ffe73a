/*
 * Binds RePwdActivity's three password inputs and attaches a click listener to the UpDataPwd view,
 * which the activity does not store, so only onViewClicked ever sees it. unbind nulls the inputs
 * and removes the listener through the saved view.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class RePwdActivity_ViewBinding<T extends RePwdActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131296435;

  public RePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.oldPwd = finder.findRequiredViewAsType(source, R.id.oldPwd, "field 'oldPwd'", EditText.class);
    target.newPwd = finder.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.newPwdCheck = finder.findRequiredViewAsType(source, R.id.newPwdCheck, "field 'newPwdCheck'", EditText.class);
    // Looked up only for its click, so there is no castView and no activity field; the private
    // field is the only reference unbind can use.
    view = finder.findRequiredView(source, R.id.UpDataPwd, "method 'onViewClicked'");
    view2131296435 = view;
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

    target.oldPwd = null;
    target.newPwd = null;
    target.newPwdCheck = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}

/*
 * Binds the password screen's two inputs, confirm button and top views on top of the base activity
 * bindings, and sends clicks on the confirm button to doRegister. unbind runs the base unbind
 * first, then clears these fields and the button's listener.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class SettingPwdActivity_ViewBinding<T extends SettingPwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the confirm button so that unbind can remove its listener after the field is cleared.
   */
  private View view2131296526;

  public SettingPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so its views are bound before these.
    super(target, finder, source);

    target.et_pwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_again = finder.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'doRegister'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    target.tv_top = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local reference to the target is kept so that its fields can still be cleared after
    // super.unbind returns.
    T target = this.target;
    super.unbind();

    target.et_pwd = null;
    target.et_pwd_again = null;
    target.bt_confirm = null;
    target.tv_top = null;
    target.ll_top = null;

    // The listener is removed through the stored view, because target.bt_confirm was already
    // nulled above.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}

/*
 * Binds InputMsgActivity's code view and countdown label under a root view. It sends clicks on the
 * countdown label, the back area and the agreement link to viewClick. The view fields exist only
 * so unbind can remove those listeners. unbind clears both fields and all three listeners, and
 * throws if called a second time.
 */
package com.talbelix.student.module.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.VerifyCodeView;

public class InputMsgActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind call is detected.
   */
  private InputMsgActivity target;

  private View view7f0904c3;

  private View view7f090449;

  private View view7f09047a;

  public InputMsgActivity_ViewBinding(InputMsgActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InputMsgActivity_ViewBinding(final InputMsgActivity target, View source) {
    this.target = target;

    View view;
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_count, "field 'tv_time_count' and method 'viewClick'");
    target.tv_time_count = Utils.castView(view, R.id.tv_time_count, "field 'tv_time_count'", TextView.class);
    view7f0904c3 = view;
    // Debouncing drops a click that arrives before the previous one is handled, so viewClick is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // rl_back and tv_user_agree have no fields, only the click method, so only the raw views are
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "method 'viewClick'");
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.tv_time_count = null;

    // Removing the listeners drops their references to the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
  }
}

/*
 * Connects the feedback screen's views to its fields and click handler. Three required views are
 * looked up and assigned. The back row and the submit button each get a debounced listener that
 * passes the clicked view to viewClick, which then switches on its id. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.talbelix.student.module.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class AppSuggestActivity_ViewBinding implements Unbinder {
  private AppSuggestActivity target;

  /**
   * Held only so unbind can detach the submit button's listener.
   */
  private View view2131296756;

  private View view2131296365;

  public AppSuggestActivity_ViewBinding(AppSuggestActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AppSuggestActivity_ViewBinding(final AppSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Both listeners call the same viewClick, so adding another button here needs a matching id
    // case there.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'viewClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of clearing again.
    AppSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_photo = null;
    target.et_content = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}

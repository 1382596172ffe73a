/*
 * Binds FansActivity's views by looking up three ids in the given root view and assigning them to
 * the activity's fields. It also routes clicks on ll_back to viewClick. unbind reverses this by
 * clearing those fields and the listener, and it may run only once.
 */
package com.talbelix.student.module.community.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View llBackView;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.rl_personal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rl_personal'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    // Kept so unbind can detach the listener later.
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.rl_personal = null;
    target.smart_refresh = null;

    // Clearing the listener stops the view from keeping a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Finds the three views that CollectionCoachFragment declares with @BindView in a root view and
 * stores them in its fields; unbind sets them to null again. Each lookup is required, so an absent
 * id or a view of another type makes Utils.findRequiredViewAsType fail with a message naming the
 * field.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class CollectionCoachFragment_ViewBinding implements Unbinder {
  private CollectionCoachFragment target;

  @UiThread
  public CollectionCoachFragment_ViewBinding(CollectionCoachFragment target, View source) {
    this.target = target;

    target.rl_all_collection = Utils.findRequiredViewAsType(source, R.id.rl_all_collection, "field 'rl_all_collection'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionCoachFragment target = this.target;
    // target is set to null on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all_collection = null;
    target.smart_refresh = null;
    target.ll_no_data = null;
  }
}

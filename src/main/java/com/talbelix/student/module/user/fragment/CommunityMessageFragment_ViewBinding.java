/*
 * Binds the three views of CommunityMessageFragment's layout to its fields when its view is
 * created, and unbind sets those fields back to null so the fragment stops holding the views.
 */
package com.talbelix.student.module.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class CommunityMessageFragment_ViewBinding implements Unbinder {
  private CommunityMessageFragment target;

  public CommunityMessageFragment_ViewBinding(CommunityMessageFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityMessageFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rl_message = null;
    target.ll_no_data = null;
  }
}

/*
 * ButterKnife binder for CollectionTrendFragment. The constructor fills the fragment's
 * RecyclerView, refresh layout and no-data view fields by id. A lookup fails with an exception if
 * the view is missing or of another type. unbind clears those fields.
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

public class CollectionTrendFragment_ViewBinding implements Unbinder {
  private CollectionTrendFragment target;

  @UiThread
  public CollectionTrendFragment_ViewBinding(CollectionTrendFragment target, View source) {
    this.target = target;

    target.rl_all_collection = Utils.findRequiredViewAsType(source, R.id.rl_all_collection, "field 'rl_all_collection'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionTrendFragment target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all_collection = null;
    target.smart_refresh = null;
    target.ll_no_data = null;
  }
}

/*
 * Fills the activity's view fields by id from the given source and attaches the back control's
 * click to backPage. unbind undoes this by clearing the fields, removing the listener and dropping
 * the target.
 */
package com.talbelix.student.community.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.common_det_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'common_det_title'", TextView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_collection = finder.findRequiredViewAsType(source, R.id.rl_collection, "field 'rl_collection'", RecyclerView.class);
    llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'backPage'");
    // The debouncing listener drops rapid repeat clicks, so backPage runs once per burst.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_det_title = null;
    target.smart_refresh = null;
    target.rl_collection = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}

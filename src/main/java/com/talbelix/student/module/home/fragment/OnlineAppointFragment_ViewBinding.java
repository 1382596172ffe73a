/*
 * Connects an OnlineAppointFragment to its layout. The constructor fills the fragment's five view
 * fields by id and gives the search entry a debounced listener that calls viewClick. unbind clears
 * those fields and the listener. initView dereferences rl_subType and rl_sub_list, so this binding
 * must run before it.
 */
package com.talbelix.student.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

/**
 * Binds the online booking page's date strip, subject and course lists, and routes the search
 * entry to viewClick.
 */
public class OnlineAppointFragment_ViewBinding implements Unbinder {
  private OnlineAppointFragment target;

  /**
   * Kept only so unbind can remove the search entry's listener.
   */
  private View viewSearch;

  @UiThread
  public OnlineAppointFragment_ViewBinding(final OnlineAppointFragment target, View source) {
    this.target = target;

    View view;
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.rl_subType = Utils.findRequiredViewAsType(source, R.id.rl_subType, "field 'rl_subType'", RecyclerView.class);
    target.rl_sub_list = Utils.findRequiredViewAsType(source, R.id.rl_sub_list, "field 'rl_sub_list'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'viewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAppointFragment target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_date = null;
    target.ll_date = null;
    target.rl_subType = null;
    target.rl_sub_list = null;
    target.ll_no_data = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

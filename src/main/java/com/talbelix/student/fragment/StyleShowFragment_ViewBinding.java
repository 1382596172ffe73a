/*
 * Looks up rl_style_show and smart_refresh by id in source and stores them in the fragment. unbind
 * sets both back to null and drops the target, and it throws IllegalStateException if the binding
 * was already cleared. Neither view gets a listener here.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class StyleShowFragment_ViewBinding<T extends StyleShowFragment> implements Unbinder {
  protected T target;

  public StyleShowFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_style_show = finder.findRequiredViewAsType(source, R.id.rl_style_show, "field 'rl_style_show'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_style_show = null;
    target.smart_refresh = null;

    this.target = null;
  }
}

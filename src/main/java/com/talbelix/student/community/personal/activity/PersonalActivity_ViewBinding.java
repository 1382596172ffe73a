/*
 * Looks up the refresh layout and the post list by id in the given source and assigns them to the
 * activity's fields, failing if either is missing or of the wrong type. unbind() nulls both fields
 * and the stored target, so a second unbind throws.
 */
package com.talbelix.student.community.personal.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  public PersonalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_user_trend = finder.findRequiredViewAsType(source, R.id.rl_user_trend, "field 'rl_user_trend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rl_user_trend = null;

    this.target = null;
  }
}

/*
 * Finds the school RecyclerView and the SmartRefreshLayout by id and stores them on
 * BrandSchoolActivity after the base binding runs. unbind clears both fields.
 */
package com.talbelix.student.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class BrandSchoolActivity_ViewBinding<T extends BrandSchoolActivity> extends BaseActivity_ViewBinding<T> {
  public BrandSchoolActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rl_school = finder.findRequiredViewAsType(source, R.id.rl_school, "field 'rl_school'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    // The target is held in a local before super.unbind() runs, and the fields are cleared through
    // that local.
    T target = this.target;

    super.unbind();

    target.rl_school = null;
    target.smartRefreshLayout = null;
  }
}

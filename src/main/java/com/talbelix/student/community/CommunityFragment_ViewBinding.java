/*
 * Binds the CommunityFragment's tab layout and pager fields to their views and routes clicks on
 * the back and write views to its viewClick method. The binding keeps references to those two
 * views so that unbind can detach their listeners and null the target's fields. After unbind the
 * instance is spent.
 */
package com.talbelix.student.community;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.viewpage.MyViewPager;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  private View llBackView;

  private View ivWriteView;

  public CommunityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tb_communt, "field 'tabLayout'", TabLayout.class);
    target.vp_communt = finder.findRequiredViewAsType(source, R.id.vp_communt, "field 'vp_communt'", MyViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a rapid double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_write, "method 'viewClick'");
    ivWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp_communt = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    ivWriteView.setOnClickListener(null);
    ivWriteView = null;

    this.target = null;
  }
}

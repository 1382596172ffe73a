/*
 * Connects CommunityFragment to its layout. The constructor looks up the three bound views by id
 * and puts a debounced click listener on iv_write that calls viewClick. unbind reverses this. Each
 * required lookup fails if the view is missing or has another type. unbind works only once: a
 * second call finds target null and throws.
 */
package com.talbelix.student.module.community;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View view7f0901c5;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.rl_status_bar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rl_status_bar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_communt, "field 'tabLayout'", TabLayout.class);
    target.vp_communt = Utils.findRequiredViewAsType(source, R.id.vp_communt, "field 'vp_communt'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_write, "method 'viewClick'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any later unbind call throw instead of
    // running again.
    this.target = null;

    target.rl_status_bar = null;
    target.tabLayout = null;
    target.vp_communt = null;

    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}

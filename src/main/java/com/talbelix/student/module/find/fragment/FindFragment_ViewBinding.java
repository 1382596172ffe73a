/*
 * Binds a FindFragment to a root view. The constructor looks up twelve views by id and stores them
 * in the fragment's fields. It then gives the tv_more_school and tv_more_coach views debounced
 * click listeners that both call the fragment's viewClick. unbind undoes this by nulling those
 * fields and detaching the two listeners, and it may run only once per binding.
 */
package com.talbelix.student.module.find.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.talbelix.student.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FindFragment target;

  /**
   * Kept only so unbind can remove the listener from the tv_more_school view.
   */
  private View view7f0903d8;

  /**
   * Same role for the tv_more_coach view.
   */
  private View view7f0903d7;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rl_status_bar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rl_status_bar'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RecyclerView.class);
    target.banner_find = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'banner_find'", Banner.class);
    target.rl_jpzx = Utils.findRequiredViewAsType(source, R.id.rl_jpzx, "field 'rl_jpzx'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.tv_jpzx = Utils.findRequiredViewAsType(source, R.id.tv_jpzx, "field 'tv_jpzx'", TextView.class);
    target.ll_tjhd = Utils.findRequiredViewAsType(source, R.id.ll_tjhd, "field 'll_tjhd'", LinearLayout.class);
    target.rl_ppjx = Utils.findRequiredViewAsType(source, R.id.rl_ppjx, "field 'rl_ppjx'", RelativeLayout.class);
    target.rl_jpjl = Utils.findRequiredViewAsType(source, R.id.rl_jpjl, "field 'rl_jpjl'", RelativeLayout.class);
    target.rl_activity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rl_activity'", RecyclerView.class);
    target.rl_school_brand = Utils.findRequiredViewAsType(source, R.id.rl_school_brand, "field 'rl_school_brand'", RecyclerView.class);
    target.rl_gold_coach = Utils.findRequiredViewAsType(source, R.id.rl_gold_coach, "field 'rl_gold_coach'", RecyclerView.class);
    // The local view is reused for both click targets, so each one is saved in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_more_school, "method 'viewClick'");
    view7f0903d8 = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so rapid
    // taps reach viewClick once. The tapped view is passed on so viewClick can tell the two
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_coach, "method 'viewClick'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second call finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_status_bar = null;
    target.rl_top = null;
    target.banner_find = null;
    target.rl_jpzx = null;
    target.smart_refresh = null;
    target.tv_jpzx = null;
    target.ll_tjhd = null;
    target.rl_ppjx = null;
    target.rl_jpjl = null;
    target.rl_activity = null;
    target.rl_school_brand = null;
    target.rl_gold_coach = null;

    // Detaching the listeners drops the anonymous listeners, which capture the fragment through
    // the final target parameter.
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}

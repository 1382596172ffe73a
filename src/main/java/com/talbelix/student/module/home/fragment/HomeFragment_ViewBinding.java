/*
 * Finds the home screen's views inside a given root view, stores them in the fragment's fields,
 * and routes taps on thirteen of them to the fragment's single viewClick method. The constructor
 * does all of this in one pass. It looks up each required view by resource id, casts it to the
 * declared widget type, and keeps its own reference to every view it gives a listener. unbind
 * reverses the work: it nulls all twenty-six fragment fields and removes each stored listener. It
 * may run only once per binding object.
 */
package com.talbelix.student.module.home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.widget.MarqueeView;

/**
 * Holds the state needed to undo one binding. That is the target fragment plus one field per view
 * that received a click listener.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here means the binding has
   * already been released and unbind must refuse to run again.
   */
  private HomeFragment target;

  /**
   * Each field of this kind keeps one view that got a click listener, so unbind can detach that
   * listener later. Views that are only assigned to the fragment are not stored here because they
   * have no listener to remove.
   */
  private View view2131296899;

  private View view2131297259;

  private View view2131296808;

  private View view2131296806;

  private View view2131296693;

  private View view2131296812;

  private View view2131296807;

  private View view2131296757;

  private View view2131296942;

  private View view2131297315;

  private View view2131296575;

  private View view2131297268;

  private View view2131297330;

  /**
   * Requires that source contains every listed id. findRequiredView and findRequiredViewAsType
   * throw when a view is absent, and the description string names the field or method in that
   * error. A layout missing any one id therefore fails here rather than leaving a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since only the current one is needed while its listener is
    // attached and its reference stored.
    View view;
    target.smart_refresh_unlogin = Utils.findRequiredViewAsType(source, R.id.smart_refresh_unlogin, "field 'smart_refresh_unlogin'", SmartRefreshLayout.class);
    target.smart_refresh_login = Utils.findRequiredViewAsType(source, R.id.smart_refresh_login, "field 'smart_refresh_login'", SmartRefreshLayout.class);
    target.layout_unlogin = Utils.findRequiredViewAsType(source, R.id.layout_unlogin, "field 'layout_unlogin'", LinearLayout.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    target.banner_unlogin = Utils.findRequiredViewAsType(source, R.id.banner_unlogin, "field 'banner_unlogin'", Banner.class);
    target.rl_school_brand = Utils.findRequiredViewAsType(source, R.id.rl_school_brand, "field 'rl_school_brand'", RecyclerView.class);
    target.rl_gold_coach = Utils.findRequiredViewAsType(source, R.id.rl_gold_coach, "field 'rl_gold_coach'", RecyclerView.class);
    target.tv_search_pingpai = Utils.findRequiredViewAsType(source, R.id.tv_search_pingpai, "field 'tv_search_pingpai'", TextView.class);
    target.tv_search_all = Utils.findRequiredViewAsType(source, R.id.tv_search_all, "field 'tv_search_all'", TextView.class);
    target.tv_search_distance = Utils.findRequiredViewAsType(source, R.id.tv_search_distance, "field 'tv_search_distance'", TextView.class);
    target.tv_shuaxuan = Utils.findRequiredViewAsType(source, R.id.tv_shuaxuan, "field 'tv_shuaxuan'", TextView.class);
    target.iv_shaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'iv_shaixuan'", ImageView.class);
    target.view_1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view_1'", RelativeLayout.class);
    target.view_2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view_2'", RelativeLayout.class);
    target.view_3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view_3'", RelativeLayout.class);
    target.rl_all_school = Utils.findRequiredViewAsType(source, R.id.rl_all_school, "field 'rl_all_school'", RecyclerView.class);
    target.banner_login = Utils.findRequiredViewAsType(source, R.id.banner_login, "field 'banner_login'", Banner.class);
    target.rl_xueshi = Utils.findRequiredViewAsType(source, R.id.rl_xueshi, "field 'rl_xueshi'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // progressBar is both a fragment field and a click target. It is found once as a plain View,
    // castView checks that it is a ProgressBar before storing it in the fragment, and the same
    // object is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'viewClick'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view2131296899 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap reaches viewClick once. The tapped view is passed on, so
    // viewClick receives taps from all thirteen sources and must tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Same pattern as progressBar: one lookup serves the TextView field, the listener and the
    // stored reference.
    view = Utils.findRequiredView(source, R.id.tv_pxxs, "field 'tv_pxxs' and method 'viewClick'");
    target.tv_pxxs = Utils.castView(view, R.id.tv_pxxs, "field 'tv_pxxs'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Back to plain field bindings with no listener, so nothing about these views is recorded for
    // unbind beyond nulling the fragment fields.
    target.tab_main = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tab_main'", TabLayout.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", MyViewPager.class);
    target.tv_my_school = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tv_my_school'", TextView.class);
    target.tv_wait_count = Utils.findRequiredViewAsType(source, R.id.tv_wait_count, "field 'tv_wait_count'", TextView.class);
    target.iv_more_find = Utils.findRequiredViewAsType(source, R.id.iv_more_find, "field 'iv_more_find'", ImageView.class);
    // Bound only for its click, so the fragment gets no field for it. The description names just
    // the method, and that is what a missing-view error reports.
    view = Utils.findRequiredView(source, R.id.ll_search_pingpai, "method 'viewClick'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_all, "method 'viewClick'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_school, "method 'viewClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "method 'viewClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_distance, "method 'viewClick'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banche, "method 'viewClick'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Listener-only bindings continue in the same form. Each view gets its own anonymous listener
    // instance even though all of them call the same method.
    view = Utils.findRequiredView(source, R.id.rl_daiban, "method 'viewClick'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "method 'viewClick'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_coach_more, "method 'viewClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_more, "method 'viewClick'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Last listener; after this step all thirteen stored view fields are non-null, which unbind
    // relies on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.tv_ykjl, "method 'viewClick'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target already null and throws
   * IllegalStateException instead of clearing fields again.
   */
  @Override
  public void unbind() {
    // Copies target to a local before nulling the field. This lets the rest of the method still
    // reach the fragment, and the binding counts as released even if a later step fails.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any fragment code that touches these fields sees null, so it must
    // not use them once its view has been unbound. The fragment also stops holding the old view
    // hierarchy.
    target.smart_refresh_unlogin = null;
    target.smart_refresh_login = null;
    target.layout_unlogin = null;
    target.layout_login = null;
    target.banner_unlogin = null;
    target.rl_school_brand = null;
    target.rl_gold_coach = null;
    target.tv_search_pingpai = null;
    target.tv_search_all = null;
    target.tv_search_distance = null;
    target.tv_shuaxuan = null;
    target.iv_shaixuan = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.rl_all_school = null;
    target.banner_login = null;
    target.rl_xueshi = null;
    target.marqueeView = null;
    target.progressBar = null;
    target.tv_pxxs = null;
    target.tab_main = null;
    target.vp_main = null;
    target.tv_my_school = null;
    target.tv_wait_count = null;
    target.iv_more_find = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from these views. Removing the listener and then nulling the stored view breaks
    // both references, in the same order for every clickable view.
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297330.setOnClickListener(null);
    // Final pair; at this point the binding holds no views and no fragment, and it cannot be
    // reused.
    view2131297330 = null;
  }
}

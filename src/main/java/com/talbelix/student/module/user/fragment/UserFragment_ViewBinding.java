/*
 * Looks up the user screen's views in the inflated layout, stores them in the fragment's fields,
 * and sends taps on sixteen views to the fragment's single viewClick method. All binding happens
 * in the constructor. The view objects that got a listener are kept here so that unbind can later
 * detach them. unbind is meant to be called once after that: it nulls the fragment's fields,
 * removes every listener, and a second call throws IllegalStateException.
 */
package com.talbelix.student.module.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.FpShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and unbind uses that null to detect a
   * repeated call.
   */
  private UserFragment target;

  /**
   * Each *Click field holds a view that received a listener, so unbind can remove the listener.
   * Some of them, such as ivMessageClick, have no matching field on the fragment, so this is the
   * only reference kept to them.
   */
  private View tvNameClick;
  private View ivUserClick;
  private View llJxxxClick;
  private View tvMsgClick;
  private View ivMessageClick;
  private View llSchoolClick;
  private View llXueshiClick;
  private View rlStudySearchClick;
  private View llBanxinClick;
  private View llKcjlClick;
  private View llMyCoachClick;
  private View llBaoxianClick;
  private View llMyCollectionClick;
  private View llSettingClick;
  private View llYqyhClick;
  private View llHelpClick;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field on the fragment and a click listener.
    View view;
    target.ll_login_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_login_layout1, "field 'll_login_layout1'", LinearLayout.class);
    target.ll_login_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_login_layout2, "field 'll_login_layout2'", LinearLayout.class);
    target.ll_login_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_login_layout3, "field 'll_login_layout3'", LinearLayout.class);
    // v3 and v4 are bound as plain View with no type check, and their ids (view_3, view_4) differ
    // from the field names.
    target.v3 = Utils.findRequiredView(source, R.id.view_3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.view_4, "field 'v4'");
    // The description names both the field and the method, and it appears in the error thrown if
    // tv_name is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'viewClick'");
    // castView checks that the view found by findRequiredView really is a TextView before
    // assigning it.
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameClick = view;
    // Every listener in this constructor calls the same viewClick and passes the tapped view. The
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_nichen = Utils.findRequiredViewAsType(source, R.id.tv_nichen, "field 'tv_nichen'", TextView.class);
    target.fl_shadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'fl_shadow'", FpShadowLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'viewClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", CircleImageView.class);
    ivUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxxx, "field 'll_jxxx' and method 'viewClick'");
    target.ll_jxxx = Utils.castView(view, R.id.ll_jxxx, "field 'll_jxxx'", RelativeLayout.class);
    llJxxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'viewClick'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    tvMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
    // The field tv_xueshi is filled from the id tv_sub_xueshi, not from an id named tv_xueshi.
    target.tv_xueshi = Utils.findRequiredViewAsType(source, R.id.tv_sub_xueshi, "field 'tv_xueshi'", TextView.class);
    target.tv_sub_xueshi2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_xueshi2, "field 'tv_sub_xueshi2'", TextView.class);
    // iv_message only gets a click listener and is not assigned to any fragment field, so a
    // missing view reports just the method in its error.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'viewClick'");
    ivMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'viewClick'");
    llSchoolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueshi, "method 'viewClick'");
    llXueshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_study_search, "method 'viewClick'");
    rlStudySearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banxin, "method 'viewClick'");
    llBanxinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kcjl, "method 'viewClick'");
    llKcjlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coach, "method 'viewClick'");
    llMyCoachClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoxian, "method 'viewClick'");
    llBaoxianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'viewClick'");
    llMyCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'viewClick'");
    llSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqyh, "method 'viewClick'");
    llYqyhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'viewClick'");
    llHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fragment's fields are released.
    this.target = null;

    // Releasing the view fields lets the fragment drop its views once its layout is gone.
    target.ll_login_layout1 = null;
    target.ll_login_layout2 = null;
    target.ll_login_layout3 = null;
    target.v3 = null;
    target.v4 = null;
    target.tv_name = null;
    target.tv_nichen = null;
    target.fl_shadow = null;
    target.iv_bg = null;
    target.iv_user = null;
    target.ll_jxxx = null;
    target.tv_msg = null;
    target.tv_school_name = null;
    target.tv_class_type = null;
    target.tv_xueshi = null;
    target.tv_sub_xueshi2 = null;

    // Each anonymous listener captures target, so it is cleared from its view, and then the view
    // reference held here is dropped too.
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    ivUserClick.setOnClickListener(null);
    ivUserClick = null;
    llJxxxClick.setOnClickListener(null);
    llJxxxClick = null;
    tvMsgClick.setOnClickListener(null);
    tvMsgClick = null;
    ivMessageClick.setOnClickListener(null);
    ivMessageClick = null;
    llSchoolClick.setOnClickListener(null);
    llSchoolClick = null;
    llXueshiClick.setOnClickListener(null);
    llXueshiClick = null;
    rlStudySearchClick.setOnClickListener(null);
    rlStudySearchClick = null;
    llBanxinClick.setOnClickListener(null);
    llBanxinClick = null;
    llKcjlClick.setOnClickListener(null);
    llKcjlClick = null;
    llMyCoachClick.setOnClickListener(null);
    llMyCoachClick = null;
    llBaoxianClick.setOnClickListener(null);
    llBaoxianClick = null;
    llMyCollectionClick.setOnClickListener(null);
    llMyCollectionClick = null;
    llSettingClick.setOnClickListener(null);
    llSettingClick = null;
    llYqyhClick.setOnClickListener(null);
    llYqyhClick = null;
    llHelpClick.setOnClickListener(null);
    llHelpClick = null;
  }
}

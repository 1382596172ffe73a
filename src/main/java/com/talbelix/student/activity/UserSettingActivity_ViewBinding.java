/*
 * Connects a UserSettingActivity to its views using ButterKnife's Finder on the given source. The
 * constructor first lets BaseActivity_ViewBinding bind its own views. It then stores five display
 * views in the target's fields and ten clickable views in private fields here. Every one of those
 * ten click listeners calls the same target.onViewClicked(View), so that method must branch on the
 * clicked view's id. unbind reverses this: it keeps the target, runs the base teardown, then nulls
 * the target fields and detaches each listener.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these fields holds one clickable view from construction until unbind, only so unbind
   * can remove its listener; afterwards it is null.
   */
  private View view2131296368;

  private View view2131296366;

  private View view2131297013;

  private View view2131296341;

  private View view2131296506;

  private View view2131296507;

  private View view2131296508;

  private View view2131297065;

  private View view2131297045;

  private View view2131297024;

  public UserSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base constructor runs first so that it stores the target and binds its shared views
    // before the lookups below.
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.Icon = finder.findRequiredViewAsType(source, R.id.Icon, "field 'Icon'", RoundedImageView.class);
    target.tv_bind_phone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    target.tv_bind_qq = finder.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tv_bind_qq'", TextView.class);
    target.tv_bind_wx = finder.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tv_bind_wx'", TextView.class);
    target.tv_carsh = finder.findRequiredViewAsType(source, R.id.tv_carsh, "field 'tv_carsh'", TextView.class);
    // findRequiredView likewise throws when the id is missing, and the message names onViewClicked
    // as the member that needed the view.
    view2131296368 = finder.findRequiredView(source, R.id.Re_Pwd, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks on any debounced listener until a re-enable
    // posted to the view runs, so a fast double tap reaches onViewClicked once.
    view2131296368.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the single handler can tell the ten views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view2131296366 = finder.findRequiredView(source, R.id.Re_Head, "method 'onViewClicked'");
    view2131296366.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297013 = finder.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    view2131297013.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296341 = finder.findRequiredView(source, R.id.LogOut, "method 'onViewClicked'");
    view2131296341.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296506 = finder.findRequiredView(source, R.id.bind_Phone, "method 'onViewClicked'");
    view2131296506.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296507 = finder.findRequiredView(source, R.id.bind_qq, "method 'onViewClicked'");
    view2131296507.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296508 = finder.findRequiredView(source, R.id.bind_weixin, "method 'onViewClicked'");
    view2131296508.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297065 = finder.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    view2131297065.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297045 = finder.findRequiredView(source, R.id.rl_refresh, "method 'onViewClicked'");
    view2131297045.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297024 = finder.findRequiredView(source, R.id.rl_cheak_version, "method 'onViewClicked'");
    view2131297024.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after
    // super.unbind() has run the base class teardown.
    T target = this.target;
    super.unbind();

    // Nulling these fields drops the activity's references to the views; any later use of them in
    // the activity sees null.
    target.Icon = null;
    target.tv_bind_phone = null;
    target.tv_bind_qq = null;
    target.tv_bind_wx = null;
    target.tv_carsh = null;

    // Each listener is removed before its field is dropped, because the anonymous listener holds
    // the target. All ten fields must still be set here, so unbind is meant to run once per
    // binding.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297013.setOnClickListener(null);
    view2131297013 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
  }
}

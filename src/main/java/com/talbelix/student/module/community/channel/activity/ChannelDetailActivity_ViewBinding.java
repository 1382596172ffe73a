/*
 * Binds ChannelDetailActivity's view fields to layout views by id and sends clicks on four views
 * to its viewClick method. The two-argument constructor looks up each required view in the given
 * root, and the one-argument form uses the activity window's decor view. unbind clears the fields
 * and listeners and may run only once; a second call throws.
 */
package com.talbelix.student.module.community.channel.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against unbinding twice.
   */
  private ChannelDetailActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvIsAddView;
  private View llBackView;
  private View llSearchView;
  private View rlPublishView;

  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_add_count = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    // tv_is_add is both a field and a click source, so it is fetched as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_is_add, "field 'tv_is_add' and method 'viewClick'");
    target.tv_is_add = Utils.castView(view, R.id.tv_is_add, "field 'tv_is_add'", TextView.class);
    tvIsAddView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.iv_channel_type = Utils.findRequiredViewAsType(source, R.id.iv_channel_type, "field 'iv_channel_type'", ImageView.class);
    target.tb_channel = Utils.findRequiredViewAsType(source, R.id.tb_channel, "field 'tb_channel'", TabLayout.class);
    target.vp_channel = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'vp_channel'", MyViewPager.class);
    // ll_back, ll_search and rl_publish are only click sources, so they get listeners but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'viewClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'viewClick'");
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sub = null;
    target.tv_detail = null;
    target.tv_add_count = null;
    target.tv_is_add = null;
    target.iv_channel_type = null;
    target.tb_channel = null;
    target.vp_channel = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    tvIsAddView.setOnClickListener(null);
    tvIsAddView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
  }
}

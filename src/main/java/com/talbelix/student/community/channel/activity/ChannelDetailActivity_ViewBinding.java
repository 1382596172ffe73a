/*
 * Connects ChannelDetailActivity's views. The constructor looks up seven views by id and assigns
 * them to the activity's fields. It sends clicks on tv_is_add, ll_back, ll_search and rl_publish
 * to viewClick with the clicked view, which tells them apart by id. unbind clears every field,
 * detaches the four listeners and nulls target, so a second call throws IllegalStateException.
 */
package com.talbelix.student.community.channel.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.viewpage.MyViewPager;

public class ChannelDetailActivity_ViewBinding<T extends ChannelDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four stored views are kept only so unbind can remove their click listeners.
   */
  private View view2131297305;

  private View view2131296861;

  private View view2131296892;

  private View view2131297042;

  public ChannelDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.tv_sub = finder.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_detail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_add_count = finder.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    // tv_is_add is both a bound field and a click target, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = finder.findRequiredView(source, R.id.tv_is_add, "field 'tv_is_add' and method 'viewClick'");
    target.tv_is_add = finder.castView(view, R.id.tv_is_add, "field 'tv_is_add'", TextView.class);
    view2131297305 = view;
    // Each listener passes its own view to viewClick; DebouncingOnClickListener suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.iv_channel_type = finder.findRequiredViewAsType(source, R.id.iv_channel_type, "field 'iv_channel_type'", ImageView.class);
    target.tb_channel = finder.findRequiredViewAsType(source, R.id.tb_channel, "field 'tb_channel'", TabLayout.class);
    target.vp_channel = finder.findRequiredViewAsType(source, R.id.vp_channel, "field 'vp_channel'", MyViewPager.class);
    view = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'viewClick'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish, "method 'viewClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * After this runs, all seven of the activity's bound fields are null, so any activity code that
   * touches them must not run after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_sub = null;
    target.tv_detail = null;
    target.tv_add_count = null;
    target.tv_is_add = null;
    target.iv_channel_type = null;
    target.tb_channel = null;
    target.vp_channel = null;

    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;

    this.target = null;
  }
}

/*
 * Connects ChannelActivity's views. The constructor looks up rl_channel and common_det_title by id
 * and sends clicks on ll_back to backPage; unbind undoes all of it. After unbind, target is null,
 * so a second call throws IllegalStateException.
 */
package com.talbelix.student.community.channel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131296861;

  public ChannelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view has a different type.
    target.rl_channel = finder.findRequiredViewAsType(source, R.id.rl_channel, "field 'rl_channel'", RecyclerView.class);
    target.common_det_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'common_det_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backPage'");
    view2131296861 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls backPage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_channel = null;
    target.common_det_title = null;

    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}

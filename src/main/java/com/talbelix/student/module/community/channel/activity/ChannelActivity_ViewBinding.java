/*
 * Connects ChannelActivity to its views. The constructor finds the RecyclerView and the title view
 * by id and sends debounced clicks on ll_back to backPage. unbind clears those references and
 * removes the listener. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set.
 */
package com.talbelix.student.module.community.channel.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  /**
   * Held so that unbind can remove the back button's listener.
   */
  private View view7f0901f4;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    target.rl_rv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rl_rv'", RecyclerView.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'backPage'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPage();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_rv = null;
    target.common_title = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}

/*
 * Binds LookVideo's player view into jz_video and routes taps on the back icon to viewClick, which
 * closes the video; unbind clears both.
 */
package com.talbelix.student.module.community.publish.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.jzvd.JZVideoPlayerStandard;
import com.talbelix.student.R;

/**
 * Binds LookVideo's view fields and click handlers against a root view, as ButterKnife's generated
 * bindings do.
 */
public class LookVideo_ViewBinding implements Unbinder {
  private LookVideo target;

  /**
   * Held only so that unbind can detach the back icon's listener.
   */
  private View viewIvBack;

  @UiThread
  public LookVideo_ViewBinding(LookVideo target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVideo_ViewBinding(final LookVideo target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed jz_video view throws at binding time.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookVideo target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

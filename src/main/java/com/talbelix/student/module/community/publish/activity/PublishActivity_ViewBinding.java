/*
 * Wires PublishActivity to its layout: the constructor fills six activity fields with required
 * views, then hooks debounced click listeners on five more views, all of which call the activity's
 * viewClick. It keeps those five views so that unbind can detach their listeners. unbind clears
 * the fields and listeners once, and a second call throws. Every lookup is required, so all eleven
 * ids must exist under the root view before binding.
 */
package com.talbelix.student.module.community.publish.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.student.R;

/**
 * Binds PublishActivity's view fields and click handlers against a root view, as ButterKnife's generated
 * bindings do.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also records whether the bindings are still
   * live.
   */
  private PublishActivity target;

  /**
   * The listener views are kept only so that unbind can remove their listeners.
   */
  private View viewLlBack;

  private View viewTvPublish;

  private View viewRlLocation;

  private View viewRlChannel;

  private View viewIvDeleteVideo;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RecyclerView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    viewLlBack = view;
    // The debouncing listener drops a click that comes right after one just delivered, so a fast
    // double tap runs viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so viewClick must tell them apart by the id of the
        // view passed in.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'viewClick'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'viewClick'");
    viewRlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel, "method 'viewClick'");
    viewRlChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "method 'viewClick'");
    viewIvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind fails here instead of hitting the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.rl_photo = null;
    target.fl_video = null;
    target.iv_video = null;
    target.tv_location = null;
    target.tv_channel = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding does not keep the activity alive.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewRlChannel.setOnClickListener(null);
    viewRlChannel = null;
    viewIvDeleteVideo.setOnClickListener(null);
    viewIvDeleteVideo = null;
  }
}

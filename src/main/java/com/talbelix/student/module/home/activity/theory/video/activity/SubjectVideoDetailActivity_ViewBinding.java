/*
 * Connects SubjectVideoDetailActivity's player, description text, related-video list and header
 * title to views in the layout. It also sends taps on the back view to onViewClicked, and unbind
 * undoes all of this once.
 */
package com.talbelix.student.module.home.activity.theory.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.talbelix.student.R;

public class SubjectVideoDetailActivity_ViewBinding implements Unbinder {
  private SubjectVideoDetailActivity target;

  private View view2131296756;

  public SubjectVideoDetailActivity_ViewBinding(SubjectVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses source as the root, so the four ids must be present in that hierarchy.
   */
  public SubjectVideoDetailActivity_ViewBinding(final SubjectVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view with this id is not a JZVideoPlayerStandard; initView then uses its
    // titleTextView and thumbImageView.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.subject_two_det_jpv, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.referralTextView = Utils.findRequiredViewAsType(source, R.id.subject_two_det_tv_referral, "field 'referralTextView'", TextView.class);
    target.rl_other_video = Utils.findRequiredViewAsType(source, R.id.rl_other_video, "field 'rl_other_video'", RecyclerView.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // Only the back view gets a listener; the other bound views are fields only.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectVideoDetailActivity target = this.target;
    // Guards against a second unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayerStandard = null;
    target.referralTextView = null;
    target.rl_other_video = null;
    target.common_title = null;

    // Removing the listener stops the back view from holding on to the activity once unbound.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

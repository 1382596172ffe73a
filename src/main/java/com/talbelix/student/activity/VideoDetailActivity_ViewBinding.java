/*
 * Binds the video player, description text and related-video list of a VideoDetailActivity after
 * the base binding has run. Clicks on the back view are sent to onViewClicked. unbind keeps the
 * target, runs the base teardown, then clears the three fields and detaches the listener.
 */
package com.talbelix.student.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.jzvd.JZVideoPlayerStandard;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297176;

  public VideoDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.jzVideoPlayerStandard = finder.findRequiredViewAsType(source, R.id.subject_two_det_jpv, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.referralTextView = finder.findRequiredViewAsType(source, R.id.subject_two_det_tv_referral, "field 'referralTextView'", TextView.class);
    target.rl_other_video = finder.findRequiredViewAsType(source, R.id.rl_other_video, "field 'rl_other_video'", RecyclerView.class);
    // The back view is kept in a field only so unbind can remove its listener; a missing id throws
    // here, at bind time.
    view2131297176 = finder.findRequiredView(source, R.id.subject_two_det_back, "method 'onViewClicked'");
    view2131297176.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.jzVideoPlayerStandard = null;
    target.referralTextView = null;
    target.rl_other_video = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}

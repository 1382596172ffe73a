/*
 * Fills TrendsDetailActivity's view fields by id from a root view and sends clicks on ll_right,
 * tv_send_comment and ll_back to target.viewClick. unbind reverses this once: it nulls the fields
 * and removes the listeners.
 */
package com.talbelix.student.module.community.trend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class TrendsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind uses this to detect that it already ran.
   */
  private TrendsDetailActivity target;

  /**
   * Holds the view found for ll_right so that unbind can remove its listener.
   */
  private View view2131296802;

  private View view2131297281;

  private View view2131296756;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrendsDetailActivity_ViewBinding(final TrendsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails here and not later.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.rl_pinglun = Utils.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'rl_pinglun'", RecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'iv_right'", ImageView.class);
    // Looked up as a plain View first, so the same object can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'viewClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    view2131296802 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not call viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.et_shuru = Utils.findRequiredViewAsType(source, R.id.et_shuru, "field 'et_shuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tv_send_comment' and method 'viewClick'");
    target.tv_send_comment = Utils.castView(view, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_back has no field in the activity. Its view is kept here only so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrendsDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.rl_pinglun = null;
    target.iv_right = null;
    target.ll_right = null;
    target.et_shuru = null;
    target.tv_send_comment = null;

    // The anonymous listeners hold target, so removing them drops the views' references to the
    // activity.
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

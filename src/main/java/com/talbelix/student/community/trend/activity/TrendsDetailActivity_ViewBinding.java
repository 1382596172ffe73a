/*
 * Wires TrendsDetailActivity to its layout. The constructor finds the title, comment list, input
 * box and clickable views by id, stores them on the activity, and sends clicks on three views to
 * the activity's viewClick. Those three views are also kept here, so unbind can remove their
 * listeners before it drops every reference.
 */
package com.talbelix.student.community.trend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class TrendsDetailActivity_ViewBinding<T extends TrendsDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296809;

  private View view2131297337;

  private View view2131296861;

  public TrendsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.common_det_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'common_det_title'", TextView.class);
    target.rl_pinglun = finder.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'rl_pinglun'", RecyclerView.class);
    // The view is held in this object as well as on the activity because unbind needs it to remove
    // the listener. The lookup throws if the layout has no view with this id.
    view2131296809 = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'viewClick'");
    target.iv_right = finder.castView(view2131296809, R.id.iv_right, "field 'iv_right'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls viewClick once.
    view2131296809.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.et_shuru = finder.findRequiredViewAsType(source, R.id.et_shuru, "field 'et_shuru'", EditText.class);
    view2131297337 = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tv_send_comment' and method 'viewClick'");
    target.tv_send_comment = finder.castView(view2131297337, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    view2131297337.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back view gets a listener but no activity field, so viewClick sees it only through its
    // View argument.
    view2131296861 = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296861.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_det_title = null;
    target.rl_pinglun = null;
    target.iv_right = null;
    target.et_shuru = null;
    target.tv_send_comment = null;

    // Listeners are removed before the references are dropped, because each one holds the activity
    // and would otherwise keep calling viewClick after unbinding.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}

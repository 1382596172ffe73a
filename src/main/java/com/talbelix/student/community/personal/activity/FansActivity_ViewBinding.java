/*
 * Connects FansActivity to its layout. The title text, the RecyclerView and the refresh layout are
 * looked up and stored in the activity's fields, and the ll_back view gets a click listener that
 * calls viewClick(). unbind undoes all of this once; a second call throws IllegalStateException.
 */
package com.talbelix.student.community.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the ll_back view until unbind so its listener can be removed.
   */
  private View view2131296861;

  public FansActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another
    // class; the quoted text names the field in that message.
    target.common_det_title = finder.findRequiredViewAsType(source, R.id.common_det_title, "field 'common_det_title'", TextView.class);
    target.rl_personal = finder.findRequiredViewAsType(source, R.id.rl_personal, "field 'rl_personal'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296861 = view;
    // The listener drops the view argument because viewClick takes none, and rapid repeat taps are
    // filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_det_title = null;
    target.rl_personal = null;
    target.smart_refresh = null;

    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}

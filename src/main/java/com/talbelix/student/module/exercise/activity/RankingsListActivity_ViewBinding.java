/*
 * Fills four view fields of RankingsListActivity from source by id; each lookup throws if the view
 * is absent or of another type, and unbind nulls the fields again. No click listener is set here,
 * because the activity wires its back area itself in initListener.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.annotation.CallSuper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class RankingsListActivity_ViewBinding<T extends RankingsListActivity> implements Unbinder {
  protected T target;

  public RankingsListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewtitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewtitle'", TextView.class);
    target.mywebview = finder.findRequiredViewAsType(source, R.id.wv_rankings_list, "field 'mywebview'", WebView.class);
    target.imgback = finder.findRequiredViewAsType(source, R.id.ll_title_left, "field 'imgback'", LinearLayout.class);
    target.llTitleRight = finder.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewtitle = null;
    target.mywebview = null;
    target.imgback = null;
    target.llTitleRight = null;

    this.target = null;
  }
}

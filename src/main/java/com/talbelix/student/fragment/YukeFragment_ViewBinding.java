/*
 * Finds each required view of a YukeFragment in the source, stores it in the target's fields, and
 * attaches click listeners that call searchCourse and viewClick. The two clickable views are kept
 * in fields so that unbind can remove their listeners. unbind clears every field and may run only
 * once.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class YukeFragment_ViewBinding<T extends YukeFragment> implements Unbinder {
  protected T target;

  private View view2131296892;

  private View view2131296891;

  public YukeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails during binding if the view is missing or has a different type, with the
    // quoted description naming the field.
    target.SelectMonth = finder.findRequiredViewAsType(source, R.id.Select_Month, "field 'SelectMonth'", TextView.class);
    target.LLDate = finder.findRequiredViewAsType(source, R.id.LL_Date, "field 'LLDate'", LinearLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_subType = finder.findRequiredViewAsType(source, R.id.rl_subType, "field 'rl_subType'", RecyclerView.class);
    target.lv_course = finder.findRequiredViewAsType(source, R.id.lv_course, "field 'lv_course'", ListView.class);
    view = finder.findRequiredView(source, R.id.ll_search, "method 'searchCourse'");
    view2131296892 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "method 'viewClick'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.SelectMonth = null;
    target.LLDate = null;
    target.tv_title = null;
    target.rl_subType = null;
    target.lv_course = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;

    this.target = null;
  }
}

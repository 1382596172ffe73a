/*
 * Connects CourseSearchResultActivity's three view fields to the views in its layout, and routes
 * taps on ll_back and rl_content to viewClick through a DebouncingOnClickListener. The two
 * clickable views are kept in fields so that unbind can remove their listeners and drop every
 * reference to the activity.
 */
package com.talbelix.student.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class CourseSearchResultActivity_ViewBinding implements Unbinder {
  private CourseSearchResultActivity target;

  private View backView;

  private View contentView;

  public CourseSearchResultActivity_ViewBinding(CourseSearchResultActivity target) {
    // Searches for the ids in the activity window's decor view, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseSearchResultActivity_ViewBinding(final CourseSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_search_content = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tv_search_content'", TextView.class);
    target.rl_subType = Utils.findRequiredViewAsType(source, R.id.rl_subType, "field 'rl_subType'", RecyclerView.class);
    target.rl_sub_list = Utils.findRequiredViewAsType(source, R.id.rl_sub_list, "field 'rl_sub_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'viewClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSearchResultActivity target = this.target;
    // A cleared target marks the bindings as released, so a second unbind throws instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_content = null;
    target.rl_subType = null;
    target.rl_sub_list = null;

    backView.setOnClickListener(null);
    backView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}

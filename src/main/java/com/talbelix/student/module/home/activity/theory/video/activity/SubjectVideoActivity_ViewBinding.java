/*
 * Connects SubjectVideoActivity's title and RecyclerView fields to views in its layout and sends
 * taps on the back view to viewClick. unbind undoes this, and it can run only once.
 */
package com.talbelix.student.module.home.activity.theory.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SubjectVideoActivity_ViewBinding implements Unbinder {
  private SubjectVideoActivity target;

  private View view2131296756;

  public SubjectVideoActivity_ViewBinding(SubjectVideoActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectVideoActivity_ViewBinding(final SubjectVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.rl_rv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rl_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    // DebouncingOnClickListener drops taps that follow too closely after one it has already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectVideoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_rv = null;

    // Removing the listener stops the back view from holding on to the activity.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

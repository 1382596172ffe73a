/*
 * Fills IconsActivity's title and list fields from source and makes the left view of the title bar
 * call onViewClicked(), which finishes the activity. Each lookup throws if the view is missing or
 * has the wrong class. unbind() nulls those fields, removes the click listener and throws if it is
 * called a second time.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class IconsActivity_ViewBinding<T extends IconsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind() can detach the listener set on it.
   */
  private View view2131296900;

  public IconsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.shorthandRecy = finder.findRequiredViewAsType(source, R.id.shorthand_recy, "field 'shorthandRecy'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131296900 = finder.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view2131296900.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shorthandRecy = null;
    target.tvTitle = null;

    view2131296900.setOnClickListener(null);
    view2131296900 = null;

    this.target = null;
  }
}

/*
 * Assigns the title view and the sh_two_rv grid to IconsTwoActivity's fields and sends clicks on
 * the left view of the title bar to onViewClicked(), which finishes the activity. A missing or
 * wrongly typed view makes its lookup throw, naming the field. unbind() clears the fields,
 * detaches the listener and throws on a second call.
 */
package com.talbelix.student.module.exercise.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class IconsTwoActivity_ViewBinding<T extends IconsTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the listener attached here.
   */
  private View view2131296900;

  public IconsTwoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.icontwoTilte = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'icontwoTilte'", TextView.class);
    target.shorthandRecy = finder.findRequiredViewAsType(source, R.id.sh_two_rv, "field 'shorthandRecy'", RecyclerView.class);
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

    target.icontwoTilte = null;
    target.shorthandRecy = null;

    view2131296900.setOnClickListener(null);
    view2131296900 = null;

    this.target = null;
  }
}

/*
 * Binds the school search screen's views to a SchoolSearchActivity and sends clicks on the search
 * text and the back area to its single onClick. The constructor looks up every required view under
 * a root view and attaches the listeners. unbind undoes both, and it can run only once because it
 * nulls target.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SchoolSearchActivity_ViewBinding implements Unbinder {
  private SchoolSearchActivity target;

  private View view2131297272;

  private View view2131296756;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The same view fills the tv_search field and also receives a click listener, so it is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolSearchActivity target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_search = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

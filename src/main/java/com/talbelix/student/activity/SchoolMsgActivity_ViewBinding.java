/*
 * Connects SchoolMsgActivity to its layout. The constructor finds the required views by id, stores
 * them in the activity's fields, and sends clicks on the category row, the confirm button and the
 * school button to onViewClicked. unbind reverses all of this, clearing the fields and detaching
 * the listeners.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class SchoolMsgActivity_ViewBinding<T extends SchoolMsgActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View rlSuggestTypeView;

  private View confirmView;

  private View btnSchoolView;

  public SchoolMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup fails with an error quoting the description string if the id is missing
    // from the layout.
    target.pubContent = finder.findRequiredViewAsType(source, R.id.pubContent, "field 'pubContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_suggest_type, "field 'rl_suggest_type' and method 'onViewClicked'");
    target.rl_suggest_type = finder.castView(view, R.id.rl_suggest_type, "field 'rl_suggest_type'", RelativeLayout.class);
    rlSuggestTypeView = view;
    // The debouncing listener drops a click that arrives right after a previous one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Confirm and btn_school have no activity field; only their click listeners are bound.
    view = finder.findRequiredView(source, R.id.Confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_school, "method 'onViewClicked'");
    btnSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolMsgActivity target = this.target;
    super.unbind();

    target.pubContent = null;
    target.rl_suggest_type = null;
    target.tv_type = null;

    // Detaching the listeners stops the views from holding the activity through these anonymous
    // classes after unbinding.
    rlSuggestTypeView.setOnClickListener(null);
    rlSuggestTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btnSchoolView.setOnClickListener(null);
    btnSchoolView = null;
  }
}

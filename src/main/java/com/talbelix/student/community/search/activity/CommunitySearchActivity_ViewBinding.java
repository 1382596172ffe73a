package com.talbelix.student.community.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

/**
 * Binds CommunitySearchActivity's et_search and tv_search fields to views by id and routes clicks
 * on tv_search and ll_back to the activity's onClick. tv_search is both a field and a click
 * source, so it is looked up once and then cast. Both clicked views are kept for unbind, which
 * clears the fields, removes the listeners and may only run once.
 */
public class CommunitySearchActivity_ViewBinding<T extends CommunitySearchActivity> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View backView;

  public CommunitySearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debounced listener passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.tv_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

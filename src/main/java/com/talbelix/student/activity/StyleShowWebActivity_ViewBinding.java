/*
 * Binds the rl_zan RecyclerView of a StyleShowWebActivity after the base class binds its own
 * views, failing if the layout lacks R.id.rl_zan. unbind runs the base unbind first and then
 * clears rl_zan.
 */
package com.talbelix.student.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class StyleShowWebActivity_ViewBinding<T extends StyleShowWebActivity> extends BaseActivity_ViewBinding<T> {

  public StyleShowWebActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rl_zan =
        finder.findRequiredViewAsType(source, R.id.rl_zan, "field 'rl_zan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleShowWebActivity target = this.target;

    super.unbind();

    target.rl_zan = null;
  }
}

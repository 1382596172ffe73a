/*
 * Looks up the six views of a strategy list row by resource id and assigns them to the holder's
 * fields. unbind later clears those fields again and can run only once.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class StrategyListAdapter$ViewHolder_ViewBinding<T extends StrategyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once if the id is missing from the row layout or has a different view
   * type, so the layout and the holder fields must stay in step.
   */
  public StrategyListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgStrategy = finder.findRequiredViewAsType(source, R.id.img_strategy, "field 'imgStrategy'", ImageView.class);
    target.nameStrategy = finder.findRequiredViewAsType(source, R.id.name_strategy, "field 'nameStrategy'", TextView.class);
    target.eyeStrategy = finder.findRequiredViewAsType(source, R.id.eye_strategy, "field 'eyeStrategy'", ImageView.class);
    target.TvSee = finder.findRequiredViewAsType(source, R.id.Tv_See, "field 'TvSee'", TextView.class);
    target.likeStrategy = finder.findRequiredViewAsType(source, R.id.like_strategy, "field 'likeStrategy'", ImageView.class);
    target.TvLike = finder.findRequiredViewAsType(source, R.id.Tv_Like, "field 'TvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStrategy = null;
    target.nameStrategy = null;
    target.eyeStrategy = null;
    target.TvSee = null;
    target.likeStrategy = null;
    target.TvLike = null;

    // Dropping the target reference marks this binding as spent, which is what the check above
    // relies on.
    this.target = null;
  }
}

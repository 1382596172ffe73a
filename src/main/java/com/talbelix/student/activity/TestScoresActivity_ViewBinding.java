/*
 * Binds TestScoresActivity's five view fields from source through Butter Knife's required typed
 * lookup, so a missing or mistyped view fails at bind time rather than later. unbind clears those
 * same five fields and has no listeners to detach.
 */
package com.talbelix.student.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class TestScoresActivity_ViewBinding<T extends TestScoresActivity> extends BaseActivity_ViewBinding<T> {
  public TestScoresActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.Time = finder.findRequiredViewAsType(source, R.id.Time, "field 'Time'", TextView.class);
    target.Score = finder.findRequiredViewAsType(source, R.id.Score, "field 'Score'", TextView.class);
    target.Data = finder.findRequiredViewAsType(source, R.id.Data, "field 'Data'", TextView.class);
    target.LLTop = finder.findRequiredViewAsType(source, R.id.LL_Top, "field 'LLTop'", LinearLayout.class);
    target.Type = finder.findRequiredViewAsType(source, R.id.Type, "field 'Type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the views be released once the binding is undone.
    target.Time = null;
    target.Score = null;
    target.Data = null;
    target.LLTop = null;
    target.Type = null;
  }
}

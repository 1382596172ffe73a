/*
 * Fills the four view fields of a MyMessageListAdapter.ViewHolder from a row view and clears them
 * again on unbind. The constructor looks up each id through findRequiredViewAsType, which throws
 * if the id is absent or the view has another type. unbind nulls each field and then the stored
 * target, so a second unbind call fails the null check and throws.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class MyMessageListAdapter$ViewHolder_ViewBinding<T extends MyMessageListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and kept only until unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  public MyMessageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.MessageIcon = finder.findRequiredViewAsType(source, R.id.Message_icon, "field 'MessageIcon'", ImageView.class);
    target.MessageTitle = finder.findRequiredViewAsType(source, R.id.Message_title, "field 'MessageTitle'", TextView.class);
    target.MsgTime = finder.findRequiredViewAsType(source, R.id.MsgTime, "field 'MsgTime'", TextView.class);
    target.iv_msg_right = finder.findRequiredViewAsType(source, R.id.iv_msg_right, "field 'iv_msg_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.MessageIcon = null;
    target.MessageTitle = null;
    target.MsgTime = null;
    target.iv_msg_right = null;

    this.target = null;
  }
}

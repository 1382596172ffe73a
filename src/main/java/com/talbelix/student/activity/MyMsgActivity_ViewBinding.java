/*
 * Binds the message screen's views onto a MyMsgActivity and wires the two image buttons to its
 * viewClick handler; unbind undoes all of it. The constructor runs after the base binding, looks
 * up each required view by resource id in the given source and stores it in the matching target
 * field. unbind nulls those fields, then detaches the two listeners. The two private fields keep
 * the clickable views so their listeners can still be removed after the target's own references
 * are cleared.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Saved so unbind can remove the listener from the iv_yes view after target.iv_yes has been set
   * to null.
   */
  private View view2131296826;
  /**
   * Saved so unbind can remove the listener from the iv_no view after target.iv_no has been set to
   * null.
   */
  private View view2131296798;

  /**
   * target is final because the anonymous listeners capture it; each required lookup reports a
   * missing view using its quoted description string.
   */
  public MyMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.ReplyQTitle = finder.findRequiredViewAsType(source, R.id.Reply_QTitle, "field 'ReplyQTitle'", TextView.class);
    target.ReplyQContent = finder.findRequiredViewAsType(source, R.id.Reply_QContent, "field 'ReplyQContent'", TextView.class);
    target.ReplyQTime = finder.findRequiredViewAsType(source, R.id.Reply_QTime, "field 'ReplyQTime'", TextView.class);
    target.ReplyATitle = finder.findRequiredViewAsType(source, R.id.Reply_ATitle, "field 'ReplyATitle'", TextView.class);
    target.ReplyAContent = finder.findRequiredViewAsType(source, R.id.Reply_AContent, "field 'ReplyAContent'", TextView.class);
    target.ReplyATime = finder.findRequiredViewAsType(source, R.id.Reply_ATime, "field 'ReplyATime'", TextView.class);
    target.Reply = finder.findRequiredViewAsType(source, R.id.Reply, "field 'Reply'", LinearLayout.class);
    target.NoReplyTitle = finder.findRequiredViewAsType(source, R.id.NoReply_Title, "field 'NoReplyTitle'", TextView.class);
    target.NoReplyContent = finder.findRequiredViewAsType(source, R.id.NoReply_Content, "field 'NoReplyContent'", TextView.class);
    target.NoReplyTime = finder.findRequiredViewAsType(source, R.id.NoReply_Time, "field 'NoReplyTime'", TextView.class);
    target.NoReply = finder.findRequiredViewAsType(source, R.id.NoReply, "field 'NoReply'", LinearLayout.class);
    // Found as a plain View first so the same object can be cast into the typed field and also
    // given the click listener.
    view = finder.findRequiredView(source, R.id.iv_yes, "field 'iv_yes' and method 'viewClick'");
    target.iv_yes = finder.castView(view, R.id.iv_yes, "field 'iv_yes'", ImageView.class);
    view2131296826 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share viewClick; the clicked view is passed on so the handler can tell
        // which one it was.
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no, "field 'iv_no' and method 'viewClick'");
    target.iv_no = finder.castView(view, R.id.iv_no, "field 'iv_no'", ImageView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_handle = finder.findRequiredViewAsType(source, R.id.rl_handle, "field 'rl_handle'", LinearLayout.class);
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    // Captured into a local before super.unbind so the fields below can still be cleared on it.
    T target = this.target;
    super.unbind();

    target.ReplyQTitle = null;
    target.ReplyQContent = null;
    target.ReplyQTime = null;
    target.ReplyATitle = null;
    target.ReplyAContent = null;
    target.ReplyATime = null;
    target.Reply = null;
    target.NoReplyTitle = null;
    target.NoReplyContent = null;
    target.NoReplyTime = null;
    target.NoReply = null;
    target.iv_yes = null;
    target.iv_no = null;
    target.rl_handle = null;
    target.view_line = null;

    // Uses the saved view rather than target.iv_yes, which was nulled above.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}

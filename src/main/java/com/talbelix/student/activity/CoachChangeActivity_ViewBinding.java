/*
 * Binds the five views of the coach-change form into the activity and routes clicks on the commit
 * view to commitApply; unbind clears both. The commit view is kept in a field because the activity
 * has no field for it, and unbind needs it to remove the listener.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class CoachChangeActivity_ViewBinding<T extends CoachChangeActivity> extends BaseActivity_ViewBinding<T> {
  private View commitView;

  public CoachChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.studentName = finder.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.coachName = finder.findRequiredViewAsType(source, R.id.coachName, "field 'coachName'", TextView.class);
    target.subjectName = finder.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Only a method is bound to commit, so the view is found untyped and is never cast or assigned
    // to the activity.
    view = finder.findRequiredView(source, R.id.commit, "method 'commitApply'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitApply();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so the clearing below still has a reference to the
    // activity.
    T target = this.target;
    super.unbind();

    target.studentName = null;
    target.coachName = null;
    target.subjectName = null;
    target.et_content = null;
    target.tv_count = null;

    // Clearing the listener releases the anonymous class that holds target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

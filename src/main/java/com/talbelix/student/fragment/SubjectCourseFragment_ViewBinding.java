/*
 * Sets the target fragment's lv_course ListView when constructed and nulls it again on unbind. The
 * target is kept only so that unbind can clear it, so a second unbind throws
 * IllegalStateException.
 */
package com.talbelix.student.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class SubjectCourseFragment_ViewBinding<T extends SubjectCourseFragment> implements Unbinder {
  protected T target;

  public SubjectCourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_course = finder.findRequiredViewAsType(source, R.id.lv_course, "field 'lv_course'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_course = null;

    this.target = null;
  }
}

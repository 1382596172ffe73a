/*
 * Binds the twenty summary TextViews of a StudentXueShiFragment. The constructor looks each one up
 * by id through the Finder and stores it in the target field of the same name. unbind sets every
 * one of those fields to null and then drops the target, after which it cannot be called again.
 */
package com.talbelix.student.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class StudentXueShiFragment_ViewBinding<T extends StudentXueShiFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when source has no view with the id or the view is not a
   * TextView; the quoted field name is the one its error message reports.
   */
  public StudentXueShiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sub1_1 = finder.findRequiredViewAsType(source, R.id.sub1_1, "field 'sub1_1'", TextView.class);
    target.sub1_2 = finder.findRequiredViewAsType(source, R.id.sub1_2, "field 'sub1_2'", TextView.class);
    target.sub1_3 = finder.findRequiredViewAsType(source, R.id.sub1_3, "field 'sub1_3'", TextView.class);
    target.sub2_1 = finder.findRequiredViewAsType(source, R.id.sub2_1, "field 'sub2_1'", TextView.class);
    target.sub2_2 = finder.findRequiredViewAsType(source, R.id.sub2_2, "field 'sub2_2'", TextView.class);
    target.sub2_3 = finder.findRequiredViewAsType(source, R.id.sub2_3, "field 'sub2_3'", TextView.class);
    target.sub2_4 = finder.findRequiredViewAsType(source, R.id.sub2_4, "field 'sub2_4'", TextView.class);
    target.sub2_5 = finder.findRequiredViewAsType(source, R.id.sub2_5, "field 'sub2_5'", TextView.class);
    target.sub2_6 = finder.findRequiredViewAsType(source, R.id.sub2_6, "field 'sub2_6'", TextView.class);
    target.sub2_7 = finder.findRequiredViewAsType(source, R.id.sub2_7, "field 'sub2_7'", TextView.class);
    target.sub3_1 = finder.findRequiredViewAsType(source, R.id.sub3_1, "field 'sub3_1'", TextView.class);
    target.sub3_2 = finder.findRequiredViewAsType(source, R.id.sub3_2, "field 'sub3_2'", TextView.class);
    target.sub3_3 = finder.findRequiredViewAsType(source, R.id.sub3_3, "field 'sub3_3'", TextView.class);
    target.sub3_4 = finder.findRequiredViewAsType(source, R.id.sub3_4, "field 'sub3_4'", TextView.class);
    target.sub3_5 = finder.findRequiredViewAsType(source, R.id.sub3_5, "field 'sub3_5'", TextView.class);
    target.sub3_6 = finder.findRequiredViewAsType(source, R.id.sub3_6, "field 'sub3_6'", TextView.class);
    target.sub3_7 = finder.findRequiredViewAsType(source, R.id.sub3_7, "field 'sub3_7'", TextView.class);
    target.sub4_1 = finder.findRequiredViewAsType(source, R.id.sub4_1, "field 'sub4_1'", TextView.class);
    target.sub4_2 = finder.findRequiredViewAsType(source, R.id.sub4_2, "field 'sub4_2'", TextView.class);
    target.sub4_3 = finder.findRequiredViewAsType(source, R.id.sub4_3, "field 'sub4_3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views of a discarded layout; this list
    // must match the constructor's assignments one for one.
    target.sub1_1 = null;
    target.sub1_2 = null;
    target.sub1_3 = null;
    target.sub2_1 = null;
    target.sub2_2 = null;
    target.sub2_3 = null;
    target.sub2_4 = null;
    target.sub2_5 = null;
    target.sub2_6 = null;
    target.sub2_7 = null;
    target.sub3_1 = null;
    target.sub3_2 = null;
    target.sub3_3 = null;
    target.sub3_4 = null;
    target.sub3_5 = null;
    target.sub3_6 = null;
    target.sub3_7 = null;
    target.sub4_1 = null;
    target.sub4_2 = null;
    target.sub4_3 = null;

    // Dropping the target last releases the fragment and arms the check above.
    this.target = null;
  }
}

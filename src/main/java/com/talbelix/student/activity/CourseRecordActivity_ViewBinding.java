/*
 * Assigns the tab bar, view pager and indicator view of a CourseRecordActivity from source by
 * resource id after the base binding, and clears those three fields in unbind.
 */
package com.talbelix.student.activity;

import android.support.design.widget.TabLayout;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;
import com.talbelix.student.viewpage.MyViewPager;

public class CourseRecordActivity_ViewBinding<T extends CourseRecordActivity> extends BaseActivity_ViewBinding<T> {
  public CourseRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tab_course = finder.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    target.vp_course = finder.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", MyViewPager.class);
    // The untyped lookup suffices because the field is declared as a plain View.
    target.tabIndicator = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target stays reachable if the base class clears its
    // reference.
    T target = this.target;
    super.unbind();

    target.tab_course = null;
    target.vp_course = null;
    target.tabIndicator = null;
  }
}

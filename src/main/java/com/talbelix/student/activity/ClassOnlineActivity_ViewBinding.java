/*
 * Binds the activity's four required views by id after the base class binds its own, and clears
 * them again on unbind.
 */
package com.talbelix.student.activity;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;
import com.talbelix.student.base.MyViewPager;

public class ClassOnlineActivity_ViewBinding<T extends ClassOnlineActivity> extends BaseActivity_ViewBinding<T> {
  public ClassOnlineActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.SelectMonth = finder.findRequiredViewAsType(source, R.id.Select_Month, "field 'SelectMonth'", TextView.class);
    target.LLDate = finder.findRequiredViewAsType(source, R.id.LL_Date, "field 'LLDate'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_subject, "field 'tabLayout'", TabLayout.class);
    target.myViewPager = finder.findRequiredViewAsType(source, R.id.vp_course, "field 'myViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is kept locally before super.unbind, so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the activity's references to its destroyed views.
    target.SelectMonth = null;
    target.LLDate = null;
    target.tabLayout = null;
    target.myViewPager = null;
  }
}

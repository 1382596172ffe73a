/*
 * Binds StudySearchActivity's TabLayout and MyViewPager fields with required, type-checked lookups
 * after the base binding runs, so a missing view fails during bind. unbind keeps the target in a
 * local before the base unbind runs, then clears both fields.
 */
package com.talbelix.student.activity;

import android.support.design.widget.TabLayout;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;
import com.talbelix.student.viewpage.MyViewPager;

public class StudySearchActivity_ViewBinding<T extends StudySearchActivity> extends BaseActivity_ViewBinding<T> {
    public StudySearchActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tab_course = finder.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
        target.vp_course = finder.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", MyViewPager.class);
    }

    @Override
    public void unbind() {
        StudySearchActivity target = (StudySearchActivity) this.target;
        super.unbind();

        target.tab_course = null;
        target.vp_course = null;
    }
}

/*
 * Connects StudyDetailActivity's annotated fields to views found in the source, and routes clicks
 * on both tab labels to onViewClicked. The constructor runs the base binding first, then finds
 * each id with required, type-checked lookups. A missing or wrongly typed view therefore fails
 * while binding rather than later as a null field. The two clickable views are kept in private
 * fields only so that unbind can detach their listeners. unbind then sets to null every activity
 * field the constructor assigned, so the activity keeps no references to the views afterwards.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class StudyDetailActivity_ViewBinding<T extends StudyDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These hold the two tab views for one purpose: unbind uses them to remove the click listeners
     * it set here.
     */
    private View studyTv1View;
    private View studyTv2View;

    public StudyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // The description names both the field and the click method, so a lookup failure message
        // says what depended on this id.
        view = finder.findRequiredView(source, R.id.Study_tv1, "field 'StudyTv1' and method 'onViewClicked'");
        // castView checks that the view found is a TextView before storing it in the activity
        // field.
        target.StudyTv1 = finder.castView(view, R.id.Study_tv1, "field 'StudyTv1'", TextView.class);
        studyTv1View = view;
        // ButterKnife's debouncing listener filters out quick repeated clicks before doClick runs,
        // which limits duplicate requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on so onViewClicked can choose the tab by its id.
                target.onViewClicked(clicked);
            }
        });
        // Same wiring as Study_tv1. Both labels share onViewClicked, which branches on the view
        // id.
        view = finder.findRequiredView(source, R.id.Study_tv2, "field 'StudyTv2' and method 'onViewClicked'");
        target.StudyTv2 = finder.castView(view, R.id.Study_tv2, "field 'StudyTv2'", TextView.class);
        studyTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The underline views are used only for visibility, so a plain View lookup without a cast
        // is enough.
        target.StudyView1 = finder.findRequiredView(source, R.id.Study_view1, "field 'StudyView1'");
        target.StudyView2 = finder.findRequiredView(source, R.id.Study_view2, "field 'StudyView2'");
        // findRequiredViewAsType does the lookup and the TextView type check in one call, for
        // fields that take no click handler.
        target.sub1UsedHours = finder.findRequiredViewAsType(source, R.id.sub1UsedHours, "field 'sub1UsedHours'", TextView.class);
        target.sub1UsedNetedu = finder.findRequiredViewAsType(source, R.id.sub1UsedNetedu, "field 'sub1UsedNetedu'", TextView.class);
        target.sub1SurplusHours = finder.findRequiredViewAsType(source, R.id.sub1SurplusHours, "field 'sub1SurplusHours'", TextView.class);
        target.sub2UsedHours = finder.findRequiredViewAsType(source, R.id.sub2UsedHours, "field 'sub2UsedHours'", TextView.class);
        target.sub2UsedImitate = finder.findRequiredViewAsType(source, R.id.sub2UsedImitate, "field 'sub2UsedImitate'", TextView.class);
        target.sub2SurplusHours = finder.findRequiredViewAsType(source, R.id.sub2SurplusHours, "field 'sub2SurplusHours'", TextView.class);
        target.sub2UsedDistence = finder.findRequiredViewAsType(source, R.id.sub2UsedDistence, "field 'sub2UsedDistence'", TextView.class);
        target.sub2SurplusDistence = finder.findRequiredViewAsType(source, R.id.sub2SurplusDistence, "field 'sub2SurplusDistence'", TextView.class);
        target.sub2Nonrecognitiondistence = finder.findRequiredViewAsType(source, R.id.sub2Nonrecognitiondistence, "field 'sub2Nonrecognitiondistence'", TextView.class);
        target.sub2Nonrecognitionhours = finder.findRequiredViewAsType(source, R.id.sub2Nonrecognitionhours, "field 'sub2Nonrecognitionhours'", TextView.class);
        target.sub3UsedHours = finder.findRequiredViewAsType(source, R.id.sub3UsedHours, "field 'sub3UsedHours'", TextView.class);
        target.sub3UsedImitate = finder.findRequiredViewAsType(source, R.id.sub3UsedImitate, "field 'sub3UsedImitate'", TextView.class);
        target.sub3SurplusHours = finder.findRequiredViewAsType(source, R.id.sub3SurplusHours, "field 'sub3SurplusHours'", TextView.class);
        target.sub3UsedDistence = finder.findRequiredViewAsType(source, R.id.sub3UsedDistence, "field 'sub3UsedDistence'", TextView.class);
        target.sub3SurplusDistence = finder.findRequiredViewAsType(source, R.id.sub3SurplusDistence, "field 'sub3SurplusDistence'", TextView.class);
        target.sub3Nonrecognitiondistence = finder.findRequiredViewAsType(source, R.id.sub3Nonrecognitiondistence, "field 'sub3Nonrecognitiondistence'", TextView.class);
        target.sub3Nonrecognitionhours = finder.findRequiredViewAsType(source, R.id.sub3Nonrecognitionhours, "field 'sub3Nonrecognitionhours'", TextView.class);
        target.sub4UsedHours = finder.findRequiredViewAsType(source, R.id.sub4UsedHours, "field 'sub4UsedHours'", TextView.class);
        target.sub4UsedNetedu = finder.findRequiredViewAsType(source, R.id.sub4UsedNetedu, "field 'sub4UsedNetedu'", TextView.class);
        target.sub4SurplusHours = finder.findRequiredViewAsType(source, R.id.sub4SurplusHours, "field 'sub4SurplusHours'", TextView.class);
        // Both panels must be LinearLayouts: the activity toggles their visibility and calls
        // removeAllViews and addView on LLExam.
        target.LLStudy = finder.findRequiredViewAsType(source, R.id.LL_Study, "field 'LLStudy'", LinearLayout.class);
        target.LLExam = finder.findRequiredViewAsType(source, R.id.LL_Exam, "field 'LLExam'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Keeps the target in a local before super.unbind runs, so clearing the fields below does
        // not depend on what the base unbind leaves in this.target.
        StudyDetailActivity target = (StudyDetailActivity) this.target;
        super.unbind();

        target.StudyTv1 = null;
        target.StudyTv2 = null;
        target.StudyView1 = null;
        target.StudyView2 = null;
        target.sub1UsedHours = null;
        target.sub1UsedNetedu = null;
        target.sub1SurplusHours = null;
        target.sub2UsedHours = null;
        target.sub2UsedImitate = null;
        target.sub2SurplusHours = null;
        target.sub2UsedDistence = null;
        target.sub2SurplusDistence = null;
        target.sub2Nonrecognitiondistence = null;
        target.sub2Nonrecognitionhours = null;
        target.sub3UsedHours = null;
        target.sub3UsedImitate = null;
        target.sub3SurplusHours = null;
        target.sub3UsedDistence = null;
        target.sub3SurplusDistence = null;
        target.sub3Nonrecognitiondistence = null;
        target.sub3Nonrecognitionhours = null;
        target.sub4UsedHours = null;
        target.sub4UsedNetedu = null;
        target.sub4SurplusHours = null;
        target.LLStudy = null;
        target.LLExam = null;

        // Each listener is removed before its field is set to null. In the opposite order,
        // setOnClickListener would run on null and throw.
        studyTv1View.setOnClickListener(null);
        studyTv1View = null;
        studyTv2View.setOnClickListener(null);
        studyTv2View = null;
    }
}

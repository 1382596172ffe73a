/*
 * Binds the views of a TheoreticalStudyActivity layout to the activity's fields and sends clicks
 * on ten of those views to target.onViewClicked, then undoes both in unbind. The constructor lets
 * BaseActivity_ViewBinding bind its part first, then looks up each view through Finder and casts
 * it where the target field has a specific type. Every view that gets a click listener is also
 * kept in a field of this binding, so unbind can detach it later. unbind reads those fields
 * without checks, so it has to run once, after the constructor has finished.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;
import com.talbelix.student.customView.NoScrollViewPager;

public class TheoreticalStudyActivity_ViewBinding<T extends TheoreticalStudyActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These ten fields hold exactly the views that received a click listener; for the four
     * Study_tv views the same view also sits in a target field, but the other six are referenced
     * only here.
     */
    private View view2131296403;
    private View view2131296404;
    private View view2131296405;
    private View view2131296406;
    private View view2131296967;
    private View view2131296717;
    private View view2131296676;
    private View view2131296718;
    private View view2131296677;
    private View view2131296720;

    public TheoreticalStudyActivity_ViewBinding(final T target, Finder finder, Object source) {
        // The base binding runs before any lookup below, so views it handles are already bound
        // when this class starts adding its own.
        super(target, finder, source);

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error, so a layout missing Study_tv1 fails here
        // rather than later with a null field.
        view = finder.findRequiredView(source, R.id.Study_tv1, "field 'StudyTv1' and method 'onViewClicked'");
        target.StudyTv1 = finder.castView(view, R.id.Study_tv1, "field 'StudyTv1'", TextView.class);
        view2131296403 = view;
        // All ten listeners call the same onViewClicked, so the activity must tell clicks apart by
        // v's id; the debouncing base class drops a rapid second click instead of dispatching it
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.Study_tv2, "field 'StudyTv2' and method 'onViewClicked'");
        target.StudyTv2 = finder.castView(view, R.id.Study_tv2, "field 'StudyTv2'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.Study_tv3, "field 'StudyTv3' and method 'onViewClicked'");
        target.StudyTv3 = finder.castView(view, R.id.Study_tv3, "field 'StudyTv3'", TextView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.Study_tv4, "field 'StudyTv4' and method 'onViewClicked'");
        target.StudyTv4 = finder.castView(view, R.id.Study_tv4, "field 'StudyTv4'", TextView.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views only fill fields and get no listener, so unbind just nulls them on
        // target and keeps no copy here.
        target.StudyView1 = finder.findRequiredView(source, R.id.Study_view1, "field 'StudyView1'");
        target.StudyView2 = finder.findRequiredView(source, R.id.Study_view2, "field 'StudyView2'");
        target.StudyView3 = finder.findRequiredView(source, R.id.Study_view3, "field 'StudyView3'");
        target.StudyView4 = finder.findRequiredView(source, R.id.Study_view4, "field 'StudyView4'");
        // findRequiredViewAsType combines the lookup and the cast; a view of another class under
        // the same id throws instead of being assigned.
        target.ReStudy1 = finder.findRequiredViewAsType(source, R.id.Re_Study_1, "field 'ReStudy1'", RelativeLayout.class);
        target.tv_order= finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_exam_score= finder.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tv_exam_score'", TextView.class);
        target.NoViewPager = finder.findRequiredViewAsType(source, R.id.NoViewPager, "field 'NoViewPager'", NoScrollViewPager.class);
        // From here on the views exist only for their click method: target has no field for them,
        // which is why each one is stored in this binding before its listener is set.
        view = finder.findRequiredView(source, R.id.order_exercise_one, "method 'onViewClicked'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.icon_examination_one, "method 'onViewClicked'");
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_exercise_random_one, "method 'onViewClicked'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.icon_exercise_one, "method 'onViewClicked'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_exercise_special_one, "method 'onViewClicked'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.icon_mistakes_one, "method 'onViewClicked'");
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can still be
        // cleared even if the base class drops its own reference.
        T target = this.target;

        super.unbind();
        // After this block every view field on the activity is null, so activity code that runs
        // after unbind must not touch them.
        target.StudyTv1 = null;
        target.StudyTv2 = null;
        target.StudyTv3 = null;
        target.StudyTv4 = null;
        target.StudyView1 = null;
        target.StudyView2 = null;
        target.StudyView3 = null;
        target.StudyView4 = null;
        target.ReStudy1 = null;
        target.tv_order = null;
        target.tv_exam_score = null;
        target.NoViewPager = null;

        // Each anonymous listener captures target, so removing it before the field is dropped
        // keeps the view from holding the activity reachable; the same detach-then-null pair
        // repeats for all ten stored views.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
    }
}

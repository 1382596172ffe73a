/*
 * Connects a CoachChangeActivity to its layout. Six fields are filled with the title, name,
 * subject, reason input and counter views found under a root view. The commit and back views both
 * forward their clicks to viewClick, which tells them apart by id. unbind clears every field and
 * listener and works only once.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class CoachChangeActivity_ViewBinding implements Unbinder {
    private CoachChangeActivity target;

    private View view2131296437;
    private View view2131296756;

    public CoachChangeActivity_ViewBinding(CoachChangeActivity target) {
        // Uses the window's decor view as the root, so the content view must be set first. A
        // missing view, or one of the wrong type, makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public CoachChangeActivity_ViewBinding(final CoachChangeActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
        target.coachName = Utils.findRequiredViewAsType(source, R.id.coachName, "field 'coachName'", TextView.class);
        target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        view2131296437 = Utils.findRequiredView(source, R.id.commit, "method 'viewClick'");
        // Debounced so that a fast double tap on commit calls viewClick once instead of twice.
        view2131296437.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view2131296756 = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        view2131296756.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CoachChangeActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.studentName = null;
        target.coachName = null;
        target.subjectName = null;
        target.et_content = null;
        target.tv_count = null;

        // Listeners are removed so these views no longer reference the activity.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}

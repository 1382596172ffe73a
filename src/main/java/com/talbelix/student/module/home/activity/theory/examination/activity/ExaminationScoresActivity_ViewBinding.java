/*
 * Binds the score screen's views to fields of ExaminationScoresActivity and clears them again. The
 * constructor looks up eight views by id under a root view and stores each typed result in the
 * activity. unbind nulls the same eight fields and may run only once per binding.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.ArcProgressBar;

public class ExaminationScoresActivity_ViewBinding implements Unbinder {
    private ExaminationScoresActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set or the lookups fail.
     */
    public ExaminationScoresActivity_ViewBinding(ExaminationScoresActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExaminationScoresActivity_ViewBinding(ExaminationScoresActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.wangshen = Utils.findRequiredViewAsType(source, R.id.wangshen, "field 'wangshen'", ArcProgressBar.class);
        target.results_tv = Utils.findRequiredViewAsType(source, R.id.examination_score_results, "field 'results_tv'", TextView.class);
        target.designation_tv = Utils.findRequiredViewAsType(source, R.id.examination_score_designation, "field 'designation_tv'", TextView.class);
        target.describe_tv = Utils.findRequiredViewAsType(source, R.id.examination_score_describe, "field 'describe_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.examination_score_time, "field 'time_tv'", TextView.class);
        target.again_bt = Utils.findRequiredViewAsType(source, R.id.examination_score_again, "field 'again_bt'", Button.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.bank, "field 'back'", LinearLayout.class);
        target.mistake_detail_bt = Utils.findRequiredViewAsType(source, R.id.examination_look_mistake, "field 'mistake_detail_bt'", Button.class);
    }

    @Override
    public void unbind() {
        ExaminationScoresActivity target = this.target;
        // A second unbind finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wangshen = null;
        target.results_tv = null;
        target.designation_tv = null;
        target.describe_tv = null;
        target.time_tv = null;
        target.again_bt = null;
        target.back = null;
        target.mistake_detail_bt = null;
    }
}

/*
 * Assigns each @BindView field of ExaminationScoresActivity from the given source, and nulls them
 * again on unbind. The constructor has to run before the activity touches any of these views.
 * unbind works once: it clears the stored target, so a second call throws.
 */
package com.talbelix.student.module.examination.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.widget.ArcProgressBar;

public class ExaminationScoresActivity_ViewBinding<T extends ExaminationScoresActivity> implements Unbinder {
  protected T target;

  public ExaminationScoresActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // class, so layout ids and field types must stay in step with the activity.
    target.wangshen = finder.findRequiredViewAsType(source, R.id.wangshen, "field 'wangshen'", ArcProgressBar.class);
    target.results_tv = finder.findRequiredViewAsType(source, R.id.examination_score_results, "field 'results_tv'", TextView.class);
    target.designation_tv = finder.findRequiredViewAsType(source, R.id.examination_score_designation, "field 'designation_tv'", TextView.class);
    target.describe_tv = finder.findRequiredViewAsType(source, R.id.examination_score_describe, "field 'describe_tv'", TextView.class);
    target.time_tv = finder.findRequiredViewAsType(source, R.id.examination_score_time, "field 'time_tv'", TextView.class);
    target.again_bt = finder.findRequiredViewAsType(source, R.id.examination_score_again, "field 'again_bt'", Button.class);
    target.back = finder.findRequiredViewAsType(source, R.id.bank, "field 'back'", LinearLayout.class);
    target.mistake_detail_bt = finder.findRequiredViewAsType(source, R.id.examination_look_mistake, "field 'mistake_detail_bt'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and checked first. It is set to null only after its fields
    // are cleared, which is how a repeated unbind is detected.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.wangshen = null;
    target.results_tv = null;
    target.designation_tv = null;
    target.describe_tv = null;
    target.time_tv = null;
    target.again_bt = null;
    target.back = null;
    target.mistake_detail_bt = null;

    this.target = null;
  }
}

/*
 * Binds the course details views into the fields of a CourseDetailsActivity target through a
 * ButterKnife Finder, and attaches one click handler. The constructor first runs the base binding,
 * then looks up each required view in source by resource id, checks its type and assigns it to the
 * target. unbind undoes this by clearing each field and detaching the click listener. A binding is
 * therefore built once and unbound once.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class CourseDetailsActivity_ViewBinding<T extends CourseDetailsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the view that received the click listener so unbind can detach it; unbind dereferences
   * it, so it relies on the constructor having run and on unbind not having run before.
   */
  private View view2131296320;

  public CourseDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.imgCoach = finder.findRequiredViewAsType(source, R.id.img_coach, "field 'imgCoach'", ImageView.class);
    target.nameCoach = finder.findRequiredViewAsType(source, R.id.name_coach, "field 'nameCoach'", TextView.class);
    target.Project = finder.findRequiredViewAsType(source, R.id.Project, "field 'Project'", TextView.class);
    // Fetched untyped first because the same view serves both the field cast and the listener; the
    // description names both so a missing id reports each use.
    View view = finder.findRequiredView(source, R.id.LL_Confirm_Evaluate, "field 'LLConfirmEvaluate' and method 'onViewClicked'");
    // castView narrows the view to TextView; a layout where this id has another widget type fails
    // here instead of later.
    target.LLConfirmEvaluate = finder.castView(view, R.id.LL_Confirm_Evaluate, "field 'LLConfirmEvaluate'", TextView.class);
    view2131296320 = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps are not all
    // forwarded to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.LLRemark = finder.findRequiredViewAsType(source, R.id.LL_Remark, "field 'LLRemark'", LinearLayout.class);
    target.LLEva = finder.findRequiredViewAsType(source, R.id.LL_Eva, "field 'LLEva'", LinearLayout.class);
    target.LLEvaluate = finder.findRequiredViewAsType(source, R.id.LL_Evaluate, "field 'LLEvaluate'", LinearLayout.class);
    target.ratingBar1 = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", XLHRatingBar.class);
    target.ratingBar2 = finder.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", XLHRatingBar.class);
    target.ratingBar3 = finder.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", XLHRatingBar.class);
    target.EtEvaluation = finder.findRequiredViewAsType(source, R.id.Et_evaluation, "field 'EtEvaluation'", EditText.class);
    target.LL1Ck1 = finder.findRequiredViewAsType(source, R.id.LL1_ck_1, "field 'LL1Ck1'", CheckBox.class);
    target.LL1Ck2 = finder.findRequiredViewAsType(source, R.id.LL1_ck_2, "field 'LL1Ck2'", CheckBox.class);
    target.LL1Ck3 = finder.findRequiredViewAsType(source, R.id.LL1_ck_3, "field 'LL1Ck3'", CheckBox.class);
    target.LL2Ck1 = finder.findRequiredViewAsType(source, R.id.LL2_ck_1, "field 'LL2Ck1'", CheckBox.class);
    target.LL2Ck2 = finder.findRequiredViewAsType(source, R.id.LL2_ck_2, "field 'LL2Ck2'", CheckBox.class);
    target.LL2Ck3 = finder.findRequiredViewAsType(source, R.id.LL2_ck_3, "field 'LL2Ck3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Captured in a local before super.unbind() so the fields can still be cleared even if the
    // base class drops its own reference.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the activity's hold on views from a torn-down layout.
    target.imgCoach = null;
    target.nameCoach = null;
    target.Project = null;
    target.LLConfirmEvaluate = null;
    target.LLRemark = null;
    target.LLEva = null;
    target.LLEvaluate = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.EtEvaluation = null;
    target.LL1Ck1 = null;
    target.LL1Ck2 = null;
    target.LL1Ck3 = null;
    target.LL2Ck1 = null;
    target.LL2Ck2 = null;
    target.LL2Ck3 = null;

    // Removing the listener also drops the anonymous listener, which captures target.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}

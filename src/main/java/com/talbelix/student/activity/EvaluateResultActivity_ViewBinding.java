/*
 * Attaches each view that EvaluateResultActivity declares with @BindView to the matching field,
 * and detaches them again on unbind. The constructor first lets the base binding run, then does
 * one required lookup per field, each checked against the expected widget type. The quoted field
 * name is used in the error if a lookup fails. unbind reads the target, runs the base unbind, then
 * nulls every field it set.
 */
package com.talbelix.student.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class EvaluateResultActivity_ViewBinding<T extends EvaluateResultActivity> extends BaseActivity_ViewBinding<T> {
  public EvaluateResultActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base class binds its own views before this class binds the subclass fields.
    super(target, finder, source);

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.imgCoach = finder.findRequiredViewAsType(source, R.id.img_coach, "field 'imgCoach'", ImageView.class);
    target.nameCoach = finder.findRequiredViewAsType(source, R.id.name_coach, "field 'nameCoach'", TextView.class);
    target.Project = finder.findRequiredViewAsType(source, R.id.Project, "field 'Project'", TextView.class);
    target.ratingBar1 = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", XLHRatingBar.class);
    target.ratingBar2 = finder.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", XLHRatingBar.class);
    target.ratingBar3 = finder.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", XLHRatingBar.class);
    target.LLEva = finder.findRequiredViewAsType(source, R.id.LL_Eva, "field 'LLEva'", LinearLayout.class);
    target.LLEvaluate = finder.findRequiredViewAsType(source, R.id.LL_Evaluate, "field 'LLEvaluate'", LinearLayout.class);
    target.LL1Ck1 = finder.findRequiredViewAsType(source, R.id.LL1_ck_1, "field 'LL1Ck1'", CheckBox.class);
    target.LL1Ck2 = finder.findRequiredViewAsType(source, R.id.LL1_ck_2, "field 'LL1Ck2'", CheckBox.class);
    target.LL1Ck3 = finder.findRequiredViewAsType(source, R.id.LL1_ck_3, "field 'LL1Ck3'", CheckBox.class);
    target.LL2Ck1 = finder.findRequiredViewAsType(source, R.id.LL2_ck_1, "field 'LL2Ck1'", CheckBox.class);
    target.LL2Ck2 = finder.findRequiredViewAsType(source, R.id.LL2_ck_2, "field 'LL2Ck2'", CheckBox.class);
    target.LL2Ck3 = finder.findRequiredViewAsType(source, R.id.LL2_ck_3, "field 'LL2Ck3'", CheckBox.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.et_evaluation, "field 'editText'", EditText.class);
  }

  @Override public void unbind() {
    // Read into a local before super.unbind, so the fields below are cleared through this
    // reference.
    T target = this.target;

    super.unbind();

    // Every field bound in the constructor is cleared here; a field added to one list needs adding
    // to the other.
    target.imgCoach = null;
    target.nameCoach = null;
    target.Project = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.LLEva = null;
    target.LLEvaluate = null;
    target.LL1Ck1 = null;
    target.LL1Ck2 = null;
    target.LL1Ck3 = null;
    target.LL2Ck1 = null;
    target.LL2Ck2 = null;
    target.LL2Ck3 = null;
    target.editText = null;
  }
}

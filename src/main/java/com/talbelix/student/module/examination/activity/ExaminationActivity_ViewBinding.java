/*
 * Wires ExaminationActivity's views and click handlers, and undoes that wiring on unbind. The
 * constructor looks up each required view in source, stores it in the target's fields, and
 * attaches debounced click listeners that forward to onViewClicked or settingTheme. Views that
 * carry a listener are also kept in this object's own fields so unbind can detach their listeners
 * after clearing the target's fields. unbind may run once; a second call throws.
 */
package com.talbelix.student.module.examination.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

public class ExaminationActivity_ViewBinding<T extends com.talbelix.student.module.examination.activity.ExaminationActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the answer_back view so unbind can remove its click listener; the next three fields do
   * the same for setting_theme, ll_commit_page and iv_answer_totel.
   */
  private View view2131296480;

  private View view2131297099;

  private View view2131296869;

  private View view2131296762;

  public ExaminationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.answer_back, "field 'answerBack' and method 'onViewClicked'");
    target.answerBack = finder.castView(view, R.id.answer_back, "field 'answerBack'", ImageView.class);
    view2131296480 = view;
    // The debounced listener drops clicks that arrive too close together, then calls onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerVp = finder.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
    target.answerRight = finder.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
    target.answerWrong = finder.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
    target.answerIndex = finder.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
    target.answerTotel = finder.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
    target.examinationTime = finder.findRequiredViewAsType(source, R.id.examination_time, "field 'examinationTime'", TextView.class);
    target.theirPapers = finder.findRequiredViewAsType(source, R.id.their_papers, "field 'theirPapers'", LinearLayout.class);
    // The theme button is the only view here routed to settingTheme, which takes no view argument.
    view = finder.findRequiredView(source, R.id.setting_theme, "field 'setting_theme' and method 'settingTheme'");
    target.setting_theme = finder.castView(view, R.id.setting_theme, "field 'setting_theme'", ImageView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTheme();
      }
    });
    target.undoGridview = finder.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
    target.slidingUpPanelLayout = finder.findRequiredViewAsType(source, R.id.ll_exe, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // Bound for its click only, so the target gets no field for it; it shares onViewClicked with
    // answer_back and iv_answer_totel.
    view = finder.findRequiredView(source, R.id.ll_commit_page, "method 'onViewClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_answer_totel, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerBack = null;
    target.answerVp = null;
    target.answerRight = null;
    target.answerWrong = null;
    target.answerIndex = null;
    target.answerTotel = null;
    target.examinationTime = null;
    target.theirPapers = null;
    target.setting_theme = null;
    target.undoGridview = null;
    target.slidingUpPanelLayout = null;

    // Listeners are detached so the views stop holding references back to the target.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}

/*
 * Binds the exam screen's views to fields of an ExaminationActivity and sends clicks on three
 * views to its onViewClicked handler. The constructor looks up each view by id under a source
 * view, and Utils fails if a required view is missing or has the wrong type. It keeps the three
 * clickable views in fields so unbind can detach their listeners later. unbind clears every field
 * and listener and can run only once per binding.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * These three views are kept only so unbind can reach them again and remove the listeners set in
   * the constructor.
   */
  private View answerBackView;
  private View llCommitPageView;
  private View ivAnswerTotelView;

  /**
   * With no source given, lookups start from the activity window's decor view, so the content view
   * must already be set when this runs.
   */
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.answerBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'answerBack'", LinearLayout.class);
    target.answerVp = Utils.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
    target.answerRight = Utils.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
    target.answerWrong = Utils.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
    target.answerIndex = Utils.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
    target.answerTotel = Utils.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
    target.examinationTime = Utils.findRequiredViewAsType(source, R.id.examination_time, "field 'examinationTime'", TextView.class);
    target.theirPapers = Utils.findRequiredViewAsType(source, R.id.their_papers, "field 'theirPapers'", LinearLayout.class);
    target.setting_theme = Utils.findRequiredViewAsType(source, R.id.setting_theme, "field 'setting_theme'", ImageView.class);
    target.undoGridview = Utils.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.ll_exe, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.answer_back, "method 'onViewClicked'");
    answerBackView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, so onViewClicked must tell them apart by
        // the id of the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit_page, "method 'onViewClicked'");
    llCommitPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_totel, "method 'onViewClicked'");
    ivAnswerTotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then nulling the field makes a second call see null and
    // throw, instead of clearing twice.
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives it no longer keeps it reachable.
    answerBackView.setOnClickListener(null);
    answerBackView = null;
    llCommitPageView.setOnClickListener(null);
    llCommitPageView = null;
    ivAnswerTotelView.setOnClickListener(null);
    ivAnswerTotelView = null;
  }
}

/*
 * Binds the fragment's view fields to views looked up by id under the given root, and routes
 * clicks on the confirm button to AnswerFragment.onViewClicked through a debouncing listener.
 * Every lookup is required, so a missing id or a view of the wrong class throws during
 * construction. unbind clears each bound field and the button's listener, and may run only once
 * per binding.
 */
package com.talbelix.student.module.home.activity.theory.exercise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view2131296441;

  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvTitleDati = Utils.findRequiredViewAsType(source, R.id.tv_title_dati, "field 'tvTitleDati'", TextView.class);
    target.fragmentAnswerLv = Utils.findRequiredViewAsType(source, R.id.fragment_answer_lv, "field 'fragmentAnswerLv'", RecyclerView.class);
    target.tvTitleSummarize = Utils.findRequiredViewAsType(source, R.id.tv_title_summarize, "field 'tvTitleSummarize'", TextView.class);
    target.tvTitleOfficial = Utils.findRequiredViewAsType(source, R.id.tv_title_official, "field 'tvTitleOfficial'", TextView.class);
    target.fragmentAnswerPc = Utils.findRequiredViewAsType(source, R.id.fragment_answer_pc, "field 'fragmentAnswerPc'", ImageView.class);
    // The confirm button is fetched as a plain View first, so one reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.confirm_answer, "field 'confirmAnswer' and method 'onViewClicked'");
    target.confirmAnswer = Utils.castView(view, R.id.confirm_answer, "field 'confirmAnswer'", Button.class);
    view2131296441 = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.answerAnswer = Utils.findRequiredViewAsType(source, R.id.answer_answer, "field 'answerAnswer'", TextView.class);
    target.answerShow = Utils.findRequiredViewAsType(source, R.id.answer_show, "field 'answerShow'", LinearLayout.class);
    target.answerInterpretation = Utils.findRequiredViewAsType(source, R.id.answer_Interpretation, "field 'answerInterpretation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailType = null;
    target.tvTitleDati = null;
    target.fragmentAnswerLv = null;
    target.tvTitleSummarize = null;
    target.tvTitleOfficial = null;
    target.fragmentAnswerPc = null;
    target.confirmAnswer = null;
    target.answerAnswer = null;
    target.answerShow = null;
    target.answerInterpretation = null;

    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}

/*
 * Finds each of AnswerFragment's bound views by id in the source and assigns it to the matching
 * field, failing if a required view is missing or has the wrong type. The confirm button also gets
 * a click listener that calls onViewClicked. unbind reverses all of this: it nulls the fields,
 * detaches the listener and clears the target, so a second call throws.
 */
package com.talbelix.student.module.exercise.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.widget.MyListView;

public class AnswerFragment_ViewBinding<T extends AnswerFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its click listener after the fragment's own
   * field is cleared.
   */
  private View view2131296568;

  public AnswerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.scrollView = finder.findRequiredViewAsType(source, R.id.fragment_answer_scroll, "field 'scrollView'", NestedScrollView.class);
    target.tvDetailType = finder.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvTitleDati = finder.findRequiredViewAsType(source, R.id.tv_title_dati, "field 'tvTitleDati'", TextView.class);
    target.fragmentAnswerLv = finder.findRequiredViewAsType(source, R.id.fragment_answer_lv, "field 'fragmentAnswerLv'", MyListView.class);
    target.tvTitleSummarize = finder.findRequiredViewAsType(source, R.id.tv_title_summarize, "field 'tvTitleSummarize'", TextView.class);
    target.tvTitleOfficial = finder.findRequiredViewAsType(source, R.id.tv_title_official, "field 'tvTitleOfficial'", TextView.class);
    target.fragmentAnswerPc = finder.findRequiredViewAsType(source, R.id.fragment_answer_pc, "field 'fragmentAnswerPc'", ImageView.class);
    View view;
    // Found as a plain View first so the same reference serves both the typed field and the
    // listener.
    view = finder.findRequiredView(source, R.id.confirm_answer, "field 'confirmAnswer' and method 'onViewClicked'");
    target.confirmAnswer = finder.castView(view, R.id.confirm_answer, "field 'confirmAnswer'", Button.class);
    view2131296568 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap does not grade the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.answerAnswer = finder.findRequiredViewAsType(source, R.id.answer_answer, "field 'answerAnswer'", TextView.class);
    target.answerShow = finder.findRequiredViewAsType(source, R.id.answer_show, "field 'answerShow'", LinearLayout.class);
    target.answerInterpretation = finder.findRequiredViewAsType(source, R.id.answer_Interpretation, "field 'answerInterpretation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, being null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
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

    view2131296568.setOnClickListener(null);
    view2131296568 = null;

    this.target = null;
  }
}

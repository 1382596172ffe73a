/*
 * Connects AnswerActivity's thirteen view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the activity's window decor view, so the layout
 * must already be set. The two-argument constructor searches any given root. unbind detaches the
 * activity first and then nulls every field.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type, so a layout mismatch shows up here rather than as a later null.
    this.target = target;

    target.answerBack = Utils.findRequiredViewAsType(source, R.id.answer_back, "field 'answerBack'", LinearLayout.class);
    target.subjectRg = Utils.findRequiredViewAsType(source, R.id.subject_rg, "field 'subjectRg'", RadioGroup.class);
    target.answerVp = Utils.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
    target.answerRight = Utils.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
    target.answerWrong = Utils.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
    target.answerIndex = Utils.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
    target.answerTotel = Utils.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
    target.undoContainer = Utils.findRequiredViewAsType(source, R.id.undo_container, "field 'undoContainer'", LinearLayout.class);
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_ll, "field 'favoriteBtn'", LinearLayout.class);
    target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
    target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
    target.undoGridview = Utils.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerBack = null;
    target.subjectRg = null;
    target.answerVp = null;
    target.answerRight = null;
    target.answerWrong = null;
    target.answerIndex = null;
    target.answerTotel = null;
    target.undoContainer = null;
    target.favoriteBtn = null;
    target.favoriteIv = null;
    target.favoriteTv = null;
    target.undoGridview = null;
    target.slidingUpPanelLayout = null;
  }
}

/*
 * Binds ClassifyAnswerActivity to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores it in the activity's fields and sends clicks on the
 * theme-setting view to settingTheme(). unbind() reverses all of this: it nulls every field the
 * constructor set and detaches the click listener, and it may run only once per binding.
 */
package com.talbelix.student.module.exercise.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

public class ClassifyAnswerActivity_ViewBinding<T extends ClassifyAnswerActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind(), which is how a second
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener attached to it.
   */
  private View view2131297099;

  public ClassifyAnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // description names the field in that error.
    target.answerBack = finder.findRequiredViewAsType(source, R.id.answer_back, "field 'answerBack'", ImageView.class);
    target.subjectRg = finder.findRequiredViewAsType(source, R.id.subject_rg, "field 'subjectRg'", RadioGroup.class);
    target.answerVp = finder.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
    target.answerRight = finder.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
    target.answerWrong = finder.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
    target.answerIndex = finder.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
    target.answerTotel = finder.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
    target.undoContainer = finder.findRequiredViewAsType(source, R.id.undo_container, "field 'undoContainer'", LinearLayout.class);
    target.undoGridview = finder.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
    target.slidingUpPanelLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.favoriteBtn = finder.findRequiredViewAsType(source, R.id.favorite_ll, "field 'favoriteBtn'", LinearLayout.class);
    target.favoriteIv = finder.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
    target.favoriteTv = finder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
    view2131297099 = finder.findRequiredView(source, R.id.setting_theme, "method 'settingTheme'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap calls settingTheme() only once.
    view2131297099.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTheme();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(), because the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerBack = null;
    target.subjectRg = null;
    target.answerVp = null;
    target.answerRight = null;
    target.answerWrong = null;
    target.answerIndex = null;
    target.answerTotel = null;
    target.undoContainer = null;
    target.undoGridview = null;
    target.slidingUpPanelLayout = null;
    target.favoriteBtn = null;
    target.favoriteIv = null;
    target.favoriteTv = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener, so a view that is still held elsewhere does not keep the activity alive.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}

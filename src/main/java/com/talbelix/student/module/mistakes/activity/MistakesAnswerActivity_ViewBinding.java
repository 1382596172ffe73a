/*
 * Connects MistakesAnswerActivity to its layout. The constructor looks up every bound view by id
 * and stores it in the matching activity field, failing at once if any view is missing or of the
 * wrong type. It also makes clicks on setting_theme call settingTheme through a debouncing
 * listener. unbind reverses this by nulling each field and detaching the listener, and it may run
 * only once, because it clears target and then rejects a second call.
 */
package com.talbelix.student.module.mistakes.activity;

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

public class MistakesAnswerActivity_ViewBinding<T extends MistakesAnswerActivity>
  implements Unbinder
{
  /**
   * Kept so that unbind can remove the click listener from the setting_theme view.
   */
  private View view2131297099;
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public MistakesAnswerActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup names its field in the message used when the view is absent or has another type.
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
    // Only the view itself is needed here, so no type check is made; settingTheme returns early on
    // its own when theme settings are off.
    View view = finder.findRequiredView(source, R.id.setting_theme, "method 'settingTheme'");
    this.view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.settingTheme();
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    this.view2131297099.setOnClickListener(null);
    this.view2131297099 = null;
    this.target = null;
  }
}

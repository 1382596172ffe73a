/*
 * Looks up the three views IntroActivity declares and assigns them to its fields, after the base
 * binding runs. unbind nulls them again after the base unbind. A failed lookup or a type mismatch
 * stops the binding.
 */
package com.talbelix.student.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class IntroActivity_ViewBinding<T extends IntroActivity> extends BaseActivity_ViewBinding<T> {
  public IntroActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ImgIntro = finder.findRequiredViewAsType(source, R.id.Img_Intro, "field 'ImgIntro'", ImageView.class);
    target.LLIntro = finder.findRequiredViewAsType(source, R.id.LL_Intro, "field 'LLIntro'", LinearLayout.class);
    target.ImgFlow = finder.findRequiredViewAsType(source, R.id.Img_Flow, "field 'ImgFlow'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.ImgIntro = null;
    target.LLIntro = null;
    target.ImgFlow = null;
  }
}

/*
 * Binds the twelve views of the coach detail layout into the activity's fields after the base
 * binding has run, and sets them all back to null on unbind. No click handlers are wired, so
 * unbind has no listeners to remove.
 */
package com.talbelix.student.activity;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class CoachDetailActivity_ViewBinding<T extends CoachDetailActivity> extends BaseActivity_ViewBinding<T> {
  public CoachDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Every lookup here is required. A view missing from source, or of another type, fails the
    // bind and names the field in the error, so renaming a layout id means updating the matching
    // line.
    target.coachPhoto = finder.findRequiredViewAsType(source, R.id.coachPhoto, "field 'coachPhoto'", ImageView.class);
    target.coachName = finder.findRequiredViewAsType(source, R.id.coachName, "field 'coachName'", TextView.class);
    target.CarNum = finder.findRequiredViewAsType(source, R.id.CarNum, "field 'CarNum'", TextView.class);
    target.ratbar = finder.findRequiredViewAsType(source, R.id.ratbar, "field 'ratbar'", RatingBar.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_jianjie = finder.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.iv_jinpai = finder.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = finder.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so the fields below can still be cleared through this
    // local.
    T target = this.target;
    super.unbind();

    // Setting the fields to null drops the activity's references to these views; code that runs
    // after unbind must not use them.
    target.coachPhoto = null;
    target.coachName = null;
    target.CarNum = null;
    target.ratbar = null;
    target.tv_content = null;
    target.tv_jianjie = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
  }
}

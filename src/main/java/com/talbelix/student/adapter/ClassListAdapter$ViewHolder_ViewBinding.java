/*
 * Fills the six view fields of a ClassListAdapter.ViewHolder from a row view, and clears them
 * again in unbind.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class ClassListAdapter$ViewHolder_ViewBinding<T extends ClassListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ClassListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has another type.
    target.imgCoach = finder.findRequiredViewAsType(source, R.id.img_coach, "field 'imgCoach'", ImageView.class);
    target.iv_jinpai = finder.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = finder.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.nameCoach = finder.findRequiredViewAsType(source, R.id.name_coach, "field 'nameCoach'", TextView.class);
    target.Project = finder.findRequiredViewAsType(source, R.id.Project, "field 'Project'", TextView.class);
    target.yuke = finder.findRequiredViewAsType(source, R.id.yuke, "field 'yuke'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCoach = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.nameCoach = null;
    target.Project = null;
    target.yuke = null;

    this.target = null;
  }
}

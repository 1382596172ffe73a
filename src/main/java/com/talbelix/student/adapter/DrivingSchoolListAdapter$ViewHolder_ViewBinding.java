/*
 * Fills and clears the view fields of a driving-school row holder. The constructor looks up each
 * view by id in the source and stores it on the holder. unbind later nulls every one of those
 * fields and drops the holder, so a binding can be released only once.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class DrivingSchoolListAdapter$ViewHolder_ViewBinding<T extends DrivingSchoolListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DrivingSchoolListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source or the view is not of
    // the requested class; the quoted field name goes into that error message.
    target.imgSchool = finder.findRequiredViewAsType(source, R.id.img_school, "field 'imgSchool'", ImageView.class);
    target.nameSchool = finder.findRequiredViewAsType(source, R.id.name_school, "field 'nameSchool'", TextView.class);
    target.gradeSchool = finder.findRequiredViewAsType(source, R.id.grade_school, "field 'gradeSchool'", LinearLayout.class);
    target.distanceSchool = finder.findRequiredViewAsType(source, R.id.distance_school, "field 'distanceSchool'", TextView.class);
    target.belive_leave1 = finder.findRequiredViewAsType(source, R.id.belive_leave1, "field 'belive_leave1'", ImageView.class);
    target.belive_leave2 = finder.findRequiredViewAsType(source, R.id.belive_leave2, "field 'belive_leave2'", ImageView.class);
    target.belive_leave3 = finder.findRequiredViewAsType(source, R.id.belive_leave3, "field 'belive_leave3'", ImageView.class);
    target.addressSchool = finder.findRequiredViewAsType(source, R.id.Address_school, "field 'addressSchool'", TextView.class);
    target.iv_pingpai = finder.findRequiredViewAsType(source, R.id.iv_pingpai, "field 'iv_pingpai'", ImageView.class);
    target.iv_hot_school = finder.findRequiredViewAsType(source, R.id.iv_hot_school, "field 'iv_hot_school'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSchool = null;
    target.nameSchool = null;
    target.gradeSchool = null;
    target.distanceSchool = null;
    target.belive_leave1 = null;
    target.belive_leave2 = null;
    target.belive_leave3 = null;
    target.addressSchool = null;
    target.iv_pingpai = null;
    target.iv_hot_school = null;

    this.target = null;
  }
}

/*
 * Fills the nine view fields of a SelectSchoolListAdapter.ViewHolder from a row view and clears
 * them on unbind. Each lookup goes through findRequiredViewAsType, which throws an exception
 * naming the field if the id is not in the layout or the view has another type. unbind nulls every
 * field and then the target, so a second call fails the null check and throws.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class SelectSchoolListAdapter$ViewHolder_ViewBinding<T extends SelectSchoolListAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept from construction until unbind, when it becomes null to record that the bindings are
   * gone.
   */
  protected T target;

  public SelectSchoolListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a lookup fails.
    target.imgSchool = finder.findRequiredViewAsType(source, R.id.img_school, "field 'imgSchool'", ImageView.class);
    target.nameSchool = finder.findRequiredViewAsType(source, R.id.name_school, "field 'nameSchool'", TextView.class);
    target.grade_school = finder.findRequiredViewAsType(source, R.id.grade_school, "field 'grade_school'", LinearLayout.class);
    target.iv_pingpai = finder.findRequiredViewAsType(source, R.id.iv_pingpai, "field 'iv_pingpai'", ImageView.class);
    target.belive_leave1 = finder.findRequiredViewAsType(source, R.id.belive_leave1, "field 'belive_leave1'", ImageView.class);
    target.belive_leave2 = finder.findRequiredViewAsType(source, R.id.belive_leave2, "field 'belive_leave2'", ImageView.class);
    target.belive_leave3 = finder.findRequiredViewAsType(source, R.id.belive_leave3, "field 'belive_leave3'", ImageView.class);
    target.AddressSchool = finder.findRequiredViewAsType(source, R.id.Address_school, "field 'AddressSchool'", TextView.class);
    target.distanceSchool = finder.findRequiredViewAsType(source, R.id.distance_school, "field 'distanceSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check, a second unbind would write nulls through a null target and throw a
    // NullPointerException instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSchool = null;
    target.nameSchool = null;
    target.grade_school = null;
    target.iv_pingpai = null;
    target.belive_leave1 = null;
    target.belive_leave2 = null;
    target.belive_leave3 = null;
    target.AddressSchool = null;
    target.distanceSchool = null;

    this.target = null;
  }
}

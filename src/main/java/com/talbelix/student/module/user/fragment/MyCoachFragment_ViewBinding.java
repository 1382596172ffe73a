/*
 * Binds MyCoachFragment's views to its fields and the btn_call button to callPhone when the
 * fragment's view is created, and unbind undoes both. The constructor looks each view up by id in
 * the inflated layout, with the row containers tip1 to tip5 coming from ids ll_tip1 to ll_tip5.
 * The button is kept in a field so unbind can remove its click listener, and after unbind the
 * fragment holds no view references.
 */
package com.talbelix.student.module.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.RatingBar;
import com.talbelix.student.widget.RoundImageView;

public class MyCoachFragment_ViewBinding implements Unbinder {
  private MyCoachFragment target;

  /**
   * Call button, kept so unbind can detach its listener.
   */
  private View view2131296363;

  public MyCoachFragment_ViewBinding(final MyCoachFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is not in the layout or the view has another
    // type, so a layout change that breaks a field shows up as soon as the view is bound.
    target.iv_coach_img = Utils.findRequiredViewAsType(source, R.id.iv_coach_img, "field 'iv_coach_img'", RoundImageView.class);
    target.tv_coach_name = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tv_coach_name'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.iv_jinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = Utils.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.ll_tip1, "field 'tip1'", LinearLayout.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.ll_tip2, "field 'tip2'", LinearLayout.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.ll_tip3, "field 'tip3'", LinearLayout.class);
    target.tip4 = Utils.findRequiredViewAsType(source, R.id.ll_tip4, "field 'tip4'", LinearLayout.class);
    target.tip5 = Utils.findRequiredViewAsType(source, R.id.ll_tip5, "field 'tip5'", LinearLayout.class);
    target.ll_jinpai = Utils.findRequiredViewAsType(source, R.id.ll_jinpai, "field 'll_jinpai'", LinearLayout.class);
    // Looked up as a plain View because only its click listener is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'callPhone'");
    view2131296363 = view;
    // DebouncingOnClickListener filters clicks that arrive before the previous one has been
    // handled, so a quick double tap does not open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    MyCoachFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_coach_img = null;
    target.tv_coach_name = null;
    target.rb = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.tv_sub_name = null;
    target.tv_car = null;
    target.tv_content = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.tip4 = null;
    target.tip5 = null;
    target.ll_jinpai = null;

    // The listener is removed as well, because the anonymous listener keeps a reference to the
    // fragment.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}

/*
 * Connects AppointDetailActivity's layout to its fields and click handling. The second constructor
 * looks up each required view by id in the given root, casts it to the field's type and stores it
 * on the activity. For five views it also keeps a private reference and installs a debouncing
 * listener that forwards every click to the activity's viewClick. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses all of this once: it nulls
 * every bound field, detaches the five listeners and drops the held views, so the activity must
 * not use those fields afterwards.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.FpShadowLayout;

public class AppointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, and unbind uses a null
   * here to detect a second call.
   */
  private AppointDetailActivity target;

  /**
   * Views that carry a click listener are held in these fields so unbind can detach them; each is
   * non-null from the end of construction until unbind.
   */
  private View view2131296287;

  private View view2131296284;

  private View view2131296262;

  private View view2131297270;

  private View view2131296756;

  /**
   * The decor view is the root of the whole window, so the activity's content view must already be
   * set for the lookups to find anything.
   */
  public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
    this.target = target;

    // Reused scratch reference for views that both get a field and a click listener.
    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or the
    // view has another type, so a layout lacking any of these ids cannot be bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.iv_coach = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'iv_coach'", ImageView.class);
    target.tv_coach_name = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tv_coach_name'", TextView.class);
    target.iv_jinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = Utils.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tv_xueshi = Utils.findRequiredViewAsType(source, R.id.tv_xueshi, "field 'tv_xueshi'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_has_num = Utils.findRequiredViewAsType(source, R.id.tv_has_num, "field 'tv_has_num'", TextView.class);
    target.tv_shengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tv_shengyu'", TextView.class);
    target.rl_now_status = Utils.findRequiredViewAsType(source, R.id.rl_now_status, "field 'rl_now_status'", LinearLayout.class);
    target.tv_now_status = Utils.findRequiredViewAsType(source, R.id.tv_now_status, "field 'tv_now_status'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_look_student = Utils.findRequiredViewAsType(source, R.id.ll_look_student, "field 'll_look_student'", LinearLayout.class);
    target.ll_student_yueke = Utils.findRequiredViewAsType(source, R.id.ll_student_yueke, "field 'll_student_yueke'", LinearLayout.class);
    // ToSubscribe, Sign, Cacel and tv_school_phone are fetched once with findRequiredView, then
    // cast into their field and also kept for their listener.
    view = Utils.findRequiredView(source, R.id.ToSubscribe, "field 'ToSubscribe' and method 'viewClick'");
    target.ToSubscribe = Utils.castView(view, R.id.ToSubscribe, "field 'ToSubscribe'", TextView.class);
    view2131296287 = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession. All five listeners
    // call the same viewClick, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.LLSignAndCacel = Utils.findRequiredViewAsType(source, R.id.LL_SignAndCacel, "field 'LLSignAndCacel'", LinearLayout.class);
    target.SignedIn = Utils.findRequiredViewAsType(source, R.id.SignedIn, "field 'SignedIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Sign, "field 'Sign' and method 'viewClick'");
    target.Sign = Utils.castView(view, R.id.Sign, "field 'Sign'", TextView.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Cacel, "field 'Cacel' and method 'viewClick'");
    target.Cacel = Utils.castView(view, R.id.Cacel, "field 'Cacel'", TextView.class);
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.flstudent = Utils.findRequiredViewAsType(source, R.id.flstudent, "field 'flstudent'", FpShadowLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.ll_school_phone = Utils.findRequiredViewAsType(source, R.id.ll_school_phone, "field 'll_school_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_school_phone, "field 'tv_school_phone' and method 'viewClick'");
    target.tv_school_phone = Utils.castView(view, R.id.tv_school_phone, "field 'tv_school_phone'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // ll_back has no field on the activity; it is looked up only to attach the click listener, and
    // the quoted text names only the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's views.
    target.title = null;
    target.iv_coach = null;
    target.tv_coach_name = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.tv_school_name = null;
    target.tv_sub_name = null;
    target.tv_class_time = null;
    target.tv_xueshi = null;
    target.tv_car = null;
    target.tv_all_num = null;
    target.tv_has_num = null;
    target.tv_shengyu = null;
    target.rl_now_status = null;
    target.tv_now_status = null;
    target.tv_tips = null;
    target.ll_look_student = null;
    target.ll_student_yueke = null;
    target.ToSubscribe = null;
    target.LLSignAndCacel = null;
    target.SignedIn = null;
    target.Sign = null;
    target.Cacel = null;
    target.flstudent = null;
    target.iv_type = null;
    target.ll_school_phone = null;
    target.tv_school_phone = null;

    // Removing the listeners breaks the path from each view back to the activity through its
    // anonymous listener.
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

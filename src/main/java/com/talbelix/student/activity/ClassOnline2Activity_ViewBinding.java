/*
 * Binds the views of a class-session layout into the activity's fields and wires three clickable
 * text views to one shared click handler. Everything is undone on unbind. The constructor runs
 * after the base binding has bound its own views. It keeps each clickable view in a field so that
 * unbind can later detach that view's listener. unbind sets the activity's view fields back to
 * null, so the activity must not use them after it has been unbound.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class ClassOnline2Activity_ViewBinding<T extends ClassOnline2Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can reach this view and clear its listener; it is set to null once that is
   * done.
   */
  private View signView;

  private View cacelView;

  private View toSubscribeView;

  public ClassOnline2Activity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding is built first, so the activity's inherited views are bound before the ones
    // below.
    super(target, finder, source);

    View view;
    // Each findRequiredViewAsType looks the id up in source and casts it to the given class. A
    // missing view or a view of the wrong type fails at bind time, and the error names the quoted
    // field, so the layout id and the field must change together.
    target.imgCoach = finder.findRequiredViewAsType(source, R.id.img_coach, "field 'imgCoach'", ImageView.class);
    target.nameCoach = finder.findRequiredViewAsType(source, R.id.name_coach, "field 'nameCoach'", TextView.class);
    target.TteachType = finder.findRequiredViewAsType(source, R.id.teachType, "field 'TteachType'", TextView.class);
    target.ratbar = finder.findRequiredViewAsType(source, R.id.ratbar, "field 'ratbar'", RatingBar.class);
    target.rl_rat = finder.findRequiredViewAsType(source, R.id.rl_rat, "field 'rl_rat'", RelativeLayout.class);
    target.TschoolName = finder.findRequiredViewAsType(source, R.id.schoolName, "field 'TschoolName'", TextView.class);
    target.TsubjectName = finder.findRequiredViewAsType(source, R.id.subjectName, "field 'TsubjectName'", TextView.class);
    target.TperiodTime = finder.findRequiredViewAsType(source, R.id.periodTime, "field 'TperiodTime'", TextView.class);
    target.TTimes = finder.findRequiredViewAsType(source, R.id.Times, "field 'TTimes'", TextView.class);
    target.all_num = finder.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.rl_now_status = finder.findRequiredViewAsType(source, R.id.rl_now_status, "field 'rl_now_status'", LinearLayout.class);
    target.TvNoAppointmentNum = finder.findRequiredViewAsType(source, R.id.Tv_noAppointmentNum, "field 'TvNoAppointmentNum'", TextView.class);
    target.Tpresent = finder.findRequiredViewAsType(source, R.id.present, "field 'Tpresent'", TextView.class);
    // Sign, Cacel and ToSubscribe are first found untyped and then cast, because the same view
    // object is also stored for unbind and given a click listener.
    view = finder.findRequiredView(source, R.id.Sign, "field 'Sign' and method 'onViewClicked'");
    target.Sign = finder.castView(view, R.id.Sign, "field 'Sign'", TextView.class);
    signView = view;
    // The debouncing listener drops rapid repeat clicks. All three views call the same
    // onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Cacel, "field 'Cacel' and method 'onViewClicked'");
    target.Cacel = finder.castView(view, R.id.Cacel, "field 'Cacel'", TextView.class);
    cacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TappointmentNum = finder.findRequiredViewAsType(source, R.id.appointmentNum, "field 'TappointmentNum'", TextView.class);
    target.tv_now_status = finder.findRequiredViewAsType(source, R.id.tv_now_status, "field 'tv_now_status'", TextView.class);
    target.iv_jinpai = finder.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = finder.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
    target.ll_student_yueke = finder.findRequiredViewAsType(source, R.id.ll_student_yueke, "field 'll_student_yueke'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ToSubscribe, "field 'ToSubscribe' and method 'onViewClicked'");
    target.ToSubscribe = finder.castView(view, R.id.ToSubscribe, "field 'ToSubscribe'", TextView.class);
    toSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LLSignAndCacel = finder.findRequiredViewAsType(source, R.id.LL_SignAndCacel, "field 'LLSignAndCacel'", LinearLayout.class);
    target.ll_look_student = finder.findRequiredViewAsType(source, R.id.ll_look_student, "field 'll_look_student'", LinearLayout.class);
    target.SignedIn = finder.findRequiredViewAsType(source, R.id.SignedIn, "field 'SignedIn'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields below can still be cleared
    // through it.
    T target = this.target;
    super.unbind();

    target.imgCoach = null;
    target.nameCoach = null;
    target.TteachType = null;
    target.ratbar = null;
    target.rl_rat = null;
    target.TschoolName = null;
    target.TsubjectName = null;
    target.TperiodTime = null;
    target.TTimes = null;
    target.all_num = null;
    target.rl_now_status = null;
    target.TvNoAppointmentNum = null;
    target.Tpresent = null;
    target.Sign = null;
    target.Cacel = null;
    target.TappointmentNum = null;
    target.tv_now_status = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;
    target.ll_student_yueke = null;
    target.ToSubscribe = null;
    target.LLSignAndCacel = null;
    target.ll_look_student = null;
    target.SignedIn = null;

    // setOnClickListener(null) detaches the anonymous listener that captured target, so the view
    // no longer reaches the activity through it.
    signView.setOnClickListener(null);
    signView = null;
    cacelView.setOnClickListener(null);
    cacelView = null;
    toSubscribeView.setOnClickListener(null);
    toSubscribeView = null;
  }
}

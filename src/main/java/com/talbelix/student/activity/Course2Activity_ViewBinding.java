/*
 * Connects Course2Activity's bound fields and click handler to the views in its layout, and undoes
 * that on unbind. The constructor finds each id in source through the Finder and assigns the
 * matching field with a type check. For ToEvaluate, yes and no it also installs a debouncing
 * listener that calls onViewClicked. Those three views are remembered so unbind can detach their
 * listeners after nulling every field, which leaves the activity's view fields null afterwards.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class Course2Activity_ViewBinding<T extends Course2Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners installed below.
   */
  private View toEvaluateView;
  private View yesView;
  private View noView;

  public Course2Activity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.imgCoach = finder.findRequiredViewAsType(source, R.id.img_coach, "field 'imgCoach'", ImageView.class);
    target.nameCoach = finder.findRequiredViewAsType(source, R.id.name_coach, "field 'nameCoach'", TextView.class);
    target.ratbar = finder.findRequiredViewAsType(source, R.id.ratbar, "field 'ratbar'", RatingBar.class);
    target.teachType = finder.findRequiredViewAsType(source, R.id.teachType, "field 'teachType'", TextView.class);
    target.schoolName = finder.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", TextView.class);
    target.subjectName = finder.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.periodTime = finder.findRequiredViewAsType(source, R.id.periodTime, "field 'periodTime'", TextView.class);
    target.Times = finder.findRequiredViewAsType(source, R.id.Times, "field 'Times'", TextView.class);
    View view;
    // ToEvaluate needs both a field and a listener, so the raw view is fetched once, cast for the
    // field, and kept for unbind.
    view = finder.findRequiredView(source, R.id.ToEvaluate, "field 'ToEvaluate' and method 'onViewClicked'");
    target.ToEvaluate = finder.castView(view, R.id.ToEvaluate, "field 'ToEvaluate'", TextView.class);
    toEvaluateView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.GoToClass = finder.findRequiredViewAsType(source, R.id.GoToClass, "field 'GoToClass'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = finder.castView(view, R.id.no, "field 'no'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allNum = finder.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
    target.hasNum = finder.findRequiredViewAsType(source, R.id.appointmentNum, "field 'hasNum'", TextView.class);
    target.surplusNum = finder.findRequiredViewAsType(source, R.id.Tv_noAppointmentNum, "field 'surplusNum'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_now_status, "field 'status'", TextView.class);
    target.iv_jinpai = finder.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
    target.iv_shijia = finder.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, so the nulling below does not
    // depend on what the base class leaves in this.target.
    T target = this.target;

    super.unbind();

    target.imgCoach = null;
    target.nameCoach = null;
    target.ratbar = null;
    target.teachType = null;
    target.schoolName = null;
    target.subjectName = null;
    target.periodTime = null;
    target.Times = null;
    target.ToEvaluate = null;
    target.GoToClass = null;
    target.yes = null;
    target.no = null;
    target.allNum = null;
    target.hasNum = null;
    target.surplusNum = null;
    target.status = null;
    target.iv_jinpai = null;
    target.iv_shijia = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    toEvaluateView.setOnClickListener(null);
    toEvaluateView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}

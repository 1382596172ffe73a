/*
 * Binds the views of the school-selection screen onto fields of a SelectSchoolActivity and routes
 * clicks on nine of them to its onViewClicked method. The constructor looks up each view in the
 * given source through Finder and stores it on the target. For each clickable view it also keeps
 * the view in a private field and attaches a DebouncingOnClickListener. unbind reverses this: it
 * clears the target's fields, detaches each listener, and drops the stored views and the target,
 * so it can succeed only once per binding.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SelectSchoolActivity_ViewBinding<T extends SelectSchoolActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Each private View field below holds one clicked view so that unbind can remove its listener.
   * Nothing else in this class reads them.
   */
  private View view2131296863;

  private View view2131296381;

  private View view2131296382;

  private View view2131296383;

  private View view2131296793;

  private View view2131296775;

  private View view2131296769;

  private View view2131296812;

  private View view2131297334;

  /**
   * findRequiredView and findRequiredViewAsType fail when a view is absent from source, so the
   * layout must hold every id used here. The description strings name the field and method for
   * that failure message.
   */
  public SelectSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is first found untyped, then cast into the
    // field, then stored and given a listener. All nine click targets send the clicked view to the
    // same onViewClicked, which must tell them apart by the view passed in.
    view = finder.findRequiredView(source, R.id.ll_basetitle_back, "field 'llBasetitleBack' and method 'onViewClicked'");
    target.llBasetitleBack = finder.castView(view, R.id.ll_basetitle_back, "field 'llBasetitleBack'", LinearLayout.class);
    view2131296863 = view;
    // The debouncing listener filters rapid repeated taps before calling doClick, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SSchool_tv1, "field 'SSchoolTv1' and method 'onViewClicked'");
    target.SSchoolTv1 = finder.castView(view, R.id.SSchool_tv1, "field 'SSchoolTv1'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SSchool_tv2, "field 'SSchoolTv2' and method 'onViewClicked'");
    target.SSchoolTv2 = finder.castView(view, R.id.SSchool_tv2, "field 'SSchoolTv2'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SSchool_tv3, "field 'SSchoolTv3' and method 'onViewClicked'");
    target.SSchoolTv3 = finder.castView(view, R.id.SSchool_tv3, "field 'SSchoolTv3'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lm_school, "field 'iv_lm_school' and method 'onViewClicked'");
    target.iv_lm_school = finder.castView(view, R.id.iv_lm_school, "field 'iv_lm_school'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_distance, "field 'iv_distance' and method 'onViewClicked'");
    target.iv_distance = finder.castView(view, R.id.iv_distance, "field 'iv_distance'", ImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_city, "field 'iv_city' and method 'onViewClicked'");
    target.iv_city = finder.castView(view, R.id.iv_city, "field 'iv_city'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are plain fields with no click handling, so no View is kept for them.
    target.SSchoolList = finder.findRequiredViewAsType(source, R.id.SSchool_list, "field 'SSchoolList'", ListView.class);
    target.fl_forDark = finder.findRequiredViewAsType(source, R.id.fl_forDark, "field 'fl_forDark'", FrameLayout.class);
    target.EtSchoolName = finder.findRequiredViewAsType(source, R.id.Et_SchoolName, "field 'EtSchoolName'", EditText.class);
    // iv_search and tv_search are click targets only. No activity field receives them, so unbind
    // only has their listener to remove.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before the check, so a second call throws IllegalStateException instead
    // of failing further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.llBasetitleBack = null;
    target.SSchoolTv1 = null;
    target.SSchoolTv2 = null;
    target.SSchoolTv3 = null;
    target.iv_lm_school = null;
    target.iv_distance = null;
    target.iv_city = null;
    target.SSchoolList = null;
    target.fl_forDark = null;
    target.EtSchoolName = null;

    // Removing the listeners needs the stored views, because the target fields were nulled above
    // and iv_search and tv_search were never on the target.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;

    // Nulling the target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}

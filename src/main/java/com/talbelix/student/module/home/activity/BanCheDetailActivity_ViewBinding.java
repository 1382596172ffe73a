/*
 * Connects BanCheDetailActivity to its layout. The constructor finds seven required views by id,
 * casts them to the field types and assigns them on the activity. It then gives ll_back,
 * tv_return_route and tv_car_map a debouncing listener that forwards to viewClick; these three ids
 * are the cases viewClick handles. unbind may run once: it nulls the seven fields and detaches the
 * three listeners.
 */
package com.talbelix.student.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class BanCheDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private BanCheDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; none of them has a field on
   * the activity.
   */
  private View view2131296756;

  private View view2131297265;

  private View view2131297176;

  public BanCheDetailActivity_ViewBinding(BanCheDetailActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BanCheDetailActivity_ViewBinding(final BanCheDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.ll_banche = Utils.findRequiredViewAsType(source, R.id.ll_banche, "field 'll_banche'", RecyclerView.class);
    target.rl_route = Utils.findRequiredViewAsType(source, R.id.rl_route, "field 'rl_route'", RecyclerView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_has_data = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'll_has_data'", LinearLayout.class);
    // Repeated taps in quick succession are filtered out before reaching viewClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_route, "method 'viewClick'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_map, "method 'viewClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanCheDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_banche = null;
    target.rl_route = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_no_data = null;
    target.ll_has_data = null;

    // Detaching the listeners drops their reference back to the activity.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}

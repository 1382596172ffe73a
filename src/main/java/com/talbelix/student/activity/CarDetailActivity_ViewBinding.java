/*
 * Connects CarDetailActivity to its layout. The constructor first runs the base binding, then
 * looks up each required view by id and assigns it to the activity's package-visible fields. It
 * hooks both clickable views to viewClicked through debouncing listeners and keeps those two views
 * so that unbind can detach them. unbind releases the base binding, nulls every field and removes
 * both listeners.
 */
package com.talbelix.student.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class CarDetailActivity_ViewBinding<T extends CarDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener; viewTvMap has the same role.
   */
  private View viewIvQiehuan;

  private View viewTvMap;

  public CarDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails fast if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.rl_banche = finder.findRequiredViewAsType(source, R.id.rl_banche, "field 'rl_banche'", RecyclerView.class);
    target.tv_car_title = finder.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    target.tv_route = finder.findRequiredViewAsType(source, R.id.tv_route, "field 'tv_route'", TextView.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_qiehuan, "field 'iv_qiehuan' and method 'viewClicked'");
    target.iv_qiehuan = finder.castView(view, R.id.iv_qiehuan, "field 'iv_qiehuan'", ImageView.class);
    viewIvQiehuan = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to viewClicked
    // with the clicked view, which the activity then tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tv_map' and method 'viewClicked'");
    target.tv_map = finder.castView(view, R.id.tv_map, "field 'tv_map'", LinearLayout.class);
    viewTvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), which may clear this.target.
    T target = this.target;
    super.unbind();

    target.rl_banche = null;
    target.tv_car_title = null;
    target.tv_route = null;
    target.tv_start = null;
    target.tv_end = null;
    target.iv_qiehuan = null;
    target.tv_map = null;

    // Removing the listeners drops the views' references to the activity through target.
    viewIvQiehuan.setOnClickListener(null);
    viewIvQiehuan = null;
    viewTvMap.setOnClickListener(null);
    viewTvMap = null;
  }
}

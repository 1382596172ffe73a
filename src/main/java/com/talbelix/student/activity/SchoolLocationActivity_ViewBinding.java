/*
 * Wires SchoolLocationActivity to its layout: the constructor fills the title and map fields by id
 * and makes taps on the back view call viewClick, and unbind undoes each of these and can run only
 * once.
 */
package com.talbelix.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talbelix.student.R;

public class SchoolLocationActivity_ViewBinding implements Unbinder {
  private SchoolLocationActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131296756;

  @UiThread
  public SchoolLocationActivity_ViewBinding(SchoolLocationActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolLocationActivity_ViewBinding(final SchoolLocationActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup throw, and the message names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mMapView = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

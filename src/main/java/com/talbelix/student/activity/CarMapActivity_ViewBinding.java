/*
 * Binds mMapView from R.id.bmapView after the base binding, failing fast if the view is missing or
 * is not a MapView; unbind clears it after super.unbind().
 */
package com.talbelix.student.activity;

import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class CarMapActivity_ViewBinding<T extends CarMapActivity> extends BaseActivity_ViewBinding<T> {
  public CarMapActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mMapView = null;
  }
}

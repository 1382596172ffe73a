/*
 * Connects BrandSchoolActivity to its layout. The constructor looks up the title, refresh layout
 * and list views by id into the activity's fields and sends clicks on ll_back to viewClick through
 * a debouncing listener; unbind undoes all of it.
 */
package com.talbelix.student.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class BrandSchoolActivity_ViewBinding implements Unbinder {
  private BrandSchoolActivity target;

  private View view2131296756;

  @UiThread
  public BrandSchoolActivity_ViewBinding(BrandSchoolActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSchoolActivity_ViewBinding(final BrandSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_rv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rl_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    // Kept so unbind can detach the click listener.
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
    BrandSchoolActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smart_refresh = null;
    target.rl_rv = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

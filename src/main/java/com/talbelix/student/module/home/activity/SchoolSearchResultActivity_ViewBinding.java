/*
 * Binds the search result screen's six view fields to a SchoolSearchResultActivity. Clicks on the
 * search text, the clear icon and the back area are all routed to its onClick, which tells them
 * apart by view id. Every lookup is required, so the layout must contain each id. The three click
 * targets are kept so unbind can remove their listeners after it nulls the fields.
 */
package com.talbelix.student.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SchoolSearchResultActivity_ViewBinding implements Unbinder {
  private SchoolSearchResultActivity target;

  private View view2131297272;

  private View view2131296641;

  private View view2131296756;

  public SchoolSearchResultActivity_ViewBinding(SchoolSearchResultActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolSearchResultActivity_ViewBinding(final SchoolSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The lookup message names both the field and the method because this view fills tv_search and
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297272 = view;
    // The debouncing listener forwards the click to onClick, which switches on R.id.tv_search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout, list and empty-state view are only assigned as fields and get no
    // listener, so they are not kept for unbind.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rl_school = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rl_school'", RecyclerView.class);
    // The clear icon is both a field and a click target. Its listener leads to onClick's
    // iv_clear_edit branch, which empties the search and reloads.
    view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'iv_clear_edit' and method 'onClick'");
    target.iv_clear_edit = Utils.castView(view, R.id.iv_clear_edit, "field 'iv_clear_edit'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The back area only triggers onClick and fills no field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolSearchResultActivity target = this.target;
    // Nulling target first makes any second call throw here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_search = null;
    target.smart_refresh = null;
    target.rl_school = null;
    target.iv_clear_edit = null;
    target.ll_no_data = null;

    // Each stored view's listener is removed, then the reference is dropped.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

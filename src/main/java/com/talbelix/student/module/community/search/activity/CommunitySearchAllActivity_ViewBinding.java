/*
 * Assigns the activity's tab bar, pager and search box by view ID and sends clicks on the back
 * layout to viewClick; unbind undoes all of these links.
 */
package com.talbelix.student.module.community.search.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;

public class CommunitySearchAllActivity_ViewBinding implements Unbinder {
  private CommunitySearchAllActivity target;

  private View llBackView;

  public CommunitySearchAllActivity_ViewBinding(CommunitySearchAllActivity target) {
    // The decor view is used as the search root, so this constructor must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySearchAllActivity_ViewBinding(final CommunitySearchAllActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type, so a
    // layout without any of these views fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_search_type, "field 'tabLayout'", TabLayout.class);
    target.vp_search_type = Utils.findRequiredViewAsType(source, R.id.vp_search_type, "field 'vp_search_type'", MyViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so viewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySearchAllActivity target = this.target;
    // A second unbind throws; clearing the fields and the click listener drops the references
    // between the views and the activity.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tabLayout = null;
    target.vp_search_type = null;
    target.et_search = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

  }

}

/*
 * Wires CommunitySearchAllActivity to its layout. The constructor looks up the tab bar, pager and
 * search field into the activity's fields and sends clicks on the back area to viewClick. unbind
 * reverses all of this and can run only once.
 */
package com.talbelix.student.community.search.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.viewpage.MyViewPager;

public class CommunitySearchAllActivity_ViewBinding<T extends CommunitySearchAllActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  public CommunitySearchAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tb_search_type, "field 'tabLayout'", TabLayout.class);
    target.vp_search_type = finder.findRequiredViewAsType(source, R.id.vp_search_type, "field 'vp_search_type'", MyViewPager.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Required lookups throw if the id is missing from the layout, and the quoted field or method
    // name appears in the message.
    llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // calls viewClick once.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tabLayout = null;
    target.vp_search_type = null;
    target.et_search = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's refresh layout and list, found by id in the inflated view, to its two
 * fields, and clears them on unbind. findRequiredViewAsType throws when a view is missing or has
 * the wrong type. A second unbind throws because the target reference is already cleared.
 */
package com.talbelix.student.module.community.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class SearchTypeAllFragment_ViewBinding implements Unbinder {
    private SearchTypeAllFragment target;

    @UiThread
    public SearchTypeAllFragment_ViewBinding(SearchTypeAllFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_search_all = Utils.findRequiredViewAsType(source, R.id.rl_search_all, "field 'rl_search_all'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTypeAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rl_search_all = null;

    }
}

/*
 * Connects a CommunitySearchChannelActivity to its layout: the constructor finds the refresh
 * layout, search box, search button and channel list by id and stores them in the activity's
 * fields. It also sends clicks on the search button and on the back view to the activity's
 * onClick. unbind undoes this by clearing those fields and detaching both click listeners, and it
 * may run only once per binding.
 */
package com.talbelix.student.module.community.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class CommunitySearchChannelActivity_ViewBinding implements Unbinder {
    private CommunitySearchChannelActivity target;
    /**
     * Kept so that unbind can detach the click listeners; the back view has no field on the
     * activity, so viewLlBack is the only stored reference to it.
     */
    private View viewTvSearch;
    private View viewLlBack;

    public CommunitySearchChannelActivity_ViewBinding(CommunitySearchChannelActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public CommunitySearchChannelActivity_ViewBinding(final CommunitySearchChannelActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception that names the field when the id is missing or the
        // view has another type.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        viewTvSearch = view;
        // The debouncing listener filters rapid repeated clicks before it forwards them to the
        // activity's onClick, which both bound views share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_search_channel = Utils.findRequiredViewAsType(source, R.id.rl_search_channel, "field 'rl_search_channel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunitySearchChannelActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.et_search = null;
        target.tv_search = null;
        target.rl_search_channel = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}

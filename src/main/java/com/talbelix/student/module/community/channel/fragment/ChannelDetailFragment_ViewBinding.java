/*
 * Fills the fragment's two view fields with the views found by ID in the inflated layout, failing
 * if either is missing, and sets them to null again on unbind.
 */
package com.talbelix.student.module.community.channel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class ChannelDetailFragment_ViewBinding implements Unbinder {
    private ChannelDetailFragment target;

    public ChannelDetailFragment_ViewBinding(ChannelDetailFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_attention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChannelDetailFragment target = this.target;
        // Unbinding a second time throws, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rl_attention = null;
    }
}

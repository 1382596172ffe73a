/*
 * Connects WaitEvaluteFragment's three view fields to views found by id under a given root, and
 * unbind clears them again; the constructor does the lookup, unbind releases it.
 */
package com.talbelix.student.module.user.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class WaitEvaluteFragment_ViewBinding implements Unbinder {
    private WaitEvaluteFragment target;

    @UiThread
    public WaitEvaluteFragment_ViewBinding(WaitEvaluteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout must keep these ids and types.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_course_record = Utils.findRequiredViewAsType(source, R.id.rl_course_record, "field 'rl_course_record'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaitEvaluteFragment target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rl_course_record = null;
        target.ll_no_data = null;
    }
}

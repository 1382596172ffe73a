/*
 * Wires ZiXunActivity's three bound view fields and its back-button click to views looked up by
 * id, and clears them in unbind. Lookups are required, so construction fails if the layout lacks
 * any of these ids or holds a view of another type. A second unbind call throws
 * IllegalStateException.
 */
package com.talbelix.student.module.find.activity;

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

public class ZiXunActivity_ViewBinding implements Unbinder {
    private ZiXunActivity target;

    private View view2131296756;

    @UiThread
    public ZiXunActivity_ViewBinding(ZiXunActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiXunActivity_ViewBinding(final ZiXunActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_rv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rl_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        // Stored so unbind can detach the listener from the same view later.
        view2131296756 = view;
        // The debouncing listener from ButterKnife passes the click to viewClick while discarding
        // repeats that come too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZiXunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so the check above catches a repeated call.
        this.target = null;

        target.title = null;
        target.smart_refresh = null;
        target.rl_rv = null;

        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}

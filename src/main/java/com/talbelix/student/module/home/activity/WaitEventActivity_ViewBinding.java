/*
 * Looks up WaitEventActivity's title, refresh layout, RecyclerView and empty-state view by id
 * under a root view, stores them in its fields, and links the back row to viewClick. unbind clears
 * all of these and may run only once.
 */
package com.talbelix.student.module.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class WaitEventActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private WaitEventActivity target;

    private View llBackView;

    @UiThread
    public WaitEventActivity_ViewBinding(WaitEventActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitEventActivity_ViewBinding(final WaitEventActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title,
                "field 'title'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh,
                "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_rv = Utils.findRequiredViewAsType(source, R.id.rl_rv,
                "field 'rl_rv'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data,
                "field 'll_no_data'", LinearLayout.class);
        llBackView = Utils.findRequiredView(source, R.id.ll_back,
                "method 'viewClick'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so one tap on back calls
        // viewClick once.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    public void unbind() {
        WaitEventActivity target = this.target;
        if (target == null) {
            // Calling unbind twice fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.smart_refresh = null;
        target.rl_rv = null;
        target.ll_no_data = null;

        // Clearing the listener drops its reference to the activity so the activity can be freed.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

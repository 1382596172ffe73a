/*
 * Connects ReportActivity's annotated fields and its back handler to views. The constructor looks
 * up each required view under the root, assigns it to the activity's package-private fields, and
 * wires ll_back to backPage through a debounced listener. unbind undoes all of this, and it may be
 * called only once.
 */
package com.talbelix.student.module.community.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View view7f080021;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has the wrong type; the quoted text is used in
        // that error message.
        target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
        target.rl_report = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rl_report'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'backPage'");
        // Kept so that unbind can detach the listener.
        view7f080021 = view;
        // Rapid repeated taps are collapsed, so backPage runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_title = null;
        target.rl_report = null;

        view7f080021.setOnClickListener(null);
        view7f080021 = null;
    }
}

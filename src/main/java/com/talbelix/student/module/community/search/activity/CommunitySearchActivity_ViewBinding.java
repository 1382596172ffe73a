/*
 * Connects CommunitySearchActivity's annotated fields and its click handler to views. The
 * constructor finds the required views under the root, assigns et_search and tv_search, and gives
 * tv_search and ll_back debounced listeners. Both listeners call the same onClick, which tells
 * them apart by view id. unbind clears the fields, detaches both listeners and nulls target, so it
 * may run only once.
 */
package com.talbelix.student.module.community.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
    private CommunitySearchActivity target;

    private View view7f08013e;
    private View view7f080021;

    @UiThread
    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
        // The root is the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // tv_search is both a bound field and a click source, so one lookup serves both, and
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        // Kept, like the ll_back view below, so unbind can remove the listener.
        view7f08013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_back has no field; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f080021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySearchActivity target = this.target;
        // Throws on a second call, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tv_search = null;

        // The listeners are removed so the views no longer point to the finished activity.
        view7f08013e.setOnClickListener(null);
        view7f08013e = null;
        view7f080021.setOnClickListener(null);
        view7f080021 = null;
    }
}

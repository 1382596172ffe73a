/*
 * Connects a BaoXianActivity to its layout: the title text, web view and progress bar fields are
 * filled from views found under a root view, and clicks on two views are forwarded to backPage and
 * finishPage. unbind undoes every step and can be called only once.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.talbelix.student.R;

public class BaoXianActivity_ViewBinding implements Unbinder {
    private BaoXianActivity target;

    private View view2131296438;
    private View view2131296654;

    public BaoXianActivity_ViewBinding(BaoXianActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        // Each required lookup throws if its id is missing or the view has another type.
        this(target, target.getWindow().getDecorView());
    }

    public BaoXianActivity_ViewBinding(final BaoXianActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        view2131296438 = Utils.findRequiredView(source, R.id.common_det_back, "method 'backPage'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // dispatched, so a quick double tap calls backPage only once.
        view2131296438.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPage();
            }
        });
        view2131296654 = Utils.findRequiredView(source, R.id.iv_finish, "method 'finishPage'");
        view2131296654.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishPage();
            }
        });
    }

    @Override
    public void unbind() {
        BaoXianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.webview = null;
        target.pb = null;

        // Removing the listeners stops these views from holding on to the activity through the
        // anonymous classes.
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
    }
}

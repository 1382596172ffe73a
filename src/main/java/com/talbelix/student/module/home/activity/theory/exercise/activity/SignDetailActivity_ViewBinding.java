/*
 * Attaches SignDetailActivity's title text and WebView to its fields by id, and makes the back
 * control call onViewClicked. unbind undoes the field assignments and the listener, and it throws
 * if run twice.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SignDetailActivity_ViewBinding implements Unbinder {
    private SignDetailActivity target;

    /**
     * Held so unbind can detach the click listener from the back control.
     */
    private View view2131296756;

    @UiThread
    public SignDetailActivity_ViewBinding(SignDetailActivity target) {
        // All ids are resolved under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iconsTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'iconsTitle'", TextView.class);
        // Throws with the field name if sign_detail is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.sign_detail, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296756 = view;
        // The debouncing listener drops clicks that come in rapid succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignDetailActivity target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconsTitle = null;
        target.webView = null;

        // Without this step the back view's listener would still reference the activity.
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}

/*
 * Binds IconsActivity's title and list views from the given root, routes back-button clicks to
 * onViewClicked, and releases all of these on unbind.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

/**
 * Binds IconsActivity's title, list and back button.
 */
public class IconsActivity_ViewBinding implements Unbinder {
    private IconsActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View llBackView;

    @UiThread
    public IconsActivity_ViewBinding(IconsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IconsActivity_ViewBinding(final IconsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
        target.shorthandRecy = Utils.findRequiredViewAsType(source, R.id.shorthand_recy, "field 'shorthandRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The listener's doClick calls onViewClicked on the activity, which finishes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IconsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.shorthandRecy = null;

        // Clearing the listener stops a later click from calling onViewClicked on a released
        // activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

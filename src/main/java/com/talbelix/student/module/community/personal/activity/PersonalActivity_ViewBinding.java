/*
 * Connects the two Butter Knife fields of PersonalActivity to their views by id, and clears them
 * again on unbind.
 */
package com.talbelix.student.module.community.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // With no source view given, the views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or has the wrong type.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_user_trend = Utils.findRequiredViewAsType(source, R.id.rl_user_trend, "field 'rl_user_trend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind throws, because the target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rl_user_trend = null;
    }
}
